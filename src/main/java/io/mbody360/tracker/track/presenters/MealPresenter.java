/*
 * Drives the screen of one meal on one plan day. init reads the track day and the meal on the io
 * thread and keeps both in fields. It then fills the header, the read-only state and the note
 * buttons, and calls loadItems for the on-plan and off-plan lists. Each save method goes through
 * save, which needs a bound view and a loaded trackDay. save runs the write on the io thread, then
 * schedules the matching tracking worker and tells the view about the change.
 */
package io.mbody360.tracker.track.presenters;

import android.content.Context;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.db.entity.relations.MealNoteWithMeal;
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack;
import io.mbody360.tracker.db.model.EMBCustomPlannedMealDayEntry;
import io.mbody360.tracker.db.model.EMBMeal;
import io.mbody360.tracker.db.model.EMBPlannedMealDayEntry;
import io.mbody360.tracker.main.others.TimeHelper;
import io.mbody360.tracker.track.models.MealValue;
import io.mbody360.tracker.track.others.OnPlanHolder;
import io.mbody360.tracker.track.views.MealView;
import io.mbody360.tracker.ui.presenters.Presenter;
import io.mbody360.tracker.workers.tracking.CustomPlannedMealTrackingWorker;
import io.mbody360.tracker.workers.tracking.MealNoteTrackingWorker;
import io.mbody360.tracker.workers.tracking.NutritionTrackingWorker;
import io.mbody360.tracker.workers.tracking.PlannedMealTrackingWorker;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * One meal of the day: on-plan items, off-plan servings and the meal note.
 */
public class MealPresenter extends Presenter<MealView> {
    private final int dayNumber;
    private final TrackModel model;
    private final TimeHelper timeHelper;
    private final UserModel userModel;
    private TrackDayWithTrack trackDay;
    private EMBMeal meal;

    public MealPresenter(int dayNumber, TrackModel model, TimeHelper timeHelper, UserModel userModel) {
        this.dayNumber = dayNumber;
        this.model = model;
        this.timeHelper = timeHelper;
        this.userModel = userModel;
    }

    public void init(long mealId) {
        unsubscribeOnUnbindView(Observable.fromCallable(() -> {
                // These two reads run in order inside one callable; getMealNote needs both the day
                // and the meal.
                trackDay = model.getTrackDay(dayNumber).toBlocking().first();
                meal = model.getMeal(mealId).toBlocking().first();
                return trackDay.getMealNote(meal);
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(note -> {
                MealView view = view();
                if (view == null) return;
                view.setTitle(meal.name);
                view.setTrackDay(dayNumber, trackDay.getDuration());
                // The screen is read-only whenever the day cannot be edited.
                view.setReadOnly(!trackDay.getCanBeEdited());
                view.setNoteButtons(note.getEntry());
                // The lists are loaded only after init succeeds, so loadItems always finds
                // trackDay and meal set.
                loadItems();
            }, e -> {
                Timber.e(e, "Could not load meal %d", mealId);
                MealView view = view();
                if (view != null) view.onRetrieveError();
            }));
    }

    private void loadItems() {
        // Both lists are computed in one io call and arrive together: the first is on-plan, the
        // second off-plan.
        unsubscribeOnUnbindView(Observable.fromCallable(() -> new kotlin.Pair<>(
                trackDay.getOnPlanNutrition(meal), trackDay.getOffPlanNutritionToTrack(meal)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(items -> {
                MealView view = view();
                if (view == null) return;
                view.setOnPlanNutritions(items.getFirst());
                view.setOffPlanNutritionToTrack(items.getSecond());
            }, e -> Timber.e(e, "Could not load the items of meal %s", meal.name)));
    }

    /**
     * Sets the servings of one off-plan item (value.getId() is its nutrition).
     */
    public void saveOffPlanServings(MealValue value, int servings) {
        // The nutrition lookup is inside the action, so it also runs on the io thread.
        save(() -> model.saveServings(meal, model.getNutrition(value.getId()), dayNumber, servings, trackDay),
            NutritionTrackingWorker::scheduleJob);
    }

    /**
     * Stores which on-plan items of the meal were eaten.
     */
    public void saveOnPlanEntries(List<OnPlanHolder.PlanItem> items) {
        List<EMBPlannedMealDayEntry> planned = new ArrayList<>();
        List<EMBCustomPlannedMealDayEntry> custom = new ArrayList<>();
        for (OnPlanHolder.PlanItem item : items) {
            // Items are split by their concrete class, and any other kind of PlanItem is skipped.
            // For example, [planned, custom, planned] gives 2 planned and 1 custom.
            if (item instanceof EMBPlannedMealDayEntry) planned.add((EMBPlannedMealDayEntry) item);
            else if (item instanceof EMBCustomPlannedMealDayEntry) custom.add((EMBCustomPlannedMealDayEntry) item);
        }
        // Both writes share one action. If the first throws, the second is skipped and no worker
        // is scheduled.
        save(() -> {
            model.savePlannedMeals(planned);
            model.saveCustomPlannedMeals(custom);
        }, context -> {
            // Both workers are scheduled even when one of the lists is empty.
            PlannedMealTrackingWorker.scheduleJob(context);
            CustomPlannedMealTrackingWorker.scheduleJob(context);
        });
    }

    public void saveNoteText(String text) {
        save(() -> model.saveNoteText(meal, dayNumber, text, trackDay.getTrack()), MealNoteTrackingWorker::scheduleJob);
    }

    private void save(Action0 action, Action1<Context> schedule) {
        MealView view = view();
        // This returns before onSaveStart when the view is unbound or init has not loaded the day,
        // so nothing is saved and the view hears nothing.
        if (view == null || trackDay == null) return;
        view.onSaveStart();
        // The callable returns true only to emit a single item. The view() checks below cover a
        // view that is gone by the time the save ends.
        Observable.fromCallable(() -> { action.call(); return true; })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(done -> {
                MealView v = view();
                if (v == null) return;
                // The worker is scheduled with the view's context, only after a successful write
                // and only while a view is bound. Only then is the view told that the data changed
                // and the save succeeded.
                schedule.call(v.getContext());
                v.notifyChange();
                v.onSaveSuccess();
            }, e -> {
                // A failed write schedules no worker; the view, if still bound, is told through
                // onSaveError.
                Timber.e(e, "Could not save meal %s", meal.name);
                MealView v = view();
                if (v != null) v.onSaveError();
            });
    }
}

/*
 * Drives a countdown screen for a track that has not started yet. On binding a view it loads the
 * current track off the main thread and pushes its start date, practitioner photo URL, days
 * remaining, plan name, countdown message and group flag to the view. The loaded track is kept in
 * currentTrack, and both date helpers and setStartDate read its duration, so they depend on that
 * load having succeeded first. Changing the start date computes a matching end date, saves both
 * through the model on the io scheduler, then asks the view to reload and show a confirmation.
 */
package io.mbody360.tracker.main.ui.presenters;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.db.entity.relations.TrackWithClientAndPlan;
import io.mbody360.tracker.main.ui.views.CountDownView;
import io.mbody360.tracker.network.UrlCreator;
import io.mbody360.tracker.ui.presenters.Presenter;


import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CountDownPresenter extends Presenter<CountDownView> {


    final UserModel model;
    final UrlCreator urlCreator;
    /**
     * Parses the track's stored start date in day-month-four-digit-year form; being static, one
     * instance is shared by every presenter.
     */
    static SimpleDateFormat inputFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    /**
     * Formats dates for display with the full month name, unpadded day and four-digit year, in the
     * default locale.
     */
    SimpleDateFormat outputFormatterStart = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
    /**
     * Set only in the bindView success callback and null until then.
     */
    private TrackWithClientAndPlan currentTrack;


    public CountDownPresenter(UserModel model, UrlCreator urlCreator) {
        this.model = model;
        this.urlCreator = urlCreator;
    }


    @Override
    public void bindView(CountDownView view) {
        super.bindView(view);

        // If super.bindView leaves no view attached, nothing is loaded.
        if (view() != null) {


            Observable.just(model)
                    .flatMap(UserModel::getCurrentTrack)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(trackWithClientAndPlan -> {

                        currentTrack = trackWithClientAndPlan;

                        try {
                            // The parse and view updates run while holding the model's monitor, so
                            // they do not interleave with other code synchronized on the same
                            // model object.
                            synchronized (model) {
                                Date startDate = inputFormatter.parse(trackWithClientAndPlan.getTrack().formattedStartDate);

                                view.setStartDate(startDate);

                                String photoId = trackWithClientAndPlan
                                        .getClientRel()
                                        .getPractitionerRel()
                                        .getPractitioner()
                                        .photoId;
                                String url = urlCreator.practitionerPhoto(photoId);
                                view.setPractitionerAvatar(url);

                                int daysToStart = trackWithClientAndPlan.getTrack().daysToStart();

                                view.setDaysToStart(daysToStart, trackWithClientAndPlan.getTrack().planName, outputFormatterStart.format(startDate));


                                String message = trackWithClientAndPlan.getPlanRel().getPlan().countDownMessage;

                                view.setPractitionerMessage(message);

                                view.setBelongsToGroup(trackWithClientAndPlan.getTrack().belongsToGroup);

                                view.finishLoading();
                            }


                        } catch (ParseException e) {

                            // On an unparseable start-date string only a debug log is written, and
                            // none of the view calls after the parse run.
                            Timber.d("Error: %s", e.getMessage());
                        }

                    }, e -> {
                        Timber.e(e.getMessage());

                        // The view is looked up again because it may have been unbound while the
                        // request was running.
                        CountDownView v = view();

                        if (v != null) {
                            v.showLoading(false);
                            v.showError(e.getMessage());
                        }
                    });

        }
    }


    public void loadConfirmationDialogData(Calendar selectedDate) {

        CountDownView view = view();


        Calendar today = Calendar.getInstance();

        // Compares against the current instant with time of day included, so a selected day equal
        // to today counts as in the future only if its time is later than now.
        boolean inTheFuture = selectedDate.getTime().after(today.getTime());

        if (view != null) {
            view.showConfirmationDialog(selectedDate.getTime(), outputFormatterStart.format(selectedDate.getTime()), inTheFuture);
        }

    }


    public void setStartDate(Date startDate) {

        CountDownView view = view();

        if (view != null) {

            view.showLoading(true);
        }

        // Computed on the calling thread, before subscribing, from currentTrack's duration.
        Date endingDate = getNewEndingDate(startDate);

        Observable.just(model)
                .flatMap(model1 -> model1.setNewDates(startDate, endingDate))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> {

                    CountDownView v = view();

                    if (v != null) {
                        Timber.d("Done. reload UI");
                        v.showLoading(false);
                        v.reload();
                        v.showDateChangedSuccessDialog(outputFormatterStart.format(startDate));
                    }

                }, e -> {

                    CountDownView v = view();

                    if (v != null) {
                        v.showLoading(false);
                        v.showError(e.getMessage());
                    }


                });
    }

    /**
     * Returns the current moment moved back by the track's duration in days, so with a 21-day
     * track it is exactly 21 days ago. Requires currentTrack to be loaded.
     */
    public Date getMinInitialDate() {
        Calendar today = Calendar.getInstance();
        today.add(Calendar.DAY_OF_MONTH, -currentTrack.getDuration());
        return today.getTime();
    }

    /**
     * The end date is inclusive: the track spans duration days counting the start day, so a 30-day
     * track starting on day 1 ends on day 1 + 29 = day 30. Requires currentTrack to be loaded.
     */
    private Date getNewEndingDate(Date startDate) {

        Calendar endingCalendar = Calendar.getInstance();
        endingCalendar.setTime(startDate);
        endingCalendar.add(Calendar.DAY_OF_MONTH, currentTrack.getDuration() - 1);

        return endingCalendar.getTime();
    }
}

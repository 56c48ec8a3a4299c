/*
 * Drives the screen for one medication entry on a given plan day. init loads the track day and the
 * entry on the io scheduler and pushes them to the view on the main thread. The view's edits come
 * back through setTrackEntry or updateEntryChanges into trackEntry, which submitChanges saves.
 * getMedication and deleteEntry follow the same io-then-main-thread pattern. trackDay is set
 * during init and read by submitChanges, so init must have finished loading before a save. A
 * successful save or delete schedules a MedicationTrackingWorker job.
 */
package io.mbody360.tracker.track.presenters;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.db.entity.relations.MedicationEntryWithChild;
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack;
import io.mbody360.tracker.db.model.EMBMedicationDayEntry;
import io.mbody360.tracker.track.views.MedicationEntryView;
import io.mbody360.tracker.ui.presenters.Presenter;
import io.mbody360.tracker.workers.tracking.MedicationTrackingWorker;

import kotlin.Pair;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MedicationEntryPresenter extends Presenter<MedicationEntryView> {

    private TrackModel model;
    private final int dayNumber;
    /**
     * Entry that submitChanges saves; it is replaced whole by setTrackEntry or updateEntryChanges.
     * While it is still null, submitChanges does nothing.
     */
    private EMBMedicationDayEntry trackEntry;
    /**
     * Written inside init's pipeline on the io thread; its track is passed both to
     * getMedicationEntry and to saveMedicationEntry.
     */
    private TrackDayWithTrack trackDay;

    public MedicationEntryPresenter(int dayNumber, TrackModel trackModel) {
        model = trackModel;
        this.dayNumber = dayNumber;
    }

    public void init(Long entryId) {
        Observable.just(model)
            .flatMap(model -> {
                // Blocks the io thread until the first track day arrives, because the next step
                // needs trackDay.getTrack() before it can request the entry.
                trackDay = model.getTrackDay(dayNumber).toBlocking().first();
                return Observable.just(model);
            })
            .flatMap(model -> Observable.zip(
                model.getMedicationEntry(entryId, dayNumber, trackDay.getTrack()),
                Observable.just(trackDay),
                Pair::new))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(data -> {
                MedicationEntryWithChild medEntry = data.getFirst();
                TrackDayWithTrack trackDay = data.getSecond();
                // view() is null when no view is attached, and then the loaded data is dropped.
                MedicationEntryView view = view();
                if (view != null) {
                    view.setMedicationEntry(medEntry);
                    EMBMedicationDayEntry entry = medEntry.getEntry();
                    // Only an existing entry without a medicationId triggers emptyMedication; a
                    // null entry skips this check.
                    if (entry != null && entry.medicationId == null) {
                        view.emptyMedication();
                    }
                    view.setTrackEntry(trackDay.getTrackDay());
                    view.setTrackDay(dayNumber, trackDay.getPlan().duration);
                    // The view becomes read-only whenever the track day reports it cannot be
                    // edited.
                    view.setReadOnly(!trackDay.getCanBeEdited());
                }
            },
            e -> {
                MedicationEntryView view = view();
                if (view != null) view.onError();
            });
    }

    public void setTrackEntry(MedicationEntryWithChild entry) {
        trackEntry = entry.getEntry();
    }

    public void submitChanges() {
        if (trackEntry != null) {
            MedicationEntryView view = view();
            // The view is notified before the save starts, not after it ends.
            if (view != null) view.notifyChange();
            Observable.just(trackEntry)
                .doOnNext(data -> {
                    // Runs on the io scheduler. A thrown exception goes to the error callback and
                    // skips onCompleted, so the worker is scheduled only after a successful save.
                    model.saveMedicationEntry(dayNumber, data, trackDay.getTrack(), false);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {}, e -> {
                    Timber.e(e.getMessage());
                    MedicationEntryView current = view();
                    if (current != null) current.onError();
                }, () -> {
                    // Uses the view captured before the save started, not a fresh view() lookup.
                    if (view != null)
                        MedicationTrackingWorker.scheduleJob(view.getContext());
                });
        }
    }

    public void updateEntryChanges(EMBMedicationDayEntry currentData) {
        this.trackEntry = currentData;
    }

    /**
     * Resolves a purchased product by id for the view; errors are only logged, and the view is not
     * told.
     */
    public void getMedication(long medicationId) {
        Observable.just(model)
            .flatMap(model -> model.getPurchasedProduct(medicationId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(medication -> {
                MedicationEntryView view = view();
                if (view != null) view.setMedication(medication);
            }, e -> Timber.e(e.getMessage()));
    }

    public void deleteEntry(final Long id) {
        Observable.just(model)
            .map(model -> {
                // Deletion runs on io, and the returned null serves only as the item that triggers
                // entryDeleted.
                model.deleteMedicationEntry(id);
                return null;
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(m -> {
                MedicationEntryView view = view();
                if (view != null) view.entryDeleted();
            }, e -> {
                Timber.e(e.getMessage());
                MedicationEntryView view = view();
                if (view != null) view.onError();
            }, () -> {
                // onCompleted follows entryDeleted, so the tracking job is scheduled after the
                // view has been told.
                MedicationEntryView view = view();
                if (view != null)
                    MedicationTrackingWorker.scheduleJob(view.getContext());
            });
    }
}

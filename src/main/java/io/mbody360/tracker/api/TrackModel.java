/*
 * Gives screens one entry point for reading and writing a user's daily tracking data in the local
 * database, covering elimination, sleep, medication, notes, meals, vital signs, fasting and goals.
 * Most writes stamp the entity with track id and day number, mark it HAS_LOCAL_CHANGE and call
 * save(db). Most reads wrap a lookup in Observable.just, so the query runs when the method is
 * called, on the caller's thread, rather than when the result is subscribed to. The current track
 * comes from getCurrent, which blocks on the user model's current-track observable and caches the
 * result; many methods call it through toBlocking().first(). The database handle is copied from
 * the user model once, in the constructor.
 */
package io.mbody360.tracker.api;

import android.net.Uri;

import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.db.entity.relations.MedicationEntryWithChild;
import io.mbody360.tracker.db.entity.relations.PractitionerWithPhones;
import io.mbody360.tracker.db.entity.relations.PurchasedMedication;
import io.mbody360.tracker.db.entity.relations.RecommendedMedicationWithPlan;
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack;
import io.mbody360.tracker.db.entity.relations.TrackWithClientAndPlan;
import io.mbody360.tracker.db.model.EMBBloodPressureEntry;
import io.mbody360.tracker.db.model.EMBBloodSugarEntry;
import io.mbody360.tracker.db.model.EMBBodyDayEntry;
import io.mbody360.tracker.db.model.EMBCondition;
import io.mbody360.tracker.db.model.EMBConditionDayEntry;
import io.mbody360.tracker.db.model.EMBCustomPlannedMealDayEntry;
import io.mbody360.tracker.db.model.EMBDayMoment;
import io.mbody360.tracker.db.model.EMBEliminationDayEntry;
import io.mbody360.tracker.db.model.EMBEntity;
import io.mbody360.tracker.db.model.EMBExerciseDayEntry;
import io.mbody360.tracker.db.model.EMBGoalType;
import io.mbody360.tracker.db.model.EMBHeartRateVariabilityEntry;
import io.mbody360.tracker.db.model.EMBIntermittentFastingDayEntry;
import io.mbody360.tracker.db.model.EMBMeal;
import io.mbody360.tracker.db.model.EMBMealNoteDayEntry;
import io.mbody360.tracker.db.model.EMBMedicationDayEntry;
import io.mbody360.tracker.db.model.EMBMedicationDeliveryMethod;
import io.mbody360.tracker.db.model.EMBMedicationTimeOfDay;
import io.mbody360.tracker.db.model.EMBMeditationDayEntry;
import io.mbody360.tracker.db.model.EMBNoteDayEntry;
import io.mbody360.tracker.db.model.EMBNoteEntity;
import io.mbody360.tracker.db.model.EMBNutrition;
import io.mbody360.tracker.db.model.EMBNutritionDayEntry;
import io.mbody360.tracker.db.model.EMBPlan;
import io.mbody360.tracker.db.model.EMBPlanDailyMessage;
import io.mbody360.tracker.db.model.EMBPlannedMealDayEntry;
import io.mbody360.tracker.db.model.EMBPurchasedMedication;
import io.mbody360.tracker.db.model.EMBRecommendedMedication;
import io.mbody360.tracker.db.model.EMBSleepDayEntry;
import io.mbody360.tracker.db.model.EMBSleepQuality;
import io.mbody360.tracker.db.model.EMBStoolQuality;
import io.mbody360.tracker.db.model.EMBSupplementDayEntry;
import io.mbody360.tracker.db.model.EMBTemperatureEntry;
import io.mbody360.tracker.db.model.EMBTrack;
import io.mbody360.tracker.db.model.EMBTrackDay;
import io.mbody360.tracker.model.goal.TrackedGoal;
import io.mbody360.tracker.track.models.ConditionValue;
import io.mbody360.tracker.track.models.ExerciseValue;
import io.mbody360.tracker.track.others.ScaleItem;
import io.mbody360.tracker.workers.tracking.NutritionTrackingWorker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.schedulers.Schedulers;

/***
 * This class wraps around user model class. Here we have only those functions which is related
 * to Track entity of user model. So keeping track entity and respective functionalities at one place.
 */
public class TrackModel {

    /**
     * The same handle the user model held at construction; reassigning either field later does not
     * update the other.
     */
    public MBodyDatabase db;
    /**
     * Overwritten with the track each time a getCurrent subscription runs.
     */
    TrackWithClientAndPlan trackWithClientAndPlan;
    private final UserModel userModel;

    /**
     * The user model must already have its db set, because the field is copied here and not read
     * again.
     */
    public TrackModel(UserModel userModel) {
        this.userModel = userModel;
        this.db = userModel.db;
    }

    /**
     * Blocks on getCurrent when called, not when subscribed, and reads the flag from the current
     * track's plan.
     */
    public Observable<Boolean> isTrackingCannabis() {
        return Observable.just(getCurrent().toBlocking().first().getPlan().trackingCannabis);
    }

    /**
     * The inner lookup blocks whichever thread subscribes. The assignment inside just() stores the
     * track in the cache as a side effect before emitting it.
     */
    public Observable<TrackWithClientAndPlan> getCurrent() {
        return Observable.just(this.userModel).flatMap(user -> {
            return Observable.just(trackWithClientAndPlan = user.getCurrentTrack().toBlocking().first());
        });
    }

    /**
     * When the day has no stored entry, a blank unsaved entry is returned, so callers always
     * receive an object.
     */
    public Observable<EMBEliminationDayEntry> getElimination(int day, EMBTrack trackRel) {
        EMBEliminationDayEntry elimination = trackRel.findEliminationEntry(db, day);
        if (elimination == null) {
            elimination = new EMBEliminationDayEntry();
        }

        return Observable.just(elimination);
    }

    public void saveBodyParamValue(int day, Long id, String value, EMBTrack trackRel) {
        EMBBodyDayEntry.save(db, day, id, trackRel, value);
    }

    public void saveEliminationEntry(int day, EMBEliminationDayEntry elimination, EMBTrack trackRel) {
        EMBEliminationDayEntry.save(db, day, trackRel, elimination);
    }

    /**
     * The id returned by save is written back, so the emitted entry carries its row id.
     */
    public Observable<EMBSleepDayEntry> saveSleepEntry(int day, EMBSleepDayEntry sleepEntry, EMBTrack trackRel) {
        sleepEntry.trackId = trackRel.id;
        sleepEntry.dayNumber = day;

        sleepEntry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE;
        long id = sleepEntry.save(db);
        sleepEntry.id = id;

        return Observable.just(sleepEntry);
    }

    /**
     * With an id, the stored entry is reloaded and only time, medication, quantity, note, duration
     * of effect, time to onset and fromRecommendedMedication are copied onto it. Track, day and time of day keep their stored
     * values. Without an id, the incoming entity is filled in and saved. Both branches return a
     * fresh read, so the result carries its related rows.
     */
    public Observable<MedicationEntryWithChild> saveMedicationEntry(int day, EMBMedicationDayEntry entity, EMBTrack trackRel, Boolean fromRecommendedMedication) {
        // An existing entry is reloaded and only the listed fields are copied over, so fields the
        // caller did not set keep their stored values.
        if (entity.id != null) {
            int syncStatus = EMBEntity.HAS_LOCAL_CHANGE;

            // These values are read from the incoming entity before the stored row is loaded.
            String time = entity.time;
            float quantity = entity.quantity;
            String note = entity.note;

            EMBMedicationDayEntry current = EMBMedicationDayEntry.getById(db, entity.id).getEntry();
            current.syncStatus = syncStatus;
            current.time = time;
            current.medicationId = entity.medicationId;
            current.quantity = quantity;
            current.note = note;
            current.durationOfEffect = entity.durationOfEffect;
            current.timeToOnSet = entity.timeToOnSet;
            // The argument replaces whatever flag the stored or incoming entity had.
            current.fromRecommendedMedication = fromRecommendedMedication;

            // The emitted value is read back by id after saving, so it includes the related rows.
            current.id = current.save(db);
            return Observable.just(EMBMedicationDayEntry.getById(db, current.id));
        } else {
            entity.trackId = trackRel.id;
            entity.dayNumber = day;
            entity.syncStatus = EMBEntity.HAS_LOCAL_CHANGE;
            // An explicit time of day wins. Otherwise it is derived from the entry's time string.
            entity.timeOfDayId = getTimeOfDayId(entity);
            entity.fromRecommendedMedication = fromRecommendedMedication;
            long id = entity.save(db);
            return Observable.just(EMBMedicationDayEntry.getById(db, id));
        }
    }

    /**
     * Falls back to the time-of-day row matching entity.time when no id is set.
     */
    private Long getTimeOfDayId(EMBMedicationDayEntry entity) {
        if (entity.timeOfDayId != null) {
            return entity.timeOfDayId;
        }

        return EMBMedicationTimeOfDay.timeOfDayForTime(db, entity.time).id;
    }

    /**
     * Soft delete: the row is kept, flagged deleted and marked as a local change. An id that finds
     * nothing is ignored.
     */
    public void deleteMedicationEntry(Long entryId) {
        MedicationEntryWithChild entry = EMBMedicationDayEntry.getById(db, entryId);
        if (entry != null) {
            EMBMedicationDayEntry medicationDayEntry = entry.getEntry();
            medicationDayEntry.deleted = true;
            medicationDayEntry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE;

            medicationDayEntry.save(db);
        }
    }

    /**
     * An id of 0 means a new entry for this track and day, built by create. Any other id loads the
     * stored entry.
     */
    public Observable<MedicationEntryWithChild> getMedicationEntry(long id, int day, EMBTrack trackRel) {
        MedicationEntryWithChild medicationEntryWithChild = null;

        if (id == 0) {
            medicationEntryWithChild = EMBMedicationDayEntry.create(db, trackRel, day);
        } else {
            medicationEntryWithChild = EMBMedicationDayEntry.getById(db, id);

            // A missing time is filled with the current clock time only on the returned object;
            // nothing is saved. For example, at 2:05 pm it becomes "14:05".
            if (medicationEntryWithChild.getEntry().time == null) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                Date time = new Date();

                medicationEntryWithChild.getEntry().time = sdf.format(time);
            }
        }

        return Observable.just(medicationEntryWithChild);
    }

    /**
     * Blocks on getCurrent to find the plan whose recommended products are listed.
     */
    public Observable<List<EMBRecommendedMedication>> getRecommendedProducts() {
        TrackWithClientAndPlan track = getCurrent().toBlocking().first();

        EMBPlan plan = track.getPlan();

        return Observable.just(EMBRecommendedMedication.entriesFor(db, plan, true));
    }

    /**
     * showDeleted is passed through unchanged to the query.
     */
    public Observable<List<PurchasedMedication>> getPurchasedProducts(boolean showDeleted, EMBPlan plan) {
        return Observable.just(EMBPurchasedMedication.entriesFor(db, plan, showDeleted));
    }

    public Observable<PurchasedMedication> getPurchasedProduct(long productId) {
        return Observable.just(EMBPurchasedMedication.getById(db, productId));
    }

    public Observable<List<EMBMedicationDayEntry>> getPurchasedProductEntries(long productId) {
        return Observable.just(EMBMedicationDayEntry.entriesForMedication(db, productId));
    }

    public Observable<List<EMBMedicationDeliveryMethod>> getDeliveryMethods() {
        return Observable.just(EMBMedicationDeliveryMethod.allEntries(db));
    }

    /**
     * Only marks the entity as a local change and saves it. Track and day are not touched.
     */
    public void savePurchasedMedication(EMBPurchasedMedication entity) {
        entity.syncStatus = EMBEntity.HAS_LOCAL_CHANGE;
        entity.save(db);
    }

    public Observable<List<EMBPlanDailyMessage>> getDailyMessages(int day, EMBPlan plan) {
        return Observable.just(plan.dailyMessagesFor(db, day));
    }

    /**
     * Looks up the day by the current track's id and the given day number.
     */
    public Observable<TrackDayWithTrack> getTrackDay(int dayNumber) {
        TrackWithClientAndPlan track = getCurrent().toBlocking().first();
        TrackDayWithTrack trackDay = EMBTrackDay.findByTrackIdAndDay(db, track.getTrack().id, dayNumber);
        return Observable.just(trackDay);
    }

    public Observable<Boolean> trackHasEntries(TrackDayWithTrack trackDay) {
        return Observable.just(trackDay.hasEntries(db));
    }

    public Observable<List<TrackDayWithTrack>> getAllDays() {
        TrackWithClientAndPlan track = getCurrent().toBlocking().first();
        List<TrackDayWithTrack> allDays = EMBTrackDay.getAllByTrackId(db, track.getTrack().id);
        return Observable.just(allDays);
    }

    /**
     * subscribeOn moves only the delivery to the io scheduler. The query has already run on the
     * caller's thread when just() was evaluated.
     */
    public Observable<List<EMBStoolQuality>> getStoolQualities() {
        return Observable.just(EMBStoolQuality.getAll(db)).subscribeOn(Schedulers.io());
    }

    /**
     * Builds one TrackedGoal per favourite goal type for the given day. The list is empty when
     * there are no favourites.
     */
    public Observable<ArrayList<TrackedGoal>> getFavouriteGoals(TrackDayWithTrack trackDay) {
        List<EMBGoalType> goalTypes = EMBGoalType.getAllFavourite(db);
        ArrayList<TrackedGoal> trackedGoals = new ArrayList<>();

        for (EMBGoalType embGoalType : goalTypes) {
            trackedGoals.add(new TrackedGoal(embGoalType, trackDay, db));
        }

        return Observable.just(trackedGoals);
    }


    public Observable<EMBIntermittentFastingDayEntry> getFastingEntry(EMBTrack track, int day) {
        return Observable.just(EMBIntermittentFastingDayEntry.entryForDay(db, track, day));
    }

    /**
     * startDay and currentDay are passed straight to the period query.
     */
    public Observable<List<EMBIntermittentFastingDayEntry>> getFastingEntries(EMBTrack track, int startDay, int currentDay) {
        List<EMBIntermittentFastingDayEntry> forPeriod = EMBIntermittentFastingDayEntry.getForPeriod(db, track, startDay, currentDay);
        return Observable.just(forPeriod);
    }


    /**
     * Each goal getter looks up a goal type by a fixed tag and binds it to the given day. This one
     * returns the goal directly rather than an Observable.
     */
    public TrackedGoal getSleepGoal(TrackDayWithTrack trackDay) {
        EMBGoalType sleepGoalType = EMBGoalType.getWithTag(db, "sleep");
        return new TrackedGoal(sleepGoalType, trackDay, db);
    }


    public Observable<TrackedGoal> getIntermittentFastingGoal(TrackDayWithTrack trackDay) {
        EMBGoalType intermittentGoalType = EMBGoalType.getWithTag(db, "intermittent_fasting");
        return Observable.just(new TrackedGoal(intermittentGoalType, trackDay, db));
    }


    /**
     * Returns directly, like getSleepGoal; the tag used is "weight_loss".
     */
    public TrackedGoal getBodyGoal(TrackDayWithTrack trackDay) {
        EMBGoalType bodyGoalType = EMBGoalType.getWithTag(db, "weight_loss");
        return new TrackedGoal(bodyGoalType, trackDay, db);
    }

    public Observable<TrackedGoal> getMeditationGoal(TrackDayWithTrack trackDay) {
        EMBGoalType meditationGoalType = EMBGoalType.getWithTag(db, "meditation");
        return Observable.just(new TrackedGoal(meditationGoalType, trackDay, db));
    }

    public Observable<TrackedGoal> getMovementGoal(TrackDayWithTrack trackDay) {
        EMBGoalType movementGoalType = EMBGoalType.getWithTag(db, "exercise");
        return Observable.just(new TrackedGoal(movementGoalType, trackDay, db));
    }

    /**
     * The nutrition goal is the one tagged "daily_water".
     */
    public Observable<TrackedGoal> getNutritionGoal(TrackDayWithTrack trackDay) {
        EMBGoalType waterGoalType = EMBGoalType.getWithTag(db, "daily_water");
        return Observable.just(new TrackedGoal(waterGoalType, trackDay, db));
    }

    /**
     * Same stamping pattern as saveSleepEntry, but the new id is not written back to the entry.
     */
    public void saveMeditationEntry(int dayNumber, EMBMeditationDayEntry entry, EMBTrack track) {
        entry.trackId = track.id;
        entry.dayNumber = dayNumber;

        entry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE;
        entry.save(db);
    }

    /**
     * Mutates each entry in place, linking it to its condition, track and day, and writes the
     * saved id back. The same list is returned.
     */
    public List<ConditionValue> saveConditions(int day, List<ConditionValue> conditionValues, EMBTrack track) {
        for (ConditionValue conditionValue : conditionValues) {
            EMBConditionDayEntry embConditionDayEntry = conditionValue.getEntry();
            embConditionDayEntry.conditionId = conditionValue.getCondition().id;
            embConditionDayEntry.trackId = track.id;
            embConditionDayEntry.dayNumber = day;

            embConditionDayEntry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE;
            long id = embConditionDayEntry.save(db);
            embConditionDayEntry.id = id;
        }

        return conditionValues;
    }

    /**
     * Links each entry to the exercise through getCondition().id. Unlike saveConditions, saved ids
     * are not written back.
     */
    public void saveExercises(int day, List<ExerciseValue> exerciseValues, EMBTrack track) {
        for (ExerciseValue exerciseValue : exerciseValues) {
            EMBExerciseDayEntry embExerciseDayEntry = exerciseValue.getEntry();
            embExerciseDayEntry.exerciseId = exerciseValue.getCondition().id;
            embExerciseDayEntry.trackId = track.id;
            embExerciseDayEntry.dayNumber = day;

            embExerciseDayEntry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE;

            embExerciseDayEntry.save(db);
        }
    }

    /**
     * Looks up a stored note by the entity's id. If none exists, a new note is built for this day
     * and for the day's track.
     */
    public Observable<EMBNoteDayEntry> saveNoteEntry(int day, EMBNoteEntity entity, TrackDayWithTrack trackDayWithTrack) {
        EMBNoteDayEntry noteEntry = null;
        EMBNoteEntity dayEntry = EMBNoteDayEntry.getById(db, entity.id);
        if (dayEntry == null) {
            noteEntry = new EMBNoteDayEntry();
            noteEntry.setDayNumber(day);
            noteEntry.trackId = trackDayWithTrack.getTrackDay().getTrackId();
        } else {
            // If a stored note exists, the passed entity itself is cast and reused, so it must
            // then be an EMBNoteDayEntry.
            noteEntry = (EMBNoteDayEntry) entity;
        }

        noteEntry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE;
        // Copies text and photo fields from the argument; these copies have no effect when the
        // note is the argument itself.
        noteEntry.note = entity.note;
        noteEntry.setPhotoId(entity.getPhotoId());
        noteEntry.setLocalPhotoName(entity.getLocalPhotoName());

        noteEntry.id = noteEntry.save(db);

        return Observable.just(noteEntry);
    }

    public void saveServings(EMBMeal meal, EMBNutrition waterIntakeNutrition, int dayNumber, int waterServings, TrackDayWithTrack trackDay) {
        EMBTrack track = trackDay.getTrackRel().getTrack();
        // Waits for an upload under way, which would otherwise save its older copy over this change.
        synchronized (NutritionTrackingWorker.class) {
            // Finds the entry for this track, day, meal and nutrition. The serving count is
            // replaced, not added to.
            EMBNutritionDayEntry entry = EMBNutritionDayEntry.entryFor(db, track, dayNumber, meal, waterIntakeNutrition);

            entry.servings = waterServings;

            entry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE;

            entry.save(db);
        }
    }

    public Observable<EMBMeal> getMeal(long mealId) {
        return Observable.just(EMBMeal.getById(db, mealId));
    }

    /**
     * Finds the meal note for this track, meal and day, or builds a new one if none exists.
     */
    public void saveNotePhoto(EMBMeal meal, int day, Uri uri, EMBTrack track) {
        EMBMealNoteDayEntry mealEntry = EMBMealNoteDayEntry.entryFor(db, track, meal, day);
        if (mealEntry == null) {
            mealEntry = new EMBMealNoteDayEntry();
            mealEntry.trackId = track.id;
            mealEntry.setMealId(meal.id);
            mealEntry.setDayNumber(day);
        }

        // This is a reference comparison: the photo id is set only when the caller passes the
        // Uri.EMPTY constant itself.
        if (uri == Uri.EMPTY) {
            mealEntry.setPhotoId(uri.toString());
        }

        // The local photo name is set from the uri in every case.
        mealEntry.setLocalPhotoName(uri.toString());

        mealEntry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE;

        mealEntry.save(db);
    }

    /**
     * Each entry is saved on its own, so a failure partway leaves the earlier entries saved.
     */
    public void savePlannedMeals(List<EMBPlannedMealDayEntry> entries) {
        for (EMBPlannedMealDayEntry entry : entries) {
            entry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE;
            entry.save(db);
        }
    }

    public void saveCustomPlannedMeals(List<EMBCustomPlannedMealDayEntry> entries) {
        for (EMBCustomPlannedMealDayEntry entry : entries) {
            entry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE;
            entry.save(db);
        }
    }

    public void saveSupplements(List<EMBSupplementDayEntry> entries) {
        for (EMBSupplementDayEntry entry : entries) {
            entry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE;
            entry.save(db);
        }
    }

    /**
     * Uses the same find-or-create step as saveNotePhoto, but changes only the note text.
     */
    public void saveNoteText(EMBMeal meal, int day, String noteText, EMBTrack track) {
        EMBMealNoteDayEntry mealEntry = EMBMealNoteDayEntry.entryFor(db, track, meal, day);
        if (mealEntry == null) {
            mealEntry = new EMBMealNoteDayEntry();
            mealEntry.trackId = track.id;
            mealEntry.setMealId(meal.id);
            mealEntry.setDayNumber(day);
        }

        mealEntry.note = noteText;
        mealEntry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE;
        mealEntry.save(db);
    }

    public int partOfDay() {
        return userModel.partOfDay();
    }

    public int getUnreadMessages() {
        return userModel.getUnreadMessages();
    }


    /**
     * Updates the given entry if it already exists, otherwise creates a new one.
     *
     * @param day
     * @param bloodSugarEntry
     * @param trackRel
     */
    public void saveBloodSugarEntry(int day,
                                    EMBBloodSugarEntry bloodSugarEntry,
                                    EMBTrack trackRel) {
        // A null entry is ignored.
        if (bloodSugarEntry == null) {
            return;
        }
        // These values are read before the target object is chosen, because a new target does not
        // start with them.
        float value = bloodSugarEntry.getValue();
        String notes = bloodSugarEntry.getNote();
        String selectedDateTime = bloodSugarEntry.getTime();

        EMBBloodSugarEntry entityObj;
        // Without an id, the values go into a fresh entity bound to this track and day. The
        // caller's object is not saved and gets no id.
        if (bloodSugarEntry.id == null) {
            entityObj = new EMBBloodSugarEntry();
            entityObj.trackId = trackRel.id;
            entityObj.setDayNumber(day);
        } else {
            entityObj = bloodSugarEntry;
        }
        // Day moment, note, value and time are copied in both branches. An existing entry keeps
        // its own track and day.
        entityObj.dayMomentId = bloodSugarEntry.dayMomentId;
        entityObj.setNote(notes);
        entityObj.setValue(value);
        entityObj.setTime(selectedDateTime);

        entityObj.syncStatus = EMBEntity.HAS_LOCAL_CHANGE;
        entityObj.save(db);
    }

    /**
     * Follows the same pattern as saveBloodSugarEntry, but copies only value and time.
     */
    public void saveTemperatureEntry(int day,
                                     EMBTemperatureEntry temperatureEntry,
                                     EMBTrack trackRel) {
        if (temperatureEntry == null) {
            return;
        }
        float value = temperatureEntry.getValue();
        String selectedDateTime = temperatureEntry.getTime();

        EMBTemperatureEntry entityObj;
        if (temperatureEntry.id == null) {
            entityObj = new EMBTemperatureEntry();
            entityObj.trackId = trackRel.id;
            entityObj.setDayNumber(day);
        } else {
            entityObj = temperatureEntry;
        }
        entityObj.setValue(value);
        entityObj.setTime(selectedDateTime);

        entityObj.syncStatus = EMBEntity.HAS_LOCAL_CHANGE;
        entityObj.save(db);
    }


    public void saveHRVEntry(int day,
                             EMBHeartRateVariabilityEntry embHrvEntry,
                             EMBTrack trackRel) {
        // A null value is stored as 0.
        float value = embHrvEntry.getValue() != null ? embHrvEntry.getValue() : 0;
        String selectedDateTime = embHrvEntry.getTime();

        EMBHeartRateVariabilityEntry entityObj;
        // As with blood sugar, a new entity is created when there is no id, and the caller's
        // object stays unsaved.
        if (embHrvEntry.id == null) {
            entityObj = new EMBHeartRateVariabilityEntry();
            entityObj.trackId = trackRel.id;
            entityObj.setDayNumber(day);
        } else {
            entityObj = embHrvEntry;
        }
        entityObj.setValue(value);
        entityObj.setTime(selectedDateTime);

        entityObj.syncStatus = EMBEntity.HAS_LOCAL_CHANGE;
        entityObj.save(db);
    }

    /**
     * Returns 0 for a null entry. Otherwise it returns the id from save.
     */
    public long saveBloodPressureEntry(int day,
                                       EMBBloodPressureEntry bloodPressureEntry,
                                       EMBTrack trackRel) {
        long id = 0;
        if (bloodPressureEntry != null) {
            // Only a new entry is bound to this track and day; an existing one keeps its stored
            // track and day.
            if (bloodPressureEntry.id == null) {
                bloodPressureEntry.trackId = trackRel.id;
                bloodPressureEntry.setDayNumber(day);
            }
            bloodPressureEntry.syncStatus = EMBEntity.HAS_LOCAL_CHANGE;
            id = bloodPressureEntry.save(db);
        } else {
            return id;
        }
        return id;
    }

    /**
     * Blocks on getCurrent so the entry is saved against the current track.
     */
    public long saveIntermittentFastingEntry(int day, String startDate, String endDate) {
        TrackWithClientAndPlan track = getCurrent().toBlocking().first();
        return EMBIntermittentFastingDayEntry.saveEntity(
                db, track.getTrack(), day, startDate, endDate);
    }

    public Observable<RecommendedMedicationWithPlan> getRecommendedProduct(Long entryId) {
        return Observable.just(EMBRecommendedMedication.getById(db, entryId));
    }

    /**
     * Any side other than FRONT clears the back photo fields. A null side throws on equals. The
     * saved id is emitted.
     */
    public Observable<Long> deletePurchasedMedicationPhoto(Long id, String side) {
        PurchasedMedication purchasedMedication = EMBPurchasedMedication.getById(db, id);
        EMBPurchasedMedication entry = purchasedMedication.getPurchasedMedication();
        if (side.equals(EMBPurchasedMedication.FRONT)) {
            entry.localFrontPhotoName = "";
            entry.frontPhotoId = "";
        } else {
            entry.localBackPhotoName = "";
            entry.backPhotoId = "";
        }
        return Observable.just(entry.save(db));
    }

    public List<EMBDayMoment> getAllDayMoment() {
        return EMBDayMoment.getAll(db);
    }

    public List<EMBMedicationTimeOfDay> getAllTimeOfDay() {
        return EMBMedicationTimeOfDay.getAll(db);
    }

    public EMBNutrition getNutrition(Long nutritionId) {
        return EMBNutrition.getById(db, nutritionId);
    }

    public EMBNutrition getWaterNutrition() {
        return EMBNutrition.water(db);
    }

    public List<ScaleItem> getSleepQualityScale() {
        return EMBSleepQuality.getScale(db);
    }

    public TrackWithClientAndPlan getTrackByServerId(String trackId) {
        return EMBTrack.getByServerId(db, trackId, true);
    }

    /**
     * Looks up the daily water intake meal, then reloads it by its id.
     */
    public EMBMeal getWaterIntakeMeal() {
        return EMBMeal.getById(db, EMBMeal.dailyWaterIntakeMeal(db).id);
    }

    /**
     * Blocks on getCurrent and creates the medication for the current track.
     */
    public Observable<PurchasedMedication> createPurchasedMedication() {
        TrackWithClientAndPlan track = getCurrent().toBlocking().first();

        PurchasedMedication emb = EMBPurchasedMedication.create(db, track.getTrack());
        return Observable.just(emb);
    }

    /**
     * Blocks on getPurchasedProduct to load the product, then removes it.
     */
    public void removePurchasedProduct(Long id) {
        PurchasedMedication obj = getPurchasedProduct(id).toBlocking().first();

        obj.getPurchasedMedication().remove(db);
    }

    public int getConditionsCount() {
        return EMBCondition.numberOfInstances(db);
    }

    /**
     * The local delete happens when this method is called, even if the returned server deletion is
     * never subscribed.
     */
    public Observable<Void> deleteTrackNoteEntry(EMBNoteDayEntry noteEntity) {
        noteEntity.delete(db);

        TrackWithClientAndPlan trackModel = getCurrent().toBlocking().first();
        return userModel.deleteNoteEntryFromServer(trackModel, noteEntity);
    }

    /**
     * subscribeOn moves getCurrent's blocking lookup to the io scheduler. The profile is then
     * fetched by the practitioner's server id.
     */
    public Observable<PractitionerWithPhones> getPractitionerProfile() {
        return this.getCurrent().subscribeOn(Schedulers.io()).flatMap(track -> {
            return userModel.getPractitionerProfile(track.getPractitioner().serverId);
        });
    }
}

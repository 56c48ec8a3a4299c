/*
 * Room entity for the amount of one exercise done on one track day. entryFor returns the day's
 * stored entry or an unsaved new one, and minutes(db) converts the stored amount into minutes.
 * update writes server exercise entries into local rows marked up to date. The other static
 * methods read a day's entries, an exercise's entries on a track, a day's entry count, and the
 * rows awaiting upload.
 */
package io.mbody360.tracker.db.model;

import rx.Observable;
import java.util.ArrayList;
import androidx.room.Entity;
import androidx.room.Index;

import io.mbody360.tracker.api.entities.plan.PlanModel;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.db.entity.relations.ExerciseEntryWithExercise;

import java.util.List;

/**
 * The amount of an exercise done on a track day. minutes holds the exercise's own unit (minutes,
 * steps or floors, see EMBExercise.unitsPerMinute).
 */
@Entity(indices = {@Index("exerciseId"), @Index("trackId")})
public class EMBExerciseDayEntry extends EMBSyncableEntry {

    public Long exerciseId;

    public Integer dayNumber;

    // Defaults to 0, so a new entry from entryFor starts with no amount.
    public Integer minutes = 0;

    /**
     * The stored amount as minutes of exercise.
     */
    public Float minutes(MBodyDatabase db) {
        // Example: 3000 stored units of an exercise whose unitsPerMinute is 100 give 3000 / 100 =
        // 30.0 minutes; with no exercise row the divisor is 1, and a null amount counts as 0.
        EMBExercise exercise = EMBExercise.getById(db, exerciseId);
        float units = exercise != null ? EMBExercise.unitsPerMinute(exercise.tags) : 1f;
        return (minutes != null ? minutes : 0) / units;
    }

    /**
     * The stored entry of the exercise for the day, or a new unsaved one.
     */
    public static EMBExerciseDayEntry entryFor(MBodyDatabase db, EMBTrack track, int dayNumber, EMBExercise exercise) {
        ExerciseEntryWithExercise stored = track.findExerciseEntry(db, dayNumber, exercise.id);
        // A relation whose entry is null is treated as if no entry were stored.
        if (stored != null && stored.getEntry() != null) {
            return stored.getEntry();
        }
        // Not saved here: its id stays null, so a later save inserts it.
        EMBExerciseDayEntry entry = new EMBExerciseDayEntry();
        entry.trackId = track.id;
        entry.dayNumber = dayNumber;
        entry.exerciseId = exercise.id;
        return entry;
    }

    public static List<ExerciseEntryWithExercise> entriesFor(MBodyDatabase db, EMBTrack track, int dayNumber) {
        return db.embExerciseDayEntryDao().entriesFor(track.id, dayNumber);
    }

    public static List<EMBExerciseDayEntry> getByExerciseAndTrack(MBodyDatabase db, EMBTrack track, EMBExercise exercise) {
        return db.embExerciseDayEntryDao().getByExerciseAndTrack(exercise.id, track.id);
    }

    public static int numberOfInstancesWith(MBodyDatabase db, EMBTrack track, int dayNumber) {
        return db.embExerciseDayEntryDao().numberOfInstancesWith(track.id, dayNumber);
    }

    public static void update(MBodyDatabase db, int dayNumber, EMBTrack track, List<PlanModel.ExerciseEntry> entries) {
        for (PlanModel.ExerciseEntry each : entries) {
            EMBExerciseDayEntry entry = db.embExerciseDayEntryDao().getByServerId(each.id);
            if (entry == null) {
                entry = new EMBExerciseDayEntry();
                entry.serverId = each.id;
            }
            entry.trackId = track.id;
            entry.dayNumber = dayNumber;
            // The server lookup returns a relation object, and getExercise() supplies the local
            // exercise id; the exercise must already be stored.
            entry.exerciseId = EMBExercise.getByServerId(db, each.exerciseId).getExercise().id;
            entry.minutes = each.minutes;
            entry.timestamp = each.timestamp;
            // Set to UP_TO_DATE because the values come straight from the server.
            entry.syncStatus = UP_TO_DATE;
            entry.save(db);
        }
    }

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embExerciseDayEntryDao().insertEntity(this);
        } else {
            db.embExerciseDayEntryDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embExerciseDayEntryDao().deleteEntity(this);
    }

    public static Observable<List<EMBSyncableEntity>> getSyncNeeded(MBodyDatabase db) {
        // The rows are read when this method runs, and Observable.just emits that same list to
        // subscribers.
        return Observable.just(new ArrayList<>(db.embExerciseDayEntryDao().getSyncNeeded()));
    }
}

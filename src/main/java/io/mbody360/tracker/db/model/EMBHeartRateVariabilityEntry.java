/*
 * Holds heart rate variability readings, one or more per track and day, each with a value and a
 * time string from EMBCustomBodyParameterEntryWithValue. update stores server readings by server
 * id. getBodyValue shows the day's last reading from entriesFor, with a summary built from the
 * DAO's minimum, maximum and average, each converted through UnitUtilsKt. canBeSaved accepts only
 * a value within HRV_MIN_VALUE to HRV_MAX_VALUE and a non-blank time. Deleting a track cascades to
 * its readings.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

import io.mbody360.tracker.api.entities.plan.PlanModel;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.model.EMBInputType;
import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.track.models.BodyValue;
import io.mbody360.tracker.ui.other.InputHelper;
import io.mbody360.tracker.utils.UnitUtilsKt;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

@Entity(indices = {@Index("trackId")}, foreignKeys = {@ForeignKey(entity = EMBTrack.class, parentColumns = "entityId", childColumns = "trackId", onDelete = ForeignKey.CASCADE)})
public class EMBHeartRateVariabilityEntry extends EMBCustomBodyParameterEntryWithValue {
    // These bounds feed getMinValue and getMaxValue, and through them canBeSaved; as static
    // fields, any assignment applies to every entry.
    public static float HRV_MAX_VALUE = 400;
    public static float HRV_MIN_VALUE = 10;

    public EMBHeartRateVariabilityEntry() {}

    public static EMBHeartRateVariabilityEntry getByServerId(MBodyDatabase db, String serverId) {
        return db.embHeartRateVariabilityEntryDao().getByServerId(serverId);
    }

    public static EMBHeartRateVariabilityEntry getById(MBodyDatabase db, Long id) {
        return db.embHeartRateVariabilityEntryDao().getById(id);
    }

    public static Observable<List<EMBSyncableEntity>> getSyncNeeded(MBodyDatabase db) {
        return Observable.just(new ArrayList<>(db.embHeartRateVariabilityEntryDao().getSyncNeeded()));
    }

    public static int numberOfInstancesWith(MBodyDatabase db, EMBTrack track, int dayNumber) {
        return db.embHeartRateVariabilityEntryDao().numberOfInstancesWith(track.id, dayNumber);
    }

    public static boolean hasPendingSyncedEntryFor(MBodyDatabase database, EMBClient embClient) {
        return database.embHeartRateVariabilityEntryDao().hasPendingSyncedEntryFor(embClient.id) > 0;
    }

    // Reuses the local row with the same server id or creates one, then overwrites track, day,
    // timestamp, value and time; syncStatus is not touched. Server values are stored without the
    // range test in canBeSaved.
    public static void update(MBodyDatabase db, int dayNumber, EMBTrack track, List<PlanModel.HeartRateVariabilityEntry> remoteEntries) {
        for (PlanModel.HeartRateVariabilityEntry remoteEntry : remoteEntries) {
            EMBHeartRateVariabilityEntry localEntry = getByServerId(db, remoteEntry.id);
            if (localEntry == null) {
                localEntry = new EMBHeartRateVariabilityEntry();
                localEntry.serverId = remoteEntry.id;
            }

            localEntry.trackId = track.id;
            localEntry.setDayNumber(dayNumber);
            localEntry.timestamp = remoteEntry.timestamp;
            localEntry.setValue(remoteEntry.value);
            localEntry.setTime(remoteEntry.time);
            localEntry.save(db);
        }

    }

    public static List<EMBHeartRateVariabilityEntry> entriesFor(MBodyDatabase db, EMBTrack embTrack, int dayNumber) {
        return db.embHeartRateVariabilityEntryDao().entriesFor(embTrack.id, dayNumber);
    }

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embHeartRateVariabilityEntryDao().insertEntity(this);
        } else {
            db.embHeartRateVariabilityEntryDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embHeartRateVariabilityEntryDao().deleteEntity(this);
    }

    // The last element of entriesFor is taken as the current reading, so the DAO's result order
    // decides which reading is shown. The availability flag comes from a separate count query.
    // With no readings, the result is a placeholder with false, id 0, value 0 and an empty
    // summary.
    public static BodyValue getBodyValue(MBodyDatabase db, EMBTrack embTrack, int dayNumber, InputHelper inputHelper, EMBUnitSystem trackUnitSystem) {
        List<EMBHeartRateVariabilityEntry> entries = entriesFor(db, embTrack, dayNumber);
        if (entries.size() > 0) {
            EMBHeartRateVariabilityEntry lastEntry = entries.get(entries.size() - 1);
            return new BodyValue(
                    hasHRVEntries(db, embTrack, dayNumber),
                    "(heart_rate_variability)",
                    lastEntry.id,
                    "Heart Rate Variability",
                    lastEntry.getValue(),
                    EMBInputType.EMBInputTypeMilliseconds.number,
                    summaryFor(db, embTrack, dayNumber, inputHelper, trackUnitSystem));
        } else {
            return new BodyValue(false, "(heart_rate_variability)", 0L, "Heart Rate Variability", 0.f, EMBInputType.EMBInputTypeMilliseconds.number, "");
        }
    }

    public static boolean hasHRVEntries(MBodyDatabase db, EMBTrack embTrack, int dayNumber) {
        return numberOfInstancesWith(db, embTrack, dayNumber) > 0;
    }

    public static EMBHeartRateVariabilityEntry getExistingEntryForTime(MBodyDatabase mbodyDB, long trackId, int dayNumber, String time) {
        return mbodyDB.embHeartRateVariabilityEntryDao().getExistingEntryForTime(trackId, dayNumber, time);
    }

    public static Double getMinimumForDay(MBodyDatabase mbodyDB, long trackId, int dayNumber) {
        return mbodyDB.embHeartRateVariabilityEntryDao().getMinimumForDay(trackId, dayNumber);
    }

    public static Double getMaximumForDay(MBodyDatabase mbodyDB, long trackId, int dayNumber) {
        return mbodyDB.embHeartRateVariabilityEntryDao().getMaximumForDay(trackId, dayNumber);
    }

    public static Double getAverageForDay(MBodyDatabase mbodyDB, long trackId, int dayNumber) {
        return mbodyDB.embHeartRateVariabilityEntryDao().getAverageForDay(trackId, dayNumber);
    }

    // With readings present, the text has the form "MIN: a - MAX: b - AVG: c". For example, if the
    // DAO returns 40.0, 80.0 and 60.0, the strings "40.0", "80.0" and "60.0" are each converted
    // for the unit system as milliseconds. A day with no readings gives an empty string. The three
    // aggregates are dereferenced, so they must be non-null whenever readings exist.
    public static String summaryFor(MBodyDatabase mbodyDB, EMBTrack embTrack, int dayNumber, InputHelper inputHelper, EMBUnitSystem unitSystem) {
        String summary = "";
        int valueType = EMBInputType.EMBInputTypeMilliseconds.number;
        List<EMBHeartRateVariabilityEntry> entries = mbodyDB.embHeartRateVariabilityEntryDao().entriesFor(embTrack.id, dayNumber);
        if (entries != null && entries.size() > 0) {
            summary += String.format("MIN: %s - ",
                    UnitUtilsKt.getConvertedValue(unitSystem,
                            inputHelper,
                            getMinimumForDay(mbodyDB, embTrack.id, dayNumber).toString(),
                            valueType));
            summary += String.format("MAX: %s - ",
                    UnitUtilsKt.getConvertedValue(unitSystem,
                            inputHelper,
                            getMaximumForDay(mbodyDB, embTrack.id, dayNumber).toString(),
                            valueType));
            summary += String.format("AVG: %s",
                    UnitUtilsKt.getConvertedValue(unitSystem,
                            inputHelper,
                            getAverageForDay(mbodyDB, embTrack.id, dayNumber).toString(),
                            valueType));
        }

        return summary;
    }

    @Override
    public float getMinValue() {
        return HRV_MIN_VALUE;
    }

    @Override
    public float getMaxValue() {
        return HRV_MAX_VALUE;
    }

    // Readings carry no day moment and no note: the note getter returns null and the setter
    // ignores its argument.
    @Override
    public boolean getHasDayMoment() {
        return false;
    }

    @Override
    public boolean getHasNote() {
        return false;
    }

    @Override
    public String getEntryNote() {
        return null;
    }

    @Override
    public void setEntryNote(String entryNote) {

    }

    // Both bounds are inclusive. With time "08:00", the values 10, 50 and 400 pass while 5 and 450
    // fail. A null value, or a null or blank time, also fails.
    @Override
    public boolean canBeSaved() {
        return getValue() != null && getValue() >= getMinValue() && getValue() <= getMaxValue() && getTime() != null && !getTime().trim().isEmpty();
    }
}

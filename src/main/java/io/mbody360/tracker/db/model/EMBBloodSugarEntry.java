/*
 * Persists blood glucose readings, each holding a numeric value, a time, a note and a link to a
 * day moment, and wraps DAO lookups, sync queries and daily aggregates. update upserts server plan
 * entries by server id and resolves each day moment from its own server id. entriesFor pairs every
 * row with its day moment and sorts the pairs by the moment's displayOrder. getBodyValue and
 * summaryFor both build on that sorted list, and the summary adds average, minimum and maximum
 * lines when a day has more than one reading. canBeSaved limits a value to the 1 to 300 range and
 * requires a non-blank time.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

import android.text.TextUtils;

import io.mbody360.tracker.api.entities.plan.PlanModel;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.db.entity.relations.BloodSugarEntryWithDayMoment;
import io.mbody360.tracker.model.EMBInputType;
import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.track.models.BodyValue;
import io.mbody360.tracker.ui.other.InputHelper;
import io.mbody360.tracker.utils.UnitUtilsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * Both foreign keys cascade, so deleting a track or a day moment deletes its glucose entries.
 */
@Entity(indices = {@Index("trackId"), @Index("dayMomentId")}, foreignKeys = {@ForeignKey(entity = EMBTrack.class, parentColumns = "entityId", childColumns = "trackId", onDelete = ForeignKey.CASCADE), @ForeignKey(entity = EMBDayMoment.class, parentColumns = "entityId", childColumns = "dayMomentId", onDelete = ForeignKey.CASCADE)})
public class EMBBloodSugarEntry extends EMBCustomBodyParameterEntryWithValueAndNote {

    // getMinValue and getMaxValue read these fields, so the bounds that canBeSaved checks follow
    // any reassignment of them.
    public static float BLOOD_SUGAR_MIN_VALUE = 1;
    public static float BLOOD_SUGAR_MAX_VALUE = 300;

    public Long dayMomentId;

    public static EMBBloodSugarEntry getByServerId(MBodyDatabase db, String serverId) {
        return db.embBloodSugarEntryDao().getByServerId(serverId);
    }

    public static EMBBloodSugarEntry getById(MBodyDatabase db, Long id) {
        return db.embBloodSugarEntryDao().getById(id);
    }

    public static Observable<List<EMBSyncableEntity>> getSyncNeeded(MBodyDatabase db) {
        List<EMBSyncableEntity> entries = new ArrayList<>(db.embBloodSugarEntryDao().getSyncNeeded());
        return Observable.just(entries);
    }

    public static int numberOfInstancesWith(MBodyDatabase db, EMBTrack track, int dayNumber) {
        return db.embBloodSugarEntryDao().numberOfInstancesWith(track.id, dayNumber);
    }

    public static boolean hasPendingSyncedEntryFor(MBodyDatabase db, EMBClient client) {
        return db.embBloodSugarEntryDao().hasPendingSyncedEntryFor(client.id) > 0;
    }

    public static void update(MBodyDatabase db, int dayNumber, EMBTrack track, List<PlanModel.BloodSugarEntry> bloodSugarEntries) {
        for (PlanModel.BloodSugarEntry entry : bloodSugarEntries) {
            EMBBloodSugarEntry localEntry = EMBBloodSugarEntry.getByServerId(db, entry.id);
            if (localEntry == null) {
                localEntry = new EMBBloodSugarEntry();
                localEntry.serverId = entry.id;
            }
            // The day moment is looked up by the server's id and dereferenced at once; a null
            // lookup result throws here, ending the loop with earlier entries already saved.
            localEntry.dayMomentId = EMBDayMoment.getByServerId(db, entry.dayMoment).id;
            localEntry.trackId = track.id;
            localEntry.setDayNumber(dayNumber);
            localEntry.timestamp = entry.timestamp;
            localEntry.setValue(entry.value);
            localEntry.setTime(entry.time);
            localEntry.setNote(entry.note);

            localEntry.save(db);
        }
    }

    public static List<BloodSugarEntryWithDayMoment> entriesFor(MBodyDatabase db, EMBTrack track, int dayNumber) {
        // Runs one extra day-moment query for each entry to build the pairs.
        List<EMBBloodSugarEntry> bloodSugarEntries = db.embBloodSugarEntryDao().entriesFor(track.id, dayNumber);
        List<BloodSugarEntryWithDayMoment> result = new ArrayList<>();
        for (EMBBloodSugarEntry entry: bloodSugarEntries) {
            EMBDayMoment moment = EMBDayMoment.getById(db, entry.dayMomentId);
            result.add(new BloodSugarEntryWithDayMoment(entry, moment));
        }
        if (result.size() > 0) {
            // Sorts ascending by displayOrder through subtraction, so orders 3, 1, 2 become 1, 2,
            // 3; Collections.sort is stable, so ties keep the DAO order, and a null moment or
            // displayOrder throws.
            Collections.sort(result, (t1, t2) -> t1.getDayMoment().displayOrder.intValue() - t2.getDayMoment().displayOrder.intValue());
        }

        return result;
    }

    @Override
    public long save(MBodyDatabase db) {
        // A null id means the row is new and takes the id from insertEntity; otherwise the row is
        // updated and keeps its id.
        if (this.id == null) {
            return db.embBloodSugarEntryDao().insertEntity(this);
        } else {
            db.embBloodSugarEntryDao().updateEntity(this);
            return this.id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embBloodSugarEntryDao().deleteEntity(this);
    }

    public EMBDayMoment dayMoment(MBodyDatabase db) {
        return db.embDayMomentDao().getById(this.dayMomentId);
    }

    public static BodyValue getBodyValue(MBodyDatabase db, EMBBodyParameter parameter, EMBTrack track, int dayNumber, InputHelper inputHelper, EMBUnitSystem unitSystem) {

        List<BloodSugarEntryWithDayMoment> entries = EMBBloodSugarEntry.entriesFor(db, track, dayNumber);
        boolean hasData = entries.size() > 0;

        // The name is fixed as "Blood Glucose" and not taken from parameter.name. The value comes
        // from the last pair after sorting, which is the entry whose day moment has the highest
        // displayOrder, and a day with no entries gives 0 and an empty summary.
        return new BodyValue(
                hasData,
                parameter.tags,
                parameter.id,
                "Blood Glucose",
                hasData ? entries.get(entries.size() - 1).component1().getValue().floatValue() : 0f,
                parameter.inputType,
                hasData ?
                        EMBBloodSugarEntry.summaryFor(db, inputHelper, unitSystem, track, dayNumber) : ""
        );
    }

    @Override
    public float getMinValue() { return BLOOD_SUGAR_MIN_VALUE; }

    @Override
    public float getMaxValue() { return BLOOD_SUGAR_MAX_VALUE; }

    @Override
    public boolean canBeSaved() {
        // The range check is inclusive, so 300 passes and 0.5 fails; trim makes a time made only
        // of spaces count as missing.
        return getValue() != null && getValue() >= getMinValue() && getValue() <= getMaxValue() &&
                getTime() != null && !getTime().trim().isEmpty();
    }

    @Override
    public boolean getHasNote() { return true; }

    @Override
    public boolean getHasDayMoment() { return true; }

    @Override
    public String getEntryNote() { return getNote(); }

    @Override
    public void setEntryNote(String value) { setNote(value); }

    public static Double getAverageForDay(MBodyDatabase db, long trackId, int dayNumber) {
        return db.embBloodSugarEntryDao().getAverageForDay(trackId, dayNumber);
    }

    public static Double getMinimumForDay(MBodyDatabase db, long trackId, int dayNumber) {
        return db.embBloodSugarEntryDao().getMinimumForDay(trackId, dayNumber);
    }

    public static Double getMaximumForDay(MBodyDatabase db, long trackId, int dayNumber) {
        return db.embBloodSugarEntryDao().getMaximumForDay(trackId, dayNumber);
    }

    public static EMBBloodSugarEntry getExistingEntryForTime(MBodyDatabase db, long trackId, int dayNumber, String time) {
        EMBBloodSugarEntry existingEntry = db.embBloodSugarEntryDao().getExistingEntryForTime(trackId, dayNumber, time);
        return existingEntry;
    }

    // One entry gives "value unit @ time". Several give two lines: "AVG: a - MIN: b - MAX: c",
    // with converted values and no unit, then every reading in displayOrder joined with "; ". The
    // aggregates come from separate DAO queries over the track and day, not from the sorted list.
    private static String summaryFor(MBodyDatabase db, InputHelper inputHelper, EMBUnitSystem unitSystem, EMBTrack track, int dayNumber) {
        int inputType = EMBInputType.EMBInputTypeBloodSugar.number;
        List<String> lines = new ArrayList<>();
        List<BloodSugarEntryWithDayMoment> entries = EMBBloodSugarEntry.entriesFor(db, track, dayNumber);

        if (entries.size() > 0) {
            if (entries.size() == 1) {
                // add a single measurement line
                EMBBloodSugarEntry entry = entries.get(0).getEntry();
                // The stored value is passed as a string to getConvertedValue, which converts it
                // for the unit system and input type.
                lines.add(String.format(
                        "%s %s @ %s",
                        UnitUtilsKt.getConvertedValue(
                                unitSystem,
                                inputHelper,
                                entry.getValue().toString(),
                                inputType
                        ),
                        unitSystem.getUnit(inputType),
                        entry.getTime()
                ));
            } else if (entries.size() > 1) {
                String firstValueLine = "";
                // toString is called on the DAO's Double result directly, so a null aggregate
                // would throw here.
                firstValueLine += String.format("AVG: %s - ", UnitUtilsKt.getConvertedValue(
                        unitSystem,
                        inputHelper,
                        EMBBloodSugarEntry.getAverageForDay(db, track.id, dayNumber).toString(),
                        inputType
                ));
                firstValueLine += String.format("MIN: %s - ", UnitUtilsKt.getConvertedValue(
                        unitSystem,
                        inputHelper,
                        EMBBloodSugarEntry.getMinimumForDay(db, track.id, dayNumber).toString(),
                        inputType
                ));
                firstValueLine += String.format("MAX: %s", UnitUtilsKt.getConvertedValue(
                        unitSystem,
                        inputHelper,
                        EMBBloodSugarEntry.getMaximumForDay(db, track.id, dayNumber).toString(),
                        inputType
                ));
                lines.add(firstValueLine);

                // add a single line containing the values for each measurement
                List<String> perLineValues = new ArrayList<>();
                for (BloodSugarEntryWithDayMoment entry : entries) {
                    perLineValues.add(String.format(
                            "%s %s @ %s",
                            UnitUtilsKt.getConvertedValue(
                                    unitSystem,
                                    inputHelper,
                                    entry.getEntry().getValue().toString(),
                                    inputType
                            ),
                            unitSystem.getUnit(inputType),
                            entry.getEntry().getTime()));
                }
                lines.add(TextUtils.join("; ", perLineValues));
            }
        }

        return TextUtils.join("\n", lines);
    }
}

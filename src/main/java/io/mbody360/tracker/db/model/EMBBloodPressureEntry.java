/*
 * Keeps one blood pressure reading per row as a single "systolic/diastolic" string tied to a track
 * and day, and wraps the Room DAO for lookups, sync queries and persistence. Server plan data
 * comes in through update, which upserts each reading by server id. Display data goes out through
 * getBodyValue, which parses one entry of the day into two floats and attaches a text summary
 * built by summaryFor from every entry that day. Parsing is lenient, so a malformed part becomes 0
 * instead of throwing. save picks insert or update from whether id is null.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

import android.text.TextUtils;

import io.mbody360.tracker.api.entities.plan.PlanModel;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.model.EMBInputType;
import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.track.models.DoubleBodyValue;
import io.mbody360.tracker.ui.other.InputHelper;
import io.mbody360.tracker.utils.UnitUtilsKt;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

@Entity(indices = {@Index("trackId")}, foreignKeys = {@ForeignKey(entity = EMBTrack.class, parentColumns = "entityId", childColumns = "trackId", onDelete = ForeignKey.CASCADE)})
public class EMBBloodPressureEntry extends EMBCustomBodyParameterEntryWithNote {

    // getMinValue and getMaxValue return the literals 0 and 999 and do not read these static
    // fields, so reassigning the fields does not change those results.
    public static float BLOOD_PRESSURE_MIN_VALUE = 0;
    public static float BLOOD_PRESSURE_MAX_VALUE = 999;

    // The default "0/0" parses to 0 and 0, which getBodyValue reports as having no data.
    public String pressureValue = "0/0";

    public static EMBBloodPressureEntry getByServerId(MBodyDatabase db, String serverId) {
        return db.embBloodPressureEntryDao().getByServerId(serverId);
    }

    public static EMBBloodPressureEntry getById(MBodyDatabase db, Long id) {
        return db.embBloodPressureEntryDao().getById(id);
    }

    public static Observable<List<EMBSyncableEntity>> getSyncNeeded(MBodyDatabase db) {
        // Copies the DAO rows into a list typed as EMBSyncableEntity to fit the shared sync
        // signature; Observable.just emits this list, which is built at call time and not when the
        // observable is subscribed.
        List<EMBSyncableEntity> entries = new ArrayList<>(db.embBloodPressureEntryDao().getSyncNeeded());
        return Observable.just(entries);
    }

    public static int numberOfInstancesWith(MBodyDatabase db, EMBTrack track, int dayNumber) {
        return db.embBloodPressureEntryDao().numberOfInstancesWith(track.id, dayNumber);
    }

    public static boolean hasPendingSyncedEntryFor(MBodyDatabase db, EMBClient client) {
        return db.embBloodPressureEntryDao().hasPendingSyncedEntryFor(client.id) > 0;
    }

    // Upserts by server id: a row found by getByServerId keeps its local id, so save updates it,
    // and a new one gets only serverId before all other fields are overwritten with the server's
    // values, including track and day.
    public static void update(MBodyDatabase db, int dayNumber, EMBTrack track, List<PlanModel.BloodPressureEntry> bloodPressureEntries) {
        for (PlanModel.BloodPressureEntry entry : bloodPressureEntries) {
            EMBBloodPressureEntry localEntry = EMBBloodPressureEntry.getByServerId(db, entry.id);
            if (localEntry == null) {
                localEntry = new EMBBloodPressureEntry();
                localEntry.serverId = entry.id;
            }
            localEntry.trackId = track.id;
            localEntry.setDayNumber(dayNumber);
            localEntry.timestamp = entry.timestamp;
            localEntry.pressureValue = entry.value;
            localEntry.setTime(entry.time);
            localEntry.setNote(entry.note);

            localEntry.save(db);
        }
    }

    public static List<EMBBloodPressureEntry> entriesFor(MBodyDatabase db, long trackId, int dayNumber) {
        return db.embBloodPressureEntryDao().entriesFor(trackId, dayNumber);
    }

    public static EMBBloodPressureEntry getExistingEntryForTime(MBodyDatabase db, long trackId, int dayNumber, String time) {
        EMBBloodPressureEntry existingEntry = db.embBloodPressureEntryDao().getExistingEntryForTime(trackId, dayNumber, time);
        return existingEntry;
    }

    @Override
    public long save(MBodyDatabase db) {
        // A null id means the row was never inserted, so the id from insertEntity is returned;
        // otherwise the row is updated and its existing id is returned.
        if (this.id == null) {
            return db.embBloodPressureEntryDao().insertEntity(this);
        } else {
            db.embBloodPressureEntryDao().updateEntity(this);
            return this.id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embBloodPressureEntryDao().deleteEntity(this);
    }

    public static DoubleBodyValue getBodyValue(MBodyDatabase db, EMBBodyParameter parameter, EMBTrack track, int dayNumber, InputHelper inputHelper, EMBUnitSystem unitSystem) {
        List<EMBBloodPressureEntry> entries = EMBBloodPressureEntry.entriesFor(db, track.id, dayNumber);
        if (entries.size() > 0) {
            // Takes the last element of the list from entriesFor; which reading that is depends on
            // the order the DAO query returns.
            EMBBloodPressureEntry entry = entries.get(entries.size() - 1);
            float systolicValue = entry.getDoubleParameterValue(0);
            float diastolicValue = entry.getDoubleParameterValue(1);
            // The reading counts as data when either part is above zero, so "120/0" has data while
            // "0/0" or an unparsable string does not.
            return new DoubleBodyValue(
                    (systolicValue > 0f || diastolicValue > 0f),
                    entry.id,
                    parameter.name,
                    systolicValue,
                    diastolicValue,
                    entry.pressureValue,
                    EMBInputType.EMBInputTypeBloodPressure.number,
                    parameter.tags,
                    EMBBloodPressureEntry.summaryFor(db, track, dayNumber, inputHelper, unitSystem)
            );
        }
        // No entries for the day gives a placeholder with entry id 0, value "0/0" and an empty
        // summary.
        return new DoubleBodyValue(
                false,
                0L,
                parameter.name,
                0f,
                0f,
                "0/0",
                EMBInputType.EMBInputTypeBloodPressure.number,
                parameter.tags,
                ""
        );
    }

    @Override
    public boolean canBeSaved() {
        // Only a non-empty time is required; the pressure string is not checked against the 0 to
        // 999 range here.
        return getTime() != null && !getTime().isEmpty();
    }

    // Queries the day's entries again. One entry gives "value unit @ time", and several give one
    // line of such items joined with "; ". Since lines holds at most one element, the final join
    // returns that line or "" when there are no entries.
    private static String summaryFor(MBodyDatabase db, EMBTrack track, int dayNumber, InputHelper inputHelper, EMBUnitSystem unitSystem) {
        int inputType = EMBInputType.EMBInputTypeBloodPressure.number;
        List<String> lines = new ArrayList<>();
        List<EMBBloodPressureEntry> entries = EMBBloodPressureEntry.entriesFor(db, track.id, dayNumber);

        if (entries.size() > 0) {
            if (entries.size() == 1) {
                // add a single measurement line
                EMBBloodPressureEntry entry = entries.get(0);
                // getBloodPressureValue formats the systolic and diastolic pair for the unit
                // system, and getUnit supplies the unit text for the blood pressure input type.
                lines.add(String.format("%s %s @ %s", UnitUtilsKt.getBloodPressureValue(
                        unitSystem,
                        inputHelper,
                        entry.getSystolic(),
                        entry.getDiastolic(),
                        inputType
                ), unitSystem.getUnit(inputType), entry.getTime()));
            } else {
                // add a single line containing the values for each measurement
                List<String> perLineValues = new ArrayList<>();
                for (EMBBloodPressureEntry entry : entries) {
                    perLineValues.add(
                            String.format("%s %s @ %s", UnitUtilsKt.getBloodPressureValue(
                                    unitSystem,
                                    inputHelper,
                                    entry.getSystolic(),
                                    entry.getDiastolic(),
                                    inputType
                            ), unitSystem.getUnit(inputType), entry.getTime())
                    );
                }
                lines.add(TextUtils.join("; ", perLineValues));
            }
        }

        return TextUtils.join("\n", lines);
    }

    public float getSystolic() {
        return getDoubleParameterValue(0);
    }

    public float getDiastolic() {
        return getDoubleParameterValue(1);
    }

    // Position 0 takes the text before the first "/", or the whole string when there is no slash,
    // and "0" when the string is null or empty; any other position takes the text after the first
    // "/", or "0" without one. For example "120/80" gives 120 and 80, "120" gives 120 and 0, and
    // "120/80/70" gives 120 and then fails on "80/70".
    private float getDoubleParameterValue(int pos) {
        try {
            String stringValue;
            if (pos == 0) {
                if (!TextUtils.isEmpty(pressureValue)) {
                    if (pressureValue.contains("/")) {
                        stringValue = pressureValue.substring(0, pressureValue.indexOf("/"));
                    } else {
                        stringValue = pressureValue;
                    }
                } else {
                    stringValue = "0";
                }
            } else {
                // A null pressureValue throws here, and the catch below turns that into 0.
                if (pressureValue.contains("/")) {
                    stringValue = pressureValue.substring(pressureValue.indexOf("/") + 1);
                } else {
                    stringValue = "0";
                }
            }
            return Float.parseFloat(stringValue);
        } catch (Exception e) {
            // Any parse failure yields 0, so "abc/80" gives systolic 0 and diastolic 80.
            return 0;
        }
    }

    public void updatePressureValue(Float systolic, Float diastolic) {
        // Math.round on a float returns the nearest int, so 119.6 and 80.4 become "120/80"; a null
        // argument throws when it is unboxed.
        this.pressureValue = Math.round(systolic) + "/" + Math.round(diastolic);
    }

    @Override
    public boolean getHasNote() { return true; }

    // Unlike blood sugar entries, these readings are not linked to a day moment.
    @Override
    public boolean getHasDayMoment() { return false; }

    @Override
    public String getEntryNote() { return getNote(); }

    @Override
    public void setEntryNote(String value) { setNote(value); }

    @Override
    public float getMaxValue() { return 999.0F; }

    @Override
    public float getMinValue() { return 0.0F; }
}

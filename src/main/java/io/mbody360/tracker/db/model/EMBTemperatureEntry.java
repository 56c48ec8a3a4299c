/*
 * Room entity for temperature readings, which can be several per track and day, each with a time
 * text. The readings are linked to EMBTrack by a cascading foreign key. Static helpers upsert
 * server readings by serverId, query a day's readings and their minimum and maximum, and expose
 * the rows that need syncing as an Observable. getBodyValue and summaryFor turn a day's readings
 * into the value and text for the tracking screen, converting each value into the chosen unit
 * system. canBeSaved limits values to the TEMPERATURE_MIN_VALUE to TEMPERATURE_MAX_VALUE range and
 * requires a time; notes and day moments are switched off for this type.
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
import io.mbody360.tracker.track.models.BodyValue;
import io.mbody360.tracker.ui.other.InputHelper;
import io.mbody360.tracker.utils.UnitUtilsKt;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

@Entity(indices = {@Index("trackId")}, foreignKeys = {@ForeignKey(entity = EMBTrack.class, parentColumns = "entityId", childColumns = "trackId", onDelete = ForeignKey.CASCADE)})
public class EMBTemperatureEntry extends EMBCustomBodyParameterEntryWithValue {

    // Upper bound returned by getMaxValue and applied by canBeSaved; being static, it is shared by
    // every entry.
    public static float TEMPERATURE_MAX_VALUE = 42;

    public static float TEMPERATURE_MIN_VALUE = 35;

    public static EMBTemperatureEntry getByServerId(MBodyDatabase database, String serverId) {
        return database.embTemperatureEntryDao().getByServerId(serverId);
    }

    public static EMBTemperatureEntry getById(MBodyDatabase database, Long id) {
        return database.embTemperatureEntryDao().getById(id);
    }

    // The query runs immediately when this is called; the Observable only wraps the already loaded
    // list, widened to EMBSyncableEntity.
    public static Observable<List<EMBSyncableEntity>> getSyncNeeded(MBodyDatabase database) {
        Observable<List<EMBSyncableEntity>> observable = Observable.just(new ArrayList<>(database.embTemperatureEntryDao().getSyncNeeded()));
        return observable;
    }

    public static int numberOfInstancesWith(MBodyDatabase database, EMBTrack track, int dayNumber) {
        return database.embTemperatureEntryDao().numberOfInstancesWith(track.id, dayNumber);
    }

    // True when the DAO count for this client's id is above zero.
    public static boolean hasPendingSyncedEntryFor(MBodyDatabase database, EMBClient currentClient) {
        return database.embTemperatureEntryDao().hasPendingSyncedEntryFor(currentClient.id) > 0;
    }

    // Each server reading is matched by serverId and overwritten, or created when new. Every
    // reading in the list gets the same track and day number.
    public static void update(MBodyDatabase database, int dayNumber, EMBTrack track, List<PlanModel.TemperatureEntry> temperatureEntries) {
        for (PlanModel.TemperatureEntry each : temperatureEntries) {
            EMBTemperatureEntry temperatureEntry = getByServerId(database, each.id);
            if (temperatureEntry == null) {
                temperatureEntry = new EMBTemperatureEntry();
                temperatureEntry.serverId = each.id;
            }
            temperatureEntry.trackId = track.id;
            temperatureEntry.setDayNumber(dayNumber);
            temperatureEntry.timestamp = each.timestamp;
            temperatureEntry.setValue(each.value);
            temperatureEntry.setTime(each.time);
            temperatureEntry.save(database);
        }
    }

    public static List<EMBTemperatureEntry> entriesFor(MBodyDatabase database, EMBTrack embTrack, int dayNumber) {
        // Returned in the DAO's order; getBodyValue takes its value and id from the last element.
        List<EMBTemperatureEntry> result = database.embTemperatureEntryDao().entriesFor(embTrack.id, dayNumber);
        return result;
    }

    // Looks up one reading by track, day and time text; getExistingEntryForTime does the same from
    // a raw track id instead of a track object.
    public static EMBTemperatureEntry entryForDayAndTime(MBodyDatabase database, EMBTrack track, int dayNumber, String time) {
        return database.embTemperatureEntryDao().entryForDayAndTime(track.id, dayNumber, time);
    }

    @Override
    public long save(MBodyDatabase database) {
        if (id == null) {
            return database.embTemperatureEntryDao().insertEntity(this);
        } else {
            database.embTemperatureEntryDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase database) {
        database.embTemperatureEntryDao().deleteEntity(this);
    }

    public static BodyValue getBodyValue(MBodyDatabase database, EMBTrack activeTrack, int dayNumber, InputHelper inputHelper, EMBUnitSystem unitSystem) {
        BodyValue bodyValue;
        List<EMBTemperatureEntry> temperatureEntries = entriesFor(database, activeTrack, dayNumber);
        // With readings, the value and id come from the last reading in the list and the summary
        // covers all of them. With none, a placeholder with id 0, value 0 and an empty summary is
        // returned.
        if (temperatureEntries.size() > 0) {
            EMBTemperatureEntry lastEachEntry = temperatureEntries.get(temperatureEntries.size() - 1);
            bodyValue = new BodyValue(
                    hasTemperatureEntries(database, activeTrack, dayNumber),
                    "(temperature)",
                    lastEachEntry.id,
                    "Temperature",
                    lastEachEntry.getValue(),
                    EMBInputType.EMBInputTypeTemperature.number,
                    EMBTemperatureEntry.summaryFor(database, activeTrack, dayNumber, inputHelper, unitSystem)
            );
        } else {
            bodyValue = new BodyValue(
                    false,
                    "(temperature)",
                    0L,
                    "Temperature",
                    0f,
                    EMBInputType.EMBInputTypeTemperature.number,
                    ""
            );
        }
        return bodyValue;
    }

    @Override
    public void setEntryNote(String note) {
        // temperature doesn't support note
    }

    @Override
    public String getEntryNote() {
        // temperature doesn't support note
        return null;
    }

    @Override
    public boolean getHasNote() {
        // temperature doesn't support note
        return false;
    }

    // Day moments are not used for this type; readings carry a time text instead.
    @Override
    public boolean getHasDayMoment() {
        return false;
    }

    public static EMBTemperatureEntry getExistingEntryForTime(MBodyDatabase database, long trackId, int dayNumber, String timeText) {
        return database.embTemperatureEntryDao().getExistingEntryForTime(trackId, dayNumber, timeText);
    }

    public static boolean hasTemperatureEntries(MBodyDatabase database, EMBTrack activeTrack, int dayNumber) {
        return EMBTemperatureEntry.numberOfInstancesWith(database, activeTrack, dayNumber) > 0;
    }

    // Returns a boxed Double; summaryFor calls toString on it only after at least two readings are
    // known to exist.
    public static Double getMinimumForDay(MBodyDatabase database, long trackId, int dayNumber) {
        return database.embTemperatureEntryDao().getMinimumForDay(trackId, dayNumber);
    }

    public static Double getMaximumForDay(MBodyDatabase database, long trackId, int dayNumber) {
        return database.embTemperatureEntryDao().getMaximumForDay(trackId, dayNumber);
    }

    // A single reading gives one line of the form "value unit @ time". Two or more readings give a
    // "MIN: x - MAX: y" line, with the values converted but printing no unit label, followed by
    // one line listing every reading joined with "; ". No readings give an empty string. For
    // example, readings of 36.6 and 37.2 give the converted forms of MIN 36.6 and MAX 37.2, then
    // both readings with their times.
    public static String summaryFor(MBodyDatabase database, EMBTrack activeTrack, int dayNumber, InputHelper inputHelper, EMBUnitSystem unitSystem) {
        int type = EMBInputType.EMBInputTypeTemperature.number;
        List<String> sections = new ArrayList<>();

        // Queries the DAO directly with the same arguments as entriesFor.
        List<EMBTemperatureEntry> temperatureEntries = database.embTemperatureEntryDao().entriesFor(activeTrack.id, dayNumber);
        if (temperatureEntries.size() > 0) {
            if (1 == temperatureEntries.size()) {
                EMBTemperatureEntry each = temperatureEntries.get(0);
                sections.add(String.format("%s %s @ %s", UnitUtilsKt.getConvertedValue(unitSystem, inputHelper, each.getValue().toString(), type), unitSystem.getUnit(type), each.getTime()));
            } else {
                String minAndMaxText = "";
                // The minimum and maximum come from separate DAO queries rather than from the list
                // already loaded.
                minAndMaxText += String.format("MIN: %s", UnitUtilsKt.getConvertedValue(unitSystem, inputHelper, getMinimumForDay(database, activeTrack.id, dayNumber).toString(), type)) + " - ";
                minAndMaxText += String.format("MAX: %s", UnitUtilsKt.getConvertedValue(unitSystem, inputHelper, getMaximumForDay(database, activeTrack.id, dayNumber).toString(), type));
                sections.add(minAndMaxText);
                List<String> sectionItems = new ArrayList<>();
                for (EMBTemperatureEntry each : temperatureEntries) {
                    sectionItems.add(String.format("%s %s @ %s", UnitUtilsKt.getConvertedValue(unitSystem, inputHelper, each.getValue().toString(), type), unitSystem.getUnit(type), each.getTime()));
                }
                sections.add(TextUtils.join("; ", sectionItems));
            }
        }
        return TextUtils.join("\n", sections);
    }

    @Override
    public boolean canBeSaved() {
        // Both bounds are inclusive, so exactly 35 and 42 are accepted. A null value or a null or
        // blank time is rejected.
        return getValue() != null && getValue() >= getMinValue() &&
                getValue() <= getMaxValue() &&
                getTime() != null && !getTime().trim().isEmpty();
    }

    @Override
    public float getMinValue() {
        return TEMPERATURE_MIN_VALUE;
    }

    @Override
    public float getMaxValue() {
        return TEMPERATURE_MAX_VALUE;
    }
}

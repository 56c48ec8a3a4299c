/*
 * Stores one numeric value, kept as a string, per body parameter, track and day, and wraps DAO
 * lookups, sync queries and upserts. Server data comes in through update, which skips unknown
 * parameters and those tagged as blood pressure and resets the sync status. Local edits go through
 * the static save, which marks the row with HAS_LOCAL_CHANGE. entryFor returns an existing row or
 * a new unsaved one, and getBodyValue parses the stored string into a display value for the row's
 * parameter.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.Index;

import android.text.TextUtils;

import io.mbody360.tracker.api.entities.plan.PlanModel;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.db.entity.relations.BodyEntryWithBodyParameter;
import io.mbody360.tracker.track.models.BodyValue;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * No foreign keys are declared, so the database does not cascade deletes from tracks or parameters
 * to these rows.
 */
@Entity(indices = {@Index("bodyParameterId"), @Index("trackId")})
public class EMBBodyDayEntry extends EMBSyncableEntry {

    public Long bodyParameterId;
    public Integer dayNumber;
    // The default "0.0" parses to 0, which getBodyValue reports as having no data.
    public String value = "0.0";

    public static BodyEntryWithBodyParameter getByServerId(MBodyDatabase db, String serverId) {
        return db.embBodyDayEntryDao().getByServerId(serverId);
    }

    public static int numberOfInstancesWith(MBodyDatabase db, EMBTrack track, int dayNumber) {
        return db.embBodyDayEntryDao().numberOfInstancesWith(track.id, dayNumber);
    }

    public static void update(MBodyDatabase db, int dayNumber, EMBTrack track, List<PlanModel.BodyEntry> bodyEntries) {
        for (PlanModel.BodyEntry entry : bodyEntries) {
            EMBBodyParameter bodyParameter = EMBBodyParameter.getByServerId(db, entry.parameterId);

            // Skip parameters tagged as blood pressure
            if (bodyParameter != null && !bodyParameter.tags.contains("(blood_pressure)")) {
                BodyEntryWithBodyParameter bodyDayEntry = EMBBodyDayEntry.getByServerId(db, entry.id);
                EMBBodyDayEntry localEntry;
                if (bodyDayEntry == null) {
                    localEntry = new EMBBodyDayEntry();
                    localEntry.serverId = entry.id;
                } else {
                    // An existing row keeps its local id, so save updates it instead of inserting
                    // a copy.
                    localEntry = bodyDayEntry.getEmbBodyDayEntry();
                }
                localEntry.dayNumber = dayNumber;
                localEntry.trackId = track.id;
                localEntry.bodyParameterId = bodyParameter.id;
                // Resets syncStatus to 0, overwriting any HAS_LOCAL_CHANGE mark set by a local
                // edit through the static save.
                localEntry.syncStatus = 0;

                localEntry.timestamp = entry.timestamp;
                localEntry.value = entry.value;

                localEntry.save(db);
            }
        }
    }

    public static Observable<List<EMBSyncableEntity>> getSyncNeeded(MBodyDatabase db) {
        List<EMBSyncableEntity> entries = new ArrayList<>(db.embBodyDayEntryDao().getSyncNeeded());
        return Observable.just(entries);
    }

    public static List<BodyEntryWithBodyParameter> entriesForDays(MBodyDatabase db, int fromDay, int toDay, EMBTrack track) {
        EMBBodyParameter weightParameter = EMBBodyParameter.weightParameter(db);
        // Rows are always limited to the parameter tagged "weight"; the track id, that parameter's
        // id and both day bounds go to the DAO, and a null weight parameter throws here.
        return db.embBodyDayEntryDao().getEntriesForDays(track.id, weightParameter.id, fromDay, toDay);
    }

    public static List<BodyEntryWithBodyParameter> getByBodyParam(MBodyDatabase db, EMBTrack track, EMBBodyParameter bodyParam) {
        return db.embBodyDayEntryDao().getByBodyParam(bodyParam.id, track.id);
    }

    // When nothing matches, returns a new entity with a null id and the default value "0.0" that
    // is not persisted; the caller must call save to store it.
    public static EMBBodyDayEntry entryFor(MBodyDatabase db, EMBTrack track, int dayNumber, EMBBodyParameter weight) {
        EMBBodyDayEntry bodyDayEntry;
        BodyEntryWithBodyParameter bodyEntry = db.embBodyDayEntryDao().getByBodyParamAndDay(weight.id, track.id, dayNumber);
        if (bodyEntry == null) {
            // no entry for given track and parameter, so create one
            bodyDayEntry = new EMBBodyDayEntry();
            bodyDayEntry.trackId = track.id;
            bodyDayEntry.bodyParameterId = weight.id;
            bodyDayEntry.dayNumber = dayNumber;
        } else {
            bodyDayEntry = bodyEntry.getEmbBodyDayEntry();
        }
        return bodyDayEntry;
    }

    public static boolean hasPendingSyncedEntryFor(MBodyDatabase db, EMBClient client) {
        return db.embBodyDayEntryDao().hasPendingSyncedEntryFor(client.id) > 0;
    }

    // Finds the day's row for the parameter through track.findBodyEntry or creates one, sets the
    // value, marks HAS_LOCAL_CHANGE so sync picks it up, then persists through the instance save.
    public static void save(MBodyDatabase db, int dayNumber, Long bodyParameterId, EMBTrack track, String value) {
        EMBBodyDayEntry bodyDayEntry;
        BodyEntryWithBodyParameter bodyEntry = track.findBodyEntry(db, dayNumber, bodyParameterId);
        if (bodyEntry == null) {
            // no entry for given track and parameter, so create one
            bodyDayEntry = new EMBBodyDayEntry();
            bodyDayEntry.bodyParameterId = bodyParameterId;
            bodyDayEntry.trackId = track.id;
            bodyDayEntry.dayNumber = dayNumber;
        } else {
            bodyDayEntry = bodyEntry.getEmbBodyDayEntry();
        }
        bodyDayEntry.value = value;
        bodyDayEntry.syncStatus = HAS_LOCAL_CHANGE;
        bodyDayEntry.save(db);
    }

    public BodyValue getBodyValue(MBodyDatabase db) {
        EMBBodyParameter param = db.embBodyParameterDao().getById(bodyParameterId);
        // parseFloat is not guarded, so a non-numeric value throws NumberFormatException and a
        // null value throws NullPointerException.
        float floatValue = Float.parseFloat(this.value);
        return new BodyValue(
                floatValue > 0,
                param.tags,
                param.id,
                param.name,
                floatValue,
                param.inputType,
                ""
        );
    }

    @Override
    public long save(MBodyDatabase db) {
        // A null id means the row is new and takes the id from insertEntity; otherwise the row is
        // updated and keeps its id.
        if (this.id == null) {
            return db.embBodyDayEntryDao().insertEntity(this);
        } else {
            db.embBodyDayEntryDao().updateEntity(this);
            return this.id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embBodyDayEntryDao().deleteEntity(this);
    }

    private float getDoubleParameterValue(int pos, String splitSymbol, String pressureValue) {
        try {
            String stringValue;
            if (pos == 0) {
                if (!TextUtils.isEmpty(pressureValue)) {
                    if (pressureValue.contains(splitSymbol)) {
                        stringValue = pressureValue.substring(0, pressureValue.indexOf(splitSymbol));
                    } else {
                        stringValue = pressureValue;
                    }
                } else {
                    stringValue = "0";
                }
            } else {
                if (pressureValue.contains(splitSymbol)) {
                    stringValue = pressureValue.substring(pressureValue.indexOf(splitSymbol) + 1);
                } else {
                    stringValue = "0";
                }
            }
            return Float.parseFloat(stringValue);
        } catch (Exception e) {
            return 0;
        }
    }
}

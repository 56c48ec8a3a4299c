/*
 * Keeps an elimination record for a track and day: a count of times and a comma-separated list of
 * stool quality server ids, with a transient list view of the same ids. update copies a server
 * record onto the local row with the same server id. The static save stamps track, day and a
 * local-change status before persisting. entryFor returns the stored row or a blank, unsaved one.
 * Quality edits go through prepareList, which builds the list from the CSV once, and saveList,
 * which writes the list back to the CSV column that Room stores. getBodyValue turns the entry into
 * a display value whose text lists the count and the quality descriptions.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;

import android.text.TextUtils;

import io.mbody360.tracker.api.entities.plan.PlanModel;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.model.EMBInputType;
import io.mbody360.tracker.track.models.BodyValue;
import io.mbody360.tracker.ui.adapters.InputItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import rx.Observable;

@Entity(indices = {@Index("trackId")})
public class EMBEliminationDayEntry extends EMBSyncableEntry implements InputItem {

    public Integer dayNumber;
    // The persisted form of the quality ids; it defaults to empty so the split and trim calls in
    // summary and hasValueOrStool never start from null.
    public String csvStoolQualityTypesIds = "";

    public Integer times;

    // Not stored by Room; a lazily built copy of csvStoolQualityTypesIds whose changes persist
    // only after saveList copies them back into the CSV.
    @Ignore
    public List<String> stoolQualityTypesIds;

    public static EMBEliminationDayEntry getByServerId(MBodyDatabase db, String serverId) {
        return db.embEliminationDayEntryDao().getByServerId(serverId);
    }

    public static Observable<List<EMBSyncableEntity>> getSyncNeeded(MBodyDatabase db) {
        return Observable.just(new ArrayList<>(db.embEliminationDayEntryDao().getSyncNeeded()));
    }

    // Leaves syncStatus as it is, unlike the static save, so a record from the server is not
    // flagged as a local change.
    public static void update(MBodyDatabase mbodyDB, int dayNumber, EMBTrack embTrack, PlanModel.EliminationEntry elim) {
        EMBEliminationDayEntry dayEntry = getByServerId(mbodyDB, elim.id);
        if (dayEntry == null) {
            dayEntry = new EMBEliminationDayEntry();
            dayEntry.serverId = elim.id;
        }
        dayEntry.dayNumber = dayNumber;
        dayEntry.trackId = embTrack.id;

        // Replaces the whole CSV; types ["3","5"] become "3,5".
        dayEntry.csvStoolQualityTypesIds = TextUtils.join(",", elim.types);
        dayEntry.timestamp = elim.timestamp;
        dayEntry.times = elim.times;
        dayEntry.save(mbodyDB);
    }

    public static int numberOfInstancesWith(MBodyDatabase db, EMBTrack embTrack, int dayNumber) {
        return db.embEliminationDayEntryDao().numberOfInstancesWith(embTrack.id, dayNumber);
    }

    public static void save(MBodyDatabase db, int dayNumber, EMBTrack embTrack, EMBEliminationDayEntry elimination) {
        elimination.trackId = embTrack.id;
        elimination.dayNumber = dayNumber;
        elimination.syncStatus = EMBSyncableEntity.HAS_LOCAL_CHANGE;
        elimination.save(db);
    }

    // With no stored row, returns a new entry whose id is null, so a later save inserts it.
    public static EMBEliminationDayEntry entryFor(MBodyDatabase db, EMBTrack embTrack, int dayNumber) {
        EMBEliminationDayEntry entry = db.embEliminationDayEntryDao().entryFor(embTrack.id, dayNumber);
        if (entry == null) {
            entry = new EMBEliminationDayEntry();
            entry.trackId = embTrack.id;
            entry.dayNumber = dayNumber;
        }
        return entry;
    }

    // Builds one frequency line from times, then one description per quality id, joined by
    // newlines. Example: times 2 with one id gives "2 Times Per Day" and then that quality's
    // description. A negative count adds no frequency line. Every non-empty id must resolve to an
    // EMBStoolQuality, because its description is read directly.
    private String summary(MBodyDatabase db) {
        List<String> elementsToJoin = new ArrayList<>();
        if (times != null) {
            if (times == 0) {
                elementsToJoin.add("Zero times");
            } else if (times == 1) {
                elementsToJoin.add("Once a day");
            } else if (times > 1) {
                elementsToJoin.add(String.format(Locale.getDefault(),"%d %s", times, "Times Per Day"));
            }
        }
        // Splitting an empty CSV gives a single empty string, which the isEmpty check below skips.
        List<String> qualityIds = new ArrayList<>(Arrays.asList(csvStoolQualityTypesIds.split(",")));
        if (qualityIds.size() > 0) {
            for (String serverId: qualityIds) {
                if (!serverId.isEmpty()) {
                    EMBStoolQuality quality = EMBStoolQuality.getByServerId(db, serverId);
                    elementsToJoin.add(quality.description);
                }
            }
        }
        return TextUtils.join("\n", elementsToJoin);
    }

    public BodyValue getBodyValue(MBodyDatabase db) {
        // The first argument is true when there is a count or at least one quality id; an unsaved
        // entry reports id 0.
        return new BodyValue(
                hasValueOrStool(),
                "(elimination)",
                this.id != null ? this.id : 0L,
                "Elimination",
                null,
                this.inputType(),
                this.summary(db)
            );

    }

    @Override
    public boolean isDialogTracking() {
        return false;
    }

    @Override
    public int inputType() {
        return EMBInputType.EMBInputTypeDimensionlessInt.number;
    }

    @Override
    public Float value() {
        if(this.times == null) return null;
        return this.times.floatValue();
    }

    @Override
    public boolean hasValue() {
        return times != null;
    }

    @Override
    public boolean hasSummary() {
        return true;
    }

    // This InputItem summary is always empty; the readable text comes from the private summary(db)
    // that getBodyValue uses.
    @Override
    public String summary() {
        return "";
    }

    @Override
    public String itemTags() {
        return tags;
    }

    @Override
    public String label() {
        return "Times Per Day";
    }

    @Override
    public String iconName() {
        return null;
    }

    // Changes only the list and the CSV field; the entry still needs save to persist. Adding an id
    // that is already present stores it twice.
    public void addQuality(EMBStoolQuality stoolQuality) {
        prepareList();
        stoolQualityTypesIds.add(stoolQuality.serverId);
        saveList();
    }

    private boolean hasValueOrStool() {
        return this.hasValue() || !csvStoolQualityTypesIds.trim().isEmpty();
    }

    // Removes only the first matching id, and leaves the list unchanged when the id is absent.
    public void delQuality(EMBStoolQuality stoolQuality) {
        prepareList();
        stoolQualityTypesIds.remove(stoolQuality.serverId);
        saveList();
    }

    public List<String> getQualities() {
        prepareList();
        return stoolQualityTypesIds;
    }

    private void saveList() {
        prepareList();
        csvStoolQualityTypesIds = TextUtils.join(",", stoolQualityTypesIds);
    }

    // Runs its body only while the list is null; after that the list is the source, so later
    // direct changes to csvStoolQualityTypesIds are not seen by getQualities.
    private void prepareList() {
        if (stoolQualityTypesIds == null) {
            stoolQualityTypesIds = new ArrayList<>();
            if (!TextUtils.isEmpty(csvStoolQualityTypesIds)) {
                Collections.addAll(stoolQualityTypesIds, csvStoolQualityTypesIds.split(","));
            }
        }
    }

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embEliminationDayEntryDao().insertEntity(this);
        } else {
            db.embEliminationDayEntryDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embEliminationDayEntryDao().deleteEntity(this);
    }

    public static boolean hasPendingSyncedEntryFor(MBodyDatabase database, EMBClient embClient) {
        return database.embEliminationDayEntryDao().hasPendingSyncedEntryFor(embClient.id) > 0;
    }
}

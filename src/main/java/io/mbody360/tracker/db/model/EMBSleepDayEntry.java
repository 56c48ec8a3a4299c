/*
 * Room entity holding one sleep record per track and day, linked to EMBTrack by a cascading
 * foreign key so that deleting a track removes its entries. Static helpers upsert server data by
 * serverId, count and fetch the entry for a track and day, and expose the rows that need syncing
 * as an Observable. An instance turns its hours, wake-ups, quality and bedtime into a multi-line
 * summary and a BodyValue. The quality slider value is mapped to a named EMBSleepQuality through
 * getByDisplayOrder.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

import android.text.TextUtils;

import io.mbody360.tracker.api.entities.plan.PlanModel;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.model.EMBInputType;
import io.mbody360.tracker.track.models.BodyValue;
import io.mbody360.tracker.utils.TimeUtilsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;

@Entity(indices = {@Index("trackId")}, foreignKeys = {@ForeignKey(entity = EMBTrack.class, parentColumns = "entityId", childColumns = "trackId", onDelete = ForeignKey.CASCADE)})
public class EMBSleepDayEntry extends EMBSyncableEntry {

    public Integer dayNumber;

    public Float hours = 0f;

    public Integer quality = 0; // Slider value from 1 to 100

    public Integer wakeUps = 0;

    public String timeToBed = "";

    public static EMBSleepDayEntry getByServerId(MBodyDatabase database, String serverId) {
        return database.embSleepDayEntryDao().getByServerId(serverId);
    }

    public static void update(MBodyDatabase database, int dayNumber, EMBTrack embTrack, PlanModel.SleepEntry sleepEntry) {
        EMBSleepDayEntry embSleepDayEntry = getByServerId(database, sleepEntry.id);
        if (embSleepDayEntry == null) {
            embSleepDayEntry = new EMBSleepDayEntry();
            embSleepDayEntry.serverId = sleepEntry.id;
        }
        embSleepDayEntry.dayNumber = dayNumber;
        embSleepDayEntry.trackId = embTrack.id;
        embSleepDayEntry.timestamp = sleepEntry.timestamp;
        embSleepDayEntry.hours = sleepEntry.hours;
        embSleepDayEntry.quality = sleepEntry.quality;
        embSleepDayEntry.wakeUps = sleepEntry.wakeUps;
        embSleepDayEntry.timeToBed = sleepEntry.timeToBed;
        embSleepDayEntry.save(database);
    }

    public static int numberOfInstancesWith(MBodyDatabase database, EMBTrack track, int dayNumber) {
        return database.embSleepDayEntryDao().numberOfInstancesWith(track.id, dayNumber);
    }

    public static Observable<List<EMBSyncableEntity>> getSyncNeeded(MBodyDatabase database) {
        // The DAO query runs at once on the calling thread. Observable.just only wraps the
        // finished list, which is copied into a list of the EMBSyncableEntity supertype.
        Observable<List<EMBSyncableEntity>> observable = Observable.just(new ArrayList<>(database.embSleepDayEntryDao().getSyncNeeded()));
        return observable;
    }

    // Returns the stored entry for the day, or a new unsaved one
    public static EMBSleepDayEntry entryFor(MBodyDatabase database, EMBTrack track, int dayNumber) {
        EMBSleepDayEntry embSleepDayEntry = database.embSleepDayEntryDao().entryFor(track.id, dayNumber);
        if (embSleepDayEntry == null) {
            embSleepDayEntry = new EMBSleepDayEntry();
            embSleepDayEntry.trackId = track.id;
            embSleepDayEntry.dayNumber = dayNumber;
        }
        return embSleepDayEntry;
    }

    public static boolean hasPendingSyncedEntryFor(MBodyDatabase database, EMBClient currentClient) {
        // Turns the DAO count into a boolean: any count above zero gives true.
        return database.embSleepDayEntryDao().hasPendingSyncedEntryFor(currentClient.id) > 0;
    }

    @Override
    public long save(MBodyDatabase database) {
        if (id == null) {
            return database.embSleepDayEntryDao().insertEntity(this);
        } else {
            database.embSleepDayEntryDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase database) {
        database.embSleepDayEntryDao().deleteEntity(this);
    }

    // Builds one line for each filled-in part, in the order hours, wake-ups, quality, bedtime, and
    // joins them with newlines. Zero or empty parts are skipped, so an entry with nothing set
    // yields an empty string. For example, hours 7.5 with quality 65 gives two lines: the hours as
    // formatted by parseFloatTimeToHHmm, and the name of the display-order-4 quality.
    public String summaryFor(MBodyDatabase database) {
        List<String> sectionsAdded = new ArrayList<>();
        EMBSleepQuality quality = EMBSleepQuality.getByDisplayOrder(database, this.quality);
        // A quality outside 1 to 100 maps to display order 0; if no row has that order, the lookup
        // gives null and the quality line is left out.
        String qualityName = quality != null ? quality.name : "";
        if (this.hours > 0) {
            sectionsAdded.add(String.format(Locale.getDefault(), "%s: %s", "Hours Slept", TimeUtilsKt.parseFloatTimeToHHmm(this.hours)));
        }
        if (this.wakeUps > 0) {
            sectionsAdded.add(String.format(Locale.getDefault(), "%s: %d", "# of Times Woke Up", this.wakeUps));
        }
        if (qualityName != null && !qualityName.isEmpty()) {
            sectionsAdded.add(String.format(Locale.getDefault(), "%s: %s", "Quality of Sleep", qualityName));
        }
        if (this.timeToBed != null && !this.timeToBed.isEmpty()) {
            sectionsAdded.add(String.format(Locale.getDefault(), "%s: %s", "Time to Bed", this.timeToBed));
        }
        return TextUtils.join("\n", sectionsAdded);
    }

    public BodyValue getBodyValue(MBodyDatabase database) {
        boolean hasValues = hasValue();
        BodyValue bodyValue = new BodyValue(
                hasValues,
                "(sleep)",
                id != null ? id : 0L,
                "Sleep",
                hours,
                EMBInputType.EMBInputTypeHours.number,
                summaryFor(database)
        );
        return bodyValue;
    }

    // A bedtime made only of whitespace counts as empty here, while summaryFor only checks
    // isEmpty. Such a bedtime therefore appears in the summary without making hasValue true.
    public boolean hasValue() {
        boolean hasTimeToBed = timeToBed != null && !timeToBed.trim().isEmpty();
        return hours > 0 || wakeUps > 0 || quality > 0 || hasTimeToBed;
    }
}

/*
 * Room entity for the goal value a client set for one goal type on one track, indexed by both ids.
 * getByTrackIdAndGoal reads the entry, together with its type, for a given track and goal type
 * pair. save inserts or updates a row, and getSyncNeeded wraps the rows awaiting upload in an
 * Observable that emits them as a single list.
 */
package io.mbody360.tracker.db.model;

import rx.Observable;
import java.util.List;
import java.util.ArrayList;
import androidx.room.Entity;
import androidx.room.Index;

import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.db.entity.relations.GoalTrackEntryWithType;

/**
 * The value a client set as goal of a goal type on a track.
 */
@Entity(indices = {@Index("trackId"), @Index("goalTypeId")})
public class EMBGoalTrackEntry extends EMBSyncableEntry {

    public Long goalTypeId;

    public Float value;

    public static GoalTrackEntryWithType getByTrackIdAndGoal(MBodyDatabase db, EMBTrack track, EMBGoalType goalType) {
        return db.embGoalTrackEntryDao().getByTrackIdAndGoalTypeId(track.id, goalType.id);
    }

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embGoalTrackEntryDao().insertEntity(this);
        } else {
            db.embGoalTrackEntryDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embGoalTrackEntryDao().deleteEntity(this);
    }

    public static Observable<List<EMBSyncableEntity>> getSyncNeeded(MBodyDatabase db) {
        return Observable.just(new ArrayList<>(db.embGoalTrackEntryDao().getSyncNeeded()));
    }
}

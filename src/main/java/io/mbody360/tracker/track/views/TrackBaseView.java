package io.mbody360.tracker.track.views;

import android.content.Context;

import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack;
import io.mbody360.tracker.db.model.EMBGoalType;
import io.mbody360.tracker.model.goal.TrackedGoal;

/**
 * Contract shared by every tracking screen: the day header, the goal rows and the save progress.
 */
public interface TrackBaseView {
    Context getContext();

    void onSaveStart();

    boolean isSaving();

    void onSaveSuccess();

    void onSaveError();

    void setTrackDay(int dayNumber, int duration);

    void setDoubleTrackedGoal(TrackedGoal bodyGoal, TrackedGoal sleepGoal);

    void notifyChange();

    void setTrackEntry(TrackDayWithTrack entry);

    void setReadOnly(boolean isReadOnly);

    void setTrackedGoal(TrackedGoal entry);

    void setTrackedGoalType(EMBGoalType goalType, String goalName);
}

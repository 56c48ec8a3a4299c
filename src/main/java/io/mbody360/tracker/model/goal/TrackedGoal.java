/*
 * The constructor does every database read. After that, all values are plain fields, and no getter
 * queries anything. setCustomValue is the only change allowed later: it replaces the day's value
 * and recomputes the percentage, while the progress direction stays as it was computed. The object
 * can be parcelled. writeToParcel and the Parcel constructor must keep the same field order, and
 * only some EMBGoalType fields survive the trip.
 */
package io.mbody360.tracker.model.goal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import io.mbody360.tracker.R;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.db.entity.relations.GoalTrackEntryWithType;
import io.mbody360.tracker.db.entity.relations.TrackDayWithTrack;
import io.mbody360.tracker.db.model.EMBGoalTrackEntry;
import io.mbody360.tracker.db.model.EMBGoalType;
import io.mbody360.tracker.db.model.EMBTrack;

/**
 * A goal type with the client's goal on the track and the day's progress toward it, read once
 * from the database: goalValue (the goal), currentValue (the day's value, for weight the change),
 * goalPct (progress in percent, may pass 100) and the direction of the change.
 */
public class TrackedGoal implements Parcelable {
    private final EMBGoalType goalType;
    private final int currentPlanDayNumber;
    private final float goalValue;
    private float currentValue;
    private float goalPct;
    private final EMBGoalProgressType progressType;
    private final boolean empty;
    private final boolean displayPercentage;

    /**
     * Reads the track, the day number and the current plan day number from trackDay. It then
     * queries the goal entry, the goal value, the day's variation, the progress and the direction
     * from the database.
     */
    public TrackedGoal(EMBGoalType goalType, TrackDayWithTrack trackDay, MBodyDatabase db) {
        EMBTrack track = trackDay.getTrack();
        int day = trackDay.getDayNumber();
        this.goalType = goalType;
        currentPlanDayNumber = trackDay.currentPlanDayNumber();
        GoalTrackEntryWithType entry = EMBGoalTrackEntry.getByTrackIdAndGoal(db, track, goalType);
        // Empty covers three cases: no entry, an entry without its row, or a row with a null
        // value. goalValue is still computed in each case.
        empty = entry == null || entry.getEntry() == null || entry.getEntry().value == null;
        goalValue = track.valueForGoalType(db, goalType);
        currentValue = trackDay.getTrackDay().currentVariationForGoalType(db, goalType, track);
        // The progress comes back as a fraction and is scaled here, so 0.75 becomes 75, and 1.2
        // becomes 120.
        goalPct = trackDay.getTrackDay().getGoalPercentualProgress(goalType, track, db) * 100f;
        progressType = trackDay.getTrackDay().getGoalProgressType(currentValue, goalType, track, db);
        // Non-weight goals always display a percentage. A weight goal displays one unless its goal
        // type on this day number is MAINTENANCE.
        displayPercentage = !goalType.isWeight() || track.getWeightGoalType(db, day) != EMBWeightGoalType.MAINTENANCE;
    }

    public EMBGoalType getGoalType() {
        return goalType;
    }

    /**
     * goalType, getGoalType and component1 all return the same object.
     */
    public EMBGoalType goalType() {
        return goalType;
    }

    /**
     * Named so that Kotlin code can destructure a TrackedGoal, as in val (type) = goal.
     */
    public EMBGoalType component1() {
        return goalType;
    }

    public int getCurrentPlanDayNumber() {
        return currentPlanDayNumber;
    }

    public float getGoalValue() {
        return goalValue;
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public float getGoalPct() {
        return goalPct;
    }

    public EMBGoalProgressType getProgressType() {
        return progressType;
    }

    /** No goal set for this goal type on the track. */
    public boolean isEmpty() {
        return empty;
    }

    public String goalName() {
        return goalType.name;
    }

    public int inputType() {
        // A null input type becomes 0, which EMBInputType.fromNumber maps to
        // EMBInputTypeUndefined.
        return goalType.inputType == null ? 0 : goalType.inputType;
    }

    /** A weight goal of maintenance shows no percentage. */
    public boolean shouldDisplayPercentage() {
        return displayPercentage;
    }

    /** The style the goal's page is drawn with. */
    public int getTheme() {
        return goalType.isSleep() ? R.style.ItemBackgroundTheme_Orange_Sleep : R.style.ItemBackgroundTheme;
    }

    public float getCustomValue() {
        // Returns the same value as getCurrentValue, including any value set through
        // setCustomValue.
        return currentValue;
    }

    /**
     * Shows a live value (e.g. minutes on a running timer) as the day's value.
     */
    public void setCustomValue(float value) {
        currentValue = value;
        // For a goal of 30 and a value of 15, the percentage is 50. A goal of 0 or below gives 0
        // instead of dividing by it.
        goalPct = goalValue > 0f ? value / goalValue * 100f : 0f;
    }

    /** An up arrow for a change toward the goal, a down arrow away from it, else none. */
    @Nullable
    public Drawable getArrowDrawable(Context context) {
        int id;
        // NEUTRAL and NONE get no arrow and return null.
        if (progressType == EMBGoalProgressType.POSITIVE) id = android.R.drawable.arrow_up_float;
        else if (progressType == EMBGoalProgressType.NEGATIVE) id = android.R.drawable.arrow_down_float;
        else return null;
        Drawable drawable = ContextCompat.getDrawable(context, id);
        // Bounds are set to the drawable's intrinsic size, so the caller can draw it without
        // sizing it first.
        if (drawable != null) drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    private TrackedGoal(Parcel in) {
        // Only the goal type fields written by writeToParcel are restored. Any other field keeps
        // the value a new EMBGoalType starts with.
        goalType = new EMBGoalType();
        // readValue is used for the boxed fields, so a null id, display order or input type stays
        // null.
        goalType.id = (Long) in.readValue(Long.class.getClassLoader());
        goalType.serverId = in.readString();
        goalType.name = in.readString();
        goalType.tags = in.readString();
        goalType.displayOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        goalType.inputType = (Integer) in.readValue(Integer.class.getClassLoader());
        // Booleans travel as ints: 1 is true, anything else is false.
        goalType.isFavourite = in.readInt() == 1;
        currentPlanDayNumber = in.readInt();
        goalValue = in.readFloat();
        currentValue = in.readFloat();
        goalPct = in.readFloat();
        // The direction travels as its ordinal, so reordering EMBGoalProgressType's constants
        // changes what a parcel decodes to.
        progressType = EMBGoalProgressType.values()[in.readInt()];
        empty = in.readInt() == 1;
        displayPercentage = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(goalType.id);
        dest.writeString(goalType.serverId);
        dest.writeString(goalType.name);
        dest.writeString(goalType.tags);
        dest.writeValue(goalType.displayOrder);
        dest.writeValue(goalType.inputType);
        dest.writeInt(goalType.isFavourite ? 1 : 0);
        dest.writeInt(currentPlanDayNumber);
        dest.writeFloat(goalValue);
        dest.writeFloat(currentValue);
        dest.writeFloat(goalPct);
        dest.writeInt(progressType.ordinal());
        dest.writeInt(empty ? 1 : 0);
        dest.writeInt(displayPercentage ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are set.
        return 0;
    }

    /**
     * The CREATOR that Parcelable requires. It rebuilds one goal through the private Parcel
     * constructor, or makes an empty array of the given size.
     */
    public static final Creator<TrackedGoal> CREATOR = new Creator<TrackedGoal>() {
        @Override
        public TrackedGoal createFromParcel(Parcel in) {
            return new TrackedGoal(in);
        }

        @Override
        public TrackedGoal[] newArray(int size) {
            return new TrackedGoal[size];
        }
    };
}

package io.mbody360.tracker.db.model;

/**
 * A body reading taken at a time of a track day (blood pressure, blood sugar, temperature, HRV).
 * canBeSaved tells whether the value lies in [getMinValue(), getMaxValue()].
 */
public abstract class EMBCustomBodyParameterEntry extends EMBSyncableEntry {

    private Integer dayNumber;

    private String time;

    public Integer getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(Integer dayNumber) {
        this.dayNumber = dayNumber;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public abstract boolean getHasNote();

    public abstract boolean getHasDayMoment();

    public abstract String getEntryNote();

    public abstract void setEntryNote(String note);

    public abstract float getMinValue();

    public abstract float getMaxValue();

    public abstract boolean canBeSaved();
}

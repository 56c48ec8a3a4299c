package io.mbody360.tracker.db.model;

import androidx.room.Entity;

import io.mbody360.tracker.db.MBodyDatabase;

import java.util.List;

/**
 * A period of the day medication is taken in; it starts at fromTime ("HH:mm").
 */
@Entity
public class EMBMedicationTimeOfDay extends EMBEntity {

    public String fromTime;

    public static EMBMedicationTimeOfDay getById(MBodyDatabase db, Long id) {
        return db.embMedicationTimeOfDayDao().getById(id);
    }

    public static List<EMBMedicationTimeOfDay> getAll(MBodyDatabase db) {
        return db.embMedicationTimeOfDayDao().getAll();
    }

    /**
     * The period that has started last at the given "HH:mm" time. A time before every start belongs
     * to the period that starts last in the day (it runs over midnight).
     */
    public static EMBMedicationTimeOfDay timeOfDayForTime(MBodyDatabase db, String time) {
        EMBMedicationTimeOfDay timeOfDay = db.embMedicationTimeOfDayDao().getStartedAt(time);
        return timeOfDay != null ? timeOfDay : db.embMedicationTimeOfDayDao().getLastStarting();
    }

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embMedicationTimeOfDayDao().insertEntity(this);
        } else {
            db.embMedicationTimeOfDayDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embMedicationTimeOfDayDao().deleteEntity(this);
    }
}

package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.Index;

import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.db.entity.relations.RecommendedMedicationWithPlan;

import java.util.List;

/**
 * A medication the plan recommends, taken at its times of day.
 */
@Entity(indices = {@Index("planId")})
public class EMBRecommendedMedication extends EMBSyncableEntity {

    public Long planId;

    public String composition;

    public String note;

    /**
     * The plan's recommended medications. The flag is passed by the product screens; every
     * recommended medication of the plan is listed either way.
     */
    public static List<EMBRecommendedMedication> entriesFor(MBodyDatabase db, EMBPlan plan, boolean all) {
        return db.embRecommendedMedicationDao().getByPlanId(plan.id);
    }

    public static RecommendedMedicationWithPlan getById(MBodyDatabase db, Long id) {
        return db.embRecommendedMedicationDao().getById(id);
    }

    public List<EMBMedicationTimeOfDay> timesOfDay(MBodyDatabase db) {
        return db.embMedicationTimeOfDayDao().getForRecommendedMedication(id);
    }

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embRecommendedMedicationDao().insertEntity(this);
        } else {
            db.embRecommendedMedicationDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embRecommendedMedicationDao().deleteEntity(this);
    }
}

/*
 * Room entity for a plan supplement over a range of days, with its shop details (image, HTML
 * description, prices, dosage) and the meals it goes with as a string. getById loads one
 * supplement joined with its plan, and save and delete write through the supplement DAO.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.Index;

import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.db.entity.relations.PlanDaySupplementWithPlan;

/**
 * A supplement of the plan, taken with the meals of csvMeals (server ids) on the days from
 * fromDayNumber to toDayNumber.
 */
@Entity(indices = {@Index("planId")})
public class EMBPlanDaySupplement extends EMBEntity {

    public Long planId;

    public Integer fromDayNumber;

    public Integer toDayNumber;

    public String csvMeals;

    public String imageUrl;

    public String productDescriptionHTML;

    public Boolean active;

    public Float msrp;

    public Float salePrice;

    public String dosage;

    public Float dosageQuantity;

    // Returns the supplement together with its plan, as a PlanDaySupplementWithPlan, rather than
    // the bare entity. It is keyed by the local row id.
    public static PlanDaySupplementWithPlan getById(MBodyDatabase db, Long id) {
        return db.embPlanDaySupplementDao().getById(id);
    }

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embPlanDaySupplementDao().insertEntity(this);
        } else {
            db.embPlanDaySupplementDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embPlanDaySupplementDao().deleteEntity(this);
    }
}

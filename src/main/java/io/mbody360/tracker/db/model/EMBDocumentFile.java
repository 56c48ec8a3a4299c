/*
 * Room entity for a plan document with its url, a type code and the first day from which it is
 * available. entriesForPlan reads the documents stored under the plan's local id through the
 * planId index, and save inserts or updates one row.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.Index;

import io.mbody360.tracker.db.MBodyDatabase;

import java.util.List;

/**
 * A document of the plan, available from availableFromDay on.
 */
@Entity(indices = {@Index("planId")})
public class EMBDocumentFile extends EMBEntity {

    public Integer availableFromDay;

    public Integer type;

    public Long planId;

    public String url;

    public static List<EMBDocumentFile> entriesForPlan(MBodyDatabase db, EMBPlan plan) {
        return db.embDocumentFileDao().getByPlanId(plan.id);
    }

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embDocumentFileDao().insertEntity(this);
        } else {
            db.embDocumentFileDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embDocumentFileDao().deleteEntity(this);
    }
}

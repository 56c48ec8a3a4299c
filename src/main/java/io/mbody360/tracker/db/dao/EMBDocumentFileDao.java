/*
 * Lists the documents of one plan by planId in displayOrder, on top of the EMBBaseDao writes.
 */
package io.mbody360.tracker.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.mbody360.tracker.db.model.EMBDocumentFile;

import java.util.List;

/**
 * Queries of documents.
 */
@Dao
public interface EMBDocumentFileDao extends EMBBaseDao<EMBDocumentFile> {

    @Query("SELECT * FROM EMBDocumentFile WHERE planId = :planId ORDER BY displayOrder")
    List<EMBDocumentFile> getByPlanId(Long planId);
}

package io.mbody360.tracker.db.entity;

import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.db.model.EMBEntity;

import java.util.List;

/**
 * A configuration list whose stored items can be read as plain entities.
 */
public interface IGetAllEntities {

    List<EMBEntity> getAllEntities(MBodyDatabase db);
}

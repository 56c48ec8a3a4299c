package io.mbody360.tracker.db.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

/**
 * Writes every DAO shares. insertEntity returns the new row id.
 */
public interface EMBBaseDao<E> {

    @Insert
    long insertEntity(E entity);

    @Update
    void updateEntity(E entity);

    @Delete
    void deleteEntity(E entity);
}

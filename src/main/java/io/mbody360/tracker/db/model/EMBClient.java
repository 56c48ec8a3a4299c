/*
 * Room entity for a client with name, email and the id of their practitioner, indexed for lookups
 * by practicionerId. getById reads a row by local id, and save inserts a row whose id is null or
 * updates an existing one, returning its id.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.Index;

import io.mbody360.tracker.db.MBodyDatabase;

/**
 * The signed-in client and the practitioner who follows them.
 */
@Entity(indices = {@Index("practicionerId")})
public class EMBClient extends EMBEntity {

    public String firstName;

    public String lastName;

    public String email;

    public Long practicionerId;

    public static EMBClient getById(MBodyDatabase db, Long id) {
        return db.embClientDao().getById(id);
    }

    @Override
    public long save(MBodyDatabase db) {
        if (id == null) {
            return db.embClientDao().insertEntity(this);
        } else {
            db.embClientDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embClientDao().deleteEntity(this);
    }
}

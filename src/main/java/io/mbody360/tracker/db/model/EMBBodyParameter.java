/*
 * Keeps a local copy of the server's configuration list of body parameters. update replaces the
 * stored list: it deletes the previous data, saves each item, and only then records the list's
 * timestamp under LIST_NAME. getWithTag finds a parameter by a substring match on its tags, and
 * weightParameter applies it to "weight".
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;

import io.mbody360.tracker.api.entities.configuration.ConfigurationList;
import io.mbody360.tracker.api.entities.configuration.ConfigurationListItem;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.db.entity.IGetAllEntities;

import java.util.List;

@Entity
public class EMBBodyParameter extends EMBEntity implements IGetAllEntities {

    public static final String LIST_NAME = "body_parameters";

    public Integer inputType;

    public static EMBBodyParameter getByServerId(MBodyDatabase db, String serverId) {
        return db.embBodyParameterDao().getByServerId(serverId);
    }

    public static EMBBodyParameter getById(MBodyDatabase db, Long id) {
        return db.embBodyParameterDao().getById(id);
    }

    public static void deletePreviousData(MBodyDatabase db) {
        db.embBodyParameterDao().deletePreviousData();
    }

    public static void update(MBodyDatabase db, ConfigurationList configurationList) {
        // delete all previous data
        EMBBodyParameter.deletePreviousData(db);

        // save new list
        for (ConfigurationListItem item : configurationList.items) {
            saveItem(db, item);
        }
        // The version is recorded after all items are saved, so an exception from saveItem leaves
        // the previous version recorded.
        EMBConfigurationListVersion.update(db, LIST_NAME, configurationList.timestamp);
    }

    private static void saveItem(MBodyDatabase db, ConfigurationListItem item) {
        // The lookup by server id lets an id that repeats within one list update the row saved
        // earlier instead of adding a second row.
        EMBBodyParameter localItem = EMBBodyParameter.getByServerId(db, item.id);
        if (localItem == null) {
            localItem = new EMBBodyParameter();
            localItem.serverId = item.id;
        }

        localItem.tags = item.tags;
        localItem.displayOrder = item.displayOrder;
        localItem.name = item.name;
        localItem.inputType = item.inputType;

        localItem.save(db);
    }

    public static EMBBodyParameter getWithTag(MBodyDatabase db, String tag) {
        // The tag is wrapped in % wildcards for a LIKE match, so "weight" matches any tags string
        // that contains it; if several rows match, the DAO decides which one is returned.
        return db.embBodyParameterDao().getByTag("%" + tag + "%");
    }

    // Specific value getters

    public static EMBBodyParameter weightParameter(MBodyDatabase db) { return EMBBodyParameter.getWithTag(db, "weight"); }

    // DB Model methods

    @Override
    public long save(MBodyDatabase db) {
        if (this.id == null) {
            return db.embBodyParameterDao().insertEntity(this);
        } else {
            db.embBodyParameterDao().updateEntity(this);
            return this.id;
        }
    }

    @Override
    public void delete(MBodyDatabase db) {
        db.embBodyParameterDao().deleteEntity(this);
    }

    @Override
    public List<EMBEntity> getAllEntities(MBodyDatabase db) {
        List<EMBBodyParameter> all = db.embBodyParameterDao().getAll();
        // The double cast returns the same list object retyped as EMBEntity elements without
        // copying it; it holds because EMBBodyParameter extends EMBEntity.
        return (List<EMBEntity>) (List<?>) all;
    }
}

/*
 * Room entity for the configurable list of sleep-quality names, synced as a whole list together
 * with a version timestamp. update upserts every item by serverId, then records the list's
 * timestamp under LIST_NAME in EMBConfigurationListVersion. The quality slider, which runs from 1
 * to 100, is split into five bands of 20, one for each display order from 1 to 5.
 * getByDisplayOrder maps a stored slider value to its band's row, and getScale builds the matching
 * slider ranges from the stored rows.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;

import io.mbody360.tracker.api.entities.configuration.ConfigurationList;
import io.mbody360.tracker.api.entities.configuration.ConfigurationListItem;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.db.entity.IGetAllEntities;
import io.mbody360.tracker.track.others.ScaleItem;
import io.mbody360.tracker.track.others.SliderScaleItem;

import java.util.ArrayList;
import java.util.List;

@Entity
public class EMBSleepQuality extends EMBEntity implements IGetAllEntities {

    /**
     * Key under which this list's version timestamp is stored.
     */
    public static final String LIST_NAME = "sleep_qualities";

    public static EMBSleepQuality getByServerId(MBodyDatabase database, String serverId) {
        return database.embSleepQualityDao().getByServerId(serverId);
    }

    public static void deletePreviousData(MBodyDatabase database) {
        database.embSleepQualityDao().deletePreviousData();
    }

    public static void update(MBodyDatabase database, ConfigurationList data) {
        for (ConfigurationListItem each : data.items) {
            saveSleepQuality(database, each);
        }
        // The version timestamp is written only after every item has been saved.
        EMBConfigurationListVersion.update(database, LIST_NAME, data.timestamp);
    }

    @Override
    public List<EMBEntity> getAllEntities(MBodyDatabase database) {
        // A raw cast widens List<EMBSleepQuality> to List<EMBEntity> to satisfy IGetAllEntities.
        return (List) getAll(database);
    }

    public static List<EMBSleepQuality> getAll(MBodyDatabase database) {
        return database.embSleepQualityDao().getAll();
    }

    private static void saveSleepQuality(MBodyDatabase database, ConfigurationListItem data) {
        EMBSleepQuality embSleepQuality = getByServerId(database, data.id);
        if (embSleepQuality == null) {
            embSleepQuality = new EMBSleepQuality();
            embSleepQuality.serverId = data.id;
        }
        embSleepQuality.tags = data.tags;
        embSleepQuality.displayOrder = data.displayOrder;
        embSleepQuality.name = data.name;
        embSleepQuality.save(database);
    }

    @Override
    public long save(MBodyDatabase database) {
        if (id == null) {
            return database.embSleepQualityDao().insertEntity(this);
        } else {
            database.embSleepQualityDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase database) {
        database.embSleepQualityDao().deleteEntity(this);
    }

    public static EMBSleepQuality getByDisplayOrder(MBodyDatabase database, int storedValueForQuality) {
        int idx;
        // Each band covers 20 slider values: 55 falls in 41 to 60 and looks up display order 3,
        // and 100 gives 5. Values below 1 or above 100, including the default 0, look up display
        // order 0.
        if (storedValueForQuality >= 1 && storedValueForQuality <= 20) idx = 1;
        else if (storedValueForQuality >= 21 && storedValueForQuality <= 40) idx = 2;
        else if (storedValueForQuality >= 41 && storedValueForQuality <= 60) idx = 3;
        else if (storedValueForQuality >= 61 && storedValueForQuality <= 80) idx = 4;
        else if (storedValueForQuality >= 81 && storedValueForQuality <= 100) idx = 5;
        else idx = 0;
        return database.embSleepQualityDao().getByDisplayOrder(idx);
    }

    public static List<ScaleItem> getScale(MBodyDatabase database) {
        List<ScaleItem> result = new ArrayList();
        int minValue = 0;
        int maxValue = 0;
        for (EMBSleepQuality each : getAll(database)) {
            // The ranges mirror the bands in getByDisplayOrder, so any value inside an item's
            // range maps back to that same item. A row with any other display order gets the range
            // 0 to 0.
            switch (each.displayOrder) {
                case 1:
                    minValue = 1;
                    maxValue = 20;
                    break;
                case 2:
                    minValue = 21;
                    maxValue = 40;
                    break;
                case 3:
                    minValue = 41;
                    maxValue = 60;
                    break;
                case 4:
                    minValue = 61;
                    maxValue = 80;
                    break;
                case 5:
                    minValue = 81;
                    maxValue = 100;
                    break;
                default:
                    minValue = 0;
                    maxValue = 0;
                    break;
            }
            result.add(new SliderScaleItem(each.name, minValue, maxValue));
        }
        return result;
    }
}

/*
 * Room entity for the shopping-list sections of a plan, stored as HTML text and indexed on planId.
 * update upserts each incoming item by serverId, reusing the row from the stored ShopListWithPlan
 * relation when present. getAll returns those relations for display.
 */
package io.mbody360.tracker.db.model;

import androidx.room.Entity;
import androidx.room.Index;

import io.mbody360.tracker.api.entities.plan.PlanModel;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.db.entity.relations.ShopListWithPlan;

import java.util.List;

@Entity(indices = {@Index("planId")})
public class EMBShopList extends EMBEntity {

    public Long planId;

    public String htmlText;

    public static ShopListWithPlan getByServerId(MBodyDatabase database, String serverId) {
        return database.embShopListDao().getByServerId(serverId);
    }

    // Turns the stored list into a checkbox list: <ul> gets the no-bullet class, and each
    // <li>text</li> becomes <li><label><input type='checkbox'/> <span>text</span></label></li>.
    // Only exact lowercase tags without attributes are matched, so a tag such as <li class='x'>
    // stays unchanged. A null htmlText throws a NullPointerException.
    public String getFormattedHtml() {
        return htmlText.replace("<ul>", "<ul class='no-bullet'>")
                .replace("<li>", "<li><label><input type='checkbox'/> <span>")
                .replace("</li>", "</span></label></li>");
    }

    public static void update(MBodyDatabase database, EMBPlan plan, List<PlanModel.ShopItem> data) {
        for (PlanModel.ShopItem eachItem : data) {

            ShopListWithPlan shopListWithPlan = getByServerId(database, eachItem.id);
            EMBShopList embShopList;
            if (shopListWithPlan == null) {
                embShopList = new EMBShopList();
                embShopList.serverId = eachItem.id;
            } else {
                embShopList = shopListWithPlan.getShopList();
            }

            embShopList.planId = plan.id;
            embShopList.htmlText = eachItem.text;
            embShopList.name = eachItem.name;
            embShopList.displayOrder = eachItem.displayOrder;
            embShopList.save(database);
        }

    }

    public static List<ShopListWithPlan> getAll(MBodyDatabase database) {
        return database.embShopListDao().getAll();
    }

    @Override
    public long save(MBodyDatabase database) {
        if (id == null) {
            return database.embShopListDao().insertEntity(this);
        } else {
            database.embShopListDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase database) {
        database.embShopListDao().deleteEntity(this);
    }

}

/*
 * Room entity for a practitioner, with static helpers that read, clear and upsert rows through the
 * practitioner DAO of MBodyDatabase. update finds an existing row by serverId or creates one,
 * copies the fields from the login payload and saves it. Only then does it pass the saved
 * practitioner to EMBPhone.update, so the phone rows can link to a stored practitioner. save
 * inserts or updates depending on whether id is null.
 */
package io.mbody360.tracker.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import io.mbody360.tracker.api.entities.login.LoginModel;
import io.mbody360.tracker.db.MBodyDatabase;


@Entity
public class EMBPractitioner extends EMBEntity {
    public String contactText;
    public String displayName;
    public String email;
    public String firstName;
    public String lastName;
    public String photoId;
    public Boolean enableTextMessaging;
    /**
     * Marked non-null for Room, and defaults to false on newly built objects; update assigns the
     * payload value directly over that default.
     */
    @NonNull
    @ColumnInfo(name = "enable_link_in_app")
    public Boolean enableCalendarScheduling = false;
    @ColumnInfo(name = "calendar_url")
    public String calendarSchedulingUrl;

    public static EMBPractitioner getByServerId(MBodyDatabase database, String serverId) {
        return database.embPractitionerDao().getByServerId(serverId);
    }

    public static void deletePreviousData(MBodyDatabase database) {
        database.embPractitionerDao().deletePreviousData();
    }

    public static EMBPractitioner update(MBodyDatabase database, LoginModel.Practitioner data) {
        EMBPractitioner practitioner = getByServerId(database, data.id);
        if (practitioner == null) {
            practitioner = new EMBPractitioner();
            practitioner.serverId = data.id;
        }
        practitioner.contactText = data.contaxtText;
        practitioner.displayName = data.displayName;
        practitioner.email = data.email;
        practitioner.firstName = data.firstName;
        practitioner.lastName = data.lastName;
        practitioner.photoId = data.photoId;
        practitioner.enableTextMessaging = data.enableTextMessaging;
        practitioner.enableCalendarScheduling = data.enableCalendarScheduling;
        practitioner.calendarSchedulingUrl = data.calendarSchedulingUrl;
        // The returned key is stored back so the object holds its row id before EMBPhone.update
        // receives it: the generated id after an insert, or the existing id after an update.
        practitioner.id = practitioner.save(database);
        EMBPhone.update(database, practitioner, data.phones);
        return practitioner;
    }

    @Override
    public long save(MBodyDatabase database) {
        // A null id means the row was never stored, so it is inserted and the generated key is
        // returned; otherwise the row is updated in place and the same id is returned.
        if (id == null) {
            return database.embPractitionerDao().insertEntity(this);
        } else {
            database.embPractitionerDao().updateEntity(this);
            return id;
        }
    }

    @Override
    public void delete(MBodyDatabase database) {
        database.embPractitionerDao().deleteEntity(this);
    }
}

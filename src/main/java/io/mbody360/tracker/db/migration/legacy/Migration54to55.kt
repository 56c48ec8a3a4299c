/*
 * Adds two nullable TEXT columns, localPhotoName and photoId, to EMBNoteDayEntry. Existing note
 * rows read NULL in both, and running the step again fails because the columns then exist.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration54to55 : Migration(54, 55) {

    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 54 to 55")

        // add local photo name
        database.execSQL("ALTER TABLE EMBNoteDayEntry ADD COLUMN localPhotoName TEXT")

        // add photo id
        database.execSQL("ALTER TABLE EMBNoteDayEntry ADD COLUMN photoId TEXT")
    }
}

/*
 * Moves the schema from 65 to 66 by adding an integer flag and a nullable calendar_url column to
 * EMBPractitioner.
 */
package io.mbody360.tracker.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration65to66 : Migration(65, 66) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 65 to 66")
        // SQLite needs the default here, because NOT NULL alone cannot fill rows that already
        // exist.
        database.execSQL("ALTER TABLE EMBPractitioner ADD COLUMN enable_link_in_app INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE EMBPractitioner ADD COLUMN calendar_url CHAR")
    }
}

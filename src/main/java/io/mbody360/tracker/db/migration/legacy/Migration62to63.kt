/*
 * Adds a nullable notification_time TEXT column to EMBMeal. Existing meals get NULL, which is also
 * what SQLite gives an added column with no default.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration62to63:
    Migration(startVersion = 62, endVersion = 63) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 62 to 63")
        database.execSQL("ALTER TABLE EMBMeal ADD COLUMN notification_time TEXT DEFAULT NULL")
    }
}

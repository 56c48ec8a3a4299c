/*
 * Moves the schema from 37 to 38 by adding a nullable availableFromDay integer to EMBVideo, and
 * videos already stored get null there.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration37to38 : Migration(37, 38) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 37 to 38")
        database.execSQL("ALTER TABLE EMBVideo ADD COLUMN availableFromDay INTEGER")
    }
}

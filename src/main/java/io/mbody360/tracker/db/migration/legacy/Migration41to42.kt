/*
 * Moves the schema from 41 to 42 by adding an active integer to EMBPlanDaySupplement. Existing
 * rows get the default 1, and the column still accepts null.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration41to42 : Migration(41, 42) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 41 to 42")
        database.execSQL("ALTER TABLE EMBPlanDaySupplement ADD COLUMN active INTEGER DEFAULT 1")
    }
}

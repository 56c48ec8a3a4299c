/*
 * Moves the schema from 36 to 37 by adding a nullable mealTag text column to EMBPlanDayReminder,
 * which is null in existing reminders.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration36to37 : Migration(36, 37) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 36 to 37")
        database.execSQL("ALTER TABLE EMBPlanDayReminder ADD COLUMN mealTag TEXT")
    }
}

/*
 * Moves the schema from 35 to 36 by adding a nullable hiddenMealPlan integer to EMBPlan, which
 * stays null for existing plans.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration35to36 : Migration(35, 36) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 35 to 36")
        database.execSQL("ALTER TABLE EMBPlan ADD COLUMN hiddenMealPlan INTEGER")
    }
}

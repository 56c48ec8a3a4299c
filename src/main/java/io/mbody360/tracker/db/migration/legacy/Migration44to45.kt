/*
 * Moves the schema from 44 to 45 by adding two nullable integer columns to EMBPlan,
 * shouldTrackIntermittentFasting and shouldTrackFluids. Both are null for plans already stored.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration44to45 : Migration(44, 45) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 44 to 45")
        database.execSQL("ALTER TABLE EMBPlan ADD COLUMN shouldTrackIntermittentFasting INTEGER")
        database.execSQL("ALTER TABLE EMBPlan ADD COLUMN shouldTrackFluids INTEGER")
    }
}

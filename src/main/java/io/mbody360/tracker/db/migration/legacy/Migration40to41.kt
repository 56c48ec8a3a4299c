/*
 * Moves the schema from 40 to 41 by adding two nullable integer columns, trackingCannabis and
 * trackingMedication, to EMBPlan. Existing plans hold null in both.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration40to41 : Migration(40, 41) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 40 to 41")
        database.execSQL("ALTER TABLE EMBPlan ADD COLUMN trackingCannabis INTEGER")
        database.execSQL("ALTER TABLE EMBPlan ADD COLUMN trackingMedication INTEGER")
    }
}

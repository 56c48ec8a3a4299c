/*
 * Adds nullable dosage TEXT and dosageQuantity REAL columns to EMBPlanDaySupplement. Existing rows
 * read NULL in both, and each ALTER fails if its column already exists.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration51to52 : Migration(51, 52) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 51 to 52")

        database.execSQL("ALTER TABLE EMBPlanDaySupplement ADD COLUMN dosage TEXT")

        database.execSQL("ALTER TABLE EMBPlanDaySupplement ADD COLUMN dosageQuantity REAL")
    }
}

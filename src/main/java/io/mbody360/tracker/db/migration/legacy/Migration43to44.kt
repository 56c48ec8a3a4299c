/*
 * Moves the schema from 43 to 44 by adding the real columns msrp and salePrice to
 * EMBPlanDaySupplement. Existing supplements get 0 in both, and neither column forbids null.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration43to44 : Migration(43, 44) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 43 to 44")
        database.execSQL("ALTER TABLE EMBPlanDaySupplement ADD COLUMN msrp REAL DEFAULT 0")
        database.execSQL("ALTER TABLE EMBPlanDaySupplement ADD COLUMN salePrice REAL DEFAULT 0")
    }
}

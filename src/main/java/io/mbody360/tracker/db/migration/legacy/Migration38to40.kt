/*
 * Moves the schema from 38 to 40 in one step by adding two nullable text columns to EMBPlan and
 * two to EMBPlanDaySupplement.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * This class spans two versions, so Room can take a database from 38 directly to 40 with this
 * single step.
 */
class Migration38to40 : Migration(38, 40) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 38 to 40")
        database.execSQL("ALTER TABLE EMBPlan ADD COLUMN eCommerceUrl TEXT")
        database.execSQL("ALTER TABLE EMBPlan ADD COLUMN unavailableSupplements TEXT")
        database.execSQL("ALTER TABLE EMBPlanDaySupplement ADD COLUMN imageUrl TEXT")
        database.execSQL("ALTER TABLE EMBPlanDaySupplement ADD COLUMN productDescriptionHTML TEXT")
    }
}

/*
 * Moves the schema from 33 to 34 by adding a nullable avoidsLabel text column to EMBPlan, and
 * existing plans read it as null.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration33to34 : Migration(33, 34) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 33 to 34")
        database.execSQL("ALTER TABLE EMBPlan ADD COLUMN avoidsLabel TEXT")
    }
}

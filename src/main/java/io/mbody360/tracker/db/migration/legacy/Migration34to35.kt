/*
 * Moves the schema from 34 to 35 by adding a nullable shouldTrackPainIndex integer to EMBPlan, and
 * rows already stored read it as null.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration34to35 : Migration(34, 35) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 34 to 35")
        database.execSQL("ALTER TABLE EMBPlan ADD COLUMN shouldTrackPainIndex INTEGER")
    }
}

/*
 * Moves the schema from 42 to 43 by adding belongsToGroup to EMBTrack, which defaults to 1 for
 * tracks already stored. The column stays nullable.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration42to43 : Migration(42, 43) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 42 to 43")
        database.execSQL("ALTER TABLE EMBTrack ADD COLUMN belongsToGroup INTEGER DEFAULT 1")
    }
}

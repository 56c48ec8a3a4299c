/*
 * Adds fromRecommendedMedication to EMBMedicationDayEntry as a non-null INTEGER. SQLite requires a
 * non-null default when adding a NOT NULL column, so every existing row gets 0.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration59to60 :
    Migration(startVersion = 59, endVersion = 60) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 59 to 60")
        database.execSQL(
            """ALTER TABLE EMBMedicationDayEntry
                            ADD COLUMN fromRecommendedMedication
                            INTEGER NOT NULL DEFAULT 0  
                             """,
        )
    }
}

/*
 * Adds the nullable INTEGER columns timeToOnSet and durationOfEffect to EMBMedicationDayEntry, and
 * existing rows read NULL for both until they are written.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration57to58 :
    Migration(startVersion = 57, endVersion = 58 ) {
    override fun migrate(database: SupportSQLiteDatabase) {

        FirebaseCrashlytics.getInstance().log("Migrating database from 57 to 58")
        database.execSQL("ALTER TABLE EMBMedicationDayEntry ADD COLUMN timeToOnSet INTEGER")
        database.execSQL("ALTER TABLE EMBMedicationDayEntry ADD COLUMN durationOfEffect INTEGER")
    }
}

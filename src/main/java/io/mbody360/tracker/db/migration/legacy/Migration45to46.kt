/*
 * Moves the schema from 45 to 46 by adding availableFromDay to EMBDocumentFile with a default of
 * 0, which existing document files take.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration45to46 : Migration(45, 46) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 45 to 46")
        database.execSQL("ALTER TABLE EMBDocumentFile ADD COLUMN availableFromDay INTEGER default 0")
    }
}

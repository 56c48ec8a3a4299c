/*
 * Adds an INTEGER type column to EMBDocumentFile and then sets it to 0 on every existing row. Old
 * documents read 0, while later inserts that omit type get NULL.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration52to53 : Migration(52, 53) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 52 to 53")

        database.execSQL("ALTER TABLE EMBDocumentFile ADD COLUMN type INTEGER")
        database.execSQL("UPDATE EMBDocumentFile SET type = 0")
    }
}

/*
 * Adds a nullable title TEXT column to EMBVideo; every existing video row reads NULL for it, and
 * nothing else changes.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration53to54 : Migration(53, 54) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 53 to 54")

        database.execSQL("ALTER TABLE EMBVideo ADD COLUMN title TEXT")
    }
}

/*
 * Rescales stored sleep quality from the values 1 through 5 to multiples of 20, using five UPDATE
 * statements. Each statement also sets syncStatus to 1 on the rows it changes.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration55to56 : Migration(55, 56) {

    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 55 to 56")

        // Map sleep quality 1..5 onto 20..100 and mark the rows for sync
        database.execSQL(
            "UPDATE EMBSleepDayEntry " +
                    "SET quality = 20, syncStatus = 1 " +
                    "WHERE quality = 1"
        )

        // The order of these statements doesn't matter. Each new value is 20 or more and never
        // matches a later WHERE, so no row is rescaled twice. Rows holding NULL, 0 or anything
        // above 5 keep both their quality and their syncStatus.
        database.execSQL(
            "UPDATE EMBSleepDayEntry " +
                    "SET quality = 40, syncStatus = 1 " +
                    "WHERE quality = 2"
        )

        // For example, a row with quality 3 becomes 60 here.
        database.execSQL(
            "UPDATE EMBSleepDayEntry " +
                    "SET quality = 60, syncStatus = 1 " +
                    "WHERE quality = 3"
        )

        database.execSQL(
            "UPDATE EMBSleepDayEntry " +
                    "SET quality = 80, syncStatus = 1 " +
                    "WHERE quality = 4"
        )

        database.execSQL(
            "UPDATE EMBSleepDayEntry " +
                    "SET quality = 100, syncStatus = 1 " +
                    "WHERE quality = 5"
        )
    }
}

/*
 * Moves the schema from 47 to 48 by rebuilding EMBSleepDayEntry so that each track has at most one
 * sleep entry per day number.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration47to48 : Migration(47, 48) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 47 to 48")
//        Sleep Day Entity is rebuilt with a unique (trackId, dayNumber) constraint
        database.execSQL("PRAGMA foreign_keys=OFF")
        // SQLite cannot add a UNIQUE constraint to an existing table, so a constrained copy is
        // created here, then filled, and finally renamed over the original once that has been
        // dropped.
        database.execSQL(
                """
                        CREATE TABLE EMBSleepDayEntryTemp (
                            entityId INTEGER PRIMARY KEY AUTOINCREMENT, 
                            displayOrder INTEGER, 
                            name TEXT, 
                            serverId TEXT UNIQUE ON CONFLICT FAIL, 
                            tags TEXT, 
                            syncStatus INTEGER, 
                            timeStamp INTEGER, 
                            trackId INTEGER REFERENCES EMBTrack(entityId) 
                                ON DELETE CASCADE ON UPDATE NO ACTION, 
                            dayNumber INTEGER, 
                            hours REAL, 
                            quality INTEGER, 
                            timeToBed TEXT, 
                            wakeUps INTEGER, 
                            UNIQUE (trackId, dayNumber) ON CONFLICT FAIL
                        )
                    """
        )

        // The copy goes by column position, so this table's columns must match the old one in
        // count and order. Two stored rows with the same trackId and dayNumber, such as track 7 on
        // day 12, make this insert fail and the migration throw.
        database.execSQL(
                "INSERT INTO EMBSleepDayEntryTemp" +
                    " SELECT * FROM EMBSleepDayEntry"
        )
        database.execSQL("DROP TABLE EMBSleepDayEntry")
        database.execSQL(
                "ALTER TABLE EMBSleepDayEntryTemp" +
                    " RENAME TO EMBSleepDayEntry"
        )
        database.execSQL("PRAGMA foreign_keys=ON")
    }
}

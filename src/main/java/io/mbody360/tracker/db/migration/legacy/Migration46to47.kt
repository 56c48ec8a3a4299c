/*
 * Moves the schema from 46 to 47 by creating EMBTemperatureEntry, adding a temperature flag to
 * EMBPlan, and rebuilding EMBBloodSugarEntry with a uniqueness rule over trackId, dayNumber,
 * dayMomentId and time.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration46to47 : Migration(46, 47) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 46 to 47")
        // IF NOT EXISTS lets this step pass when EMBTemperatureEntry is already present. In that
        // case the existing table is kept as it is, whatever columns it has.
        database.execSQL(
                """
                        CREATE TABLE IF NOT EXISTS EMBTemperatureEntry (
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
                            value REAL, 
                            time TEXT
                        )
                    """
        )

        // The default means every existing plan reads 0 here instead of null.
        database.execSQL("ALTER TABLE EMBPlan ADD COLUMN shouldTrackTemperature INTEGER default 0")

//        BloodSugar entity is rebuilt with a unique (trackId, dayNumber, dayMomentId, time) constraint
        database.execSQL("PRAGMA foreign_keys=OFF")
        // SQLite's ALTER TABLE cannot add a UNIQUE constraint, so the table is rebuilt in four
        // steps: create a constrained copy, copy the rows into it, drop the old table, then rename
        // the copy into its place.
        database.execSQL(
                """
                        CREATE TABLE EMBBloodSugarEntryTemp (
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
                            time TEXT, 
                            value REAL, 
                            dayMomentId INTEGER REFERENCES EMBDayMoment(entityId) 
                                ON DELETE CASCADE ON UPDATE NO ACTION, 
                            note TEXT, 
                            UNIQUE (trackId, dayNumber, dayMomentId, time) ON CONFLICT FAIL
                        )
                    """
        )
        // SELECT * copies columns by position. A difference in column count raises an error, and a
        // difference in order puts values in the wrong columns. Rows that clash on the new key
        // make this insert fail and the migration throw, for example two rows with trackId 5,
        // dayNumber 3, dayMomentId 1 and time 08:00. Rows with null in any key column never clash,
        // because SQLite treats nulls as distinct.
        database.execSQL(
                "INSERT INTO EMBBloodSugarEntryTemp" +
                    " SELECT * FROM EMBBloodSugarEntry"
        )
        database.execSQL("DROP TABLE EMBBloodSugarEntry")
        database.execSQL(
                "ALTER TABLE EMBBloodSugarEntryTemp" +
                    " RENAME TO EMBBloodSugarEntry"
        )
        database.execSQL("PRAGMA foreign_keys=ON")
    }
}

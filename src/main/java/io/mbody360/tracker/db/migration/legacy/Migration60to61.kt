/*
 * Rebuilds EMBMedicationDayEntry so its foreign keys can be redefined, since SQLite's ALTER TABLE
 * cannot change the constraints of an existing table. The rows are copied into a new table with
 * the wanted definition, the old table is dropped and the new one takes its name. The indexes are
 * then created again on the renamed table. Foreign key enforcement is switched off from before the
 * copy until after the rename, so the drop and rename do not set off foreign key checks or
 * actions.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration60to61:
    Migration(startVersion = 60, endVersion = 61) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 60 to 61")
        // Rebuild the table to change its foreign key definitions
        database.execSQL("PRAGMA foreign_keys=OFF")
        // trackId and timeOfDayId cascade deletes from their parent rows, while
        // recommendedMedicationId and medicationId carry references with no ON DELETE action.
        database.execSQL(
            """CREATE TABLE EMBMedicationDayEntryTemp (
    entityId INTEGER PRIMARY KEY AUTOINCREMENT, 
    displayOrder INTEGER, 
    name TEXT, 
    serverId TEXT,
    tags TEXT,
    dayNumber INTEGER, 
    timeStamp INTEGER,
    syncStatus INTEGER,
    quantity REAL,
    time TEXT,
    timeToOnSet INTEGER,
    durationOfEffect INTEGER,
    note TEXT,
    stamp INTEGER,
    deleted INTEGER,
    fromRecommendedMedication INTEGER NOT NULL DEFAULT 0,
    trackId INTEGER REFERENCES EMBTrack(entityId) ON DELETE CASCADE ON UPDATE NO ACTION,
    recommendedMedicationId INTEGER REFERENCES EMBRecommendedMedication(entityId),
    medicationId INTEGER REFERENCES EMBPurchasedMedication(entityId),
    timeOfDayId INTEGER REFERENCES EMBMedicationTimeOfDay(entityId) ON DELETE CASCADE ON UPDATE NO ACTION
)""",
        )
        // The two column lists are matched by position, not by name, so they must stay in the same
        // order. entityId is copied as well, so existing ids stay the same.
        database.execSQL(
            """
                INSERT INTO EMBMedicationDayEntryTemp
                     (entityId, serverId, name, displayOrder, 
                    tags, timeStamp, syncStatus, trackId, recommendedMedicationId, 
                    medicationId, quantity, time, timeToOnSet, durationOfEffect, 
                    dayNumber, note, timeOfDayId, stamp, deleted, fromRecommendedMedication) 
                    SELECT entityId, serverId, name, displayOrder, 
                    tags, timeStamp, syncStatus, trackId, recommendedMedicationId, 
                    medicationId, quantity, time, timeToOnSet, durationOfEffect, 
                    dayNumber, note, timeOfDayId, stamp, deleted, fromRecommendedMedication 
                    FROM EMBMedicationDayEntry
            """,
        )
        // Dropping the old table also drops its indexes, which is why all four are created again
        // after the rename.
        database.execSQL("DROP TABLE EMBMedicationDayEntry")
        database.execSQL("ALTER TABLE EMBMedicationDayEntryTemp RENAME TO EMBMedicationDayEntry")
        database.execSQL("PRAGMA foreign_keys=ON")
        // Index names follow Room's index_<table>_<column> pattern, and Room validates the schema
        // after migrating, so they must match the indexes the entity declares.
        database.execSQL(
            """
                CREATE INDEX IF NOT EXISTS `index_EMBMedicationDayEntry_trackId` 
                    ON `EMBMedicationDayEntry` (`trackId`)
            """)
        database.execSQL(
            """
                CREATE INDEX IF NOT EXISTS `index_EMBMedicationDayEntry_medicationId` 
                    ON `EMBMedicationDayEntry` (`medicationId`)
            """)
        database.execSQL(
            """
                CREATE INDEX IF NOT EXISTS `index_EMBMedicationDayEntry_timeOfDayId` 
                    ON `EMBMedicationDayEntry` (`timeOfDayId`)
            """)
        database.execSQL(
            """
                CREATE INDEX IF NOT EXISTS `index_EMBMedicationDayEntry_recommendedMedicationId` 
                    ON `EMBMedicationDayEntry` (`recommendedMedicationId`)
            """)
    }
}

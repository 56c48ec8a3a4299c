/*
 * Gives blood pressure readings their own table and moves existing readings out of the generic
 * body day entries. It creates the table and its trackId index first. It then copies synced
 * entries whose body parameter is tagged (blood_pressure) and deletes them from EMBBodyDayEntry.
 * The copy must run before the delete, because both statements pick the same rows and the reverse
 * order would lose the readings.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration56to57 :
    Migration(startVersion = 56, endVersion = 57) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 56 to 57")
        // pressureValue has TEXT affinity, so a numeric value copied into it is stored as text.
        // Each copied row gets a new entityId, a null serverId and the time 00:00.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `EMBBloodPressureEntry` (
                `entityId` INTEGER PRIMARY KEY AUTOINCREMENT, 
                `serverId` TEXT, 
                `name` TEXT, 
                `displayOrder` INTEGER, 
                `tags` TEXT, 
                `timeStamp` INTEGER, 
                `syncStatus` INTEGER, 
                `trackId` INTEGER, 
                `pressureValue` TEXT, 
                `note` TEXT, 
                `dayNumber` INTEGER,
                `time` TEXT,
                FOREIGN KEY(`trackId`) REFERENCES `EMBTrack`(`entityId`) 
                    ON UPDATE NO ACTION ON DELETE CASCADE 
            )
        """
        )

        database.execSQL(
            """
            CREATE INDEX IF NOT EXISTS `index_EMBBloodPressureEntry_trackId` 
                ON `EMBBloodPressureEntry` (`trackId`)
        """
        )

        // Move blood pressure values from the generic body entries into the new table
        database.execSQL(
            """
            INSERT INTO EMBBloodPressureEntry (trackId, dayNumber, pressureValue, time, syncStatus) 
            SELECT trackId, dayNumber, value, "00:00", 1 
            FROM EMBBodyDayEntry bde 
            INNER JOIN EMBBodyParameter bp ON 
                bde.bodyParameterId = bp.entityId AND 
                bp.tags = "(blood_pressure)" AND
                bde.syncStatus = 1
        """
        )
        // Only entries with syncStatus 1 are removed, matching the copy, so entries with any other
        // status stay in EMBBodyDayEntry and get no blood pressure row.
        database.execSQL("""
            DELETE FROM EMBBodyDayEntry
            WHERE syncStatus = 1 AND bodyParameterId IN (
              SELECT entityId FROM EMBBodyParameter bp
              WHERE bp.tags = "(blood_pressure)"
            );
        """)
    }
}

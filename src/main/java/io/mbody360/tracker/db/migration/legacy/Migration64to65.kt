/*
 * Lets a plan opt into heart rate variability tracking and adds a table for the readings, with an
 * index on its trackId foreign key.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration64to65 :
    Migration(startVersion = 64, endVersion = 65) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 64 to 65")
        // Existing plans get 0 for the new flag.
        database.execSQL("ALTER TABLE EMBPlan ADD COLUMN shouldTrackHeartRateVariability INTEGER default 0")
        // value is REAL, so readings keep any fractional part, and deleting a track deletes its
        // readings through ON DELETE CASCADE.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `EMBHeartRateVariabilityEntry` (
    `entityId` INTEGER PRIMARY KEY AUTOINCREMENT,
    `serverId` TEXT,
    `name` TEXT,
    `displayOrder` INTEGER,
    `tags` TEXT,
    `timeStamp` INTEGER, 
    `syncStatus` INTEGER, 
    `trackId` INTEGER,
    `value` REAL,
    `dayNumber` INTEGER, 
    `time` TEXT,
    FOREIGN KEY(`trackId`) REFERENCES `EMBTrack`(`entityId`)
        ON UPDATE NO ACTION ON DELETE CASCADE
)"""
        )
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_EMBHeartRateVariabilityEntry_trackId`
ON `EMBHeartRateVariabilityEntry` (`trackId`)"""
        )
    }
}

/*
 * Rebuilds EMBTrackDay and EMBVideo with the same create, copy, drop and rename sequence, inside a
 * section with foreign keys off. EMBTrackDay gains ON DELETE CASCADE on trackId and a unique
 * (trackId, dayNumber) pair, and its columns are reordered. EMBVideo gains a type column and
 * receives its old youtubeId values as videoKey. Each table's index is recreated right after its
 * rename, because dropping the old table removed it.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration50to51 : Migration(50, 51) {

    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 50 to 51")

        // Disable foreign key constraints
        database.execSQL("PRAGMA foreign_keys=OFF")

        // Recreate EMBTrackDay with a unique (trackId, dayNumber) constraint
        database.execSQL(
            """
                        CREATE TABLE EMBTrackDayTemp (
                            entityId INTEGER PRIMARY KEY AUTOINCREMENT, 
                            displayOrder INTEGER, 
                            name TEXT, 
                            serverId TEXT UNIQUE ON CONFLICT FAIL, 
                            tags TEXT, 
                            trackId INTEGER REFERENCES EMBTrack(entityId) 
                                ON DELETE CASCADE ON UPDATE NO ACTION, 
                            dayNumber INTEGER,
                            UNIQUE (trackId, dayNumber) ON CONFLICT FAIL
                        )
                    """
        )
        // Columns are copied by name, because the old table has dayNumber before trackId. A
        // repeated (trackId, dayNumber) pair in the old rows fails the UNIQUE check and aborts the
        // migration. Rows where either value is NULL never conflict, because SQLite treats NULLs
        // as distinct.
        database.execSQL("INSERT INTO EMBTrackDayTemp SELECT entityId, displayOrder, name, serverId, tags, trackId, dayNumber FROM EMBTrackDay")
        database.execSQL("DROP TABLE EMBTrackDay")
        database.execSQL("ALTER TABLE EMBTrackDayTemp RENAME TO EMBTrackDay")
        // This index is needed again after the drop. The UNIQUE pair gets its own automatic index
        // from SQLite, separate from this one.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBTrackDay_trackId` ON `EMBTrackDay` (`trackId`)")

        // Recreate EMBVideo, copying youtubeId into videoKey
        database.execSQL(
            """
                        CREATE TABLE EMBVideoTemp (
                            entityId INTEGER PRIMARY KEY AUTOINCREMENT, 
                            displayOrder INTEGER, 
                            name TEXT, 
                            serverId TEXT UNIQUE ON CONFLICT FAIL, 
                            tags TEXT, 
                            availableFromDay INTEGER,
                            type TEXT, 
                            videoKey TEXT,
                            planId INTEGER REFERENCES EMBPlan(entityId) 
                                ON DELETE NO ACTION ON UPDATE NO ACTION
                        )
                    """
        )
        // Columns are listed on both sides, so youtubeId values move into videoKey. Type is not
        // listed, so every copied video gets type NULL.
        database.execSQL(
            """
                        INSERT INTO EMBVideoTemp (
                            entityId, 
                            displayOrder, 
                            name, 
                            serverId, 
                            tags, 
                            availableFromDay, 
                            videoKey, 
                            planId
                        )
                        SELECT entityId, displayOrder, name, serverId, tags, availableFromDay, youtubeId, planId 
                        FROM EMBVideo
                    """
        )
        // Old columns not listed in the copy, youtubeId included, are gone after this drop.
        database.execSQL("DROP TABLE EMBVideo")
        database.execSQL("ALTER TABLE EMBVideoTemp RENAME TO EMBVideo")
        // This is recreated after the rename for the same reason as index_EMBTrackDay_trackId
        // above.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBVideo_planId` ON `EMBVideo` (`planId`)")

        // Enable foreign key constraints
        database.execSQL("PRAGMA foreign_keys=ON")
    }
}

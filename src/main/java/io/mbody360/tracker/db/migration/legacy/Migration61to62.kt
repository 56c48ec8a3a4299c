/*
 * Rebuilds EMBChatMessage so that serverId is unique. The rows are copied into a new table with
 * the constraint, the old table is dropped and the copy is renamed. Duplicate serverIds are
 * collapsed during the copy, because the constraint would otherwise fail the insert. The indexes
 * are created again after the rename, including a unique index on serverId.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration61to62:
    Migration(startVersion = 61, endVersion = 62) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 61 to 62")
        database.execSQL("PRAGMA foreign_keys=OFF")
        // ON CONFLICT FAIL makes an insert with an existing serverId fail. Several rows with a
        // NULL serverId are still allowed, because SQLite treats NULLs as distinct.
        database.execSQL(
            """CREATE TABLE EMBChatMessageTemp(
    entityId INTEGER PRIMARY KEY AUTOINCREMENT,
    timeStamp INTEGER,
    syncStatus INTEGER,
    serverId TEXT UNIQUE ON CONFLICT FAIL,
    fromId TEXT,
    toId TEXT,
    text TEXT,
    name TEXT,
    displayOrder INTEGER, 
    tags TEXT,
    clientId INTEGER REFERENCES EMBClient(entityId),
    mediaItem INTEGER REFERENCES EMBChatMediaItem(entityId)
)""",
        )
        // Keep one message per serverId so the unique constraint holds
        database.execSQL(
            """INSERT INTO EMBChatMessageTemp(entityId, timeStamp, syncStatus, serverId, fromId,
toId, text, name, displayOrder, tags, clientId, mediaItem) SELECT entityId,
timeStamp, syncStatus, serverId, fromId, toId, text, name, displayOrder, tags,
clientId, mediaItem
FROM EMBChatMessage
GROUP BY IFNULL(serverId, CAST(entityId AS TEXT))""",
        )
        // The copy grouped rows by serverId, or by the row's own entityId as text when serverId is
        // null. For example, rows with serverIds a, a and NULL became two rows: one for a, plus
        // the NULL row kept as it was.
        database.execSQL("DROP TABLE EMBChatMessage")
        database.execSQL("ALTER TABLE EMBChatMessageTemp RENAME TO EMBChatMessage")
        database.execSQL("PRAGMA foreign_keys=ON")
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_EMBChatMessage_clientId`
ON `EMBChatMessage` (`clientId`) """,
        )
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_EMBChatMessage_mediaItem`
ON `EMBChatMessage` (`mediaItem`) """,
        )
        database.execSQL(
            """CREATE UNIQUE INDEX IF NOT EXISTS `index_EMBChatMessage_serverId`
ON `EMBChatMessage` (`serverId`) """,
        )
    }
}

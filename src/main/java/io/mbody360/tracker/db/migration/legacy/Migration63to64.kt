/*
 * Creates the EMBCustomPlannedMealDayEntry table and an index on each of its three foreign key
 * columns. IF NOT EXISTS on every statement lets the migration run again without failing when the
 * table or indexes are already present.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration63to64: Migration(startVersion = 63, endVersion = 64) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 63 to 64")
        // Each row links a track, a meal and a recipe, and deleting any of those parent rows
        // deletes the row through ON DELETE CASCADE. The SQL is built by string concatenation, so
        // each piece carries its own separators and line breaks.
        database.execSQL("CREATE TABLE IF NOT EXISTS `EMBCustomPlannedMealDayEntry` (\n" +
                "    `entityId` INTEGER PRIMARY KEY AUTOINCREMENT, \n" +
                "    `serverId` TEXT, \n" +
                "    `name` TEXT, \n" +
                "    `displayOrder` INTEGER, \n" +
                "    `tags` TEXT, \n" +
                "    `timeStamp` INTEGER, \n" +
                "    `syncStatus` INTEGER, \n" +
                "    `trackId` INTEGER, \n" +
                "    `mealId` INTEGER, \n" +
                "    `dayNumber` INTEGER, \n" +
                "    `selected` INTEGER, \n" +
                "    `recipeId` INTEGER, \n" +
                "    `recipeName` TEXT, \n" +
                "    FOREIGN KEY(`mealId`) REFERENCES `EMBMeal`(`entityId`) \n" +
                "        ON UPDATE NO ACTION ON DELETE CASCADE , \n" +
                "    FOREIGN KEY(`trackId`) REFERENCES `EMBTrack`(`entityId`) \n" +
                "        ON UPDATE NO ACTION ON DELETE CASCADE , \n" +
                "    FOREIGN KEY(`recipeId`) REFERENCES `EMBRecipe`(`entityId`) \n " +
                "        ON UPDATE NO ACTION ON DELETE CASCADE\n" +
                ")")
        // With an index on each foreign key column, SQLite can find child rows when a parent is
        // deleted or updated without scanning the whole table.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBCustomPlannedMealDayEntry_trackId` " +
                "\nON `EMBCustomPlannedMealDayEntry` (`trackId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBCustomPlannedMealDayEntry_mealId` " +
                "\nON `EMBCustomPlannedMealDayEntry` (`mealId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBCustomPlannedMealDayEntry_recipeId` " +
                "\nON `EMBCustomPlannedMealDayEntry` (`recipeId`)")
    }
}

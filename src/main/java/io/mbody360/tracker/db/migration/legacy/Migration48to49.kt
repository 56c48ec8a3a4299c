/*
 * Moves the schema from 48 to 49 by adding a favourite flag to EMBGoalType, four photo name and id
 * columns to EMBPurchasedMedication, and sync fields to EMBRecommendedMedication.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class Migration48to49 : Migration(48, 49) {
    override fun migrate(database: SupportSQLiteDatabase) {
        FirebaseCrashlytics.getInstance().log("Migrating database from 48 to 49")
        // NOT NULL needs the default so that existing goal types can be filled with 0.
        database.execSQL("ALTER TABLE EMBGoalType ADD COLUMN isFavourite INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE EMBPurchasedMedication ADD COLUMN localFrontPhotoName CHAR")
        database.execSQL("ALTER TABLE EMBPurchasedMedication ADD COLUMN localBackPhotoName CHAR")
        database.execSQL("ALTER TABLE EMBPurchasedMedication ADD COLUMN frontPhotoId CHAR")
        database.execSQL("ALTER TABLE EMBPurchasedMedication ADD COLUMN backPhotoId CHAR")
        // Existing recommended medications get syncStatus and timeStamp 0 instead of null.
        database.execSQL("ALTER TABLE EMBRecommendedMedication ADD COLUMN syncStatus INTEGER DEFAULT 0")
        database.execSQL("ALTER TABLE EMBRecommendedMedication ADD COLUMN timeStamp INTEGER DEFAULT 0")

    }
}

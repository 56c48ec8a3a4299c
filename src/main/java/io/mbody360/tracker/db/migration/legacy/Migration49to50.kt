/*
 * Rebuilds three tables under new definitions, then creates single-column indexes across the
 * schema. EMBTrackDay, EMBGoalType and EMBIntermittentFastingDayEntry are each rebuilt the same
 * way: a Temp table is created, every row is copied with SELECT *, the original is dropped and the
 * Temp table is renamed into its place. Row ids and data survive, while the declared constraints
 * change. The rebuilds sit between turning foreign keys off and on, and the index statements run
 * only after all three tables have their final names. Any failing statement throws and stops the
 * migration at that point.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The constructor arguments tell Room that this step takes a database from version 49 to version
 * 50; Room chains steps by matching these numbers.
 */
class Migration49to50 : Migration(49, 50) {

    /**
     * After this returns, Room checks the resulting schema against the entities it expects, so the
     * columns, constraints and index names here must match them exactly, or opening the database
     * fails.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // This is logged before any SQL runs, so a crash report from a failing statement below
        // carries it as a preceding breadcrumb.
        FirebaseCrashlytics.getInstance().log("Migrating database from 49 to 50")

        // Disable foreign key constraints
        database.execSQL("PRAGMA foreign_keys=OFF")

        // Recreate EMBTrackDay with the trackId foreign key
        database.execSQL(
            "CREATE TABLE EMBTrackDayTemp (\n" +
                    "    entityId INTEGER PRIMARY KEY AUTOINCREMENT, \n" +
                    "    displayOrder INTEGER, \n" +
                    "    name TEXT, \n" +
                    "    serverId TEXT UNIQUE ON CONFLICT FAIL, \n" +
                    "    tags TEXT,\n" +
                    "    dayNumber INTEGER, \n" +
                    "    trackId INTEGER REFERENCES EMBTrack(entityId) \n" +
                    "        ON DELETE NO ACTION ON UPDATE NO ACTION\n" +
                    ")"
        )
        // SELECT * copies by position, not by name. The old EMBTrackDay must have these seven
        // columns in this order, with dayNumber before trackId; if the order differs, values land
        // in the wrong columns, and if the count differs, the insert fails. Keeping entityId
        // preserves every row id. A duplicate non-null serverId in the old rows fails the UNIQUE
        // check and aborts the migration.
        database.execSQL("INSERT INTO EMBTrackDayTemp SELECT * FROM EMBTrackDay")
        // Dropping the old table also drops every index on it, which is why
        // index_EMBTrackDay_trackId is created again below.
        database.execSQL("DROP TABLE EMBTrackDay")
        // The rename can only follow the drop, because the name EMBTrackDay is taken until then.
        database.execSQL("ALTER TABLE EMBTrackDayTemp RENAME TO EMBTrackDay")

        // Recreate EMBGoalType
        database.execSQL(
            """
                    CREATE TABLE EMBGoalTypeTemp (
                        entityId INTEGER PRIMARY KEY AUTOINCREMENT, 
                        displayOrder INTEGER, 
                        name TEXT, 
                        serverId TEXT UNIQUE ON CONFLICT FAIL, 
                        tags TEXT, 
                        input_type INTEGER, 
                        isFavourite INTEGER NOT NULL DEFAULT 0
                    )
                    """
        )
        // This is the same positional copy over seven columns. DEFAULT 0 applies only when an
        // insert leaves isFavourite out, and SELECT * never does. An old row whose isFavourite is
        // NULL breaks NOT NULL and aborts the migration, while a row holding 1 copies as 1.
        database.execSQL("INSERT INTO EMBGoalTypeTemp SELECT * FROM EMBGoalType")
        database.execSQL("DROP TABLE EMBGoalType")
        // Any index the old EMBGoalType carried went with the drop, and none is recreated for this
        // table below.
        database.execSQL("ALTER TABLE EMBGoalTypeTemp RENAME TO EMBGoalType")

        // Here trackId is declared ON DELETE CASCADE, so while foreign keys are enforced, deleting
        // an EMBTrack row also deletes its fasting entries. EMBTrackDay above uses NO ACTION
        // instead, where deleting a track that still has days fails the foreign key check.
        database.execSQL(
            """
                    CREATE TABLE EMBIntermittentFastingDayEntryTemp (
                        entityId INTEGER PRIMARY KEY AUTOINCREMENT, 
                        displayOrder INTEGER, 
                        name TEXT, 
                        serverId TEXT UNIQUE ON CONFLICT FAIL, 
                        tags TEXT, 
                        syncStatus INTEGER, 
                        timeStamp INTEGER, 
                        trackId INTEGER REFERENCES EMBTrack(entityId) 
                            ON DELETE CASCADE ON UPDATE NO ACTION,
                        intermittentFastingId TEXT, 
                        dayNumber INTEGER, 
                        minutes REAL,
                        dateStarted TEXT,
                        dateEnded TEXT
                    )
                    """
        )
        // This positional copy covers thirteen columns. The old table must list them in exactly
        // this order, with trackId eighth, or values shift into neighbouring columns.
        database.execSQL(
            """
                    INSERT INTO EMBIntermittentFastingDayEntryTemp SELECT * FROM EMBIntermittentFastingDayEntry
                    """
        )
        // The old table's indexes go with it; index_EMBIntermittentFastingDayEntry_trackId is
        // created again near the end.
        database.execSQL("DROP TABLE EMBIntermittentFastingDayEntry")
        database.execSQL(
            """
                    ALTER TABLE EMBIntermittentFastingDayEntryTemp RENAME TO EMBIntermittentFastingDayEntry
                    """
        )

        // Enable foreign key constraints
        database.execSQL("PRAGMA foreign_keys=ON")

        // Add indexes
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBPhone_practitionerId` ON `EMBPhone` (`practitionerId`)")
        // EMBClient's column is spelled practicionerId, unlike EMBPhone's practitionerId above.
        // The statement looks up the column by this exact spelling, and Room compares index names
        // exactly, so both must stay as written.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBClient_practicionerId` ON `EMBClient` (`practicionerId`)")
        // IF NOT EXISTS turns a statement into a no-op when an index of that name already exists,
        // whatever its columns, so tables not rebuilt above keep any index they already had.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBDayNote_dayId` ON `EMBDayNote` (`dayId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBDayNote_sectionId` ON `EMBDayNote` (`sectionId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBVideo_planId` ON `EMBVideo` (`planId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBPlan_preTrackDayId` ON `EMBPlan` (`preTrackDayId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBPlan_postTrackDayId` ON `EMBPlan` (`postTrackDayId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBTrack_clientId` ON `EMBTrack` (`clientId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBTrack_planId` ON `EMBTrack` (`planId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBPainIndexScale_planId` ON `EMBPainIndexScale` (`planId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBPlanDailyMessage_planId` ON `EMBPlanDailyMessage` (`planId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBShopList_planId` ON `EMBShopList` (`planId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBRecipe_planId` ON `EMBRecipe` (`planId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBRecipe_recipeCategoryId` ON `EMBRecipe` (`recipeCategoryId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBPlanDayMeal_planId` ON `EMBPlanDayMeal` (`planId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBPlanDayMeal_mealId` ON `EMBPlanDayMeal` (`mealId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBPlanDayMeal_recipeId` ON `EMBPlanDayMeal` (`recipeId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBPlanDayReminder_planId` ON `EMBPlanDayReminder` (`planId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBDocumentFile_planId` ON `EMBDocumentFile` (`planId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBPlanDaySupplement_planId` ON `EMBPlanDaySupplement` (`planId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBRecommendedMedication_planId` ON `EMBRecommendedMedication` (`planId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBRecommendedMedicationTimeOfDay_timeOfDayId` ON `EMBRecommendedMedicationTimeOfDay` (`timeOfDayId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBRecommendedMedicationTimeOfDay_recommendedMedicationId` ON `EMBRecommendedMedicationTimeOfDay` (`recommendedMedicationId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBDose_deliveryMethodId` ON `EMBDose` (`deliveryMethodId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBDose_recommendedMedicationId` ON `EMBDose` (`recommendedMedicationId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBPurchasedMedication_deliveryMethodId` ON `EMBPurchasedMedication` (`deliveryMethodId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBPurchasedMedication_clientId` ON `EMBPurchasedMedication` (`clientId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBPurchasedMedication_planId` ON `EMBPurchasedMedication` (`planId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBPurchasedMedication_timeOfDayId` ON `EMBPurchasedMedication` (`timeOfDayId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBCondition_categoryId` ON `EMBCondition` (`categoryId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBBodyDayEntry_bodyParameterId` ON `EMBBodyDayEntry` (`bodyParameterId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBBodyDayEntry_trackId` ON `EMBBodyDayEntry` (`trackId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBConditionDayEntry_conditionId` ON `EMBConditionDayEntry` (`conditionId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBConditionDayEntry_trackId` ON `EMBConditionDayEntry` (`trackId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBExercise_categoryId` ON `EMBExercise` (`categoryId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBExerciseDayEntry_exerciseId` ON `EMBExerciseDayEntry` (`exerciseId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBExerciseDayEntry_trackId` ON `EMBExerciseDayEntry` (`trackId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBEliminationDayEntry_trackId` ON `EMBEliminationDayEntry` (`trackId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBSleepDayEntry_trackId` ON `EMBSleepDayEntry` (`trackId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBGoalTrackEntry_trackId` ON `EMBGoalTrackEntry` (`trackId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBGoalTrackEntry_goalTypeId` ON `EMBGoalTrackEntry` (`goalTypeId`)")
        // The drop above removed every index on EMBTrackDay, so this always creates a fresh one.
        // It must stay after the rename, so that the name refers to the new table.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBTrackDay_trackId` ON `EMBTrackDay` (`trackId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBMeditationDayEntry_trackId` ON `EMBMeditationDayEntry` (`trackId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBNoteDayEntry_trackId` ON `EMBNoteDayEntry` (`trackId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBMedicationDayEntry_trackId` ON `EMBMedicationDayEntry` (`trackId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBMedicationDayEntry_recommendedMedicationId` ON `EMBMedicationDayEntry` (`recommendedMedicationId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBMedicationDayEntry_medicationId` ON `EMBMedicationDayEntry` (`medicationId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBMedicationDayEntry_timeOfDayId` ON `EMBMedicationDayEntry` (`timeOfDayId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBNutritionDayEntry_trackId` ON `EMBNutritionDayEntry` (`trackId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBNutritionDayEntry_mealId` ON `EMBNutritionDayEntry` (`mealId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBNutritionDayEntry_nutritionId` ON `EMBNutritionDayEntry` (`nutritionId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBPlannedMealDayEntry_trackId` ON `EMBPlannedMealDayEntry` (`trackId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBPlannedMealDayEntry_mealPlanId` ON `EMBPlannedMealDayEntry` (`mealPlanId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBMealNoteDayEntry_trackId` ON `EMBMealNoteDayEntry` (`trackId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBMealNoteDayEntry_mealId` ON `EMBMealNoteDayEntry` (`mealId`)")
        // This is always created fresh, for the same reason as index_EMBTrackDay_trackId.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBIntermittentFastingDayEntry_trackId` ON `EMBIntermittentFastingDayEntry` (`trackId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBSupplementDayEntry_trackId` ON `EMBSupplementDayEntry` (`trackId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBSupplementDayEntry_mealId` ON `EMBSupplementDayEntry` (`mealId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBSupplementDayEntry_supplementId` ON `EMBSupplementDayEntry` (`supplementId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBBloodSugarEntry_trackId` ON `EMBBloodSugarEntry` (`trackId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBBloodSugarEntry_dayMomentId` ON `EMBBloodSugarEntry` (`dayMomentId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBTemperatureEntry_trackId` ON `EMBTemperatureEntry` (`trackId`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBChatMessage_clientId` ON `EMBChatMessage` (`clientId`)")
        // Each statement names a table and column directly; if either is missing, execSQL throws
        // and the whole migration fails.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_EMBChatMessage_mediaItem` ON `EMBChatMessage` (`mediaItem`)")
    }
}

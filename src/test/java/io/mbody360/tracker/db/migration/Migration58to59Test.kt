/*
 * Checks the legacy 58-to-59 migration on a SQLCipher database built at version 58. openDatabase
 * creates each catalogue table with a unique serverId, plus three tables that hold only CSV text
 * columns. The test then seeds EMBGender, calls Migration58to59.migrate directly and reads back
 * the serverIds that remain.
 */
package io.mbody360.tracker.db.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import io.mbody360.tracker.db.migration.legacy.Migration58to59
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class Migration58to59Test {

    /**
     * Every table in this list gets the same two-column schema in onCreate; only EMBGender
     * receives rows in the test.
     */
    private val tables = listOf(
        "EMBBodyParameter", "EMBConditionCategory", "EMBCondition", "EMBExerciseCategory", "EMBExercise", "EMBGender",
        "EMBGoalType", "EMBMeal", "EMBNoteSection", "EMBRecipeCategory", "EMBSleepQuality", "EMBStoolQuality",
        "EMBMedicationDeliveryMethod", "EMBRecommendedMedication", "EMBMedicationTimeOfDay", "EMBNutrition"
    )

    /** A version 58 database as the app opens it: through SQLCipher's SupportFactory, serverIds unique. */
    private fun openDatabase(): SupportSQLiteDatabase {
        val callback = object : SupportSQLiteOpenHelper.Callback(58) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                // UNIQUE ON CONFLICT FAIL makes any statement that writes a serverId already
                // present stop with an error instead of replacing the row, so the test passes only
                // if the migration deals with a taken id before writing it.
                tables.forEach { db.execSQL("CREATE TABLE $it (entityId INTEGER PRIMARY KEY, serverId TEXT UNIQUE ON CONFLICT FAIL)") }
                // These tables are created empty; the test reads nothing back from them.
                db.execSQL("CREATE TABLE EMBPlan (csvBodyParameterIdsToTrack TEXT, csvCondtionIdsToTrack TEXT, csvOffPlanNutritionIds TEXT)")
                db.execSQL("CREATE TABLE EMBPlanDaySupplement (csvMeals TEXT)")
                db.execSQL("CREATE TABLE EMBEliminationDayEntry (csvStoolQualityTypesIds TEXT)")
            }

            // onUpgrade does nothing: the helper is declared at version 58, and the step to 59 is
            // made by calling the migration directly.
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .name("migration58.db")
            .callback(callback)
            .build()
        // writableDatabase opens the file through SQLCipher with the passphrase bytes, and runs
        // onCreate when the file is new.
        return SupportFactory(SQLiteDatabase.getBytes("key".toCharArray())).create(configuration).writableDatabase
    }

    @Test
    fun anOldIdWhoseNewIdIsTakenIsDeletedAndTheOthersAreRenamed() {
        val database = openDatabase()
        database.execSQL("INSERT INTO EMBGender (serverId) VALUES ('e62e2ab6-6148-486e-bd64-49a53e436d12')")
        database.execSQL("INSERT INTO EMBGender (serverId) VALUES ('6a8b52df-87f8-4ec2-843a-ec3210e37d91')")
        database.execSQL("INSERT INTO EMBGender (serverId) VALUES ('77488333-d138-477d-91f8-37e16c0fa923')")

        Migration58to59().migrate(database)

        // ORDER BY serverId makes the expected list independent of insertion order; the sequence
        // stops at the first moveToNext that returns false.
        database.query("SELECT serverId FROM EMBGender ORDER BY serverId").use { cursor ->
            val ids = generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
            // Three rows go in and two come out: one inserted id survives unchanged, and the other
            // expected id is not among the inserted ones.
            assertEquals(listOf("6a8b52df-87f8-4ec2-843a-ec3210e37d91", "737f3478-d6f5-4894-9bec-d7ab1f751cca"), ids)
        }
    }
}

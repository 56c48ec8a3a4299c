/*
 * Defines the app's Room database and the companion-object code that opens it through SQLCipher. A
 * one-time conversion, reached through checkIfDatabaseIsEncrypted, copies the old plaintext file
 * into an encrypted file under the new name, using a key from the keystore wrapper. getInstance
 * loads the native SQLCipher libraries and turns the same keystore key into a passphrase. It then
 * builds the single shared Room instance with the migration list. When the keystore middleware
 * reports a pending key change, it rekeys the open database before dropping the legacy key. Both
 * the keystore wrapper and the database instance sit in companion fields and are reused by later
 * calls.
 */
package io.mbody360.tracker.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.getkeepsafe.relinker.ReLinker
import com.google.android.play.core.splitinstall.SplitInstallHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.mbody360.tracker.db.dao.EMBBloodPressureEntryDao
import io.mbody360.tracker.db.dao.EMBBloodSugarEntryDao
import io.mbody360.tracker.db.dao.EMBBodyDayEntryDao
import io.mbody360.tracker.db.dao.EMBBodyParameterDao
import io.mbody360.tracker.db.dao.EMBChatMediaItemDao
import io.mbody360.tracker.db.dao.EMBChatMessageDao
import io.mbody360.tracker.db.dao.EMBClientDao
import io.mbody360.tracker.db.dao.EMBConditionCategoryDao
import io.mbody360.tracker.db.dao.EMBConditionDao
import io.mbody360.tracker.db.dao.EMBConditionDayEntryDao
import io.mbody360.tracker.db.dao.EMBConfigurationListVersionDao
import io.mbody360.tracker.db.dao.EMBCustomPlannedMealDayEntryDao
import io.mbody360.tracker.db.dao.EMBDayMomentDao
import io.mbody360.tracker.db.dao.EMBDayNoteDao
import io.mbody360.tracker.db.dao.EMBDocumentFileDao
import io.mbody360.tracker.db.dao.EMBDoseDao
import io.mbody360.tracker.db.dao.EMBEliminationDayEntryDao
import io.mbody360.tracker.db.dao.EMBExerciseCategoryDao
import io.mbody360.tracker.db.dao.EMBExerciseDao
import io.mbody360.tracker.db.dao.EMBExerciseDayEntryDao
import io.mbody360.tracker.db.dao.EMBFastingDayEntryDao
import io.mbody360.tracker.db.dao.EMBGenderDao
import io.mbody360.tracker.db.dao.EMBGoalTrackEntryDao
import io.mbody360.tracker.db.dao.EMBGoalTypeDao
import io.mbody360.tracker.db.dao.EMBHeartRateVariabilityEntryDao
import io.mbody360.tracker.db.dao.EMBMealDao
import io.mbody360.tracker.db.dao.EMBMealNoteDayEntryDao
import io.mbody360.tracker.db.dao.EMBMedicationDayEntryDao
import io.mbody360.tracker.db.dao.EMBMedicationDeliveryMethodDao
import io.mbody360.tracker.db.dao.EMBMedicationTimeOfDayDao
import io.mbody360.tracker.db.dao.EMBMeditationDayEntryDao
import io.mbody360.tracker.db.dao.EMBNoteDayEntryDao
import io.mbody360.tracker.db.dao.EMBNoteSectionDao
import io.mbody360.tracker.db.dao.EMBNutritionDao
import io.mbody360.tracker.db.dao.EMBNutritionDayEntryDao
import io.mbody360.tracker.db.dao.EMBPainIndexScaleDao
import io.mbody360.tracker.db.dao.EMBPhoneDao
import io.mbody360.tracker.db.dao.EMBPlanDailyMessageDao
import io.mbody360.tracker.db.dao.EMBPlanDao
import io.mbody360.tracker.db.dao.EMBPlanDayDao
import io.mbody360.tracker.db.dao.EMBPlanDayMealDao
import io.mbody360.tracker.db.dao.EMBPlanDayReminderDao
import io.mbody360.tracker.db.dao.EMBPlanDaySupplementDao
import io.mbody360.tracker.db.dao.EMBPlannedMealDayEntryDao
import io.mbody360.tracker.db.dao.EMBPractitionerDao
import io.mbody360.tracker.db.dao.EMBPurchasedMedicationDao
import io.mbody360.tracker.db.dao.EMBRecipeCategoryDao
import io.mbody360.tracker.db.dao.EMBRecipeDao
import io.mbody360.tracker.db.dao.EMBRecommendedMedicationDao
import io.mbody360.tracker.db.dao.EMBRecommendedMedicationTimeOfDayDao
import io.mbody360.tracker.db.dao.EMBShopListDao
import io.mbody360.tracker.db.dao.EMBSleepDayEntryDao
import io.mbody360.tracker.db.dao.EMBSleepQualityDao
import io.mbody360.tracker.db.dao.EMBStoolQualityDao
import io.mbody360.tracker.db.dao.EMBSupplementDayEntryDao
import io.mbody360.tracker.db.dao.EMBTemperatureEntryDao
import io.mbody360.tracker.db.dao.EMBTrackDao
import io.mbody360.tracker.db.dao.EMBTrackDayDao
import io.mbody360.tracker.db.dao.EMBVideoDao
import io.mbody360.tracker.db.migration.EMBDatabaseMigrationsProvider
import io.mbody360.tracker.db.model.EMBBloodPressureEntry
import io.mbody360.tracker.db.model.EMBBloodSugarEntry
import io.mbody360.tracker.db.model.EMBBodyDayEntry
import io.mbody360.tracker.db.model.EMBBodyParameter
import io.mbody360.tracker.db.model.EMBChatMediaItem
import io.mbody360.tracker.db.model.EMBChatMessage
import io.mbody360.tracker.db.model.EMBClient
import io.mbody360.tracker.db.model.EMBCondition
import io.mbody360.tracker.db.model.EMBConditionCategory
import io.mbody360.tracker.db.model.EMBConditionDayEntry
import io.mbody360.tracker.db.model.EMBConfigurationListVersion
import io.mbody360.tracker.db.model.EMBCustomPlannedMealDayEntry
import io.mbody360.tracker.db.model.EMBDayMoment
import io.mbody360.tracker.db.model.EMBDayNote
import io.mbody360.tracker.db.model.EMBDocumentFile
import io.mbody360.tracker.db.model.EMBDose
import io.mbody360.tracker.db.model.EMBEliminationDayEntry
import io.mbody360.tracker.db.model.EMBExercise
import io.mbody360.tracker.db.model.EMBExerciseCategory
import io.mbody360.tracker.db.model.EMBExerciseDayEntry
import io.mbody360.tracker.db.model.EMBGender
import io.mbody360.tracker.db.model.EMBGoalTrackEntry
import io.mbody360.tracker.db.model.EMBGoalType
import io.mbody360.tracker.db.model.EMBHeartRateVariabilityEntry
import io.mbody360.tracker.db.model.EMBIntermittentFastingDayEntry
import io.mbody360.tracker.db.model.EMBMeal
import io.mbody360.tracker.db.model.EMBMealNoteDayEntry
import io.mbody360.tracker.db.model.EMBMedicationDayEntry
import io.mbody360.tracker.db.model.EMBMedicationDeliveryMethod
import io.mbody360.tracker.db.model.EMBMedicationTimeOfDay
import io.mbody360.tracker.db.model.EMBMeditationDayEntry
import io.mbody360.tracker.db.model.EMBNoteDayEntry
import io.mbody360.tracker.db.model.EMBNoteSection
import io.mbody360.tracker.db.model.EMBNutrition
import io.mbody360.tracker.db.model.EMBNutritionDayEntry
import io.mbody360.tracker.db.model.EMBPainIndexScale
import io.mbody360.tracker.db.model.EMBPhone
import io.mbody360.tracker.db.model.EMBPlan
import io.mbody360.tracker.db.model.EMBPlanDailyMessage
import io.mbody360.tracker.db.model.EMBPlanDay
import io.mbody360.tracker.db.model.EMBPlanDayMeal
import io.mbody360.tracker.db.model.EMBPlanDayReminder
import io.mbody360.tracker.db.model.EMBPlanDaySupplement
import io.mbody360.tracker.db.model.EMBPlannedMealDayEntry
import io.mbody360.tracker.db.model.EMBPractitioner
import io.mbody360.tracker.db.model.EMBPurchasedMedication
import io.mbody360.tracker.db.model.EMBRecipe
import io.mbody360.tracker.db.model.EMBRecipeCategory
import io.mbody360.tracker.db.model.EMBRecommendedMedication
import io.mbody360.tracker.db.model.EMBRecommendedMedicationTimeOfDay
import io.mbody360.tracker.db.model.EMBShopList
import io.mbody360.tracker.db.model.EMBSleepDayEntry
import io.mbody360.tracker.db.model.EMBSleepQuality
import io.mbody360.tracker.db.model.EMBStoolQuality
import io.mbody360.tracker.db.model.EMBSupplementDayEntry
import io.mbody360.tracker.db.model.EMBTemperatureEntry
import io.mbody360.tracker.db.model.EMBTrack
import io.mbody360.tracker.db.model.EMBTrackDay
import io.mbody360.tracker.db.model.EMBVideo
import io.mbody360.tracker.db.security.KeystoreMigrationMiddleware
import io.mbody360.tracker.db.security.KeystoreWrapper
import io.mbody360.tracker.utils.ClearData

import java.io.File

import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteException
import net.sqlcipher.database.SupportFactory

/**
 * The version here is the schema version Room compares with the file's stored version. Raising it
 * needs a migration in EMBDatabaseMigrationsProvider for each step, because no destructive
 * fallback is set on the builder and Room throws on open when a step is missing. Adding or
 * changing an entity in this list changes the schema, so it comes with a version bump.
 */
@Database(
    entities = [
        EMBGender::class, EMBClient::class, EMBCustomPlannedMealDayEntry::class, EMBBodyParameter::class, EMBExerciseDayEntry::class,
        EMBExercise::class, EMBMeditationDayEntry::class, EMBNoteDayEntry::class, EMBNoteSection::class, EMBDayNote::class,
        EMBNutritionDayEntry::class, EMBPainIndexScale::class, EMBGoalType::class, EMBGoalTrackEntry::class,
        EMBHeartRateVariabilityEntry::class, EMBBloodPressureEntry::class, EMBBloodSugarEntry::class, EMBTemperatureEntry::class,
        EMBCondition::class, EMBConditionCategory::class, EMBConditionDayEntry::class, EMBTrack::class, EMBTrackDay::class,
        EMBNutrition::class, EMBDose::class, EMBMedicationDayEntry::class, EMBChatMessage::class, EMBPlanDailyMessage::class,
        EMBPlan::class, EMBSupplementDayEntry::class, EMBMedicationDeliveryMethod::class, EMBBodyDayEntry::class, EMBPractitioner::class,
        EMBMealNoteDayEntry::class, EMBMeal::class, EMBPlannedMealDayEntry::class, EMBEliminationDayEntry::class, EMBDayMoment::class,
        EMBDocumentFile::class, EMBPlanDay::class, EMBPhone::class, EMBPlanDayReminder::class, EMBChatMediaItem::class,
        EMBIntermittentFastingDayEntry::class, EMBVideo::class, EMBExerciseCategory::class, EMBSleepQuality::class, EMBSleepDayEntry::class,
        EMBRecipe::class, EMBPlanDayMeal::class, EMBPlanDaySupplement::class, EMBRecipeCategory::class, EMBPurchasedMedication::class,
        EMBStoolQuality::class, EMBShopList::class, EMBRecommendedMedication::class, EMBMedicationTimeOfDay::class,
        EMBRecommendedMedicationTimeOfDay::class, EMBConfigurationListVersion::class
    ],
    version = 66
)
/**
 * Room applies the converters in EMBRoomTypeConverters to every entity and DAO of this database,
 * not just one table.
 */
@TypeConverters(EMBRoomTypeConverters::class)
abstract class MBodyDatabase : RoomDatabase() {
    companion object {
        /**
         * Holds the same number as the annotation's version, but Room reads only the annotation,
         * so the two have to be raised together to stay in agreement.
         */
        @JvmField
        var CURRENT_DB_VERSION = 66

        // New
        private const val DB_NAME = "Mbody_encrypted.db"

        /**
         * Volatile, so the unsynchronized null check in getInstance sees an instance that another
         * thread assigned inside the lock; together with the second check this forms the
         * double-checked pattern.
         */
        @Volatile
        private var INSTANCE: MBodyDatabase? = null

        // Legacy
        private const val DB_NAME_LEGACY = "Mbody.db"

        /**
         * Filled on the first getKeystoreWrapper call and kept for the process.
         * checkPassphraseMigration reads this field directly, so it relies on getInstance having
         * filled it first.
         */
        private var keystoreWrapper: KeystoreWrapper? = null

        /**
         * Always creates a KeystoreMigrationMiddleware, which is what lets
         * checkPassphraseMigration find a pending key change through its type check.
         */
        private fun getKeystoreWrapper(context: Context): KeystoreWrapper {
            if (keystoreWrapper == null) {
                keystoreWrapper = KeystoreMigrationMiddleware(context)
            }
            return keystoreWrapper!!
        }

        /**
         * Returns the process-wide database, building it on the first call. Once INSTANCE is set,
         * later calls skip the lock entirely.
         */
        fun getInstance(context: Context): MBodyDatabase {
            // The whole build runs inside the lock, so two threads never build two instances.
            if (INSTANCE == null) synchronized(this) {
                // A thread that waited on the lock while another built the instance returns that
                // instance here instead of building a second one.
                if (INSTANCE != null) return INSTANCE!!
                // Only Exception subclasses are caught, and they are only logged, so the build
                // still goes ahead. An Error thrown from loading is not an Exception and leaves
                // getInstance.
                try {
                    loadSQLiteLibs(context)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log("loadSQLiteLibs Exception: ${e.localizedMessage}")
                }

                // The key bytes become a String here. For a non-empty key they become bytes again
                // through SQLiteDatabase.getBytes, and SupportFactory uses those bytes as the
                // passphrase for every connection Room opens.
                val key = getKeystoreWrapper(context).getKey()?.let { String(it) }
                // A null or empty key gives a null factory, so Room falls back to its default open
                // helper and opens DB_NAME as plain SQLite without SQLCipher.
                val factory = if (!key.isNullOrEmpty()) {
                    // NewKey = TRUE
                    SQLiteDatabase.getBytes(key.toCharArray()).let { SupportFactory(it) }
                } else {
                    // NewKey = False
                    null
                }

                // The application context keeps the singleton from holding an Activity. Every
                // migration from the provider is registered before build.
                INSTANCE = Room.databaseBuilder(
                    context.applicationContext,
                    MBodyDatabase::class.java,
                    DB_NAME
                )
                    .addMigrations(*EMBDatabaseMigrationsProvider().getMigrations().toTypedArray())
                    .openHelperFactory(factory)
                    .build()

                // Must run after INSTANCE is assigned, because the rekey query goes through
                // INSTANCE.
                checkPassphraseMigration()
            }

            return INSTANCE!!
        }

        private fun checkPassphraseMigration() {
            // Any KeystoreWrapper other than the middleware skips the rekey entirely.
            if (keystoreWrapper is KeystoreMigrationMiddleware) {
                val migrationMiddleware = keystoreWrapper as KeystoreMigrationMiddleware

                if (migrationMiddleware.shouldMigrate()) {
                    val newPassPhrase = migrationMiddleware.getNewKey()?.let { String(it) }
                    INSTANCE?.let { database ->
                        database.query("PRAGMA rekey = \"$newPassPhrase\";", emptyArray()).close()
                        migrationMiddleware.removeLegacyKey()
                    }
                }
            }

        }

        // Tries the system loader first, then ReLinker, then SplitInstallHelper
        private fun loadSQLiteLibs(context: Context) {
            // SQLCipher hands the names of its native libraries to this loader instead of loading
            // them itself. Each non-null name goes through the fallback chain on its own, so one
            // failing library does not stop the others.
            SQLiteDatabase.loadLibs(context, SQLiteDatabase.LibraryLoader { libraries ->
                val crashlytics = FirebaseCrashlytics.getInstance()
                libraries.filterNotNull().forEach { lib ->
                    crashlytics.log("loadSQLiteLibs: trying to load $lib...")
                    try {
                        System.loadLibrary(lib)
                        crashlytics.log("loadSQLiteLibs: successfully loaded $lib using system")
                    } catch (t: UnsatisfiedLinkError) {
                        // Only UnsatisfiedLinkError leads to the fallbacks; any other throwable
                        // from System.loadLibrary leaves this lambda.
                        crashlytics.log("loadSQLiteLibs: $lib loading failed with system, trying with re-linker...")
                        // ReLinker reports the outcome through this listener rather than by
                        // throwing, which is why the next fallback sits in failure().
                        ReLinker.loadLibrary(context, lib, object : ReLinker.LoadListener {
                            override fun success() {
                                crashlytics.log("loadSQLiteLibs: successfully loaded $lib using re-linker")
                            }

                            // SplitInstallHelper loads a library that ships in an installed split
                            // APK. Any Exception it throws is logged and not rethrown.
                            override fun failure(t: Throwable) {
                                crashlytics.log("loadSQLiteLibs: $lib loading failed with re-linker, trying with SplitInstallHelper...")
                                try {
                                    SplitInstallHelper.loadLibrary(context, lib)
                                    crashlytics.log("loadSQLiteLibs: successfully loaded $lib using SplitInstallHelper")
                                } catch (t: Exception) {
                                    crashlytics.log("loadSQLiteLibs: $lib loading failed with SplitInstallHelper: ${t.localizedMessage}")
                                }
                            }
                        })
                    }
                }
            })
        }

        /**
         * Runs the plaintext-to-encrypted conversion with the keystore key as raw bytes, not the
         * String round trip that getInstance uses. Both paths must give the same passphrase, or
         * the converted file will not open later. A missing native library ends the call silently
         * through the UnsatisfiedLinkError catch.
         */
        fun checkIfDatabaseIsEncrypted(context: Context) {
            // Volva a array de bytes el passphrase
            try {
                loadSQLiteLibs(context)

                // Uses let, not ?.let, so a null key is still passed on to
                // encryptDatabaseIfNeeded.
                getKeystoreWrapper(context).getKey().let {
                    encryptDatabaseIfNeeded(context, it)
                }
            } catch (e: UnsatisfiedLinkError) {
                // no library found
            }
        }

        /**
         * Converts only while the legacy Mbody.db exists; after a run that reaches the delete,
         * later calls find no file and do nothing. The encrypted copy is built in a temp file
         * under cacheDir and then renamed to DB_NAME, which is the file getInstance opens.
         */
        private fun encryptDatabaseIfNeeded(context: Context, passphrase: ByteArray?) {
            // Trae el archivo
            val existingDb: File = context.getDatabasePath(DB_NAME_LEGACY)

            // Vemos que exista
            if (existingDb.exists()) {
                // The legacy file is opened with an empty passphrase, which reads it as ordinary
                // plaintext SQLite, and only long enough to read its version.
                try {

                    // Creamaos un arhivo temporal nuevo
                    val newDBFile = File.createTempFile("sqlcipherutils", "tmp", context.cacheDir)

                    // Abrir la base no encriptada
                    val db =
                        SQLiteDatabase.openDatabase(
                            existingDb.absolutePath,
                            "",
                            null,
                            SQLiteDatabase.OPEN_READWRITE
                        )
                    // The version is read before close so it can be written onto the encrypted
                    // copy below.
                    val version = db.version
                    db.close()

                    // Al vuelo establecemos una connection
                    val nativeDatabase = SQLiteDatabase.openDatabase(
                        newDBFile.absolutePath,
                        passphrase,
                        null,
                        SQLiteDatabase.OPEN_READWRITE,
                        null,
                        null
                    )
                    // ATTACH with KEY '' mounts the legacy file unencrypted as schema plaintext
                    // next to the encrypted main. Binding the path as a parameter keeps quotes in
                    // the path from breaking the SQL.
                    val statement = nativeDatabase.compileStatement(
                        "ATTACH DATABASE ? AS plaintext KEY '';"
                    )
                    statement.bindString(1, existingDb.absolutePath)
                    statement.execute()
                    // sqlcipher_export copies the tables, indexes and rows from plaintext into
                    // main, where they are written with the passphrase. The DETACH then releases
                    // the plaintext file before the connection closes.
                    nativeDatabase.rawExecSQL("SELECT sqlcipher_export('main', 'plaintext')")
                    nativeDatabase.rawExecSQL("DETACH DATABASE plaintext")
                    // Carries the legacy version over, so Room starts migrating from it: a legacy
                    // file at 60 gets only the steps from 60 up to 66.
                    nativeDatabase.version = version
                    statement.close()
                    nativeDatabase.close()

                    // Borramos la V1 y movemos la nueva
                    existingDb.delete()
                    // The plaintext file is deleted only after the export and both closes have
                    // succeeded. The temp file then moves into the databases directory under
                    // DB_NAME.
                    newDBFile.renameTo(context.getDatabasePath(DB_NAME))
                } catch (e: SQLiteException) {
                    // Any SQLiteException while opening, exporting or writing the version hands
                    // control to ClearData(context).deleteDataAndRestart(). Other exception types,
                    // such as an IOException from createTempFile, are not caught here.
                    ClearData(context).deleteDataAndRestart()
                }
            }
        }
    }

    // region DAOs
    abstract fun embGenderDao(): EMBGenderDao
    // Room generates the body of each abstract accessor in this region, and each one returns the
    // DAO for one entity in the annotation list. An entity added there needs an accessor here
    // before this class can reach it.
    abstract fun embClientDao(): EMBClientDao
    abstract fun embCustomPlannedMealEntryDao(): EMBCustomPlannedMealDayEntryDao
    abstract fun embBodyParameterDao(): EMBBodyParameterDao
    abstract fun embExerciseDayEntryDao(): EMBExerciseDayEntryDao
    abstract fun embExerciseDao(): EMBExerciseDao
    abstract fun embMeditationEntryDao(): EMBMeditationDayEntryDao
    abstract fun embNoteEntryDao(): EMBNoteDayEntryDao
    abstract fun embNoteSectionDao(): EMBNoteSectionDao
    abstract fun embDayNoteDao(): EMBDayNoteDao
    abstract fun embNutritionEntryDao(): EMBNutritionDayEntryDao
    abstract fun embPainIndexScaleDao(): EMBPainIndexScaleDao
    abstract fun embGoalTypeDao(): EMBGoalTypeDao
    abstract fun embGoalTrackEntryDao(): EMBGoalTrackEntryDao
    abstract fun embHeartRateVariabilityEntryDao(): EMBHeartRateVariabilityEntryDao
    abstract fun embBloodPressureEntryDao(): EMBBloodPressureEntryDao
    abstract fun embBloodSugarEntryDao(): EMBBloodSugarEntryDao
    abstract fun embTemperatureEntryDao(): EMBTemperatureEntryDao
    abstract fun embConditionDao(): EMBConditionDao
    abstract fun embConditionCategoryDao(): EMBConditionCategoryDao
    abstract fun embConditionDayEntryDao(): EMBConditionDayEntryDao
    abstract fun embTrackDao(): EMBTrackDao
    abstract fun embTrackDayDao(): EMBTrackDayDao
    abstract fun embNutritionDao(): EMBNutritionDao
    abstract fun embDoseDao(): EMBDoseDao
    abstract fun embMedicationEntryDao(): EMBMedicationDayEntryDao
    abstract fun embChatMessageDao(): EMBChatMessageDao
    abstract fun embPlanDailyMessageDao(): EMBPlanDailyMessageDao
    abstract fun embPlanDao(): EMBPlanDao
    abstract fun embSupplementEntryDao(): EMBSupplementDayEntryDao
    abstract fun embMedicationDeliveryMethodDao(): EMBMedicationDeliveryMethodDao
    abstract fun embBodyDayEntryDao(): EMBBodyDayEntryDao
    abstract fun embPractitionerDao(): EMBPractitionerDao
    abstract fun embMealNoteEntryDao(): EMBMealNoteDayEntryDao
    abstract fun embMealDao(): EMBMealDao
    abstract fun embPlannedMealEntryDao(): EMBPlannedMealDayEntryDao
    abstract fun embEliminationDayEntryDao(): EMBEliminationDayEntryDao
    abstract fun embDayMomentDao(): EMBDayMomentDao
    abstract fun embDocumentFileDao(): EMBDocumentFileDao
    abstract fun embPlanDayDao(): EMBPlanDayDao
    abstract fun embPhoneDao(): EMBPhoneDao
    abstract fun embPlanDayReminderDao(): EMBPlanDayReminderDao
    abstract fun embChatMediaItemDao(): EMBChatMediaItemDao
    abstract fun embFastingEntryDao(): EMBFastingDayEntryDao
    abstract fun embVideoDao(): EMBVideoDao
    abstract fun embExerciseCategoryDao(): EMBExerciseCategoryDao
    abstract fun embSleepQualityDao(): EMBSleepQualityDao
    abstract fun embSleepDayEntryDao(): EMBSleepDayEntryDao
    abstract fun embRecipeDao(): EMBRecipeDao
    abstract fun embPlanDayMealDao(): EMBPlanDayMealDao
    abstract fun embPlanDaySupplementDao(): EMBPlanDaySupplementDao
    abstract fun embRecipeCategoryDao(): EMBRecipeCategoryDao
    abstract fun embPurchasedMedicationDao(): EMBPurchasedMedicationDao
    abstract fun embStoolQualityDao(): EMBStoolQualityDao
    abstract fun embShopListDao(): EMBShopListDao
    abstract fun embRecommendedMedicationDao(): EMBRecommendedMedicationDao
    abstract fun embMedicationTimeOfDayDao(): EMBMedicationTimeOfDayDao
    abstract fun embRecommendedMedicationTimeOfDayDao(): EMBRecommendedMedicationTimeOfDayDao
    // The last accessor, matching the last entity in the annotation list. New DAOs follow the same
    // abstract-function form.
    abstract fun embConfigurationListVersionDao(): EMBConfigurationListVersionDao
    //endregion
}

/*
 * Checks how MBodyDatabase opens and upgrades its file under Robolectric. It covers a fresh
 * install, the replacement of a legacy plain passphrase by an encrypted one, the copy of a legacy
 * plain file to the encrypted file name, and Room migrations from schema 58. forgetInstance clears
 * the cached statics before and after each test, and inBackground runs each body on a separate
 * thread.
 */
package io.mbody360.tracker.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import io.mbody360.tracker.db.model.EMBPractitioner
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class MBodyDatabaseTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * getInstance caches the database and its keystore wrapper in statics, and the app's start has
     * already called it (Dagger builds UserModel); each test starts afresh.
     */
    @Before
    @After
    fun forgetInstance() {
        for (name in listOf("INSTANCE", "keystoreWrapper")) {
            // isAccessible lets reflection reach the fields whatever their visibility. The as?
            // cast closes only a value that is a database, so keystoreWrapper is just set to null.
            val field = MBodyDatabase::class.java.getDeclaredField(name).apply { isAccessible = true }
            (field.get(null) as? MBodyDatabase)?.close()
            field.set(null, null)
        }
    }

    /** Room refuses queries on the main thread, which Robolectric's test thread is. */
    private fun <T> inBackground(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun freshInstallCreatesTheSchema() = inBackground {
        assertEquals(66, MBodyDatabase.getInstance(context).openHelper.readableDatabase.version)
    }

    @Test
    fun aLegacyPassphraseIsReplacedByTheKeystoreOne() = inBackground {
        val keys = context.getSharedPreferences("mbody_database_keys", Context.MODE_PRIVATE)
        keys.edit().putString("passphrase", "legacy").commit()

        MBodyDatabase.getInstance(context)

        // After opening, the plain passphrase is gone and an encrypted one is stored under its own
        // key.
        assertFalse(keys.contains("passphrase"))
        assertTrue(keys.contains("encrypted_passphrase"))
    }

    @Test
    fun aLegacyPlainFileIsCopiedToTheEncryptedName() = inBackground {
        // mkdirs creates the databases directory, which may not exist before any database is
        // opened.
        val legacy = context.getDatabasePath("Mbody.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(legacy, null).use { old ->
            old.execSQL("CREATE TABLE EMBGender (entityId INTEGER PRIMARY KEY AUTOINCREMENT, serverId TEXT)")
            old.execSQL("CREATE INDEX index_EMBGender_serverId ON EMBGender (serverId)")
            old.execSQL("INSERT INTO EMBGender (serverId) VALUES ('g1')")
            old.version = 40
        }

        MBodyDatabase.checkIfDatabaseIsEncrypted(context)

        // The legacy file must be gone after the copy. The copy, opened read-only, must keep
        // version 40 and the seeded row.
        assertFalse(legacy.exists())
        SQLiteDatabase.openDatabase(context.getDatabasePath("Mbody_encrypted.db").path, null, SQLiteDatabase.OPEN_READONLY).use { copy ->
            assertEquals(40, copy.version)
            copy.rawQuery("SELECT serverId FROM EMBGender", null).use {
                assertTrue(it.moveToFirst())
                assertEquals("g1", it.getString(0))
            }
        }
    }

    @Test
    fun upgradeFromVersion58RunsTheMigrations() = inBackground {
        // A version 58 file: the v66 schema less what migrations 58 to 66 add.
        val built = Room.databaseBuilder(context, MBodyDatabase::class.java, "built.db").build()
        // Opening writableDatabase forces Room to create the file with the full current schema.
        // Closing it releases the file before it is copied into place.
        built.openHelper.writableDatabase
        built.close()
        val file = context.getDatabasePath("Mbody_encrypted.db")
        context.getDatabasePath("built.db").copyTo(file)
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use { old ->
            old.execSQL("ALTER TABLE EMBMedicationDayEntry DROP COLUMN fromRecommendedMedication")
            old.execSQL("ALTER TABLE EMBMeal DROP COLUMN notification_time")
            old.execSQL("DROP TABLE EMBCustomPlannedMealDayEntry")
            old.execSQL("DROP TABLE EMBHeartRateVariabilityEntry")
            old.execSQL("ALTER TABLE EMBPlan DROP COLUMN shouldTrackHeartRateVariability")
            old.execSQL("ALTER TABLE EMBPractitioner DROP COLUMN enable_link_in_app")
            old.execSQL("ALTER TABLE EMBPractitioner DROP COLUMN calendar_url")
            // The practitioner is inserted before the upgrade so the test can check that an
            // existing row survives it and reads false for enableCalendarScheduling.
            old.execSQL("INSERT INTO EMBPractitioner (serverId, firstName) VALUES ('p1', 'Ann')")
            // This gender serverId is one the upgrade rewrites; the final assertion expects the
            // other id in its place.
            old.execSQL("INSERT INTO EMBGender (serverId) VALUES ('e62e2ab6-6148-486e-bd64-49a53e436d12')")
            old.version = 58
        }

        // getInstance finds version 58 on the copied file and runs the migrations up to 66.
        val db = MBodyDatabase.getInstance(context)

        assertEquals(66, db.openHelper.readableDatabase.version)
        val practitioner = EMBPractitioner.getByServerId(db, "p1")
        assertEquals("Ann", practitioner.firstName)
        assertFalse(practitioner.enableCalendarScheduling)
        db.query("SELECT serverId FROM EMBGender", null).use {
            assertTrue(it.moveToFirst())
            assertEquals("6a8b52df-87f8-4ec2-843a-ec3210e37d91", it.getString(0))
        }
    }
}

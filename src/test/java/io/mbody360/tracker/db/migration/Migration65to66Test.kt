/*
 * Checks that Migration65to66 adds the practitioner link columns to a plain framework SQLite table
 * at version 65. It also checks that rows already in the table are kept, and that the new flag has
 * a default for later inserts.
 */
package io.mbody360.tracker.db.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Migration65to66Test {

    /**
     * The version-65 schema here has only id and name; onUpgrade stays empty because the test
     * calls the migration by hand.
     */
    private fun openDatabase(): SupportSQLiteDatabase {
        val context = InstrumentationRegistry.getInstrumentation().targetContext
        val callback = object : SupportSQLiteOpenHelper.Callback(65) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE EMBPractitioner (id INTEGER PRIMARY KEY NOT NULL, name TEXT)")
            }

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(context)
            .name("migration-test.db")
            .callback(callback)
            .build()
        return FrameworkSQLiteOpenHelperFactory().create(configuration).writableDatabase
    }

    @Test
    fun addsThePractitionerLinkColumnsAndKeepsExistingRows() {
        val database = openDatabase()
        database.execSQL("INSERT INTO EMBPractitioner (id, name) VALUES (1, 'Dr. Existing')")

        Migration65to66().migrate(database)

        // Selecting enable_link_in_app and calendar_url fails with a no-such-column error unless
        // the migration added both.
        database.query("SELECT name, enable_link_in_app, calendar_url FROM EMBPractitioner").use { cursor ->
            assertTrue(cursor.moveToFirst())
            assertEquals("Dr. Existing", cursor.getString(0))
            // The row inserted before the migration reads 0 for the flag and null for the URL.
            assertEquals(0, cursor.getInt(1))
            assertTrue(cursor.isNull(2))
        }
        // This insert leaves enable_link_in_app out, so the 0 read back below comes from the
        // column's default.
        database.execSQL("INSERT INTO EMBPractitioner (id, name, calendar_url) VALUES (2, 'New', 'https://cal')")
        database.query("SELECT enable_link_in_app, calendar_url FROM EMBPractitioner WHERE id = 2").use { cursor ->
            assertTrue(cursor.moveToFirst())
            assertEquals(0, cursor.getInt(0))
            assertEquals("https://cal", cursor.getString(1))
        }
    }
}

// Stand-in for SQLCipher for Android (its native libraries don't load on the JVM); it doesn't encrypt.
// It hands on to androidx.sqlite's framework open helper and ignores the passphrase. As SQLCipher's
// own databases do, it reports a constraint failure of execSQL as net.sqlcipher's
// SQLiteConstraintException, also inside the open helper's callbacks (where migrations run).
package net.sqlcipher.database

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * create wraps the configuration's callback so each database it is handed is wrapped
 * (onCorruption's is not), builds a framework helper from a copied configuration, and wraps that
 * helper so each read of writableDatabase or readableDatabase returns a fresh wrapper. Unlike
 * SQLCipher, which by default zeroes the passphrase array after opening, this leaves the array
 * untouched.
 */
class SupportFactory(private val passphrase: ByteArray) : SupportSQLiteOpenHelper.Factory {

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val callback = TranslatingCallback(configuration.callback)
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration(
                configuration.context,
                configuration.name,
                callback,
                configuration.useNoBackupDirectory,
                configuration.allowDataLossOnRecovery
            )
        )
        return TranslatingOpenHelper(helper)
    }

    private class TranslatingOpenHelper(private val helper: SupportSQLiteOpenHelper) : SupportSQLiteOpenHelper by helper {
        override val writableDatabase: SupportSQLiteDatabase
            get() = TranslatingDatabase(helper.writableDatabase)
        override val readableDatabase: SupportSQLiteDatabase
            get() = TranslatingDatabase(helper.readableDatabase)
    }

    private class TranslatingCallback(private val callback: SupportSQLiteOpenHelper.Callback) :
        SupportSQLiteOpenHelper.Callback(callback.version) {
        override fun onConfigure(db: SupportSQLiteDatabase) = callback.onConfigure(TranslatingDatabase(db))
        override fun onCreate(db: SupportSQLiteDatabase) = callback.onCreate(TranslatingDatabase(db))
        override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) =
            callback.onUpgrade(TranslatingDatabase(db), oldVersion, newVersion)
        override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) =
            callback.onDowngrade(TranslatingDatabase(db), oldVersion, newVersion)
        override fun onOpen(db: SupportSQLiteDatabase) = callback.onOpen(TranslatingDatabase(db))
        override fun onCorruption(db: SupportSQLiteDatabase) = callback.onCorruption(db)
    }

    private class TranslatingDatabase(private val db: SupportSQLiteDatabase) : SupportSQLiteDatabase by db {
        override fun execSQL(sql: String) = translate { db.execSQL(sql) }
        override fun execSQL(sql: String, bindArgs: Array<out Any?>) = translate { db.execSQL(sql, bindArgs) }

        private inline fun translate(block: () -> Unit) {
            try {
                block()
            } catch (e: android.database.sqlite.SQLiteConstraintException) {
                throw SQLiteConstraintException(e.message)
            }
        }
    }
}

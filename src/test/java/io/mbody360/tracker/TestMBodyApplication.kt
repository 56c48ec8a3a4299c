package io.mbody360.tracker

import io.mbody360.tracker.db.MBodyDatabase
import java.security.Security
import keystore.standin.AndroidKeyStoreProvider

/**
 * The application of every Robolectric run (Robolectric picks it by its name): it installs the
 * keystore stand-in, which a device supplies, before the app opens its database, and at the end of
 * each test forgets the database that MBodyDatabase keeps in statics, so that the next test starts
 * from a fresh install.
 */
class TestMBodyApplication : MBodyApplication() {

    override fun onCreate() {
        Security.addProvider(AndroidKeyStoreProvider())
        super.onCreate()
    }

    override fun onTerminate() {
        for (name in listOf("INSTANCE", "keystoreWrapper")) {
            val field = MBodyDatabase::class.java.getDeclaredField(name).apply { isAccessible = true }
            (field.get(null) as? MBodyDatabase)?.close()
            field.set(null, null)
        }
        super.onTerminate()
    }
}

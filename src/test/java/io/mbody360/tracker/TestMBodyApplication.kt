package io.mbody360.tracker

import java.security.Security
import keystore.standin.AndroidKeyStoreProvider

/**
 * The application of every Robolectric run (Robolectric picks it by its name): it installs the
 * keystore stand-in, which a device supplies, before the app opens its database.
 */
class TestMBodyApplication : MBodyApplication() {

    override fun onCreate() {
        Security.addProvider(AndroidKeyStoreProvider())
        super.onCreate()
    }
}

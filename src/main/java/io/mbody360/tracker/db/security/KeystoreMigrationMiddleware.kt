package io.mbody360.tracker.db.security

import android.content.Context
import io.mbody360.tracker.db.security.utils.RandomPasswordGenerator

/**
 * Keeps the database passphrase. The current scheme stores a random passphrase
 * (RandomPasswordGenerator) encrypted with an AES key of the Android keystore (KeystoreCipher). An
 * older install may still hold a legacy passphrase in plain preferences: while it is there, getKey returns it
 * (the file is still keyed with it) and shouldMigrate is true, so MBodyDatabase rekeys the file to
 * getNewKey and then calls removeLegacyKey.
 */
class KeystoreMigrationMiddleware(context: Context) : KeystoreWrapper {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    private val cipher = KeystoreCipher(KEY_ALIAS)

    override fun getKey(): ByteArray? = legacyKey() ?: getNewKey()

    fun shouldMigrate(): Boolean = legacyKey() != null

    /**
     * The current passphrase, made and stored on first use.
     */
    fun getNewKey(): ByteArray? {
        val encrypted = preferences.getString(ENCRYPTED_PASSPHRASE, null)
        val iv = preferences.getString(PASSPHRASE_IV, null)
        if (encrypted != null && iv != null) {
            return cipher.decrypt(encrypted, iv)
        }
        val passphrase = RandomPasswordGenerator.generateRandomString().toByteArray(Charsets.UTF_8)
        val (sealed, sealedIv) = cipher.encrypt(passphrase)
        preferences.edit()
            .putString(ENCRYPTED_PASSPHRASE, sealed)
            .putString(PASSPHRASE_IV, sealedIv)
            .commit()
        return passphrase
    }

    fun removeLegacyKey() {
        preferences.edit().remove(LEGACY_PASSPHRASE).commit()
    }

    private fun legacyKey(): ByteArray? =
        preferences.getString(LEGACY_PASSPHRASE, null)?.toByteArray(Charsets.UTF_8)

    companion object {
        private const val KEY_ALIAS = "mbody_database_key"
        private const val PREFERENCES = "mbody_database_keys"
        private const val LEGACY_PASSPHRASE = "passphrase"
        private const val ENCRYPTED_PASSPHRASE = "encrypted_passphrase"
        private const val PASSPHRASE_IV = "passphrase_iv"
    }
}

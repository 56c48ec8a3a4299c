package io.mbody360.tracker.db.security

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import io.mbody360.tracker.db.security.utils.RandomPasswordGenerator
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Keeps the database passphrase. The current scheme stores a random passphrase
 * (RandomPasswordGenerator) encrypted with an AES key of the Android keystore. An older install
 * may still hold a legacy passphrase in plain preferences: while it is there, getKey returns it
 * (the file is still keyed with it) and shouldMigrate is true, so MBodyDatabase rekeys the file to
 * getNewKey and then calls removeLegacyKey.
 */
class KeystoreMigrationMiddleware(context: Context) : KeystoreWrapper {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    override fun getKey(): ByteArray? = legacyKey() ?: getNewKey()

    fun shouldMigrate(): Boolean = legacyKey() != null

    /**
     * The current passphrase, made and stored on first use.
     */
    fun getNewKey(): ByteArray? {
        val encrypted = preferences.getString(ENCRYPTED_PASSPHRASE, null)
        val iv = preferences.getString(PASSPHRASE_IV, null)
        if (encrypted != null && iv != null) {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, secretKey(), GCMParameterSpec(TAG_BITS, Base64.decode(iv, Base64.NO_WRAP)))
            return cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP))
        }
        val passphrase = RandomPasswordGenerator.generateRandomString().toByteArray(Charsets.UTF_8)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey())
        preferences.edit()
            .putString(ENCRYPTED_PASSPHRASE, Base64.encodeToString(cipher.doFinal(passphrase), Base64.NO_WRAP))
            .putString(PASSPHRASE_IV, Base64.encodeToString(cipher.iv, Base64.NO_WRAP))
            .commit()
        return passphrase
    }

    fun removeLegacyKey() {
        preferences.edit().remove(LEGACY_PASSPHRASE).commit()
    }

    private fun legacyKey(): ByteArray? =
        preferences.getString(LEGACY_PASSPHRASE, null)?.toByteArray(Charsets.UTF_8)

    /**
     * The keystore's AES key under KEY_ALIAS, generated on first use.
     */
    private fun secretKey(): SecretKey {
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
        (keyStore.getKey(KEY_ALIAS, null) as? SecretKey)?.let { return it }
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
        generator.init(
            KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build()
        )
        return generator.generateKey()
    }

    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val KEY_ALIAS = "mbody_database_key"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val TAG_BITS = 128
        private const val PREFERENCES = "mbody_database_keys"
        private const val LEGACY_PASSPHRASE = "passphrase"
        private const val ENCRYPTED_PASSPHRASE = "encrypted_passphrase"
        private const val PASSPHRASE_IV = "passphrase_iv"
    }
}

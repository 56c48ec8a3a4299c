/*
 * Encrypts byte arrays with one AES key kept in the Android keystore and decrypts them back. Each
 * encrypt or decrypt call fetches the key through secretKey, which creates a key under the alias
 * only when the keystore has none. So the first call makes the key and later calls reuse it.
 */
package io.mbody360.tracker.db.security

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * AES/GCM with an AES key of the Android keystore under [alias], generated on first use. Values go
 * in and come out as Base64 text: the cipher text and its IV.
 */
class KeystoreCipher(private val alias: String) {

    fun encrypt(plain: ByteArray): Pair<String, String> {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey())
        // The cipher chooses the IV itself, so the pair is (cipher text, IV), and both must be
        // stored because decrypt needs that same IV.
        return Base64.encodeToString(cipher.doFinal(plain), Base64.NO_WRAP) to Base64.encodeToString(cipher.iv, Base64.NO_WRAP)
    }

    fun decrypt(encrypted: String, iv: String): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, secretKey(), GCMParameterSpec(TAG_BITS, Base64.decode(iv, Base64.NO_WRAP)))
        // doFinal checks the 128-bit GCM tag and throws AEADBadTagException if the text, IV or key
        // differ from those used to encrypt.
        return cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP))
    }

    private fun secretKey(): SecretKey {
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
        (keyStore.getKey(alias, null) as? SecretKey)?.let { return it }
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
        generator.init(
            KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build()
        )
        return generator.generateKey()
    }

    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val TAG_BITS = 128
    }
}

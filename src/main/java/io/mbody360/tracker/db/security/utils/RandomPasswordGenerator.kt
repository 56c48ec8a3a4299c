/*
 * Builds a random 40-character string by drawing each character independently, via SecureRandom,
 * from a fixed alphabet of digits, letters and symbols.
 */
package io.mbody360.tracker.db.security.utils

import java.security.SecureRandom

object RandomPasswordGenerator {
    private const val PASSPHRASE_ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" + "|!£$%&/=@#" /* symbols */

    private const val PASSPHRASE_LENGTH = 40

    internal fun generateRandomString(): String {
        val passphrase = StringBuilder(PASSPHRASE_LENGTH)
        val random = SecureRandom()

        // The range is inclusive, so the loop runs exactly 40 times.
        for (i in 0..PASSPHRASE_LENGTH - 1) {
            val index = random.nextInt(PASSPHRASE_ALPHABET.length)
            passphrase.append(PASSPHRASE_ALPHABET[index])
        }

        return passphrase.toString()
    }
}

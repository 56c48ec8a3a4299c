package io.mbody360.tracker.db.security

/**
 * Source of the database passphrase.
 */
interface KeystoreWrapper {

    /**
     * The passphrase the database file is keyed with, as UTF-8 bytes, or null when there is none.
     */
    fun getKey(): ByteArray?
}

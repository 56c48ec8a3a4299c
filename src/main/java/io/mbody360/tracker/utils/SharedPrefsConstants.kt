/*
 * Collects string key constants so that every reader and writer of a setting uses the same key.
 * Changing any value here makes data saved under the old string unreachable through that constant.
 */
package io.mbody360.tracker.utils

object SharedPrefsConstants {
    const val FIRST_TIME_KEY = "first_time"
    const val LOGGED_IN_KEY = "is_logged_in"
    const val CURRENT_TRACK_KEY = "current_track"
    const val NEWEST_TRACK_KEY = "newest_track"
    const val CURRENT_SERVER_NAME = "current_server_name"
    const val CURRENT_SERVER_URL = "current_server_url"
    const val CURRENT_CLIENT_KEY = "current_client"
    const val DEBUG_SERVER_COUNT: String = "debug_server_count"
    /**
     * This key ends in an underscore, unlike most keys here, so it forms a full key only with a
     * suffix appended.
     */
    const val DEBUG_SERVER_NAME = "debug_server_name_"
    /**
     * Like DEBUG_SERVER_NAME, this value ends in an underscore and needs a suffix.
     */
    const val DEBUG_SERVER_URL = "debug_server_url_"
    const val PRACTICE_NAME_KEY = "practice_name"
    const val EMAIL_KEY = "email"
    const val GOOGLE_FIT_KEY = "google_fit_integration"
    const val FITBIT_TOKEN_KEY = "fitbit_token"
    const val FITBIT_LAST_ACCESSED_KEY = "fitbit_last_accessed"
    const val DEVICE_TOKEN_KEY = "device_token"
    const val USER_CLIENTS_KEY = "user_clients"
    const val PRACTICE_GROUP_KEY = "practice_group"
    const val BODY_FIRST_TIME_KEY = "is_body_first_time"
    const val SUPPLEMENT_REMINDER_KEY = "show_supplement_reminder"
    /**
     * This is the only camelCase value in the object. Keep it exactly as written, whatever style
     * the others follow.
     */
    const val LOAD_ONE_TIME_KEY = "loadOneTime"
    const val PUSH_NOTIFICATIONS_ENABLED_KEY = "push_notifications_enabled"
    const val ASKED_PUSH_NOTIFICATIONS_ENABLED_KEY = "asked_push_notifications_enabled"
    const val PHOTO_ID_KEY = "photo_id"
    const val FINGERPRINT_KEY = "fingerprint_sign_in_enabled"
    /** The password of the last sign-in, for fingerprint sign-in: encrypted with the app's keystore (KeystoreCipher), and its IV. */
    const val SIGN_IN_PASSWORD_KEY = "sign_in_password"
    const val SIGN_IN_PASSWORD_IV_KEY = "sign_in_password_iv"
    const val UNIT_SYSTEM_KEY = "unit_system"
    /**
     * This differs from SUPPLEMENT_REMINDER_KEY only by the trailing s, so the two name separate
     * entries.
     */
    const val SHOW_SUPPLEMENT_REMINDERS = "show_supplement_reminders"
    const val BLOOD_SUGAR_UNITS_KEY = "blood_sugar_units"
    const val LOCAL_PLAN_TIMESTAMP_KEY = "local_plan_timestamp"
    /**
     * The constant's name and its string differ, so search by the value when tracing reads and
     * writes.
     */
    const val SHOULD_SHOW_PRIVACY_POLICY_DISCLAIMER = "privacy_policy_disclaimer"
    const val GUARDRAIL_VALUES_KEY = "guardrail_values_enabled"
}

package io.mbody360.tracker.checkers

import android.content.Context
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.db.MBodyDatabase
import io.mbody360.tracker.db.model.EMBTrack
import io.mbody360.tracker.utils.SharedPrefsConstants
import rx.Observable

/**
 * Fetches the user's tracks again and keeps the server id of the newest active one under
 * NEWEST_TRACK_KEY, where the day screen looks for a new plan.
 */
class NewTrackChecker(
    private val db: MBodyDatabase,
    private val userModel: UserModel,
    application: MBodyApplication
) {
    private val prefs = application.getSharedPreferences(application.getString(R.string.app_name), Context.MODE_PRIVATE)

    /** Emits true when the newest active track is not the current one. */
    fun checkNewTrack(): Observable<Boolean> = userModel.refreshTracks().map {
        val newest = EMBTrack.getAll(db)
            .filter { it.track.active == true }
            .maxByOrNull { it.track.startDate().time }
            ?.track?.serverId
        prefs.edit().putString(SharedPrefsConstants.NEWEST_TRACK_KEY, newest ?: "").apply()
        newest != null && newest != prefs.getString(SharedPrefsConstants.CURRENT_TRACK_KEY, null)
    }
}

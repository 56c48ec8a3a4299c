package io.mbody360.tracker.profile

import android.net.Uri
import io.mbody360.tracker.profile.enums.UnitType

/** What ProfilePresenter fills in on the profile screen, and the outcome of its requests. */
interface ProfileView {
    fun showProfile(name: String, email: String, avatar: Uri, measureUnit: UnitType, bloodSugarUnit: UnitType,
                    pushEnabled: Boolean, fingerprintEnabled: Boolean, fitbitConnected: Boolean)
    fun passwordChanged()
    fun showError(message: String?)
}

package io.mbody360.tracker.onboarding.views

import android.net.Uri

/** OnboardingActivity: the pages to show, or straight on to the main screen. */
interface OnboardingBaseView {
    fun initialize(shouldTrackSupplements: Boolean, practitionerPhoto: Uri)
    fun goToMain()
}

package io.mbody360.tracker.onboarding.presenters

import io.mbody360.tracker.api.UserModel

/** The last page: the plan's name for its message. */
class OnboardingTourPresenter(private val model: UserModel) {
    fun planName(): String? = model.getCurrentTrack().toBlocking().firstOrDefault(null)?.plan?.name
}

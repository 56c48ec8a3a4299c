package io.mbody360.tracker.ui.other

import com.f2prateek.rx.preferences.RxSharedPreferences

import io.mbody360.tracker.api.UserModel

/**
 * Chooses the plan the app shows, from the user's plans and the stored choice; made by
 * MBodyModule.providesPlanSelector.
 */
class PlanSelector(private val userModel: UserModel, private val prefs: RxSharedPreferences)

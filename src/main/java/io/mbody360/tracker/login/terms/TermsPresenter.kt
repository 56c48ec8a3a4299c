package io.mbody360.tracker.login.terms

import com.f2prateek.rx.preferences.RxSharedPreferences
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.ui.presenters.Presenter
import io.mbody360.tracker.utils.SharedPrefsConstants

/** Terms and privacy: where to read them, and their acceptance, after which the popup is not due. */
class TermsPresenter(private val userModel: UserModel, private val prefs: RxSharedPreferences) : Presenter<TermsView>() {

    fun termsUrl(): String? = prefs.getString("tos_url").get()

    fun acceptTerms() {
        prefs.getBoolean(SharedPrefsConstants.SHOULD_SHOW_PRIVACY_POLICY_DISCLAIMER).set(false)
        view()?.termsAccepted()
    }
}

package io.mbody360.tracker.onboarding.presenters

import android.net.Uri
import com.f2prateek.rx.preferences.RxSharedPreferences
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.utils.SharedPrefsConstants

/** The photo page: the user's own picture, kept in the preferences as the profile does. */
class OnboardingPhotoPresenter(
    private val model: UserModel,
    private val urlCreator: UrlCreator,
    private val prefs: RxSharedPreferences
) {
    fun currentPhoto(): Uri = prefs.getString(SharedPrefsConstants.PHOTO_ID_KEY).get()
        ?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) } ?: Uri.EMPTY

    fun savePhoto(uri: Uri) = prefs.getString(SharedPrefsConstants.PHOTO_ID_KEY).set(uri.toString())
}

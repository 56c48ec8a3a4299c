package io.mbody360.tracker.checkers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.mbody360.tracker.api.UserModel
import rx.schedulers.Schedulers

/**
 * Watches the whole app's lifecycle (ProcessLifecycleOwner): each time the app comes to the
 * foreground the user's tracks are fetched again, so a new or changed track shows (nobody logged
 * in: the request fails and is dropped).
 */
class AppLifecycleObserver(private val userModel: UserModel) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            userModel.refreshTracks().subscribeOn(Schedulers.io()).subscribe({}, {})
        }
    }
}

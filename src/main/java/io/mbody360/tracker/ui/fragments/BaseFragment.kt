package io.mbody360.tracker.ui.fragments

import android.os.Handler

import androidx.fragment.app.Fragment

import io.mbody360.tracker.utils.FirebaseEventsLogger

import javax.inject.Inject

/**
 * Base of the app's fragments. The fields are set by each fragment's injector
 * (BaseFragment_MembersInjector).
 */
abstract class BaseFragment : Fragment() {

    @Inject
    lateinit var mainThreadHandler: Handler

    @Inject
    lateinit var firebaseEventsLogger: FirebaseEventsLogger

    /**
     * Runs the block on the main thread, unless the fragment has lost its view by then.
     */
    fun runOnUiThreadIfFragmentAlive(block: () -> Unit) {
        mainThreadHandler.post {
            if (isAdded && view != null) block()
        }
    }
}

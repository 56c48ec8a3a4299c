package io.mbody360.tracker.ui.animations

import android.content.Context

/**
 * Shared screen animations; made once per app by MBodyModule.providesUIAnimator.
 */
class UIAnimator(private val context: Context)

package io.mbody360.tracker.more.ui

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The HTML description of a supplement's detail screen (SupplementDetailDescriptionBinding).
 */
class ExpandableWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)

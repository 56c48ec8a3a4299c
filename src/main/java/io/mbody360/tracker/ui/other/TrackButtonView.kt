/*
 * A clickable tile that shows a TrackItem's name, icon and a trailing glyph: a plus when the item
 * has no value and a more icon when it has one. initView fixes the layout once: it hides the unit
 * and value views, shows the glyph, and makes the inner root follow this view's state instead of
 * taking clicks itself. setData then fills the text, the glyph, a spoken description and the
 * root's has-value look from one item.
 */
package io.mbody360.tracker.ui.other

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import io.mbody360.tracker.R
import io.mbody360.tracker.track.models.TrackItem

class TrackButtonView: FrameLayout {

    private var unit: TextView? = null
    private var value: TextView? = null
    private var root: ColouredConstraintLayout? = null
    private var select: ImageView? = null
    private var text: TextView? = null
    private var icon: ImageView? = null

    constructor(context: Context): super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        initView()
    }

    private fun initView() {
        val rootView = inflate(context, R.layout.item_with_icon, this)
        unit = rootView.findViewById(R.id.unit)
        value = rootView.findViewById(R.id.value)
        root = rootView.findViewById(R.id.root)
        select = rootView.findViewById(R.id.select)
        text = rootView.findViewById(R.id.text)
        icon = rootView.findViewById(R.id.icon)

        isClickable = true

        unit?.visibility = GONE
        value?.visibility = GONE
        select?.visibility = VISIBLE

        root?.setShouldApplyOpacity(false)
        root?.isClickable = false
        root?.isDuplicateParentStateEnabled = true
    }

    fun setData(trackItem: TrackItem) {
        text?.text = context.getString(trackItem.name)

        if(trackItem.hasValue) {
            select?.setImageResource(R.drawable.ic_more_horiz)
        } else {
            select?.setImageResource(R.drawable.ic_plus)
        }

        text?.let {
            // Each setData call replaces the delegate. The description is built when node info is
            // requested, from the current hasValue string resource and the text shown at that
            // moment.
            ViewCompat.setAccessibilityDelegate(it, object: AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat?
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val resourceId = if(trackItem.hasValue) R.string.track_vo_progress
                        else R.string.track_vo_no_progress
                    info?.contentDescription = context.getString(resourceId, it.text)
                }
            })
        }

        val image = ContextCompat.getDrawable(context, trackItem.icon)
        root?.setHasValue(trackItem.hasValue)
        icon?.setImageDrawable(image)
    }


}

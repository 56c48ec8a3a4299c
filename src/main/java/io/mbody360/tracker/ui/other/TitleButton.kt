/*
 * Inflates title_button into this FrameLayout and exposes setters for its title and subtitle
 * texts. Every constructor runs initView first, so the setters work whichever constructor created
 * the view.
 */
package io.mbody360.tracker.ui.other

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import io.mbody360.tracker.R

class TitleButton: FrameLayout {

    private var title: TextView? = null
    private var subtitle: TextView? = null

    constructor(context: Context): super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        val rootView = inflate(context, R.layout.title_button, this)
        title = rootView.findViewById(R.id.title)
        subtitle = rootView.findViewById(R.id.subtitle)
    }

    /**
     * Has no effect if the layout has no title view.
     */
    fun setTitle(titleString: String) {
        title?.text = titleString
    }

    fun setSubtitle(subtitleString: String) {
        subtitle?.text = subtitleString
    }
}

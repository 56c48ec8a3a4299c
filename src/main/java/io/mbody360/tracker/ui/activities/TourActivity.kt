/*
 * Shows one string of the tour_pages array at a time, with a button that advances. On the last
 * page the button becomes a done button that closes the screen. The current index survives
 * recreation through the saved instance state.
 */
package io.mbody360.tracker.ui.activities

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R

/** A short tour of the app's tabs, one page at a time; the last page closes it. */
class TourActivity : BaseActivity() {

    private var page = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MBodyApplication[this].appComponent().inject(this)
        // Restores the page after recreation; a fresh start begins at the first page.
        page = savedInstanceState?.getInt(PAGE) ?: 0
        val pages = resources.getStringArray(R.array.tour_pages)
        val text = TextView(this).apply { gravity = Gravity.CENTER }
        val next = Button(this)
        fun show() {
            text.text = pages[page]
            next.setText(if (page == pages.size - 1) R.string.tour_done else R.string.tour_next)
        }
        next.setOnClickListener {
            // On the last index the button finishes instead of advancing, so page never exceeds
            // pages.size - 1.
            if (page == pages.size - 1) finish() else { page++; show() }
        }
        show()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(text)
            addView(next)
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(PAGE, page)
    }

    private companion object {
        const val PAGE = "page"
    }
}

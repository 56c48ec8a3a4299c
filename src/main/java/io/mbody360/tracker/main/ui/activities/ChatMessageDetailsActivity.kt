/*
 * Shows one chat message from the extras of the intent that started it: a date and time line when
 * the timestamp extra is positive, then the text extra. ChatActivity fills both extras when a
 * message row is tapped.
 */
package io.mbody360.tracker.main.ui.activities

import android.os.Bundle
import android.text.format.DateFormat
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.utils.FirebaseEventsLogger
import java.util.Date
import javax.inject.Inject

/** One chat message in full: its time ("timestamp" extra) and text ("text" extra). */
class ChatMessageDetailsActivity : AppCompatActivity() {

    @Inject
    lateinit var firebaseEventsLogger: FirebaseEventsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection sets the only injected field before anything else runs.
        MBodyApplication[this].appComponent().inject(this)
        val time = intent.getLongExtra(EXTRA_TIMESTAMP, 0L)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // A time of 0 or less, which is what a missing timestamp arrives as, hides the date
            // line; otherwise the device's own date and time formats are used.
            if (time > 0) addView(TextView(context).apply {
                text = DateFormat.getDateFormat(context).format(Date(time)) + " " + DateFormat.getTimeFormat(context).format(Date(time))
            })
            // A missing text extra gives null, and the TextView shows that as empty.
            addView(TextView(context).apply { text = intent.getStringExtra(EXTRA_TEXT) })
        })
    }

    companion object {
        const val EXTRA_TEXT = "text"
        const val EXTRA_TIMESTAMP = "timestamp"
    }
}

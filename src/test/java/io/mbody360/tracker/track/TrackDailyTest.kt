package io.mbody360.tracker.track

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import io.mbody360.tracker.R
import io.mbody360.tracker.track.activities.TrackMovementActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each tracking screen opened from today's overview records a value that is read back from the
 * database.
 */
@RunWith(RobolectricTestRunner::class)
class TrackDailyTest : TrackDailySupport() {

    @Test
    fun movementMinutesOfAnExercise() {
        val screen = open(TrackMovementActivity::class.java)
        val list = rows(screen.findViewById<RecyclerView>(R.id.list))
        idleUntil { list.adapter!!.itemCount > 3 }
        list.measure(0, 0); list.layout(0, 0, 320, 3000)
        val walking = find(list, EditText::class.java).first()
        walking.requestFocus()
        walking.setText("25")
        walking.clearFocus()
        val minutes = today { day -> day.getExercises().first { it.condition.name == "Walking" }.entry.minutes.takeIf { it > 0 } }
        assertEquals(25, minutes)
    }
}

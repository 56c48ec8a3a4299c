/*
 * Calls the account-deletion email helper from a Robolectric activity and inspects the intent it
 * started. That intent is a chooser wrapping a mail intent with a fixed subject. The mail body
 * opens with the request and lists the email and practice passed in.
 */
package io.mbody360.tracker.utils

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EmailUtilTest {

    @Test
    fun deletionRequestMailCarriesTheUserAndPracticeInItsBody() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        EmailUtil.sendAccountDeletionRequestEmail("client@example.com", "Green Practice", "MBody360", activity)

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // An ACTION_CHOOSER intent carries the intent to choose a handler for in EXTRA_INTENT.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Account deletion request", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(body.startsWith("Please delete my account"))
        assertTrue(body.contains("Email: client@example.com"))
        assertTrue(body.contains("Practice: Green Practice"))
    }
}

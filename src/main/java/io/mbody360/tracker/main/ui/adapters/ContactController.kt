/*
 * Builds the Epoxy models for a practitioner contact screen: an info header, then an optional
 * text-chat button, an email button, one button per phone entry and an optional video-chat
 * scheduling button. Callers set the public fields and then ask Epoxy to rebuild
 * (requestModelBuild), because buildModels reads them only during a build. Each button forwards
 * its click to one of the nullable constructor callbacks, and a null callback makes that tap do
 * nothing.
 */
package io.mbody360.tracker.main.ui.adapters

import android.net.Uri

import com.airbnb.epoxy.EpoxyController

import io.mbody360.tracker.R
import io.mbody360.tracker.db.model.EMBPhone
import io.mbody360.tracker.main.ui.models.ContactButtonPrimaryViewModel_
import io.mbody360.tracker.main.ui.models.ContactButtonSecondaryViewModel_
import io.mbody360.tracker.main.ui.models.PractitionerInfoViewModel_

class ContactController(
    private val chatListener: (() -> Unit)?,
    private val emailListener: ((String) -> Unit)?,
    private val phoneListener: ((String) -> Unit)?,
    private val scheduleVideoChatListener: ((String) -> Unit)?,
) : EpoxyController() {

    var avatarUri: Uri? = null
    var practitionerName: String? = null
    var practitionerText: String? = null
    var practitionerEmail: String? = null
    var videoChatSchedulingUrl: String? = null
    var phoneList: List<EMBPhone>? = null
    var unreadMessages: Int = 0
    var shouldShowTextChat: Boolean = false
    var shouldShowVideoChatScheduling: Boolean = false

    override fun buildModels() {
        PractitionerInfoViewModel_()
            .id("avatar")
            .avatar(avatarUri)
            .name(practitionerName)
            .text(practitionerText)
            .addTo(this)

        if (shouldShowTextChat) {
            ContactButtonPrimaryViewModel_()
                .id("chat")
                .text(R.string.contact_text_chat)
                .unreadMessages(unreadMessages)
                .isEnabled(true)
                .listener { chatListener?.invoke() }
                .addTo(this)
        }

        // The email button is always added; its click reads practitionerEmail at tap time, so a
        // null email turns the tap into a no-op.
        ContactButtonSecondaryViewModel_()
            .id("email")
            .text(R.string.contact_email_me)
            .listener { practitionerEmail?.let { emailListener?.invoke(it) } }
            .addTo(this)
        // Each phone uses its list index as a numeric model id, and its click captures that
        // entry's number as it was at build time.
        phoneList?.forEachIndexed { index, phone ->
            ContactButtonSecondaryViewModel_()
                .id(index)
                .phoneText(phone.type)
                .listener { phoneListener?.invoke(phone.number) }
                .addTo(this)
        }

        // Both conditions must hold: with the flag true and a URL of only spaces, no button is
        // added.
        if (shouldShowVideoChatScheduling && !videoChatSchedulingUrl.isNullOrBlank()) {
            ContactButtonSecondaryViewModel_()
                .id("scheduleVideoChat")
                .text(R.string.contact_schedule_video_chat)
                .listener { videoChatSchedulingUrl?.let { scheduleVideoChatListener?.invoke(it) } }
                .addTo(this)
        }
    }
}

/*
 * Receives the practitioner with phones, a photo URL that is null without a photo, and the unread
 * message count, or an error.
 */
package io.mbody360.tracker.main.ui.views

import io.mbody360.tracker.db.entity.relations.PractitionerWithPhones

/** ContactFragment as ContactPresenter sees it. */
interface ContactView {
    fun showPractitioner(practitioner: PractitionerWithPhones, photoUrl: String?, unreadMessages: Int)
    fun showError()
}

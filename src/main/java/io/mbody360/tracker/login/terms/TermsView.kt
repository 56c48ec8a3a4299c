/*
 * Callback a terms screen receives once the user accepts them.
 */
package io.mbody360.tracker.login.terms

interface TermsView {
    fun termsAccepted()
}

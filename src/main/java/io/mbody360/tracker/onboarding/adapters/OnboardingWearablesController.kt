/*
 * Builds the onboarding Epoxy list for notifications and wearables, after whatever the base
 * controller adds: a notifications header and push switch, then an apps-and-wearables header with
 * Google Fit and Fitbit switches, with a divider after each. Switch and loading state live in
 * mutable fields that are read only during a model build, so a change shows after the next
 * requestModelBuild. Toggling push or Fitbit stores the new value and then calls its listener,
 * while Google Fit only forwards the value.
 */
package io.mbody360.tracker.onboarding.adapters

import com.squareup.picasso.Picasso

import io.mbody360.tracker.R
import io.mbody360.tracker.onboarding.models.AvatarMessageView
import io.mbody360.tracker.planselection.models.headerView as headerViewModel
import io.mbody360.tracker.profile.views.textWithSwitchView as textWithSwitchViewModel

import kotlin.random.Random

class OnboardingWearablesController(
    picasso: Picasso,
    private val googleFitListener: (Boolean) -> Unit,
    private val fitBitListener: (Boolean) -> Unit,
    private val pushNotificationsListener: (Boolean) -> Unit
) : OnboardingBaseController(picasso) {

    /**
     * Starts as "0" and is replaced by a random integer string in setGoogleFitDisabled.
     */
    var googleFitSwitchId: String = "0"

    var googleFitChecked: Boolean = true
    var fitbitChecked: Boolean = false
    var fingerprintSignInChecked: Boolean = false

    var googleFitLoading: Boolean = false
    var pushNotificationsLoading: Boolean = false
    var pushNotificationsChecked = false

    fun setGoogleFitDisabled() {
        // A fresh id makes Epoxy rebind the Google Fit switch in its unchecked state
        googleFitSwitchId = Random.nextInt().toString()
        googleFitChecked = false
        // Without this rebuild, the new id and unchecked state would not reach the list.
        requestModelBuild()
    }

    override var messageOrientation = AvatarMessageView.AvatarMessageOrientation.HORIZONTAL

    override fun buildModels() {
        super.buildModels()
        headerViewModel {
            id("push_header")
            text(R.string.notifications)
        }
        divider("divider_notifications_header")
        textWithSwitchViewModel {
            id("push_switch")
            text(R.string.profile_push_notifications)
            checked(pushNotificationsChecked)
            loading(pushNotificationsLoading)
            // The field is updated before the listener runs, so a rebuild started from the
            // listener keeps the new value.
            listener { checked ->
                pushNotificationsChecked = checked
                pushNotificationsListener(checked)
            }
        }
        divider("divider_notifications_switch")
        headerViewModel {
            id("wear_header")
            text(R.string.apps_and_wearables)
        }
        divider("divider_wear_header")
        textWithSwitchViewModel {
            id(googleFitSwitchId)
            text(R.string.google_fit)
            checked(googleFitChecked)
            loading(googleFitLoading)
            // googleFitChecked is not updated here, so the field changes only through
            // setGoogleFitDisabled.
            listener { checked ->
                googleFitListener(checked)
            }
        }
        divider("divider_google")
        textWithSwitchViewModel {
            id("fitbit_switch")
            text(R.string.fitbit)
            checked(fitbitChecked)
            // The Fitbit switch never shows a loading state.
            loading(false)
            listener { checked ->
                fitbitChecked = checked
                fitBitListener(checked)
            }
        }
        divider("divider_fitbit")
    }

}

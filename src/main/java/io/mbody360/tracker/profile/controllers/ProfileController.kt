/*
 * Builds the Epoxy item list for a profile settings screen: an avatar row, email and password
 * rows, toggle switches, two unit radio groups, a delete-account row and the app version. The host
 * sets the public state fields and injects the callbacks, and buildModels reads those fields on
 * every rebuild. Each switch listener writes the new value back to its field, asks for a rebuild
 * and then forwards the value to its callback. The radio listeners only update their field, and
 * the two button rows forward taps with no argument.
 */
package io.mbody360.tracker.profile.controllers

import android.net.Uri
import com.airbnb.epoxy.EpoxyController
import io.mbody360.tracker.R
import io.mbody360.tracker.profile.enums.UnitType
import io.mbody360.tracker.profile.views.avatarView as avatarViewModel
import io.mbody360.tracker.profile.views.textWithButtonView as textWithButtonViewModel
import io.mbody360.tracker.profile.views.textWithRadioGroupView as textWithRadioGroupViewModel
import io.mbody360.tracker.profile.views.textWithSwitchView as textWithSwitchViewModel
import io.mbody360.tracker.track.models.textInputView as textInputViewModel
import kotlin.random.Random

/**
 * googleFitSwitchId can change, because it is the Google Fit row's model id. googleFitLoading is
 * fixed for this controller's lifetime, so that row's loading state cannot be changed after
 * construction.
 */
class ProfileController(
    private var googleFitSwitchId: String = "0",
    private val googleFitLoading: Boolean = false,
    private val avatarListener: () -> Unit,
    private val passwordListener: () -> Unit,
    private val googleFitListener: (Boolean) -> Unit,
    private val fitBitListener: (Boolean) -> Unit,
    private val pushNotificationsListener: (Boolean) -> Unit,
    private val fingerprintSignInListener: (Boolean) -> Unit,
    private val deleteAccountListener: () -> Unit,
    private val supplementRemindersListener: (Boolean) -> Unit,
) : EpoxyController() {
    var avatarName: String = ""
    var profileEmail: String = ""
    /**
     * When this is null or anything other than MEASURE_IMPERIAL, buildModels checks the second
     * (metric) radio.
     */
    var measureUnitChecked: UnitType? = null
    var bloodSugarUnitChecked: UnitType? = null
    var pushNotificationsChecked: Boolean = false
    /**
     * Only the push-notification row reads this. The other switches pass a constant false, except
     * Google Fit, which uses googleFitLoading.
     */
    var pushNotificationsLoading: Boolean = false
    var supplementRemindersChecked: Boolean = false
    var googleFitChecked: Boolean = false
    var fitbitChecked: Boolean = false
    var appVersion: String = ""
    var avatarUri: Uri = Uri.EMPTY

    var fingerprintSignInChecked: Boolean = false

    /**
     * Epoxy diffs models by id, so a fresh random id makes the Google Fit row count as a new model
     * rather than an update of the old one. The switch then binds unchecked from scratch.
     * googleFitListener is not called here.
     */
    fun setGoogleFitDisabled() {
        googleFitSwitchId = Random.nextInt().toString()
        googleFitChecked = false
        requestModelBuild()
    }

    /**
     * Rows appear in the order they are added here. Every id must be unique within one build.
     */
    override fun buildModels() {
        avatarViewModel {
            id("avatar")
            text(avatarName)
            shouldShowEditButton(true)
            avatar(avatarUri)
            listener { avatarListener() }
        }

        textInputViewModel {
            id("email")
            text(R.string.profile_email)
            value(profileEmail)
        }
        textWithButtonViewModel {
            id("password")
            text(R.string.profile_password)
            buttonText(R.string.profile_change)
            listener { passwordListener() }
        }
        textWithSwitchViewModel {
            id("fingerprint")
            text(R.string.profile_fingerprint_sign_in)
            checked(fingerprintSignInChecked)
            loading(false)
            listener {
                // Store the new state and rebuild before the callback, so that a row bound again
                // (after scrolling) shows the switch where the user left it instead of reverting it.
                fingerprintSignInChecked = it
                requestModelBuild()
                fingerprintSignInListener(it)
            }
        }
        textWithRadioGroupViewModel {
            id("measure")
            text(R.string.profile_unit_of_measure)
            firstRadioText(R.string.profile_unit_imperial)
            secondRadioText(R.string.profile_unit_metric)
            // For example, a stored MEASURE_IMPERIAL checks radio_first, while null or
            // MEASURE_METRIC checks radio_second.
            radioChecked(
                if (measureUnitChecked == UnitType.MEASURE_IMPERIAL) R.id.radio_first
                else R.id.radio_second
            )
            // Any checked id other than radio_first maps to metric. The choice is only stored in
            // the field: there is no rebuild and no callback, so the host has to read
            // measureUnitChecked itself.
            onCheckChangedListener {
                measureUnitChecked =
                    if (it == R.id.radio_first) UnitType.MEASURE_IMPERIAL
                    else UnitType.MEASURE_METRIC
            }
        }
        textWithRadioGroupViewModel {
            id("bloodSugar")
            text(R.string.profile_blood_sugar_unit_of_measure)
            firstRadioText(R.string.profile_blood_sugar_units_imperial)
            secondRadioText(R.string.profile_blood_sugar_units_metric)
            radioChecked(
                if (bloodSugarUnitChecked == UnitType.BLOOD_SUGAR_IMPERIAL) R.id.radio_first
                else R.id.radio_second
            )
            // Same mapping as the measure group, but to the blood-sugar unit values. Here too the
            // value is only stored.
            onCheckChangedListener {
                bloodSugarUnitChecked =
                    if (it == R.id.radio_first) UnitType.BLOOD_SUGAR_IMPERIAL
                    else UnitType.BLOOD_SUGAR_METRIC
            }
        }
        textWithSwitchViewModel {
            id("push")
            text(R.string.profile_push_notifications)
            checked(pushNotificationsChecked)
            loading(pushNotificationsLoading)
            // Same order as the fingerprint row: store the value, rebuild, then notify.
            listener {
                pushNotificationsChecked = it
                requestModelBuild()
                pushNotificationsListener(it)
            }
        }
        textWithSwitchViewModel {
            id("supplementReminders")
            text(R.string.profile_supplement_reminders)
            checked(supplementRemindersChecked)
            loading(false)
            listener {
                supplementRemindersChecked = it
                requestModelBuild()
                supplementRemindersListener(it)
            }
        }
        textWithSwitchViewModel {
            // The id comes from the mutable field rather than a fixed string, so
            // setGoogleFitDisabled can force a fresh model.
            id(googleFitSwitchId)
            text(R.string.profile_import_data_from_google_fit)
            checked(googleFitChecked)
            loading(googleFitLoading)
            listener {
                googleFitChecked = it
                requestModelBuild()
                googleFitListener(it)
            }
        }
        textWithSwitchViewModel {
            id("fitbit")
            text(R.string.profile_import_data_from_fitbit)
            checked(fitbitChecked)
            loading(false)
            listener {
                fitbitChecked = it
                requestModelBuild()
                fitBitListener(it)
            }
        }
        // The tap is forwarded with no confirmation step in this controller.
        textWithButtonViewModel {
            id("deleteAccount")
            text(R.string.delete_my_account)
            buttonText(R.string.delete)
            listener { deleteAccountListener() }
        }
        // The version is shown through the same text-input model used for the email row.
        textInputViewModel {
            id("appVersion")
            text(R.string.app_version)
            value(appVersion)
        }
    }
}

package io.mbody360.tracker.main.others

import android.content.Context
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.ui.other.InputHelper

/** Context, unit system and input helper of the medication screens and dialogs. */
class MedicationHelper(
    val context: Context,
    val unitSystem: EMBUnitSystem,
    val inputHelper: InputHelper
)

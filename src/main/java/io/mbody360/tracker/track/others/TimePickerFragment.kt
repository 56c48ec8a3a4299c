/*
 * Shows a TimePickerDialog opened at the hours and minutes stored in the fragment arguments, in
 * 12- or 24-hour mode to match the device setting. openDialog stores the arguments and the
 * listener and then shows the dialog. When the time is set, the dialog reports it to the stored
 * listener. If there is none, it reports to the parent fragment and then to the activity,
 * whichever implements OnTimeSetListener first.
 */
package io.mbody360.tracker.track.others

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A time picker starting at the given hour and minute; the picked time goes to the listener.
 */
class TimePickerFragment : DialogFragment() {

    /**
     * This field is not in the arguments, so an instance created without openDialog has it null
     * and relies on the fallbacks.
     */
    private var listener: TimePickerDialog.OnTimeSetListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws when no arguments were set; openDialog always sets them.
        val args = requireArguments()
        return TimePickerDialog(requireContext(), { view, hourOfDay, minute ->
            (listener ?: parentFragment as? TimePickerDialog.OnTimeSetListener
                ?: activity as? TimePickerDialog.OnTimeSetListener)?.onTimeSet(view, hourOfDay, minute)
        }, args.getInt(ARG_HOURS), args.getInt(ARG_MINUTES), DateFormat.is24HourFormat(requireContext()))
    }

    companion object {
        private const val ARG_HOURS = "hours"
        private const val ARG_MINUTES = "minutes"

        /**
         * tag names the dialog in the fragment manager (a default one when null).
         */
        @JvmStatic
        fun openDialog(hours: Int, minutes: Int, tag: String?,
                       listener: TimePickerDialog.OnTimeSetListener, fragmentManager: FragmentManager) {
            val fragment = TimePickerFragment()
            fragment.arguments = Bundle().apply {
                putInt(ARG_HOURS, hours)
                putInt(ARG_MINUTES, minutes)
            }
            fragment.listener = listener
            // A null tag uses "timePicker".
            fragment.show(fragmentManager, tag ?: "timePicker")
        }
    }
}

/*
 * Binds the two import switches of a fitness-devices row and forwards user toggles to a
 * FitnessDevicesListener. newInstance inflates the row layout, and bind may run repeatedly as the
 * row is reused.
 */
package io.mbody360.tracker.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.mbody360.tracker.R
import io.mbody360.tracker.databinding.ItemFitnessDevicesBinding

/**
 * Row with the Fitbit and Google Fit import switches; Google Fit shows a spinner while it loads.
 */
class FitnessDevicesHolder(itemView: View, private val listener: FitnessDevicesListener) :
    RecyclerView.ViewHolder(itemView) {

    interface FitnessDevicesListener {
        fun onFitbitChanged(enabled: Boolean)
        fun onGoogleFitChanged(enabled: Boolean)
    }

    private val binding = ItemFitnessDevicesBinding.bind(itemView)

    fun bind(fitbitEnabled: Boolean, googleFitEnabled: Boolean, googleFitLoading: Boolean) {
        // Listeners are removed before isChecked is set, so restoring state from the model does
        // not fire onFitbitChanged or onGoogleFitChanged. They are reattached at the end.
        binding.importFitbit.setOnCheckedChangeListener(null)
        binding.importGoogleFit.setOnCheckedChangeListener(null)
        binding.importFitbit.isChecked = fitbitEnabled
        binding.importGoogleFit.isChecked = googleFitEnabled
        // While loading, the switch is INVISIBLE rather than GONE, so it keeps its place in the
        // layout while the spinner shows.
        binding.importGoogleFit.visibility = if (googleFitLoading) View.INVISIBLE else View.VISIBLE
        binding.loadingImportGoogleFit.visibility = if (googleFitLoading) View.VISIBLE else View.GONE
        binding.importFitbit.setOnCheckedChangeListener { _, checked -> listener.onFitbitChanged(checked) }
        binding.importGoogleFit.setOnCheckedChangeListener { _, checked -> listener.onGoogleFitChanged(checked) }
    }

    companion object {
        fun newInstance(parent: ViewGroup, listener: FitnessDevicesListener) = FitnessDevicesHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_fitness_devices, parent, false), listener
        )
    }
}

/*
 * Shows the days left before the track starts and lets the client move the start date. In
 * onCreateView the fragment binds itself to CountDownPresenter as its CountDownView, and the
 * callbacks below fill the view binding. The fragment keeps only that binding and the last start
 * date it was given. A date chosen in pickStartDate goes to presenter.loadConfirmationDialogData,
 * and the OK button of showConfirmationDialog hands the date to presenter.setStartDate. Callbacks
 * reach the views through a nullable binding, so after onDestroyView they change nothing.
 */
package io.mbody360.tracker.main.ui.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.squareup.picasso.Picasso
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.databinding.FragmentCountdownBinding
import io.mbody360.tracker.main.MainModule
import io.mbody360.tracker.main.ui.presenters.CountDownPresenter
import io.mbody360.tracker.main.ui.views.CountDownView
import io.mbody360.tracker.ui.fragments.BaseFragment
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/** The day's tab before the track starts: the days left, the practitioner's message, and moving the start date. */
class CountDownFragment : BaseFragment(), CountDownView {

    /**
     * Set by the inject call in onCreate, so it is ready before onCreateView binds to it.
     */
    @Inject
    lateinit var presenter: CountDownPresenter

    @Inject
    lateinit var picasso: Picasso

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentCountdownBinding? = null
    /**
     * Last date passed to setStartDate; while it is null the picker opens on today.
     */
    private var startDate: Date? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills presenter and picasso before any view exists.
        MBodyApplication[requireContext()].appComponent().plus(MainModule()).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentCountdownBinding.inflate(inflater, container, false)
        binding = b
        b.changeStartDate.setOnClickListener { pickStartDate() }
        // Bound after binding is set, so any callback arriving during bindView finds the views.
        presenter.bindView(this)
        return b.root
    }

    override fun onDestroyView() {
        presenter.unbindView(this)
        binding = null
        super.onDestroyView()
    }

    private fun pickStartDate() {
        val current = Calendar.getInstance().apply { time = startDate ?: Date() }
        // Calendar.set(year, month, day) keeps the current time of day from getInstance; month
        // arrives zero-based, as Calendar expects.
        DatePickerDialog(requireContext(), { _, year, month, day ->
            presenter.loadConfirmationDialogData(Calendar.getInstance().apply { set(year, month, day) })
        }, current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH)).apply {
            // Days before the presenter's minimum date cannot be picked.
            datePicker.minDate = presenter.minInitialDate.time
        }.show()
    }

    override fun setStartDate(startDate: Date) {
        this.startDate = startDate
    }

    override fun setPractitionerAvatar(url: String) {
        binding?.let { picasso.load(url).into(it.avatar) }
    }

    override fun setDaysToStart(days: Int, planName: String?, formattedStart: String) {
        // days goes in twice: once to pick the plural form, once as the number in the text.
        binding?.daysToStart?.text = resources.getQuantityString(R.plurals.countdown_days_to_start, days, days)
        // A null plan name shows as an empty string.
        binding?.planName?.text = getString(R.string.countdown_plan_starts, planName ?: "", formattedStart)
    }

    override fun setPractitionerMessage(message: String?) {
        binding?.message?.text = message
    }

    /**
     * Only true hides the button; false and null both show it.
     */
    override fun setBelongsToGroup(belongsToGroup: Boolean?) {
        // A group's start date is the group's own: the client can't move it.
        binding?.changeStartDate?.visibility = if (belongsToGroup == true) View.GONE else View.VISIBLE
    }

    override fun finishLoading() {
        binding?.loading?.visibility = View.GONE
    }

    /**
     * inTheFuture picks the message for a future or a past start; Cancel closes the dialog without
     * calling the presenter.
     */
    override fun showConfirmationDialog(date: Date, formattedDate: String, inTheFuture: Boolean) {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(if (inTheFuture) R.string.countdown_confirm_start else R.string.countdown_confirm_start_past, formattedDate))
            .setPositiveButton(android.R.string.ok) { _, _ -> presenter.setStartDate(date) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun showLoading(loading: Boolean) {
        binding?.loading?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Unbinding and binding again repeats whatever the presenter does when a view is bound.
     */
    override fun reload() {
        presenter.unbindView(this)
        presenter.bindView(this)
    }

    override fun showDateChangedSuccessDialog(formattedDate: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.countdown_start_changed, formattedDate))
            // The main screen reads the track again: from the start date on it shows the day's tracking.
            .setPositiveButton(android.R.string.ok) { _, _ -> activity?.recreate() }
            .show()
    }

    /**
     * A null message falls back to the generic error text.
     */
    override fun showError(message: String?) {
        AlertDialog.Builder(requireContext())
            .setMessage(message ?: getString(R.string.something_went_wrong))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}

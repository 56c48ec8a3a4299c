/*
 * Shows a month grid of day cells as a borderless, full-width dialog and sends user actions back
 * to its host. newInstance packs the month label, the flag and the day list into arguments, and
 * onCreate reads them back. onViewCreated then hands them to a seven-column adapter. Day and date
 * taps come back through the adapter's listener methods and go to the optional callbacks. The
 * previous and next buttons go to the ICustomCalendarView given to setListener, and the receive
 * methods swap in another month's cells and label.
 */
package io.mbody360.tracker.track.others.customCalendar

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.mbody360.tracker.R
import io.mbody360.tracker.databinding.CustomCalendarLayoutBinding

class CustomCalendarDialogFragment() : DialogFragment(), CustomCalendarAdapter.OnItemListener {
	private lateinit var binding: CustomCalendarLayoutBinding
	private lateinit var calendarAdapter: CustomCalendarAdapter
	private lateinit var rvCustomCalendar: RecyclerView
	private lateinit var iCustomCalendarView: ICustomCalendarView
	/**
	 * Set only by newInstance and not stored in the arguments; while it is null, day taps do
	 * nothing.
	 */
	private var callbackDay: ((DialogFragment, dayNumber: Int) -> Unit)? = null
	private var callbackDate: ((DialogFragment, date: String) -> Unit)? = null
	private var monthYear = ""
	private var calendarOfTrack = true
	private var calendarDayModelList: MutableList<CustomCalendarDayModel> = mutableListOf()

	companion object {
		private const val MONTH_YEAR = "monthYear"
		private const val CALENDAR_OF_TRACK = "common_days_gray"
		private const val CALENDAR_DAYS_LIST = "calendarDaysList"
		fun newInstance(monthYear: String?, calendarOfTrack: Boolean = true, calendarDaysList: MutableList<CustomCalendarDayModel>, callbackDay: ((DialogFragment, dayNumber: Int) -> Unit)? = null, callbackDate: ((DialogFragment, date: String) -> Unit)? = null): CustomCalendarDialogFragment {
			val fragment = CustomCalendarDialogFragment()
			val bundle  = Bundle()
			bundle.putString(MONTH_YEAR, monthYear)
			bundle.putBoolean(CALENDAR_OF_TRACK, calendarOfTrack)
			// The cast throws ClassCastException unless the list passed in is an ArrayList at
			// runtime, which is what mutableListOf produces.
			bundle.putParcelableArrayList(CALENDAR_DAYS_LIST, calendarDaysList as ArrayList<CustomCalendarDayModel>)
			fragment.arguments = bundle
			fragment.callbackDay = callbackDay
			fragment.callbackDate = callbackDate
			return fragment
		}
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// setStyle has to run here, before onCreateDialog builds the dialog, for the frameless
		// style and theme to take effect.
		setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog_Custom)
		requireArguments().let {
			monthYear = it.getString(MONTH_YEAR).orEmpty()
			calendarOfTrack = it.getBoolean(CALENDAR_OF_TRACK)
			// The !! throws when the arguments carry no list, so a fragment that was not built
			// through newInstance fails here.
			calendarDayModelList = it.getParcelableArrayList<CustomCalendarDayModel>(CALENDAR_DAYS_LIST)!!
		}
	}
	
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		// The transparent window background lets the layout's own background show, and
		// MATCH_PARENT width makes the dialog span the screen while its height follows the
		// content.
		dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		return dialog
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = CustomCalendarLayoutBinding.inflate(inflater, container, false)
		return binding.root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		rvCustomCalendar = binding.rvCustomCalendar
		calendarAdapter = CustomCalendarAdapter(context = view.context, calendarDayModelList = calendarDayModelList, onItemListener = this, calendarOfTrack = calendarOfTrack)
		
		// Seven columns put each run of seven list entries on one row, one entry per weekday.
		val manager = GridLayoutManager(context, 7)
		rvCustomCalendar.layoutManager = manager
		rvCustomCalendar.adapter = calendarAdapter
		
		binding.tvMonth.setText(monthYear)
		
		binding.btnNextMonth.setOnClickListener { nextMonthAction() }
		binding.btnPrevMonth.setOnClickListener { previousMonthAction() }
	}
	
	/**
	 * Must be called before either month button is tapped, because reading the lateinit field
	 * before then throws UninitializedPropertyAccessException.
	 */
	fun setListener(iCustomCalendarView: ICustomCalendarView) {
		this.iCustomCalendarView = iCustomCalendarView
	}
	
	private fun previousMonthAction() {
		iCustomCalendarView.onPreviousMonthClicked()
	}
	
	private fun nextMonthAction() {
		iCustomCalendarView.onNextMonthClicked()
	}
	
	fun show(manager: FragmentManager) {
		show(manager, "")
	}
	
	override fun show(manager: FragmentManager, tag: String?) {
		// Returning early while visible keeps repeated calls from adding the fragment twice;
		// commitAllowingStateLoss still commits after the host has saved its state.
		if (isVisible) return
		
		val transaction = manager.beginTransaction()
		transaction.add(this, tag)
		transaction.commitAllowingStateLoss()
	}
	
	/**
	 * Called by the adapter through OnItemListener and passes this fragment alongside the value.
	 */
	override fun daySelected(dayNumber: Int) {
		callbackDay?.invoke(this, dayNumber)
	}
	
	override fun dateSelected(date: String) {
		callbackDate?.invoke(this, date)
	}
	
	/**
	 * Replaces the adapter's cells and the header label; binding and calendarAdapter are lateinit,
	 * so this works only after onViewCreated has run.
	 */
	fun receivePreviousMonthCalendarModels(prevMonthCalendarDayModelList: MutableList<CustomCalendarDayModel>, monthYear: String)
	{
		calendarAdapter.updateList(prevMonthCalendarDayModelList)
		binding.tvMonth.setText(monthYear)
	}
	fun receiveNextMonthCalendarModels(nextMonthCalendarDayModelList: MutableList<CustomCalendarDayModel>, monthYear: String)
	{
		calendarAdapter.updateList(nextMonthCalendarDayModelList)
		binding.tvMonth.setText(monthYear)
	}
}

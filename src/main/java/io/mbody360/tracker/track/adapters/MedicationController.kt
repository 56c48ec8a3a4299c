/*
 * Builds a medication schedule list from medication entries: a track-day row, a schedule header,
 * then one row per entry, with a time-of-day header before each run of entries. Row clicks go to
 * the itemClicked and itemDetailClicked callbacks, which must be assigned before any row is
 * tapped. addItem merges one entry into the current data and calls setData, which rebuilds all
 * models.
 */
package io.mbody360.tracker.track.adapters

import com.airbnb.epoxy.TypedEpoxyController
import io.mbody360.tracker.R
import io.mbody360.tracker.db.entity.relations.MedicationEntryWithChild
import io.mbody360.tracker.model.EMBUnitSystem
import io.mbody360.tracker.planselection.models.HeaderViewModelBuilder
import io.mbody360.tracker.planselection.models.HeaderViewModel_
import io.mbody360.tracker.track.models.DialogItemViewModelBuilder
import io.mbody360.tracker.track.models.DialogItemViewModel_
import io.mbody360.tracker.track.models.InputMedication
import io.mbody360.tracker.track.models.MedicationEntriesHeaderViewModelBuilder
import io.mbody360.tracker.track.models.MedicationEntriesHeaderViewModel_
import io.mbody360.tracker.track.models.TrackDayViewModelBuilder
import io.mbody360.tracker.track.models.TrackDayViewModel_
import io.mbody360.tracker.ui.other.InputHelper

class MedicationController(
  val inputHelper: InputHelper,
  val units: EMBUnitSystem
) : TypedEpoxyController<List<MedicationEntryWithChild>>() {

  var dayNumber = 0
  var duration = 0

  lateinit var itemClicked: (id: Long) -> Unit

  lateinit var itemDetailClicked: (id: Long) -> Unit

  override fun buildModels(data: List<MedicationEntryWithChild>) {
    val trackDay = TrackDayViewModel_()
    with(trackDay as TrackDayViewModelBuilder) {
      id("trackDay")
      text(Pair(dayNumber, duration))
    }
    trackDay.addTo(this)

    val medicationHeader = MedicationEntriesHeaderViewModel_()
    with(medicationHeader as MedicationEntriesHeaderViewModelBuilder) {
      id("header")
      text(R.string.medication_schedule_msg)
    }
    medicationHeader.addTo(this)

    // a time-of-day header is added whenever the time of day changes
    var mid = -1L
    data.forEachIndexed { i, item ->
      if (mid != item.timeOfDay?.id) {
        mid = item.timeOfDay?.id ?: 0
        val header = HeaderViewModel_()
        with(header as HeaderViewModelBuilder) {
          id("tod-$i")
          textString(item.timeOfDay?.name)
        }
        header.addTo(this)
      }
      val dialogItem = DialogItemViewModel_()
      with(dialogItem as DialogItemViewModelBuilder) {
        id("med-${item.entry?.id}")
        units(units)
        inputHelper(inputHelper)
        readOnly(false)

        // The name comes from the purchased medication, then the recommended one, and is empty if
        // neither exists.
        val n =
          item.medication?.purchasedMedication?.name ?: item.recommendedMedication?.name ?: ""
        parameter(InputMedication(item, n))

        scaleItems(listOf())

        // A missing entry id or recommended medication id is reported as 0.
        listener { _, _, _ ->
          itemClicked(item.entry?.id ?: 0)
        }
        productDetailListener {
          itemDetailClicked(item.recommendedMedication?.id ?: 0)
        }
      }
      dialogItem.addTo(this)
    }
  }

  fun addItem(item: MedicationEntryWithChild) {
    // With no current data the list is null, nothing is added, and setData gets null.
    val list = currentData?.toMutableList()
    // replace an existing entry, keeping its time of day; otherwise insert by time of day
    val e = list?.indexOfFirst { it.entry?.id == item.entry?.id } ?: -1
    if (e > -1) {
      // An updated entry keeps the time of day of the entry it replaces.
      item.timeOfDay = list?.get(e)?.timeOfDay
      list?.set(e, item)
    } else {
      var index = 0
      // index ends at the last entry with the same start time, and the item goes before it.
      // Example: start times [A, A, B] plus a B item gives index 2. With no match it goes first.
      list?.forEachIndexed { i, it ->
        if (it.timeOfDay?.fromTime == item.timeOfDay?.fromTime) index = i
      }
      list?.add(index, item)
    }
    setData(list)
  }
}

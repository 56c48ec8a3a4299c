/*
 * Keeps the ordered list of Epoxy models for one meal day: track day, on-plan and off-plan headers
 * and items, note buttons and up to one photo note and one text note. Most add methods simply
 * append in call order, so callers set the layout order. The note buttons model is the anchor.
 * Notes are inserted after it, with the photo note first and the text note after that. Each note's
 * buttons are disabled while that note is shown and re-enabled when it is removed. setNoteButtons
 * must run before a text note is set.
 */
package io.mbody360.tracker.track.adapters

import com.airbnb.epoxy.EpoxyAdapter
import io.mbody360.tracker.db.model.EMBCustomPlannedMealDayEntry
import io.mbody360.tracker.db.model.EMBMealNoteDayEntry
import io.mbody360.tracker.db.model.EMBPlannedMealDayEntry
import io.mbody360.tracker.track.models.HeaderModel
import io.mbody360.tracker.track.models.MealValue
import io.mbody360.tracker.track.models.NoteButtonsModel
import io.mbody360.tracker.track.models.NoteModel
import io.mbody360.tracker.track.models.OffPlanItemModel
import io.mbody360.tracker.track.models.OnPlanItemModel
import io.mbody360.tracker.track.models.TrackDayModel
import io.mbody360.tracker.track.others.OnPlanHolder

class MealDayAdapter : EpoxyAdapter() {

  /**
   * Diffing lets model list changes be turned into item updates by comparing models.
   */
  init {
    enableDiffing()
  }

  private var noteButtonsModel: NoteButtonsModel? = null
  private var notePhotoModel: NoteModel? = null
  private var noteTextModel: NoteModel? = null

  fun setNoteButtons(model: NoteButtonsModel?) {
    addModel(model)
    noteButtonsModel = model
  }

  fun setNote(noteModel: NoteModel) {
    // type 1 is a photo note, anything else a text note
    if (noteModel.type == 1) {
      // TODO: see if check before remove.
      if (models.indexOf(notePhotoModel) > 0) removeModel(notePhotoModel)
      // A photo note is only inserted when a buttons model exists to anchor it.
      noteButtonsModel?.let {
        insertModelAfter(noteModel, it)
        notePhotoModel = noteModel
        noteButtonsModel?.enablePhoto(false)
      }
    } else {
      // TODO: see if check before remove.
      if (models.indexOf(noteTextModel) > 0) removeModel(noteTextModel)
      // This keeps the order buttons, photo, text: with no photo the text goes right after the
      // buttons, otherwise right after the photo.
      if (models.indexOf(notePhotoModel) < 0)
        insertModelAfter(noteModel, noteButtonsModel!!)
      else
        insertModelAfter(noteModel, notePhotoModel!!)
      noteTextModel = noteModel
      noteButtonsModel?.enableText(false)
    }
  }

  fun addOnPlanHeader(on: HeaderModel?) {
    addModel(on)
  }

  fun addOffPlanHeader(off: HeaderModel?) {
    addModel(off)
  }

  fun setOnPlanNutritions(model: OnPlanItemModel?) {
    addModel(model)
  }

  fun addTrackModel(model: TrackDayModel?) {
    addModel(model)
  }

  fun addOffPlanModel(model: OffPlanItemModel?) {
    addModel(model)
  }

  /**
   * Returns the text of the current text note, or an empty string when there is none.
   */
  fun getNote() = noteTextModel?.e?.note.orEmpty()

  fun getOnPlanEntries(): MutableList<OnPlanHolder.PlanItem> {
    val list = mutableListOf<OnPlanHolder.PlanItem>()
    // Only entries that are planned or custom planned meal entries are returned; any other entry
    // type is skipped.
    models.filterIsInstance<OnPlanItemModel>().forEach {
      val p =
        (it.entry as? EMBPlannedMealDayEntry) ?: (it.entry as? EMBCustomPlannedMealDayEntry)
      p?.let { list.add(p) }
    }
    return list
  }

  fun updateOffPlanModel(entry: MealValue) {
    models.filterIsInstance<OffPlanItemModel>().forEach { off ->
      if (off.manage(entry)) {
        off.entry = entry
        notifyItemChanged(getModelPosition(off))
      }
    }
  }

  fun removeNotePhotoModel() {
    val pos = models.indexOf(notePhotoModel)
    // The model list is edited directly here, so the removal is announced by hand using the index
    // taken before removing.
    models.remove(notePhotoModel)
    notifyItemRemoved(pos)
    noteButtonsModel?.enablePhoto(true)
  }

  fun removeNoteTextModel() {
    val pos = models.indexOf(noteTextModel)
    models.remove(noteTextModel)
    notifyItemRemoved(pos)
    noteButtonsModel?.enableText(true)
  }

  fun updateNoteButtonsEntry(noteDayEntry: EMBMealNoteDayEntry) {
    noteButtonsModel?.entry = noteDayEntry
  }
}

/*
 * Extension functions on EpoxyController that let code which fills a list add each kind of row
 * with a builder lambda instead of creating the model object by hand. Every function has the same
 * shape: it creates a new model, runs the caller's initializer on it through that model's builder
 * interface, then adds the model to the receiving controller. Each function does only this, so the
 * rules below hold for all of them.
 */
package io.mbody360.tracker.track.models

import com.airbnb.epoxy.EpoxyController

/**
 * Each call creates a fresh model instance and nothing is cached between calls, so calling this
 * twice adds two separate rows.
 */
inline fun EpoxyController.customBodyEntryView(modelInitializer: CustomBodyEntryViewModelBuilder.() -> Unit) {
    // apply runs the initializer before addTo, so the id and every property are already set when
    // the model is added; Epoxy rejects a model that is changed after it has been added to a
    // controller.
    CustomBodyEntryViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.spinnerView(modelInitializer: SpinnerViewModelBuilder.() -> Unit) {
    // addTo is meant to run while the controller is building its models, so these helpers belong
    // inside buildModels or code it calls.
    SpinnerViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.noMedicationRecommendationsView(modelInitializer: NoMedicationRecommendationsViewModelBuilder.() -> Unit) {
    // Epoxy requires an id on a model before it is added, so the initializer is expected to set
    // one.
    NoMedicationRecommendationsViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.noteView(modelInitializer: NoteViewModelBuilder.() -> Unit) {
    NoteViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.conditionCategoryItem(modelInitializer: ConditionCategoryItemModelBuilder.() -> Unit) {
    ConditionCategoryItemModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.dateView(modelInitializer: DateViewModelBuilder.() -> Unit) {
    DateViewModel_().apply(modelInitializer).addTo(this)
}

/**
 * The order of calls decides the order of rows in the list.
 */
inline fun EpoxyController.bodyParameterSummaryView(modelInitializer: BodyParameterSummaryViewModelBuilder.() -> Unit) {
    BodyParameterSummaryViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.dialogItemView(modelInitializer: DialogItemViewModelBuilder.() -> Unit) {
    DialogItemViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.medicationEntriesHeaderView(modelInitializer: MedicationEntriesHeaderViewModelBuilder.() -> Unit) {
    MedicationEntriesHeaderViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.slideView(modelInitializer: SlideViewModelBuilder.() -> Unit) {
    SlideViewModel_().apply(modelInitializer).addTo(this)
}

/**
 * Because these functions are inline, a bare return inside the lambda returns from the enclosing
 * function, which skips this addTo and every later row.
 */
inline fun EpoxyController.medicationEntryView(modelInitializer: MedicationEntryViewModelBuilder.() -> Unit) {
    MedicationEntryViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.iconRowView(modelInitializer: IconRowViewModelBuilder.() -> Unit) {
    IconRowViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.deleteView(modelInitializer: DeleteViewModelBuilder.() -> Unit) {
    DeleteViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.noItemsView(modelInitializer: NoItemsViewModelBuilder.() -> Unit) {
    NoItemsViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.doubleInputItemView(modelInitializer: DoubleInputItemViewModelBuilder.() -> Unit) {
    DoubleInputItemViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.inputItemView(modelInitializer: InputItemViewModelBuilder.() -> Unit) {
    InputItemViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.defaultView(modelInitializer: DefaultViewModelBuilder.() -> Unit) {
    DefaultViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.goalView(modelInitializer: GoalViewModelBuilder.() -> Unit) {
    GoalViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.medicationNoteView(modelInitializer: MedicationNoteViewModelBuilder.() -> Unit) {
    MedicationNoteViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.recommendedMedicationHeaderView(modelInitializer: RecommendedMedicationHeaderViewModelBuilder.() -> Unit) {
    RecommendedMedicationHeaderViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.checkBoxView(modelInitializer: CheckBoxViewModelBuilder.() -> Unit) {
    CheckBoxViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.medicationTimeOfDayView(modelInitializer: MedicationTimeOfDayViewModelBuilder.() -> Unit) {
    MedicationTimeOfDayViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.textInputView(modelInitializer: TextInputViewModelBuilder.() -> Unit) {
    TextInputViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.trackDayView(modelInitializer: TrackDayViewModelBuilder.() -> Unit) {
    TrackDayViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.recommendedMedicationInactiveView(modelInitializer: RecommendedMedicationInactiveViewModelBuilder.() -> Unit) {
    RecommendedMedicationInactiveViewModel_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.medicationDetailsView(modelInitializer: MedicationDetailsViewModelBuilder.() -> Unit) {
    MedicationDetailsViewModel_().apply(modelInitializer).addTo(this)
}

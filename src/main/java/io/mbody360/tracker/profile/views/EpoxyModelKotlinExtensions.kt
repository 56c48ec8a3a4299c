/*
 * Adds builder-style helpers to EpoxyController: each one creates a fresh model of one of four
 * model types, runs the caller's initializer block on it, and adds that model to this controller.
 */
package io.mbody360.tracker.profile.views

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.avatarView(modelInitializer: AvatarViewModelBuilder.() -> Unit) {
  AvatarViewModel_().apply(modelInitializer)
    .addTo(this)
}

fun EpoxyController.textWithSwitchView(modelInitializer: TextWithSwitchViewModelBuilder.() -> Unit) {
  TextWithSwitchViewModel_().apply(modelInitializer)
    .addTo(this)
}

fun EpoxyController.textWithRadioGroupView(modelInitializer: TextWithRadioGroupViewModelBuilder.() -> Unit) {
  TextWithRadioGroupViewModel_().apply(modelInitializer)
    .addTo(this)
}

fun EpoxyController.textWithButtonView(modelInitializer: TextWithButtonViewModelBuilder.() -> Unit) {
  TextWithButtonViewModel_().apply(modelInitializer)
    .addTo(this)
}

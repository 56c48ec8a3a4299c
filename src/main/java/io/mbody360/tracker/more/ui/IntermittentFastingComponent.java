/*
 * Dagger subcomponent that fills the injected fields of an IntermittentFastingActivity from the
 * bindings of IntermittentFastingModule.
 */
package io.mbody360.tracker.more.ui;

import dagger.Subcomponent;

import io.mbody360.tracker.more.ui.activities.IntermittentFastingActivity;

@Subcomponent(modules = IntermittentFastingModule.class)
public interface IntermittentFastingComponent {
  void inject(IntermittentFastingActivity activity);
}

/*
 * A Dagger subcomponent that injects GoalsActivity and OnboardingGoalsFragment, using bindings
 * such as GoalsPresenter from GoalsModule.
 */
package io.mbody360.tracker.more.ui;

import dagger.Subcomponent;

import io.mbody360.tracker.more.ui.activities.GoalsActivity;
import io.mbody360.tracker.onboarding.fragments.OnboardingGoalsFragment;

@Subcomponent(modules = GoalsModule.class)
public interface GoalsComponent {
  void inject(GoalsActivity activity);

  void inject(OnboardingGoalsFragment fragment);
}

/*
 * Fills an OnboardingGoalsFragment's injected fields. It sets the base fragment's Picasso through
 * OnboardingBaseFragment_MembersInjector, then the GoalsPresenter, InputHelper and EMBUnitSystem
 * from their providers. Each injectMembers call asks every provider again. The static setters
 * write the fragment's lateinit properties directly, which works because Kotlin exposes an
 * injected lateinit property's backing field with the property's own visibility.
 */
package io.mbody360.tracker.onboarding.fragments;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.more.ui.presenter.GoalsPresenter;
import io.mbody360.tracker.ui.other.InputHelper;

import javax.inject.Provider;

public final class OnboardingGoalsFragment_MembersInjector implements MembersInjector<OnboardingGoalsFragment> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<GoalsPresenter> presenterProvider;

  private final Provider<InputHelper> inputHelperProvider;

  private final Provider<EMBUnitSystem> unitSystemProvider;

  public OnboardingGoalsFragment_MembersInjector(
      Provider<Picasso> picassoProvider,
      Provider<GoalsPresenter> presenterProvider,
      Provider<InputHelper> inputHelperProvider,
      Provider<EMBUnitSystem> unitSystemProvider) {
    this.picassoProvider = picassoProvider;
    this.presenterProvider = presenterProvider;
    this.inputHelperProvider = inputHelperProvider;
    this.unitSystemProvider = unitSystemProvider;
  }

  public static MembersInjector<OnboardingGoalsFragment> create(
      Provider<Picasso> picassoProvider,
      Provider<GoalsPresenter> presenterProvider,
      Provider<InputHelper> inputHelperProvider,
      Provider<EMBUnitSystem> unitSystemProvider) {
    return new OnboardingGoalsFragment_MembersInjector(
        picassoProvider,
        presenterProvider,
        inputHelperProvider,
        unitSystemProvider);
  }

  @Override
  public void injectMembers(OnboardingGoalsFragment instance) {
    // Picasso is written first, and the fragment's controller reads it when first built.
    OnboardingBaseFragment_MembersInjector.injectPicasso(instance, picassoProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectInputHelper(instance, inputHelperProvider.get());
    // All three lateinit properties must be set here before the fragment reads them; otherwise
    // Kotlin throws UninitializedPropertyAccessException.
    injectUnitSystem(instance, unitSystemProvider.get());
  }

  public static void injectPresenter(OnboardingGoalsFragment instance, GoalsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectInputHelper(OnboardingGoalsFragment instance, InputHelper inputHelper) {
    instance.inputHelper = inputHelper;
  }

  public static void injectUnitSystem(OnboardingGoalsFragment instance, EMBUnitSystem unitSystem) {
    instance.unitSystem = unitSystem;
  }
}

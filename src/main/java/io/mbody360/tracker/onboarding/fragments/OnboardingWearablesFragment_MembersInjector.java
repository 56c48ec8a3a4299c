/*
 * Sets the five injected fields of OnboardingWearablesFragment: the inherited Picasso, the
 * presenter, the two reminders helpers and the Google Fit SDK. Each provider is stored at
 * construction and asked once per injectMembers call. The values are fetched in field order and
 * written straight into the fragment's public lateinit fields. The static inject methods set one
 * field each, so a field can also be filled alone.
 */
package io.mbody360.tracker.onboarding.fragments;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.mbody360.tracker.googlefit.GoogleFitSDK;
import io.mbody360.tracker.notifications.helper.PlanRemindersHelper;
import io.mbody360.tracker.notifications.helper.SupplementsDetailRemindersHelper;
import io.mbody360.tracker.onboarding.presenters.OnBoardingWearablesPresenter;

import javax.inject.Provider;

public final class OnboardingWearablesFragment_MembersInjector implements MembersInjector<OnboardingWearablesFragment> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<OnBoardingWearablesPresenter> presenterProvider;

  private final Provider<PlanRemindersHelper> planRemindersHelperProvider;

  private final Provider<SupplementsDetailRemindersHelper> supplementsDetailRemindersHelperProvider;

  private final Provider<GoogleFitSDK> googleFitSdkProvider;

  /**
   * Only stores the providers; nothing is created until injectMembers runs.
   */
  public OnboardingWearablesFragment_MembersInjector(
      Provider<Picasso> picassoProvider,
      Provider<OnBoardingWearablesPresenter> presenterProvider,
      Provider<PlanRemindersHelper> planRemindersHelperProvider,
      Provider<SupplementsDetailRemindersHelper> supplementsDetailRemindersHelperProvider,
      Provider<GoogleFitSDK> googleFitSdkProvider) {
    this.picassoProvider = picassoProvider;
    this.presenterProvider = presenterProvider;
    this.planRemindersHelperProvider = planRemindersHelperProvider;
    this.supplementsDetailRemindersHelperProvider = supplementsDetailRemindersHelperProvider;
    this.googleFitSdkProvider = googleFitSdkProvider;
  }

  /**
   * Same as calling the constructor with the same five providers.
   */
  public static MembersInjector<OnboardingWearablesFragment> create(
      Provider<Picasso> picassoProvider,
      Provider<OnBoardingWearablesPresenter> presenterProvider,
      Provider<PlanRemindersHelper> planRemindersHelperProvider,
      Provider<SupplementsDetailRemindersHelper> supplementsDetailRemindersHelperProvider,
      Provider<GoogleFitSDK> googleFitSdkProvider) {
    return new OnboardingWearablesFragment_MembersInjector(
        picassoProvider,
        presenterProvider,
        planRemindersHelperProvider,
        supplementsDetailRemindersHelperProvider,
        googleFitSdkProvider);
  }

  @Override
  public void injectMembers(OnboardingWearablesFragment instance) {
    // Picasso is declared in OnboardingBaseFragment, so that class's injector sets it.
    OnboardingBaseFragment_MembersInjector.injectPicasso(instance, picassoProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPlanRemindersHelper(instance, planRemindersHelperProvider.get());
    // Each get() may return a new helper unless its binding is scoped.
    injectSupplementsDetailRemindersHelper(
        instance,
        supplementsDetailRemindersHelperProvider.get());
    injectGoogleFitSdk(instance, googleFitSdkProvider.get());
  }

  /**
   * Direct field write. Until this runs, reading presenter in the fragment throws an
   * UninitializedPropertyAccessException.
   */
  public static void injectPresenter(
      OnboardingWearablesFragment instance,
      OnBoardingWearablesPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct-assignment pattern for the plan reminders helper.
   */
  public static void injectPlanRemindersHelper(
      OnboardingWearablesFragment instance,
      PlanRemindersHelper planRemindersHelper) {
    instance.planRemindersHelper = planRemindersHelper;
  }

  public static void injectSupplementsDetailRemindersHelper(
      OnboardingWearablesFragment instance,
      SupplementsDetailRemindersHelper supplementsDetailRemindersHelper) {
    instance.supplementsDetailRemindersHelper = supplementsDetailRemindersHelper;
  }

  /**
   * onCreate calls googleFitSdk.init right after injection, so this field must be set by then.
   */
  public static void injectGoogleFitSdk(
      OnboardingWearablesFragment instance,
      GoogleFitSDK googleFitSdk) {
    instance.googleFitSdk = googleFitSdk;
  }
}

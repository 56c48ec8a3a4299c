/*
 * Fills the eight injected fields of a ProfileActivity from eight providers. injectMembers first
 * sets the three fields inherited from BaseActivity, through BaseActivity_MembersInjector. It then
 * sets presenter, the two reminder helpers, googleFitSDK and prefs, each with a single provider
 * get. Each static inject method writes one field directly, and create and the constructor take
 * the providers in the same order.
 */
package io.mbody360.tracker.profile;

import android.os.Handler;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.MembersInjector;

import io.mbody360.tracker.googlefit.GoogleFitSDK;
import io.mbody360.tracker.notifications.helper.PlanRemindersHelper;
import io.mbody360.tracker.notifications.helper.SupplementsDetailRemindersHelper;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  /**
   * The first three providers serve BaseActivity's fields, not ProfileActivity's own.
   */
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<PlanSelector> planSelectorProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  /**
   * Providers hold no values; each get happens inside injectMembers.
   */
  private final Provider<ProfilePresenter> presenterProvider;

  private final Provider<PlanRemindersHelper> planRemindersHelperProvider;

  private final Provider<SupplementsDetailRemindersHelper> supplementsDetailRemindersHelperProvider;

  private final Provider<GoogleFitSDK> googleFitSDKProvider;

  private final Provider<RxSharedPreferences> prefsProvider;

  /**
   * Every parameter has a different provider type, so passing arguments out of order fails to
   * compile rather than assigning the wrong fields.
   */
  public ProfileActivity_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ProfilePresenter> presenterProvider,
      Provider<PlanRemindersHelper> planRemindersHelperProvider,
      Provider<SupplementsDetailRemindersHelper> supplementsDetailRemindersHelperProvider,
      Provider<GoogleFitSDK> googleFitSDKProvider,
      Provider<RxSharedPreferences> prefsProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.planSelectorProvider = planSelectorProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.presenterProvider = presenterProvider;
    this.planRemindersHelperProvider = planRemindersHelperProvider;
    this.supplementsDetailRemindersHelperProvider = supplementsDetailRemindersHelperProvider;
    this.googleFitSDKProvider = googleFitSDKProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ProfileActivity> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ProfilePresenter> presenterProvider,
      Provider<PlanRemindersHelper> planRemindersHelperProvider,
      Provider<SupplementsDetailRemindersHelper> supplementsDetailRemindersHelperProvider,
      Provider<GoogleFitSDK> googleFitSDKProvider,
      Provider<RxSharedPreferences> prefsProvider) {
    return new ProfileActivity_MembersInjector(
        mainThreadHandlerProvider,
        planSelectorProvider,
        firebaseEventsLoggerProvider,
        presenterProvider,
        planRemindersHelperProvider,
        supplementsDetailRemindersHelperProvider,
        googleFitSDKProvider,
        prefsProvider);
  }

  /**
   * If any provider's get throws, the fields after it stay unset, and reading those lateinit
   * fields later throws.
   */
  @Override
  public void injectMembers(ProfileActivity instance) {
    // Superclass fields come first, so BaseActivity's state is set before the subclass's.
    BaseActivity_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelectorProvider.get());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(
        instance,
        firebaseEventsLoggerProvider.get());
    // presenter comes before the helpers, but none of these assignments depends on another.
    injectPresenter(instance, presenterProvider.get());
    injectPlanRemindersHelper(instance, planRemindersHelperProvider.get());
    injectSupplementsDetailRemindersHelper(
        instance,
        supplementsDetailRemindersHelperProvider.get());
    injectGoogleFitSDK(instance, googleFitSDKProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Kotlin lateinit gives each backing field the setter's visibility, which lets these static
   * methods assign the fields directly.
   */
  public static void injectPresenter(ProfileActivity instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPlanRemindersHelper(
      ProfileActivity instance,
      PlanRemindersHelper planRemindersHelper) {
    instance.planRemindersHelper = planRemindersHelper;
  }

  public static void injectSupplementsDetailRemindersHelper(
      ProfileActivity instance,
      SupplementsDetailRemindersHelper supplementsDetailRemindersHelper) {
    instance.supplementsDetailRemindersHelper = supplementsDetailRemindersHelper;
  }

  public static void injectGoogleFitSDK(ProfileActivity instance, GoogleFitSDK googleFitSDK) {
    instance.googleFitSDK = googleFitSDK;
  }

  public static void injectPrefs(ProfileActivity instance, RxSharedPreferences prefs) {
    // The activity's own handle on the preferences, read for switch states and for the deletion
    // e-mail.
    instance.prefs = prefs;
  }
}

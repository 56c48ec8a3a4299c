package io.mbody360.tracker;
import android.os.Handler;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.developer_settings.DeveloperSettingsModule;
import io.mbody360.tracker.developer_settings.DeveloperSettingsModule_ProvideMainActivityViewModifierFactory;
import io.mbody360.tracker.fitbit.FitbitModel;
import io.mbody360.tracker.fitbit.FitbitModule;
import io.mbody360.tracker.fitbit.FitbitModule_ProvideFitbitApiFactory;
import io.mbody360.tracker.fitbit.FitbitModule_ProvideFitbitInterceptorFactory;
import io.mbody360.tracker.fitbit.FitbitModule_ProvideFitbitModelFactory;
import io.mbody360.tracker.fitbit.FitbitModule_ProvideFitbitSdkFactory;
import io.mbody360.tracker.fitbit.FitbitModule_ProvideOkHttpClientFactory;
import io.mbody360.tracker.fitbit.FitbitSDK;
import io.mbody360.tracker.googlefit.GoogleFitSDK;
import io.mbody360.tracker.main.ui.activities.PlanActivity;
import io.mbody360.tracker.main.ui.activities.PlanActivity_MembersInjector;
import io.mbody360.tracker.main.ui.activities.PlanActivity_PlanModule_ProvidePlanPresenterFactory;
import io.mbody360.tracker.main.ui.fragments.PlanFragment;
import io.mbody360.tracker.main.ui.fragments.PlanFragment_MembersInjector;
import io.mbody360.tracker.main.ui.fragments.PlanFragment_PlanFragmentModule_ProvideNewPlanPresenterFactory;
import io.mbody360.tracker.main.ui.presenters.PlanFragmentPresenter;
import io.mbody360.tracker.main.ui.presenters.PlanPresenter;
import io.mbody360.tracker.notifications.helper.PlanRemindersHelper;
import io.mbody360.tracker.notifications.helper.SupplementsDetailRemindersHelper;
import io.mbody360.tracker.onboarding.fragments.OnboardingWearablesFragment;
import io.mbody360.tracker.onboarding.fragments.OnboardingWearablesFragment_OnboardingWearablesModule_ProvidesPresenterFactory;
import io.mbody360.tracker.onboarding.presenters.OnBoardingWearablesPresenter;
import io.mbody360.tracker.planselection.PlanSelectionActivity;
import io.mbody360.tracker.planselection.PlanSelectionActivity_MembersInjector;
import io.mbody360.tracker.planselection.PlanSelectionActivity_PlanSelectionModule_ProvidesPresenterFactory;
import io.mbody360.tracker.planselection.PlanSelectionPresenter;
import io.mbody360.tracker.profile.ProfileActivity;
import io.mbody360.tracker.profile.ProfileActivity_MembersInjector;
import io.mbody360.tracker.profile.ProfileActivity_ProfileModule_ProvidesPresenterFactory;
import io.mbody360.tracker.profile.ProfilePresenter;
import io.mbody360.tracker.recipes.RecipesComponent;
import io.mbody360.tracker.recipes.RecipesModule;
import io.mbody360.tracker.recipes.RecipesModule_ProvidesCategoriesPresenterFactory;
import io.mbody360.tracker.recipes.RecipesModule_ProvidesCategoryPresenterFactory;
import io.mbody360.tracker.recipes.RecipesModule_ProvidesRecipesPresenterFactory;
import io.mbody360.tracker.recipes.ui.activities.CategoriesActivity;
import io.mbody360.tracker.recipes.ui.activities.CategoriesActivity_MembersInjector;
import io.mbody360.tracker.recipes.ui.activities.CategoryActivity;
import io.mbody360.tracker.recipes.ui.activities.CategoryActivity_MembersInjector;
import io.mbody360.tracker.recipes.ui.activities.RecipesFromDayActivity;
import io.mbody360.tracker.recipes.ui.activities.RecipesFromDayActivity_MembersInjector;
import io.mbody360.tracker.recipes.ui.fragments.RecipesFragment;
import io.mbody360.tracker.recipes.ui.fragments.RecipesFragment_MembersInjector;
import io.mbody360.tracker.recipes.ui.presenters.CategoriesPresenter;
import io.mbody360.tracker.recipes.ui.presenters.CategoryPresenter;
import io.mbody360.tracker.recipes.ui.presenters.RecipesPresenter;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.formatters.HtmlFormatter;
import io.mbody360.tracker.ui.fragments.BaseFragment_MembersInjector;

import it.obleria.fitbit.FitbitApi;
import it.obleria.fitbit.retrofit.HttpFitbitInterceptor;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Component that wires dependencies into the recipes, profile, plan, plan selection
 * and onboarding wearables screens. The nested component classes build presenters
 * and inject the activities and fragments.
 */
public final class DaggerMBodyComponent implements MBodyComponent {
  /**
   * These providers are not final and start as null. They must be assigned before any nested
   * component injects, because every presenter and injector method below calls get() on them when
   * it runs.
   */
  private Provider<RxSharedPreferences> providesRxPreferencesProvider;

  private Provider<Preference<String>> providesDeviceTokenProvider;

  private Provider<Preference<Boolean>> providesPushNotificationsEnableProvider;

  private Provider<Preference<Boolean>> providesFingerprintSignInEnableProvider;

  private Provider<MBodyDatabase> providesMBodyDatabaseProvider;

  private Provider<UserModel> provideUserModelProvider;

  private Provider<Gson> provideObjectMapperProvider;

  private Provider<GoogleFitSDK> provideGoogleFitSdkProvider;

  private Provider<PlanRemindersHelper> providesRemindersHelperProvider;

  private Provider<SupplementsDetailRemindersHelper>
      providesSupplementsDetailRemindersHelperProvider;

  private Provider<Handler> provideMainThreadHandlerProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<HtmlFormatter> providesHtmlFormatterProvider;

  /**
   * Final and shared by every nested component that sets a view modifier.
   */
  private final DeveloperSettingsModule developerSettingsModule;

  /**
   * The nested component classes are inner classes, so they read the outer providers and
   * developerSettingsModule directly. An instance can only exist alongside an enclosing
   * DaggerMBodyComponent.
   */
  private final class RecipesComponentImpl implements RecipesComponent {
    private final RecipesModule recipesModule;

    private RecipesComponentImpl(RecipesModule recipesModuleParam) {
      this.recipesModule = recipesModuleParam;
    }

    @Override
    public void inject(CategoriesActivity categoriesActivity) {
      injectCategoriesActivity(categoriesActivity);
    }

    @Override
    public void inject(CategoryActivity categoryActivity) {
      injectCategoryActivity(categoryActivity);
    }

    @Override
    public void inject(RecipesFromDayActivity recipesFromDayActivity) {
      injectRecipesFromDayActivity(recipesFromDayActivity);
    }

    @Override
    public void inject(RecipesFragment recipesFragment) {
      injectRecipesFragment(recipesFragment);
    }

    private RecipesPresenter recipesPresenter() {
      return RecipesModule_ProvidesRecipesPresenterFactory.providesRecipesPresenter(
          recipesModule, provideUserModelProvider.get());
    }

    private CategoryPresenter categoryPresenter() {
      return RecipesModule_ProvidesCategoryPresenterFactory.providesCategoryPresenter(
          recipesModule, provideUserModelProvider.get(), providesHtmlFormatterProvider.get());
    }

    private CategoriesPresenter categoriesPresenter() {
      return RecipesModule_ProvidesCategoriesPresenterFactory.providesCategoriesPresenter(
          recipesModule, provideUserModelProvider.get());
    }

    /**
     * The BaseActivity members are set first and the screen's own members after, in the same order
     * for every activity here. Keep that order when adding fields so base-class state is in place
     * before subclass state.
     */
    private CategoriesActivity injectCategoriesActivity(CategoriesActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(
          instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      CategoriesActivity_MembersInjector.injectPresenter(instance, recipesPresenter());
      // The view modifier is asked of developerSettingsModule again on each injection, not held in
      // a field.
      CategoriesActivity_MembersInjector.injectViewModifier(
          instance,
          DeveloperSettingsModule_ProvideMainActivityViewModifierFactory
              .provideMainActivityViewModifier(developerSettingsModule));
      return instance;
    }

    private CategoryActivity injectCategoryActivity(CategoryActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(
          instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      CategoryActivity_MembersInjector.injectPresenter(instance, categoryPresenter());
      CategoryActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      CategoryActivity_MembersInjector.injectViewModifier(
          instance,
          DeveloperSettingsModule_ProvideMainActivityViewModifierFactory
              .provideMainActivityViewModifier(developerSettingsModule));
      return instance;
    }

    private RecipesFromDayActivity injectRecipesFromDayActivity(RecipesFromDayActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(
          instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      // This screen takes a CategoryPresenter, the same type CategoryActivity gets, but built by a
      // separate call. The two screens never hold the same presenter object.
      RecipesFromDayActivity_MembersInjector.injectPresenter(instance, categoryPresenter());
      RecipesFromDayActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      RecipesFromDayActivity_MembersInjector.injectViewModifier(
          instance,
          DeveloperSettingsModule_ProvideMainActivityViewModifierFactory
              .provideMainActivityViewModifier(developerSettingsModule));
      return instance;
    }

    /**
     * Fragments get the handler and the events logger but no plan selector. Only the activity
     * injectors call injectPlanSelector.
     */
    private RecipesFragment injectRecipesFragment(RecipesFragment instance) {
      BaseFragment_MembersInjector.injectMainThreadHandler(
          instance, provideMainThreadHandlerProvider.get());
      BaseFragment_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      // RecipesFragment takes the list presenter for categories, not RecipesPresenter.
      // RecipesPresenter goes to CategoriesActivity.
      RecipesFragment_MembersInjector.injectPresenter(instance, categoriesPresenter());
      return instance;
    }
  }

  /**
   * Injects ProfileActivity. Besides the presenter, it hands over the reminder helpers, Google Fit
   * and the raw preferences, which the screen also uses directly.
   */
  private final class ProfileComponentImpl implements ProfileActivity.ProfileComponent {
    private final ProfileActivity.ProfileModule profileModule;

    private final FitbitModule fitbitModule;

    private ProfileComponentImpl(ProfileActivity.ProfileModule profileModuleParam) {
      this.profileModule = profileModuleParam;
      // A new FitbitModule is made for each component instance, so two ProfileComponentImpl
      // objects never share a module. The onboarding component makes its own module in the same
      // way.
      this.fitbitModule = new FitbitModule();
    }

    @Override
    public void inject(ProfileActivity loginActivity) {
      injectProfileActivity(loginActivity);
    }

    /**
     * Reads the stored preferences through RxSharedPreferences when this is called. The returned
     * interceptor is then placed on the OkHttpClient built in namedOkHttpClient().
     */
    private HttpFitbitInterceptor httpFitbitInterceptor() {
      return FitbitModule_ProvideFitbitInterceptorFactory
          .provideFitbitInterceptor(fitbitModule, providesRxPreferencesProvider.get());
    }

    private OkHttpClient namedOkHttpClient() {
      return FitbitModule_ProvideOkHttpClientFactory
          .provideOkHttpClient(fitbitModule, httpFitbitInterceptor());
    }

    private FitbitApi fitbitApi() {
      return FitbitModule_ProvideFitbitApiFactory
          .provideFitbitApi(fitbitModule, namedOkHttpClient(), provideObjectMapperProvider.get());
    }

    /**
     * Each call builds a new chain of interceptor, OkHttpClient, FitbitApi and FitbitModel,
     * because none of the steps here keeps an instance between calls.
     */
    private FitbitModel fitbitModel() {
      return FitbitModule_ProvideFitbitModelFactory
          .provideFitbitModel(
              fitbitModule,
              fitbitApi(),
              providesRxPreferencesProvider.get(),
              providesMBodyDatabaseProvider.get());
    }

    /**
     * This builds its own FitbitModel and a second FitbitApi through fitbitModel() and
     * fitbitApi(). It does not reuse the instances made for the presenter's other arguments, so
     * profilePresenter() ends up with two separate FitbitModel objects.
     */
    private FitbitSDK fitbitSDK() {
      return FitbitModule_ProvideFitbitSdkFactory
          .provideFitbitSdk(
              fitbitModule, fitbitModel(), provideUserModelProvider.get(), fitbitApi());
    }

    /**
     * Returns a new presenter on every call. fitbitModel() and fitbitSDK() each start their own
     * Fitbit chain, so one presenter costs three interceptor and client builds: one through
     * fitbitModel() and two through fitbitSDK().
     */
    private ProfilePresenter profilePresenter() {
      return ProfileActivity_ProfileModule_ProvidesPresenterFactory
          .providesPresenter(
              profileModule,
              provideUserModelProvider.get(),
              providesRxPreferencesProvider.get(),
              DaggerMBodyComponent.this.urlCreator(),
              fitbitModel(),
              providesDeviceTokenProvider.get(),
              providesPushNotificationsEnableProvider.get(),
              providesFingerprintSignInEnableProvider.get(),
              fitbitSDK());
    }

    /**
     * The same RxSharedPreferences from the provider goes to the presenter, the Fitbit
     * interceptor, the model and the activity's prefs field.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(
          instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      ProfileActivity_MembersInjector.injectPresenter(instance, profilePresenter());
      ProfileActivity_MembersInjector.injectPlanRemindersHelper(
          instance, providesRemindersHelperProvider.get());
      ProfileActivity_MembersInjector.injectSupplementsDetailRemindersHelper(
          instance, providesSupplementsDetailRemindersHelperProvider.get());
      ProfileActivity_MembersInjector.injectGoogleFitSDK(
          instance, provideGoogleFitSdkProvider.get());
      ProfileActivity_MembersInjector.injectPrefs(instance, providesRxPreferencesProvider.get());
      return instance;
    }
  }

  private final class PlanSelectionComponentImpl
      implements PlanSelectionActivity.PlanSelectionComponent {
    private final PlanSelectionActivity.PlanSelectionModule planSelectionModule;

    private PlanSelectionComponentImpl(
        PlanSelectionActivity.PlanSelectionModule planSelectionModuleParam) {
      this.planSelectionModule = planSelectionModuleParam;
    }

    @Override
    public void inject(PlanSelectionActivity activity) {
      injectPlanSelectionActivity(activity);
    }

    /**
     * Uses the outer component's URL creator and track checker, qualified with
     * DaggerMBodyComponent.this because this inner class has no members of those names.
     */
    private PlanSelectionPresenter planSelectionPresenter() {
      return PlanSelectionActivity_PlanSelectionModule_ProvidesPresenterFactory.providesPresenter(
          planSelectionModule,
          provideUserModelProvider.get(),
          providesRxPreferencesProvider.get(),
          DaggerMBodyComponent.this.urlCreator(),
          DaggerMBodyComponent.this.newTrackChecker());
    }

    private PlanSelectionActivity injectPlanSelectionActivity(PlanSelectionActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(
          instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      PlanSelectionActivity_MembersInjector.injectPresenter(instance, planSelectionPresenter());
      return instance;
    }
  }

  /**
   * Injects PlanFragment with the handler, the events logger and a presenter that depends only on
   * the user model.
   */
  private final class PlanFragmentComponentImpl implements PlanFragment.PlanFragmentComponent {
    private final PlanFragment.PlanFragmentModule planFragmentModule;

    private PlanFragmentComponentImpl(PlanFragment.PlanFragmentModule planFragmentModuleParam) {
      this.planFragmentModule = planFragmentModuleParam;
    }

    @Override
    public void inject(PlanFragment planFragment) {
      injectPlanFragment(planFragment);
    }

    private PlanFragmentPresenter planFragmentPresenter() {
      return PlanFragment_PlanFragmentModule_ProvideNewPlanPresenterFactory.provideNewPlanPresenter(
          planFragmentModule, provideUserModelProvider.get());
    }

    private PlanFragment injectPlanFragment(PlanFragment instance) {
      BaseFragment_MembersInjector.injectMainThreadHandler(
          instance, provideMainThreadHandlerProvider.get());
      BaseFragment_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      PlanFragment_MembersInjector.injectPresenter(instance, planFragmentPresenter());
      return instance;
    }
  }

  /**
   * Injects PlanActivity. Its presenter is the only one here that takes the database directly, not
   * through FitbitModel.
   */
  private final class PlanComponentImpl implements PlanActivity.PlanComponent {
    private final PlanActivity.PlanModule planModule;

    private PlanComponentImpl(PlanActivity.PlanModule planModuleParam) {
      this.planModule = planModuleParam;
    }

    @Override
    public void inject(PlanActivity planFragment) {
      injectPlanActivity(planFragment);
    }

    private PlanPresenter planPresenter() {
      return PlanActivity_PlanModule_ProvidePlanPresenterFactory.providePlanPresenter(
          planModule,
          providesMBodyDatabaseProvider.get(),
          provideUserModelProvider.get(),
          providesHtmlFormatterProvider.get());
    }

    private PlanActivity injectPlanActivity(PlanActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(
          instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      PlanActivity_MembersInjector.injectPresenter(instance, planPresenter());
      PlanActivity_MembersInjector.injectViewModifier(
          instance,
          DeveloperSettingsModule_ProvideMainActivityViewModifierFactory
              .provideMainActivityViewModifier(developerSettingsModule));
      return instance;
    }
  }

  /**
   * Onboarding counterpart of the profile component. It repeats the Fitbit chain with its own
   * FitbitModule.
   */
  private final class OnboardingWearablesComponentImpl
      implements OnboardingWearablesFragment.OnboardingWearablesComponent {
    private final OnboardingWearablesFragment.OnboardingWearablesModule onboardingWearablesModule;

    private final FitbitModule fitbitModule;

    private OnboardingWearablesComponentImpl(
        OnboardingWearablesFragment.OnboardingWearablesModule onboardingWearablesModuleParam) {
      this.onboardingWearablesModule = onboardingWearablesModuleParam;
      this.fitbitModule = new FitbitModule();
    }

    @Override
    public void inject(OnboardingWearablesFragment onboardingWearablesFragment) {
      injectOnboardingWearablesFragment(onboardingWearablesFragment);
    }

    private HttpFitbitInterceptor httpFitbitInterceptor() {
      return FitbitModule_ProvideFitbitInterceptorFactory
          .provideFitbitInterceptor(fitbitModule, providesRxPreferencesProvider.get());
    }

    private OkHttpClient namedOkHttpClient() {
      return FitbitModule_ProvideOkHttpClientFactory
          .provideOkHttpClient(fitbitModule, httpFitbitInterceptor());
    }

    private FitbitApi fitbitApi() {
      return FitbitModule_ProvideFitbitApiFactory
          .provideFitbitApi(fitbitModule, namedOkHttpClient(), provideObjectMapperProvider.get());
    }

    private FitbitModel fitbitModel() {
      return FitbitModule_ProvideFitbitModelFactory
          .provideFitbitModel(
              fitbitModule,
              fitbitApi(),
              providesRxPreferencesProvider.get(),
              providesMBodyDatabaseProvider.get());
    }

    /**
     * Like the profile version, this starts its own FitbitModel and FitbitApi instead of taking
     * the ones passed to the presenter.
     */
    private FitbitSDK fitbitSDK() {
      return FitbitModule_ProvideFitbitSdkFactory
          .provideFitbitSdk(
              fitbitModule, fitbitModel(), provideUserModelProvider.get(), fitbitApi());
    }

    /**
     * Takes the same preferences and Fitbit objects as profilePresenter(), except the URL creator.
     * Each call yields a new presenter.
     */
    private OnBoardingWearablesPresenter onBoardingWearablesPresenter() {
      return OnboardingWearablesFragment_OnboardingWearablesModule_ProvidesPresenterFactory
          .providesPresenter(
              onboardingWearablesModule,
              provideUserModelProvider.get(),
              providesRxPreferencesProvider.get(),
              fitbitModel(),
              providesDeviceTokenProvider.get(),
              providesPushNotificationsEnableProvider.get(),
              providesFingerprintSignInEnableProvider.get(),
              fitbitSDK());
    }
  }
}

package io.mbody360.tracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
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
import io.mbody360.tracker.main.others.TimeHelper;
import io.mbody360.tracker.main.ui.activities.MedicationProductsActivity;
import io.mbody360.tracker.main.ui.fragments.QuickLinksFragment;
import io.mbody360.tracker.track.TrackComponent;
import io.mbody360.tracker.track.TrackModule;
import io.mbody360.tracker.track.TrackModule_ProvidesConditionsPresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesCustomBloodPressurePresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesCustomBloodSugarPresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesCustomHeartRateVariabilityPresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesCustomTemperaturePresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesDayInfoPresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesEliminationPresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesExercisePresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesFastingGraphPresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesMealPresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesMedicationPresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesMedicationSelectionPresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesMeditationGraphPresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesMeditationPresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesMoodPresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesMovementPresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesMyProductsPresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesNotesPresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesNutritionCategoriesPresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesQuickLinksPresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesRecommendedProductsPresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesSleepGraphPresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesSleepPresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesSupplementsPresenterFactory;
import io.mbody360.tracker.track.activities.MedicationSelectionActivity;
import io.mbody360.tracker.track.activities.TrackBaseActivity;
import io.mbody360.tracker.track.activities.TrackBaseActivity_MembersInjector;
import io.mbody360.tracker.track.activities.TrackBloodPressureActivity;
import io.mbody360.tracker.track.activities.TrackBloodSugarActivity;
import io.mbody360.tracker.track.activities.TrackBodyActivity;
import io.mbody360.tracker.track.activities.TrackBodyActivity_MembersInjector;
import io.mbody360.tracker.track.activities.TrackConditionActivity;
import io.mbody360.tracker.track.activities.TrackEliminationActivity;
import io.mbody360.tracker.track.activities.TrackHeartRateVariabilityActivity;
import io.mbody360.tracker.track.activities.TrackMealActivity;
import io.mbody360.tracker.track.activities.TrackMedicationActivity;
import io.mbody360.tracker.track.activities.TrackMeditationActivity;
import io.mbody360.tracker.track.activities.TrackMovementActivity;
import io.mbody360.tracker.track.activities.TrackNotesActivity;
import io.mbody360.tracker.track.activities.TrackNutritionActivity;
import io.mbody360.tracker.track.activities.TrackSleepActivity;
import io.mbody360.tracker.track.activities.TrackSupplementsActivity;
import io.mbody360.tracker.track.activities.TrackTemperatureActivity;
import io.mbody360.tracker.track.fragments.DayInfoFragment;
import io.mbody360.tracker.track.fragments.MyProductsFragment;
import io.mbody360.tracker.track.fragments.RecommendedProductsFragment;
import io.mbody360.tracker.track.fragments.SingleGoalFragment;
import io.mbody360.tracker.track.fragments.TrackDayFragment;
import io.mbody360.tracker.track.fragments.TrackDayFragment_MembersInjector;
import io.mbody360.tracker.track.fragments.graphs.ExerciseGraphFragment;
import io.mbody360.tracker.track.fragments.graphs.FastingGraphFragment;
import io.mbody360.tracker.track.fragments.graphs.MeditationGraphFragment;
import io.mbody360.tracker.track.fragments.graphs.MoodGraphFragment;
import io.mbody360.tracker.track.fragments.graphs.SleepGraphFragment;
import io.mbody360.tracker.track.presenters.ConditionsPresenter;
import io.mbody360.tracker.track.presenters.CustomBloodPressurePresenter;
import io.mbody360.tracker.track.presenters.CustomBloodSugarPresenter;
import io.mbody360.tracker.track.presenters.CustomHeartRateVariabilityPresenter;
import io.mbody360.tracker.track.presenters.CustomTemperaturePresenter;
import io.mbody360.tracker.track.presenters.DayInfoPresenter;
import io.mbody360.tracker.track.presenters.EliminationPresenter;
import io.mbody360.tracker.track.presenters.MealPresenter;
import io.mbody360.tracker.track.presenters.MedicationPresenter;
import io.mbody360.tracker.track.presenters.MedicationSelectionPresenter;
import io.mbody360.tracker.track.presenters.MeditationPresenter;
import io.mbody360.tracker.track.presenters.MovementPresenter;
import io.mbody360.tracker.track.presenters.MyProductsPresenter;
import io.mbody360.tracker.track.presenters.NotesPresenter;
import io.mbody360.tracker.track.presenters.NutritionPresenter;
import io.mbody360.tracker.track.presenters.QuickLinksPresenter;
import io.mbody360.tracker.track.presenters.RecommendedProductsPresenter;
import io.mbody360.tracker.track.presenters.SleepPresenter;
import io.mbody360.tracker.track.presenters.TrackSupplementsPresenter;
import io.mbody360.tracker.track.presenters.graphs.ExercisePresenter;
import io.mbody360.tracker.track.presenters.graphs.FastingPresenter;
import io.mbody360.tracker.track.presenters.graphs.MoodPresenter;
import io.mbody360.tracker.track.services.IntermittentFastingTimerService;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.fragments.BaseFragment_MembersInjector;

import it.obleria.fitbit.FitbitApi;
import it.obleria.fitbit.retrofit.HttpFitbitInterceptor;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Root component for the tracker screens: it holds app-wide providers and the
 * DeveloperSettingsModule, and its inner TrackComponentImpl wires presenters into activities,
 * fragments and one service.
 */
public final class DaggerMBodyComponent implements MBodyComponent {
  /**
   * The provider fields are not final. Each must be assigned before any TrackComponentImpl method
   * calls get() on it, or that call throws NullPointerException.
   */
  private Provider<Context> providesContextProvider;

  private Provider<SharedPreferences> getAppPreferencesProvider;

  private Provider<RxSharedPreferences> providesRxPreferencesProvider;

  private Provider<TimeHelper> providesTimeHelperProvider;

  private Provider<MBodyDatabase> providesMBodyDatabaseProvider;

  private Provider<Handler> provideMainThreadHandlerProvider;

  private Provider<UserModel> provideUserModelProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<Gson> provideObjectMapperProvider;

  /**
   * Final and shared by every TrackComponentImpl. The view modifier is requested from this module
   * on each injection instead of being stored.
   */
  private final DeveloperSettingsModule developerSettingsModule;

  /**
   * Inner, non-static class, so it reads the enclosing component's providers directly. Each
   * instance keeps its own TrackModule and FitbitModule, passed in through the private
   * constructor.
   */
  private final class TrackComponentImpl implements TrackComponent {
    private final TrackModule trackModule;

    private final FitbitModule fitbitModule;

    private TrackComponentImpl(TrackModule trackModuleParam,
        FitbitModule fitbitModuleParam) {
      this.trackModule = trackModuleParam;
      this.fitbitModule = fitbitModuleParam;
    }

    /**
     * Every presenter method below calls its module factory anew on each call; nothing here caches
     * the result. Two injections of the same screen each run the factory once.
     */
    private DayInfoPresenter dayInfoPresenter() {
      return TrackModule_ProvidesDayInfoPresenterFactory.providesDayInfoPresenter(trackModule, trackModel());
    }

    private ExercisePresenter exercisePresenter() {
      return TrackModule_ProvidesExercisePresenterFactory.providesExercisePresenter(trackModule, trackModel());
    }

    private EliminationPresenter eliminationPresenter() {
      return TrackModule_ProvidesEliminationPresenterFactory.providesEliminationPresenter(trackModule, trackModel());
    }

    private SleepPresenter sleepPresenter() {
      return TrackModule_ProvidesSleepPresenterFactory.providesSleepPresenter(trackModule, trackModel(), eMBUnitSystem(), inputHelper());
    }

    private MeditationPresenter meditationPresenter() {
      return TrackModule_ProvidesMeditationPresenterFactory.providesMeditationPresenter(trackModule, trackModel());
    }

    private ConditionsPresenter conditionsPresenter() {
      return TrackModule_ProvidesConditionsPresenterFactory.providesConditionsPresenter(trackModule, trackModel());
    }

    /**
     * Preferences are read through providesRxPreferencesProvider.get() each time the interceptor
     * is built, not captured once.
     */
    private HttpFitbitInterceptor httpFitbitInterceptor() {
      return FitbitModule_ProvideFitbitInterceptorFactory.provideFitbitInterceptor(fitbitModule, providesRxPreferencesProvider.get());
    }

    /**
     * Each call builds a new interceptor and hands it to the module's OkHttpClient factory, so
     * every client gets its own interceptor object.
     */
    private OkHttpClient namedOkHttpClient() {
      return FitbitModule_ProvideOkHttpClientFactory.provideOkHttpClient(fitbitModule, httpFitbitInterceptor());
    }

    private FitbitApi fitbitApi() {
      return FitbitModule_ProvideFitbitApiFactory.provideFitbitApi(fitbitModule, namedOkHttpClient(), provideObjectMapperProvider.get());
    }

    /**
     * The Fitbit chain nests: fitbitModel() calls fitbitApi(), which calls namedOkHttpClient(),
     * which calls httpFitbitInterceptor().
     */
    private FitbitModel fitbitModel() {
      return FitbitModule_ProvideFitbitModelFactory.provideFitbitModel(fitbitModule, fitbitApi(), providesRxPreferencesProvider.get(), providesMBodyDatabaseProvider.get());
    }

    /**
     * fitbitApi() is called twice per fitbitSDK() call: once inside fitbitModel() and once
     * directly. provideFitbitApi therefore runs 2 times here.
     */
    private FitbitSDK fitbitSDK() {
      return FitbitModule_ProvideFitbitSdkFactory.provideFitbitSdk(fitbitModule, fitbitModel(), provideUserModelProvider.get(), fitbitApi());
    }

    /**
     * fitbitModel() is called here and again inside fitbitSDK(). One movement presenter runs
     * provideFitbitModel 2 times and provideFitbitApi 3 times: once under the first model, once
     * under the second model, and once directly in fitbitSDK(). Each of those 3 runs also builds
     * its own OkHttpClient and interceptor.
     */
    private MovementPresenter movementPresenter() {
      return TrackModule_ProvidesMovementPresenterFactory.providesMovementPresenter(trackModule, trackModel(), provideUserModelProvider.get(), providesRxPreferencesProvider.get(), fitbitModel(), fitbitSDK());
    }

    private NutritionPresenter nutritionPresenter() {
      return TrackModule_ProvidesNutritionCategoriesPresenterFactory.providesNutritionCategoriesPresenter(trackModule, trackModel());
    }

    private MealPresenter mealPresenter() {
      return TrackModule_ProvidesMealPresenterFactory.providesMealPresenter(trackModule, trackModel(), providesTimeHelperProvider.get(), provideUserModelProvider.get());
    }

    private MoodPresenter moodPresenter() {
      return TrackModule_ProvidesMoodPresenterFactory.providesMoodPresenter(trackModule, trackModel());
    }

    /**
     * Graph presenter from the graphs package. It shares the simple name MeditationPresenter with
     * the track presenter above, so the type stays fully qualified.
     */
    private io.mbody360.tracker.track.presenters.graphs.MeditationPresenter meditationPresenter2() {
      return TrackModule_ProvidesMeditationGraphPresenterFactory.providesMeditationGraphPresenter(trackModule, trackModel());
    }

    /**
     * Same clash as meditationPresenter2(): this is the graphs SleepPresenter, not the one
     * returned by sleepPresenter().
     */
    private io.mbody360.tracker.track.presenters.graphs.SleepPresenter sleepPresenter2() {
      return TrackModule_ProvidesSleepGraphPresenterFactory.providesSleepGraphPresenter(trackModule, trackModel());
    }

    private FastingPresenter fastingPresenter() {
      return TrackModule_ProvidesFastingGraphPresenterFactory.providesFastingGraphPresenter(trackModule, trackModel());
    }

    private NotesPresenter notesPresenter() {
      return TrackModule_ProvidesNotesPresenterFactory.providesNotesPresenter(trackModule, trackModel());
    }

    private MedicationPresenter medicationPresenter() {
      return TrackModule_ProvidesMedicationPresenterFactory.providesMedicationPresenter(trackModule, trackModel());
    }

    private CustomBloodSugarPresenter customBloodSugarPresenter() {
      return TrackModule_ProvidesCustomBloodSugarPresenterFactory.providesCustomBloodSugarPresenter(trackModule, trackModel());
    }

    private CustomTemperaturePresenter customTemperaturePresenter() {
      return TrackModule_ProvidesCustomTemperaturePresenterFactory.providesCustomTemperaturePresenter(trackModule, trackModel());
    }

    private CustomHeartRateVariabilityPresenter customHeartRateVariabilityPresenter() {
      return TrackModule_ProvidesCustomHeartRateVariabilityPresenterFactory.providesCustomHeartRateVariabilityPresenter(trackModule, trackModel());
    }

    /**
     * Takes plain SharedPreferences from getAppPreferencesProvider, not the Rx wrapper the Fitbit
     * and movement bindings use.
     */
    private CustomBloodPressurePresenter customBloodPressurePresenter() {
      return TrackModule_ProvidesCustomBloodPressurePresenterFactory.providesCustomBloodPressurePresenter(trackModule, trackModel(), getAppPreferencesProvider.get());
    }

    /**
     * Context comes from the enclosing component's providesContextProvider.
     */
    private TrackSupplementsPresenter trackSupplementsPresenter() {
      return TrackModule_ProvidesSupplementsPresenterFactory.providesSupplementsPresenter(trackModule, trackModel(), urlUtils(), providesContextProvider.get());
    }

    private RecommendedProductsPresenter recommendedProductsPresenter() {
      return TrackModule_ProvidesRecommendedProductsPresenterFactory.providesRecommendedProductsPresenter(trackModule, trackModel());
    }

    private MyProductsPresenter myProductsPresenter() {
      return TrackModule_ProvidesMyProductsPresenterFactory.providesMyProductsPresenter(trackModule, trackModel());
    }

    private MedicationSelectionPresenter medicationSelectionPresenter() {
      return TrackModule_ProvidesMedicationSelectionPresenterFactory.providesMedicationSelectionPresenter(trackModule, trackModel());
    }

    /**
     * Combines the time helper with plain app preferences, both fetched at the moment the
     * presenter is built.
     */
    private QuickLinksPresenter quickLinksPresenter() {
      return TrackModule_ProvidesQuickLinksPresenterFactory.providesQuickLinksPresenter(trackModule, trackModel(), providesTimeHelperProvider.get(), getAppPreferencesProvider.get());
    }

    /**
     * Each public inject method delegates to a private injectX helper. The helper returns the same
     * instance it was given, and that value is discarded here.
     */
    @Override
    public void inject(TrackDayFragment trackDayFragment) {
      injectTrackDayFragment(trackDayFragment);
    }

    @Override
    public void inject(TrackBodyActivity trackBodyActivity) {
      injectTrackBodyActivity(trackBodyActivity);
    }

    @Override
    public void inject(SingleGoalFragment singleGoalFragment) {
      injectSingleGoalFragment(singleGoalFragment);
    }

    @Override
    public void inject(DayInfoFragment dayInfoFragment) {
      injectDayInfoFragment(dayInfoFragment);
    }

    @Override
    public void inject(ExerciseGraphFragment exerciseGraphFragment) {
      injectExerciseGraphFragment(exerciseGraphFragment);
    }

    @Override
    public void inject(TrackEliminationActivity trackEliminationActivity) {
      injectTrackEliminationActivity(trackEliminationActivity);
    }

    @Override
    public void inject(TrackSleepActivity trackSleepActivity) {
      injectTrackSleepActivity(trackSleepActivity);
    }

    @Override
    public void inject(TrackMeditationActivity trackMeditationActivity) {
      injectTrackMeditationActivity(trackMeditationActivity);
    }

    @Override
    public void inject(TrackConditionActivity trackConditionActivity) {
      injectTrackConditionActivity(trackConditionActivity);
    }

    @Override
    public void inject(TrackMovementActivity trackMovementActivity) {
      injectTrackMovementActivity(trackMovementActivity);
    }

    @Override
    public void inject(TrackNutritionActivity trackNutritionActivity) {
      injectTrackNutritionActivity(trackNutritionActivity);
    }

    @Override
    public void inject(TrackMealActivity trackMealActivity) {
      injectTrackMealActivity(trackMealActivity);
    }

    @Override
    public void inject(MoodGraphFragment moodGraphFragment) {
      injectMoodGraphFragment(moodGraphFragment);
    }

    @Override
    public void inject(MeditationGraphFragment meditationGraphFragment) {
      injectMeditationGraphFragment(meditationGraphFragment);
    }

    @Override
    public void inject(SleepGraphFragment sleepGraphFragment) {
      injectSleepGraphFragment(sleepGraphFragment);
    }

    @Override
    public void inject(FastingGraphFragment fastingGraphFragment) {
      injectFastingGraphFragment(fastingGraphFragment);
    }

    /**
     * Covers only the fields declared for TrackBaseActivity. A subclass passed in through this
     * overload gets no subclass-specific members.
     */
    @Override
    public void inject(TrackBaseActivity trackBaseActivity) {
      injectTrackBaseActivity(trackBaseActivity);
    }

    @Override
    public void inject(TrackNotesActivity trackNotes) {
      injectTrackNotesActivity(trackNotes);
    }

    @Override
    public void inject(TrackMedicationActivity trackMedication) {
      injectTrackMedicationActivity(trackMedication);
    }

    @Override
    public void inject(TrackBloodSugarActivity bloodSugarActivity) {
      injectTrackBloodSugarActivity(bloodSugarActivity);
    }

    @Override
    public void inject(TrackTemperatureActivity trackTemperatureActivity) {
      injectTrackTemperatureActivity(trackTemperatureActivity);
    }

    @Override
    public void inject(TrackHeartRateVariabilityActivity trackHRVActivity) {
      injectTrackHeartRateVariabilityActivity(trackHRVActivity);
    }

    @Override
    public void inject(TrackBloodPressureActivity bloodPressureActivity) {
      injectTrackBloodPressureActivity(bloodPressureActivity);
    }

    @Override
    public void inject(TrackSupplementsActivity trackSupplementsActivity) {
      injectTrackSupplementsActivity(trackSupplementsActivity);
    }

    @Override
    public void inject(RecommendedProductsFragment recommendedProductsFragment) {
      injectRecommendedProductsFragment(recommendedProductsFragment);
    }

    @Override
    public void inject(MyProductsFragment myProductsFragment) {
      injectMyProductsFragment(myProductsFragment);
    }

    @Override
    public void inject(MedicationSelectionActivity medicationSelectionActivity) {
      injectMedicationSelectionActivity(medicationSelectionActivity);
    }

    @Override
    public void inject(QuickLinksFragment quickLinksFragment) {
      injectQuickLinksFragment(quickLinksFragment);
    }

    /**
     * A service goes through the same component as the screens, so the timer service gets its
     * dependencies from this TrackModule and FitbitModule.
     */
    @Override
    public void inject(IntermittentFastingTimerService intermittentFastingTimerService) {
      injectIntermittentFastingTimerService(intermittentFastingTimerService);
    }

    @Override
    public void inject(MedicationProductsActivity medicationProductsActivity) {
      injectMedicationProductsActivity(medicationProductsActivity);
    }

    /**
     * Fields from BaseFragment are set first, then those from TrackDayFragment, following the
     * class hierarchy. All of them are set before the method returns.
     */
    private TrackDayFragment injectTrackDayFragment(TrackDayFragment instance) {
      BaseFragment_MembersInjector.injectMainThreadHandler(instance, provideMainThreadHandlerProvider.get());
      // firebaseEventsLogger() is called for each injection, so each fragment receives whatever
      // that method returns on that call.
      BaseFragment_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      // The presenter is built at injection time. A fragment injected again receives a new
      // trackDayPresenter() result.
      TrackDayFragment_MembersInjector.injectPresenter(instance, trackDayPresenter());
      TrackDayFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      TrackDayFragment_MembersInjector.injectTimeHelper(instance, providesTimeHelperProvider.get());
      return instance;
    }

    /**
     * Setup runs in three layers: BaseActivity fields, then TrackBaseActivity fields, then
     * TrackBodyActivity fields. Adding a member to a base class means adding its line to every
     * inject helper for its subclasses.
     */
    private TrackBodyActivity injectTrackBodyActivity(TrackBodyActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      // The view modifier is fetched from developerSettingsModule through its factory on every
      // injection; nothing is stored in this component.
      TrackBaseActivity_MembersInjector.injectViewModifier(instance, DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(developerSettingsModule));
      // The general unit system and input helper go to the base-class fields. The blood sugar
      // fields below take the separate named bindings.
      TrackBaseActivity_MembersInjector.injectUnitSystem(instance, eMBUnitSystem());
      TrackBaseActivity_MembersInjector.injectInputHelper(instance, inputHelper());
      TrackBodyActivity_MembersInjector.injectPresenter(instance, trackBodyPresenter());
      TrackBodyActivity_MembersInjector.injectUrlCreator(instance, urlCreator());
      // Uses namedEMBUnitSystem(), not eMBUnitSystem(). Swapping the two would give the blood
      // sugar fields the same binding as the general unit system field.
      TrackBodyActivity_MembersInjector.injectBloodSugarUnitSystem(instance, namedEMBUnitSystem());
      TrackBodyActivity_MembersInjector.injectBloodSugarInputHelper(instance, namedInputHelper());
      return instance;
    }
  }
}

package io.mbody360.tracker;
import android.content.Context;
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
import io.mbody360.tracker.main.MainComponent;
import io.mbody360.tracker.main.MainModule;
import io.mbody360.tracker.main.MainModule_ProvidesCountDownPresenterFactory;
import io.mbody360.tracker.main.MainModule_ProvidesDocumentsPresenterFactory;
import io.mbody360.tracker.main.MainModule_ProvidesMainPresenterFactory;
import io.mbody360.tracker.main.MainModule_ProvidesSupplementPresenterFactory;
import io.mbody360.tracker.main.MainModule_ProvidesSupplementsPresenterFactory;
import io.mbody360.tracker.main.MainModule_ProvidesVideosPresenterFactory;
import io.mbody360.tracker.main.ui.activities.MainActivity;
import io.mbody360.tracker.main.ui.activities.MainActivity_MembersInjector;
import io.mbody360.tracker.main.ui.activities.RecommendedProductDetailsActivity;
import io.mbody360.tracker.main.ui.activities.VideosActivity;
import io.mbody360.tracker.main.ui.activities.VideosActivity_MembersInjector;
import io.mbody360.tracker.main.ui.fragments.CountDownFragment;
import io.mbody360.tracker.main.ui.fragments.CountDownFragment_MembersInjector;
import io.mbody360.tracker.main.ui.fragments.MoreFragment;
import io.mbody360.tracker.main.ui.fragments.MoreFragment_MembersInjector;
import io.mbody360.tracker.main.ui.fragments.MoreFragment_MoreFragmentModule_ProvideMorePresenterFactory;
import io.mbody360.tracker.main.ui.presenters.CountDownPresenter;
import io.mbody360.tracker.main.ui.presenters.MainPresenter;
import io.mbody360.tracker.main.ui.presenters.MorePresenter;
import io.mbody360.tracker.main.ui.presenters.VideosPresenter;
import io.mbody360.tracker.more.ui.activities.DocumentsActivity;
import io.mbody360.tracker.more.ui.activities.SupplementActivity;
import io.mbody360.tracker.more.ui.activities.SupplementsActivity;
import io.mbody360.tracker.more.ui.presenter.DocumentsPresenter;
import io.mbody360.tracker.more.ui.presenter.SupplementPresenter;
import io.mbody360.tracker.more.ui.presenter.SupplementsPresenter;
import io.mbody360.tracker.notifications.helper.PlanRemindersHelper;
import io.mbody360.tracker.notifications.helper.SupplementsDetailRemindersHelper;
import io.mbody360.tracker.onboarding.activities.OnboardingActivity;
import io.mbody360.tracker.onboarding.activities.OnboardingActivity_MembersInjector;
import io.mbody360.tracker.onboarding.activities.OnboardingActivity_OnboardingBaseModule_ProvidesPresenterFactory;
import io.mbody360.tracker.onboarding.fragments.OnboardingBaseFragment_MembersInjector;
import io.mbody360.tracker.onboarding.fragments.OnboardingPhotoFragment;
import io.mbody360.tracker.onboarding.fragments.OnboardingPhotoFragment_MembersInjector;
import io.mbody360.tracker.onboarding.fragments.OnboardingPhotoFragment_OnboardingPhotoModule_ProvidesPresenterFactory;
import io.mbody360.tracker.onboarding.fragments.OnboardingSupplementsFragment;
import io.mbody360.tracker.onboarding.fragments.OnboardingSupplementsFragment_MembersInjector;
import io.mbody360.tracker.onboarding.fragments.OnboardingSupplementsFragment_OnboardingSupplementsModule_ProvidesPresenterFactory;
import io.mbody360.tracker.onboarding.fragments.OnboardingTourFragment;
import io.mbody360.tracker.onboarding.fragments.OnboardingTourFragment_MembersInjector;
import io.mbody360.tracker.onboarding.fragments.OnboardingTourFragment_OnboardingTourModule_ProvidesPresenterFactory;
import io.mbody360.tracker.onboarding.fragments.OnboardingWearablesFragment;
import io.mbody360.tracker.onboarding.fragments.OnboardingWearablesFragment_MembersInjector;
import io.mbody360.tracker.onboarding.presenters.OnBoardingSupplementsPresenter;
import io.mbody360.tracker.onboarding.presenters.OnboardingBasePresenter;
import io.mbody360.tracker.onboarding.presenters.OnboardingPhotoPresenter;
import io.mbody360.tracker.onboarding.presenters.OnboardingTourPresenter;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.formatters.HtmlFormatter;
import io.mbody360.tracker.ui.fragments.BaseFragment_MembersInjector;

import it.obleria.fitbit.FitbitApi;
import it.obleria.fitbit.retrofit.HttpFitbitInterceptor;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Root component for the app. It holds the app-wide providers, and every nested component reads
 * them through DaggerMBodyComponent.this. That is why the nested classes are inner classes rather
 * than static ones: the objects they build share the root's bindings.
 */
public final class DaggerMBodyComponent implements MBodyComponent {
  private Provider<Handler> provideMainThreadHandlerProvider;

  private Provider<Context> providesContextProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<UserModel> provideUserModelProvider;

  private Provider<RxSharedPreferences> providesRxPreferencesProvider;

  private Provider<GoogleFitSDK> provideGoogleFitSdkProvider;

  private Provider<PlanRemindersHelper> providesRemindersHelperProvider;

  private Provider<SupplementsDetailRemindersHelper>
  providesSupplementsDetailRemindersHelperProvider;

  private Provider<Preference<String>> providesDeviceTokenProvider;

  private Provider<Preference<Boolean>> providesPushNotificationsEnableProvider;

  private Provider<MBodyDatabase> providesMBodyDatabaseProvider;

  private Provider<Gson> provideObjectMapperProvider;

  private Provider<HtmlFormatter> providesSupplementHtmlFormatterProvider;

  /**
   * This is the only module instance the root keeps. Each MainActivity injection calls back into
   * it for a new view modifier.
   */
  private final DeveloperSettingsModule developerSettingsModule;

  /**
   * Builds the objects for the main-flow screens. The caller supplies mainModule. The FitbitModule
   * is created in the constructor, so the Fitbit bindings belong to this component and are not
   * visible to the root or to the onboarding components.
   */
  private final class MainComponentImpl implements MainComponent {
    private final MainModule mainModule;

    private final FitbitModule fitbitModule;

    /**
     * The interceptor reads the shared RxSharedPreferences. Each call asks the module for a new
     * interceptor.
     */
    private HttpFitbitInterceptor httpFitbitInterceptor() {
      return FitbitModule_ProvideFitbitInterceptorFactory.provideFitbitInterceptor(
          fitbitModule, DaggerMBodyComponent.this.providesRxPreferencesProvider.get());
    }

    /**
     * Each call builds a new interceptor for the client it returns.
     */
    private OkHttpClient namedOkHttpClient() {
      return FitbitModule_ProvideOkHttpClientFactory.provideOkHttpClient(fitbitModule, httpFitbitInterceptor());
    }

    /**
     * Every call walks the whole chain again: interceptor, then OkHttpClient, then FitbitApi.
     * Nothing here caches the result.
     */
    private FitbitApi fitbitApi() {
      return FitbitModule_ProvideFitbitApiFactory.provideFitbitApi(
          fitbitModule, namedOkHttpClient(), DaggerMBodyComponent.this.provideObjectMapperProvider.get());
    }

    /**
     * fitbitModel() needs its own FitbitApi, so calling it also builds an interceptor and an
     * OkHttpClient.
     */
    private FitbitModel fitbitModel() {
      return FitbitModule_ProvideFitbitModelFactory.provideFitbitModel(
          fitbitModule,
          fitbitApi(),
          DaggerMBodyComponent.this.providesRxPreferencesProvider.get(),
          DaggerMBodyComponent.this.providesMBodyDatabaseProvider.get());
    }

    /**
     * This reaches fitbitApi() twice, once inside fitbitModel() and once directly. One call
     * therefore asks the module for 2 FitbitApi, 2 OkHttpClient and 2 HttpFitbitInterceptor
     * instances. Whether the model and the SDK end up sharing one API object depends only on the
     * module.
     */
    private FitbitSDK fitbitSDK() {
      return FitbitModule_ProvideFitbitSdkFactory.provideFitbitSdk(
          fitbitModule,
          fitbitModel(),
          DaggerMBodyComponent.this.provideUserModelProvider.get(),
          fitbitApi());
    }

    /**
     * Argument order must match the factory's parameter list. The whole Fitbit chain is built
     * here, during MainActivity injection, before the activity can use the presenter.
     */
    private MainPresenter mainPresenter() {
      return MainModule_ProvidesMainPresenterFactory.providesMainPresenter(
          mainModule,
          DaggerMBodyComponent.this.provideUserModelProvider.get(),
          DaggerMBodyComponent.this.providesDeviceTokenProvider.get(),
          DaggerMBodyComponent.this.providesPushNotificationsEnableProvider.get(),
          DaggerMBodyComponent.this.providesRxPreferencesProvider.get(),
          fitbitSDK(),
          newTrackChecker());
    }

    /**
     * A new presenter is built for each injected VideosActivity.
     */
    private VideosPresenter videosPresenter() {
      return MainModule_ProvidesVideosPresenterFactory.providesVideosPresenter(
          mainModule, DaggerMBodyComponent.this.provideUserModelProvider.get());
    }

    /**
     * A new presenter is built for each injected CountDownFragment.
     */
    private CountDownPresenter countDownPresenter() {
      return MainModule_ProvidesCountDownPresenterFactory.providesCountDownPresenter(
          mainModule,
          DaggerMBodyComponent.this.provideUserModelProvider.get(),
          urlCreator());
    }

    private DocumentsPresenter documentsPresenter() {
      return MainModule_ProvidesDocumentsPresenterFactory.providesDocumentsPresenter(
          mainModule, DaggerMBodyComponent.this.provideUserModelProvider.get());
    }

    /**
     * The root's Context is passed through here, not the activity being injected.
     */
    private SupplementsPresenter supplementsPresenter() {
      return MainModule_ProvidesSupplementsPresenterFactory.providesSupplementsPresenter(
          mainModule,
          DaggerMBodyComponent.this.provideUserModelProvider.get(),
          urlUtils(),
          DaggerMBodyComponent.this.providesContextProvider.get());
    }

    /**
     * The HTML formatter comes from a root-level provider, so this presenter gets whatever scoping
     * the root gives it.
     */
    private SupplementPresenter supplementPresenter() {
      return MainModule_ProvidesSupplementPresenterFactory.providesSupplementPresenter(
          mainModule,
          DaggerMBodyComponent.this.provideUserModelProvider.get(),
          DaggerMBodyComponent.this.providesSupplementHtmlFormatterProvider.get(),
          urlUtils(),
          DaggerMBodyComponent.this.providesContextProvider.get());
    }

    /**
     * The module must be supplied by whoever opens this component. FitbitModule takes no arguments
     * and is always created here.
     */
    private MainComponentImpl(MainModule mainModuleParam) {
      this.mainModule = mainModuleParam;
      this.fitbitModule = new FitbitModule();

    }

    @Override
    public void inject(MainActivity trackActivity) {
      injectMainActivity(trackActivity);
    }

    @Override
    public void inject(VideosActivity videosActivity) {
      injectVideosActivity(videosActivity);
    }

    @Override
    public void inject(CountDownFragment countDownFragment) {
      injectCountDownFragment(countDownFragment);
    }

    @Override
    public void inject(DocumentsActivity documentsActivity) {
      injectDocumentsActivity(documentsActivity);
    }

    @Override
    public void inject(SupplementsActivity supplementsActivity) {
      injectSupplementsActivity(supplementsActivity);
    }

    @Override
    public void inject(SupplementActivity supplementActivity) {
      injectSupplementActivity(supplementActivity);
    }

    @Override
    public void inject(RecommendedProductDetailsActivity recommendedProductDetailsActivity) {
      injectRecommendedProductDetailsActivity(recommendedProductDetailsActivity);
    }

    /**
     * Base-class members are set first (handler, plan selector, events logger), then
     * MainActivity's own fields. Keep that order if base-class setup is ever read during subclass
     * injection.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(
          instance, DaggerMBodyComponent.this.provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(
          instance, DaggerMBodyComponent.this.planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(
          instance, DaggerMBodyComponent.this.firebaseEventsLogger());
      // The developer-settings view modifier is asked for again on every injection. It is not
      // stored on this component.
      MainActivity_MembersInjector.injectViewModifier(
          instance,
          DeveloperSettingsModule_ProvideMainActivityViewModifierFactory
              .provideMainActivityViewModifier(
                  DaggerMBodyComponent.this.developerSettingsModule));
      // This builds a new presenter with its own Fitbit chain on every inject(MainActivity) call.
      MainActivity_MembersInjector.injectPresenter(instance, mainPresenter());
      MainActivity_MembersInjector.injectPlanRemindersHelper(
          instance, DaggerMBodyComponent.this.providesRemindersHelperProvider.get());
      MainActivity_MembersInjector.injectSupplementsDetailRemindersHelper(
          instance,
          DaggerMBodyComponent.this.providesSupplementsDetailRemindersHelperProvider.get());
      MainActivity_MembersInjector.injectGoogleFitSdk(
          instance, DaggerMBodyComponent.this.provideGoogleFitSdkProvider.get());
      MainActivity_MembersInjector.injectNewVersionChecker(
          instance, newVersionChecker());
      return instance;
    }

    /**
     * Same base-activity members as MainActivity, plus a presenter and the shared Picasso.
     */
    private VideosActivity injectVideosActivity(VideosActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(
          instance, DaggerMBodyComponent.this.provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(
          instance, DaggerMBodyComponent.this.planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(
          instance, DaggerMBodyComponent.this.firebaseEventsLogger());
      VideosActivity_MembersInjector.injectPresenter(instance, videosPresenter());
      VideosActivity_MembersInjector.injectPicasso(
          instance, DaggerMBodyComponent.this.providePicassoProvider.get());
      return instance;
    }

    /**
     * Fragments go through BaseFragment's injector. It sets the handler and the events logger but
     * no plan selector.
     */
    private CountDownFragment injectCountDownFragment(CountDownFragment instance) {
      BaseFragment_MembersInjector.injectMainThreadHandler(
          instance, DaggerMBodyComponent.this.provideMainThreadHandlerProvider.get());
      BaseFragment_MembersInjector.injectFirebaseEventsLogger(
          instance, DaggerMBodyComponent.this.firebaseEventsLogger());
      CountDownFragment_MembersInjector.injectPresenter(instance, countDownPresenter());
      CountDownFragment_MembersInjector.injectPicasso(
          instance, DaggerMBodyComponent.this.providePicassoProvider.get());
      return instance;
    }
  }

  /**
   * Component for MoreFragment. Its module comes from the caller, and its presenter depends only
   * on the user model.
   */
  private final class MoreFragmentComponentImpl implements MoreFragment.MoreFragmentComponent {
    private final MoreFragment.MoreFragmentModule moreFragmentModule;

    private MorePresenter morePresenter() {
      return MoreFragment_MoreFragmentModule_ProvideMorePresenterFactory.provideMorePresenter(
          moreFragmentModule, DaggerMBodyComponent.this.provideUserModelProvider.get());
    }

    private MoreFragmentComponentImpl(MoreFragment.MoreFragmentModule moreFragmentModuleParam) {
      this.moreFragmentModule = moreFragmentModuleParam;
    }

    @Override
    public void inject(MoreFragment moreFragment) {
      injectMoreFragment(moreFragment);
    }

    /**
     * The handler and logger are set before the presenter and the preferences. Preferences come
     * from the same root provider that the Fitbit interceptor uses.
     */
    private MoreFragment injectMoreFragment(MoreFragment instance) {
      BaseFragment_MembersInjector.injectMainThreadHandler(
          instance, DaggerMBodyComponent.this.provideMainThreadHandlerProvider.get());
      BaseFragment_MembersInjector.injectFirebaseEventsLogger(
          instance, DaggerMBodyComponent.this.firebaseEventsLogger());
      MoreFragment_MembersInjector.injectPresenter(instance, morePresenter());
      MoreFragment_MembersInjector.injectPrefs(
          instance, DaggerMBodyComponent.this.providesRxPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Component for the onboarding activity. It shares the user model and preferences with the main
   * flow through the root.
   */
  private final class OnboardingBaseComponentImpl implements OnboardingActivity.OnboardingBaseComponent {
    private final OnboardingActivity.OnboardingBaseModule onboardingBaseModule;

    private OnboardingBasePresenter onboardingBasePresenter() {
      return OnboardingActivity_OnboardingBaseModule_ProvidesPresenterFactory.providesPresenter(
          onboardingBaseModule,
          DaggerMBodyComponent.this.provideUserModelProvider.get(),
          urlCreator(),
          DaggerMBodyComponent.this.providesRxPreferencesProvider.get());
    }

    /**
     * The caller supplies the module. Nothing else is held.
     */
    private OnboardingBaseComponentImpl(OnboardingActivity.OnboardingBaseModule onboardingBaseModuleParam) {
      this.onboardingBaseModule = onboardingBaseModuleParam;
    }

    @Override
    public void inject(OnboardingActivity onboardingActivity) {
      injectOnboardingActivity(onboardingActivity);
    }

    /**
     * Gets the same three base-activity members as MainActivity, but only a presenter as its own
     * field.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(
          instance, DaggerMBodyComponent.this.provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(
          instance, DaggerMBodyComponent.this.planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(
          instance, DaggerMBodyComponent.this.firebaseEventsLogger());
      OnboardingActivity_MembersInjector.injectPresenter(instance, onboardingBasePresenter());
      return instance;
    }
  }

  /**
   * Component for the photo step. It gets the same presenter dependencies as the onboarding
   * activity: user model, URL creator and preferences.
   */
  private final class OnboardingPhotoComponentImpl implements OnboardingPhotoFragment.OnboardingPhotoComponent {
    private final OnboardingPhotoFragment.OnboardingPhotoModule onboardingPhotoModule;

    private OnboardingPhotoPresenter onboardingPhotoPresenter() {
      return OnboardingPhotoFragment_OnboardingPhotoModule_ProvidesPresenterFactory
          .providesPresenter(
          onboardingPhotoModule,
          DaggerMBodyComponent.this.provideUserModelProvider.get(),
          DaggerMBodyComponent.this.urlCreator(),
          DaggerMBodyComponent.this.providesRxPreferencesProvider.get());
    }

    private OnboardingPhotoComponentImpl(OnboardingPhotoFragment.OnboardingPhotoModule onboardingPhotoModuleParam) {
      this.onboardingPhotoModule = onboardingPhotoModuleParam;
    }

    @Override
    public void inject(OnboardingPhotoFragment onboardingPhotoFragment) {
      injectOnboardingPhotoFragment(onboardingPhotoFragment);
    }

    /**
     * Onboarding fragments get only Picasso from their base injector, with no handler or events
     * logger. Anything that needs those must come from the presenter or the host activity.
     */
    private OnboardingPhotoFragment injectOnboardingPhotoFragment(OnboardingPhotoFragment instance) {
      OnboardingBaseFragment_MembersInjector.injectPicasso(
          instance, DaggerMBodyComponent.this.providePicassoProvider.get());
      OnboardingPhotoFragment_MembersInjector.injectPresenter(
          instance, onboardingPhotoPresenter());
      return instance;
    }
  }

  /**
   * Component for the supplements step. It is the only onboarding component whose presenter
   * receives the events logger directly.
   */
  private final class OnboardingSupplementsComponentImpl implements OnboardingSupplementsFragment.OnboardingSupplementsComponent {
    private final OnboardingSupplementsFragment.OnboardingSupplementsModule onboardingSupplementsModule;

    /**
     * The root's Context is passed through here, the same one the main-flow supplements presenters
     * get.
     */
    private OnBoardingSupplementsPresenter onBoardingSupplementsPresenter() {
      return OnboardingSupplementsFragment_OnboardingSupplementsModule_ProvidesPresenterFactory
          .providesPresenter(
          onboardingSupplementsModule,
          DaggerMBodyComponent.this.provideUserModelProvider.get(),
          DaggerMBodyComponent.this.providesRxPreferencesProvider.get(),
          firebaseEventsLogger(),
          urlUtils(),
          DaggerMBodyComponent.this.providesContextProvider.get());
    }

    private OnboardingSupplementsComponentImpl(
        OnboardingSupplementsFragment.OnboardingSupplementsModule onboardingSupplementsModuleParam) {
      this.onboardingSupplementsModule = onboardingSupplementsModuleParam;
    }

    @Override
    public void inject(OnboardingSupplementsFragment onboardingSupplementsFragment) {
      injectOnboardingSupplementsFragment(onboardingSupplementsFragment);
    }

    /**
     * Picasso is set before the presenter, following the base-then-subclass order used everywhere
     * in this class.
     */
    private OnboardingSupplementsFragment injectOnboardingSupplementsFragment(
        OnboardingSupplementsFragment instance) {
      OnboardingBaseFragment_MembersInjector.injectPicasso(
          instance, DaggerMBodyComponent.this.providePicassoProvider.get());
      OnboardingSupplementsFragment_MembersInjector.injectPresenter(
          instance, onBoardingSupplementsPresenter());
      return instance;
    }
  }

  /**
   * Component for the tour step. Its presenter depends only on the user model.
   */
  private final class OnboardingTourComponentImpl implements OnboardingTourFragment.OnboardingTourComponent {
    private final OnboardingTourFragment.OnboardingTourModule onboardingTourModule;

    private OnboardingTourPresenter onboardingTourPresenter() {
      return OnboardingTourFragment_OnboardingTourModule_ProvidesPresenterFactory.providesPresenter(
          onboardingTourModule, DaggerMBodyComponent.this.provideUserModelProvider.get());
    }

    private OnboardingTourComponentImpl(OnboardingTourFragment.OnboardingTourModule onboardingTourModuleParam) {
      this.onboardingTourModule = onboardingTourModuleParam;
    }

    @Override
    public void inject(OnboardingTourFragment onboardingTourFragment) {
      injectOnboardingTourFragment(onboardingTourFragment);
    }

    /**
     * Only Picasso and the presenter are set. The tour fragment gets no reminder helpers or
     * handler.
     */
    private OnboardingTourFragment injectOnboardingTourFragment(OnboardingTourFragment instance) {
      OnboardingBaseFragment_MembersInjector.injectPicasso(
          instance, DaggerMBodyComponent.this.providePicassoProvider.get());
      OnboardingTourFragment_MembersInjector.injectPresenter(instance, onboardingTourPresenter());
      return instance;
    }
  }

  /**
   * Component for the wearables step. It shares the reminder helpers and the Google Fit SDK with
   * MainActivity through the same root providers.
   */
  private final class OnboardingWearablesComponentImpl implements OnboardingWearablesFragment.OnboardingWearablesComponent {
    /**
     * The injection order matches MainActivity's own fields: presenter, plan reminders, supplement
     * reminders, then Google Fit. Both screens read these from the same root providers.
     */
    private OnboardingWearablesFragment injectOnboardingWearablesFragment(
        OnboardingWearablesFragment instance) {
      OnboardingBaseFragment_MembersInjector.injectPicasso(
          instance, DaggerMBodyComponent.this.providePicassoProvider.get());
      OnboardingWearablesFragment_MembersInjector.injectPresenter(
          instance, onBoardingWearablesPresenter());
      OnboardingWearablesFragment_MembersInjector.injectPlanRemindersHelper(
          instance, DaggerMBodyComponent.this.providesRemindersHelperProvider.get());
      OnboardingWearablesFragment_MembersInjector.injectSupplementsDetailRemindersHelper(
          instance,
          DaggerMBodyComponent.this.providesSupplementsDetailRemindersHelperProvider.get());
      OnboardingWearablesFragment_MembersInjector.injectGoogleFitSdk(
          instance, DaggerMBodyComponent.this.provideGoogleFitSdkProvider.get());
      return instance;
    }
  }
}

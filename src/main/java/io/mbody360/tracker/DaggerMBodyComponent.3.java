package io.mbody360.tracker;

import android.content.SharedPreferences;
import android.os.Handler;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.squareup.picasso.Picasso;
import dagger.internal.Preconditions;
import io.mbody360.tracker.api.MBodyDocumentsRestApi;
import io.mbody360.tracker.api.MBodyRestApi;
import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.checkers.AppLifecycleObserver;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.developer_settings.DeveloperSettingsComponent;
import io.mbody360.tracker.developer_settings.DeveloperSettingsModel;
import io.mbody360.tracker.developer_settings.DeveloperSettingsModule;
import io.mbody360.tracker.developer_settings.DeveloperSettingsModule_ProvideDeveloperSettingsModelFactory;
import io.mbody360.tracker.developer_settings.DeveloperSettingsModule_ProvideMainActivityViewModifierFactory;
import io.mbody360.tracker.developer_settings.LeakCanaryProxy;
import io.mbody360.tracker.fitbit.FitbitModule;
import io.mbody360.tracker.googlefit.GoogleFitSDK;
import io.mbody360.tracker.googlefit.GoogleFitSDK_MembersInjector;
import io.mbody360.tracker.login.LoginActivity;
import io.mbody360.tracker.login.password.forgot.ForgotPasswordActivity;
import io.mbody360.tracker.login.password.reset.ResetPasswordActivity;
import io.mbody360.tracker.login.terms.TermsActivity;
import io.mbody360.tracker.login.terms.TermsDisclaimerActivity;
import io.mbody360.tracker.main.MainComponent;
import io.mbody360.tracker.main.MainModule;
import io.mbody360.tracker.main.others.TimeHelper;
import io.mbody360.tracker.main.ui.activities.ChatActivity;
import io.mbody360.tracker.main.ui.activities.ChatMessageDetailsActivity;
import io.mbody360.tracker.main.ui.activities.ChatMessageDetailsActivity_MembersInjector;
import io.mbody360.tracker.main.ui.activities.PlanActivity;
import io.mbody360.tracker.main.ui.fragments.ContactFragment;
import io.mbody360.tracker.main.ui.fragments.MoreFragment;
import io.mbody360.tracker.main.ui.fragments.PlanFragment;
import io.mbody360.tracker.more.ui.GoalsComponent;
import io.mbody360.tracker.more.ui.GoalsModule;
import io.mbody360.tracker.more.ui.IntermittentFastingComponent;
import io.mbody360.tracker.more.ui.IntermittentFastingModule;
import io.mbody360.tracker.more.ui.ShopListComponent;
import io.mbody360.tracker.more.ui.ShopListModule;
import io.mbody360.tracker.more.ui.fragment.RecommendedProductsDialogFragment;
import io.mbody360.tracker.network.NetworkModule;
import io.mbody360.tracker.network.NetworkModule_ProvidesUrlCreatorFactory;
import io.mbody360.tracker.network.OkHttpInterceptorsModule;
import io.mbody360.tracker.network.OkHttpInterceptorsModule_ProvidesBaseUrlFactory;
import io.mbody360.tracker.network.UrlCreator;
import io.mbody360.tracker.onboarding.activities.OnboardingActivity;
import io.mbody360.tracker.onboarding.fragments.OnboardingBaseFragment;
import io.mbody360.tracker.onboarding.fragments.OnboardingBaseFragment_MembersInjector;
import io.mbody360.tracker.onboarding.fragments.OnboardingPhotoFragment;
import io.mbody360.tracker.onboarding.fragments.OnboardingSupplementsFragment;
import io.mbody360.tracker.onboarding.fragments.OnboardingTourFragment;
import io.mbody360.tracker.onboarding.fragments.OnboardingWearablesFragment;
import io.mbody360.tracker.planselection.PlanSelectionActivity;
import io.mbody360.tracker.profile.ProfileActivity;
import io.mbody360.tracker.recipes.RecipesComponent;
import io.mbody360.tracker.recipes.RecipesModule;
import io.mbody360.tracker.reports.ReportsDetailActivity;
import io.mbody360.tracker.reports.ReportsDetailActivity_MembersInjector;
import io.mbody360.tracker.reports.fragments.ChartFragment;
import io.mbody360.tracker.reports.fragments.ChartFragment_MembersInjector;
import io.mbody360.tracker.reports.fragments.ReportsFragment;
import io.mbody360.tracker.reports.fragments.ReportsFragment_MembersInjector;
import io.mbody360.tracker.services.DownloadService;
import io.mbody360.tracker.services.DownloadService_MembersInjector;
import io.mbody360.tracker.services.MessagesService;
import io.mbody360.tracker.services.MessagesService_MembersInjector;
import io.mbody360.tracker.splash.SplashActivity;
import io.mbody360.tracker.track.TrackComponent;
import io.mbody360.tracker.track.TrackModule;
import io.mbody360.tracker.track.TrackModule_ProvidesTrackBodyPresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesTrackDayPresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesTrackModelFactory;
import io.mbody360.tracker.track.fragments.MultiGoalFragment;
import io.mbody360.tracker.track.presenters.TrackBodyPresenter;
import io.mbody360.tracker.track.presenters.TrackDayPresenter;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.activities.DeepLinkingActivity;
import io.mbody360.tracker.ui.activities.DeepLinkingActivity_MembersInjector;
import io.mbody360.tracker.ui.activities.TourActivity;
import io.mbody360.tracker.ui.fragments.BaseFragment_MembersInjector;
import io.mbody360.tracker.webView.WebViewActivity;
import io.mbody360.tracker.webView.WebViewActivity_MembersInjector;
import io.mbody360.tracker.workers.factory.AppWorkerFactory;

import javax.inject.Provider;

/**
 * Root component behind MBodyComponent. It hands out app-wide objects through the provider fields,
 * builds one subcomponent per plus overload, and fills fields of Android objects that the
 * framework creates itself through the inject overloads.
 */
public final class DaggerMBodyComponent implements MBodyComponent {
  private final MBodyModule mBodyModule;

  private final DeveloperSettingsModule developerSettingsModule;

  private final NetworkModule networkModule;

  private final OkHttpInterceptorsModule okHttpInterceptorsModule;

  /**
   * Accessors and injectors below call get() on these providers at the moment of use, not at
   * construction. Any reuse of instances is decided by each provider, not by this class.
   */
  private Provider<MBodyApplication> provideMBodyAppProvider;

  private Provider<MBodyDatabase> providesMBodyDatabaseProvider;

  private Provider<MBodyDocumentsRestApi> provideMBodyDocumentsRestApiProvider;

  private Provider<MBodyRestApi> provideMBodyApiProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<RxSharedPreferences> providesRxPreferencesProvider;

  private Provider<Preference<Boolean>> providesPushNotificationsEnableProvider;

  private Provider<Preference<String>> providesDeviceTokenProvider;

  private Provider<Preference<String>> providesCurrentClientEnableProvider;

  private Provider<UserModel> provideUserModelProvider;

  private Provider<TimeHelper> providesTimeHelperProvider;

  private Provider<Handler> provideMainThreadHandlerProvider;

  private Provider<SharedPreferences> getAppPreferencesProvider;

  private Provider<LeakCanaryProxy> providesLeakCanaryProxyProvider;

  @Override
  public MBodyApplication app() {
    return provideMBodyAppProvider.get();
  }

  @Override
  public MBodyRestApi restApi() {
    return provideMBodyApiProvider.get();
  }

  @Override
  public UserModel userModel() {
    return provideUserModelProvider.get();
  }

  @Override
  public AppLifecycleObserver appLifecycleObserver() {
    // Not backed by a provider field. The module method runs on every call to
    // appLifecycleObserver(), and the current UserModel is fetched each time. Whether callers get
    // one shared observer depends on what the module returns.
    return MBodyModule_ProvidesAppLifecycleObserverFactory.providesAppLifecycleObserver(
        mBodyModule, provideUserModelProvider.get());
  }

  @Override
  public DeveloperSettingsModel developerSettingModel() {
    // Goes straight to the module on each call, with no provider in between.
    return DeveloperSettingsModule_ProvideDeveloperSettingsModelFactory
        .provideDeveloperSettingsModel(developerSettingsModule);
  }

  @Override
  public UrlCreator urlCreator() {
    // Rebuilt on every call. The base URL is read from okHttpInterceptorsModule and the
    // RxSharedPreferences instance is fetched at call time. TrackComponentImpl relies on this
    // method rather than a cached UrlCreator.
    return NetworkModule_ProvidesUrlCreatorFactory.providesUrlCreator(
        networkModule,
        OkHttpInterceptorsModule_ProvidesBaseUrlFactory.providesBaseUrl(okHttpInterceptorsModule),
        providesRxPreferencesProvider.get());
  }

  @Override
  public LeakCanaryProxy leakCanaryProxy() {
    return providesLeakCanaryProxyProvider.get();
  }

  @Override
  public RxSharedPreferences rxSharedPreferences() {
    return providesRxPreferencesProvider.get();
  }

  @Override
  public AppWorkerFactory workerFactory() {
    // Each call creates a new AppWorkerFactory around the current map of child worker factory
    // providers.
    return new AppWorkerFactory(mapOfClassOfAndProviderOfChildWorkerFactory());
  }

  @Override
  public DeveloperSettingsComponent plusDeveloperSettingsComponent() {
    // Takes no module and returns a new, stateless instance on every call.
    return new DeveloperSettingsComponentImpl();
  }

  @Override
  public LoginActivity.LoginComponent plus(LoginActivity.LoginModule loginModule) {
    // A null module fails here with a NullPointerException before any subcomponent exists. Every
    // plus overload below follows the same check-then-construct pattern, and each call returns a
    // new subcomponent.
    Preconditions.checkNotNull(loginModule);
    return new LoginComponentImpl(loginModule);
  }

  @Override
  public SplashActivity.SplashComponent plus(SplashActivity.SplashModule splashModule) {
    Preconditions.checkNotNull(splashModule);
    return new SplashComponentImpl(splashModule);
  }

  @Override
  public TermsActivity.TermsComponent plus(TermsActivity.TermsModule termsModule) {
    Preconditions.checkNotNull(termsModule);
    return new TermsComponentImpl(termsModule);
  }

  @Override
  public TermsDisclaimerActivity.TermsDisclaimerComponent plus(
      TermsDisclaimerActivity.TermsDisclaimerModule termsDisclaimerModule) {
    Preconditions.checkNotNull(termsDisclaimerModule);
    return new TermsDisclaimerComponentImpl(termsDisclaimerModule);
  }

  @Override
  public ForgotPasswordActivity.ForgotComponent plus(
      ForgotPasswordActivity.ForgotModule forgotModule) {
    Preconditions.checkNotNull(forgotModule);
    return new ForgotComponentImpl(forgotModule);
  }

  @Override
  public ResetPasswordActivity.ResetComponent plus(
      ResetPasswordActivity.ResetModule resetModule) {
    Preconditions.checkNotNull(resetModule);
    return new ResetComponentImpl(resetModule);
  }

  @Override
  public PlanFragment.PlanFragmentComponent plus(
      PlanFragment.PlanFragmentModule planFragmentModule) {
    Preconditions.checkNotNull(planFragmentModule);
    return new PlanFragmentComponentImpl(planFragmentModule);
  }

  @Override
  public PlanActivity.PlanComponent plus(PlanActivity.PlanModule planModule) {
    Preconditions.checkNotNull(planModule);
    return new PlanComponentImpl(planModule);
  }

  @Override
  public ContactFragment.ContactFragmentComponent plus(
      ContactFragment.ContactFragmentModule contactFragmentModule) {
    Preconditions.checkNotNull(contactFragmentModule);
    return new ContactFragmentComponentImpl(contactFragmentModule);
  }

  @Override
  public MoreFragment.MoreFragmentComponent plus(
      MoreFragment.MoreFragmentModule moreFragmentModule) {
    Preconditions.checkNotNull(moreFragmentModule);
    return new MoreFragmentComponentImpl(moreFragmentModule);
  }

  @Override
  public PlanSelectionActivity.PlanSelectionComponent plus(
      PlanSelectionActivity.PlanSelectionModule planSelectionModule) {
    Preconditions.checkNotNull(planSelectionModule);
    return new PlanSelectionComponentImpl(planSelectionModule);
  }

  @Override
  public ProfileActivity.ProfileComponent plus(ProfileActivity.ProfileModule profileModule) {
    Preconditions.checkNotNull(profileModule);
    return new ProfileComponentImpl(profileModule);
  }

  @Override
  public ChatActivity.ChatComponent plus(ChatActivity.ChatModule chatModule) {
    Preconditions.checkNotNull(chatModule);
    return new ChatComponentImpl(chatModule);
  }

  @Override
  public RecipesComponent plus(RecipesModule recipesModule) {
    Preconditions.checkNotNull(recipesModule);
    return new RecipesComponentImpl(recipesModule);
  }

  @Override
  public ShopListComponent plus(ShopListModule shopListModule) {
    Preconditions.checkNotNull(shopListModule);
    return new ShopListComponentImpl(shopListModule);
  }

  @Override
  public GoalsComponent plus(GoalsModule goalsModule) {
    Preconditions.checkNotNull(goalsModule);
    return new GoalsComponentImpl(goalsModule);
  }

  @Override
  public IntermittentFastingComponent plus(IntermittentFastingModule intermittentFastingModule) {
    Preconditions.checkNotNull(intermittentFastingModule);
    return new IntermittentFastingComponentImpl(intermittentFastingModule);
  }

  @Override
  public MainComponent plus(MainModule mainModule) {
    Preconditions.checkNotNull(mainModule);
    return new MainComponentImpl(mainModule);
  }

  @Override
  public TrackComponent plus(TrackModule trackModule) {
    Preconditions.checkNotNull(trackModule);
    return new TrackComponentImpl(trackModule);
  }

  @Override
  public OnboardingPhotoFragment.OnboardingPhotoComponent plus(
      OnboardingPhotoFragment.OnboardingPhotoModule onboardingPhotoModule) {
    Preconditions.checkNotNull(onboardingPhotoModule);
    return new OnboardingPhotoComponentImpl(onboardingPhotoModule);
  }

  @Override
  public OnboardingWearablesFragment.OnboardingWearablesComponent plus(
      OnboardingWearablesFragment.OnboardingWearablesModule onboardingWearablesModule) {
    Preconditions.checkNotNull(onboardingWearablesModule);
    return new OnboardingWearablesComponentImpl(onboardingWearablesModule);
  }

  @Override
  public OnboardingSupplementsFragment.OnboardingSupplementsComponent plus(
      OnboardingSupplementsFragment.OnboardingSupplementsModule onboardingSupplementsModule) {
    Preconditions.checkNotNull(onboardingSupplementsModule);
    return new OnboardingSupplementsComponentImpl(onboardingSupplementsModule);
  }

  @Override
  public RecommendedProductsDialogFragment.RecommendedProductsComponent plus(
      RecommendedProductsDialogFragment.RecommendedProductsModule recommendedProductsModule) {
    Preconditions.checkNotNull(recommendedProductsModule);
    return new RecommendedProductsComponentImpl(recommendedProductsModule);
  }

  @Override
  public OnboardingTourFragment.OnboardingTourComponent plus(
      OnboardingTourFragment.OnboardingTourModule onboardingTourModule) {
    Preconditions.checkNotNull(onboardingTourModule);
    return new OnboardingTourComponentImpl(onboardingTourModule);
  }

  @Override
  public OnboardingActivity.OnboardingBaseComponent plus(
      OnboardingActivity.OnboardingBaseModule onboardingBaseModule) {
    Preconditions.checkNotNull(onboardingBaseModule);
    return new OnboardingBaseComponentImpl(onboardingBaseModule);
  }

  /**
   * Each public inject delegates to a private helper that returns the same instance. The returned
   * value is ignored here.
   */
  @Override
  public void inject(DeepLinkingActivity deepLinkingActivity) {
    injectDeepLinkingActivity(deepLinkingActivity);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    injectWebViewActivity(webViewActivity);
  }

  @Override
  public void inject(TourActivity tourActivity) {
    injectTourActivity(tourActivity);
  }

  @Override
  public void inject(MessagesService messagesService) {
    injectMessagesService(messagesService);
  }

  @Override
  public void inject(ChatMessageDetailsActivity chatMessageDetailsActivity) {
    injectChatMessageDetailsActivity(chatMessageDetailsActivity);
  }

  @Override
  public void inject(DownloadService downloadService) {
    injectDownloadService(downloadService);
  }

  @Override
  public void inject(OnboardingBaseFragment onboardingBaseFragment) {
    injectOnboardingBaseFragment(onboardingBaseFragment);
  }

  @Override
  public void inject(MultiGoalFragment multiGoalFragment) {
    injectMultiGoalFragment(multiGoalFragment);
  }

  @Override
  public void inject(GoogleFitSDK googleFitSDK) {
    injectGoogleFitSDK(googleFitSDK);
  }

  @Override
  public void inject(ReportsFragment reportsFragment) {
    injectReportsFragment(reportsFragment);
  }

  @Override
  public void inject(ChartFragment chartFragment) {
    injectChartFragment(chartFragment);
  }

  @Override
  public void inject(ReportsDetailActivity reportsDetailActivity) {
    injectReportsDetailActivity(reportsDetailActivity);
  }

  private DeepLinkingActivity injectDeepLinkingActivity(DeepLinkingActivity instance) {
    // Only the shared preferences from getAppPreferencesProvider are set, the same preferences
    // passed to the track presenters.
    DeepLinkingActivity_MembersInjector.injectSharedPreferences(
        instance, getAppPreferencesProvider.get());
    return instance;
  }

  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    // Base-class members are set before subclass members. Keep that order when adding fields so
    // WebViewActivity's own injection runs after BaseActivity's.
    BaseActivity_MembersInjector.injectMainThreadHandler(
        instance, provideMainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
    // The view modifier is requested from the developer settings module on each injection, not
    // cached on this component.
    WebViewActivity_MembersInjector.injectViewModifier(
        instance,
        DeveloperSettingsModule_ProvideMainActivityViewModifierFactory
            .provideMainActivityViewModifier(developerSettingsModule));
    return instance;
  }

  private TourActivity injectTourActivity(TourActivity instance) {
    // TourActivity receives only the three BaseActivity members and nothing of its own.
    BaseActivity_MembersInjector.injectMainThreadHandler(
        instance, provideMainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
    return instance;
  }

  private MessagesService injectMessagesService(MessagesService instance) {
    // The service gets Preference handles rather than current values, so values written to these
    // preferences after injection remain visible through them.
    MessagesService_MembersInjector.injectPushNotificationsEnable(
        instance, providesPushNotificationsEnableProvider.get());
    MessagesService_MembersInjector.injectDeviceToken(instance, providesDeviceTokenProvider.get());
    MessagesService_MembersInjector.injectCurrentClient(
        instance, providesCurrentClientEnableProvider.get());
    // The same provider backs userModel() and the track model, so all of them ask one source for
    // the user model.
    MessagesService_MembersInjector.injectUserModel(instance, provideUserModelProvider.get());
    return instance;
  }

  private ChatMessageDetailsActivity injectChatMessageDetailsActivity(
      ChatMessageDetailsActivity instance) {
    // Only the events logger is set on this activity. No handler or plan selector is injected
    // here.
    ChatMessageDetailsActivity_MembersInjector.injectFirebaseEventsLogger(
        instance, firebaseEventsLogger());
    return instance;
  }

  private DownloadService injectDownloadService(DownloadService instance) {
    // The documents API is injected, not MBodyRestApi, alongside the database used by the download
    // service.
    DownloadService_MembersInjector.injectRestApi(
        instance, provideMBodyDocumentsRestApiProvider.get());
    DownloadService_MembersInjector.injectDb(instance, providesMBodyDatabaseProvider.get());
    return instance;
  }

  private OnboardingBaseFragment injectOnboardingBaseFragment(OnboardingBaseFragment instance) {
    // Only Picasso is injected into the onboarding base fragment. Subclasses that need more get it
    // from their own subcomponents.
    OnboardingBaseFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  private MultiGoalFragment injectMultiGoalFragment(MultiGoalFragment instance) {
    // BaseFragment members go first, in the same order for every fragment injector in this class.
    BaseFragment_MembersInjector.injectMainThreadHandler(
        instance, provideMainThreadHandlerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
    return instance;
  }

  private GoogleFitSDK injectGoogleFitSDK(GoogleFitSDK instance) {
    GoogleFitSDK_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
    return instance;
  }

  private ReportsFragment injectReportsFragment(ReportsFragment instance) {
    BaseFragment_MembersInjector.injectMainThreadHandler(
        instance, provideMainThreadHandlerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
    // The view model factory and X-axis formatter come from this component's own methods at
    // injection time. ChartFragment uses the same xAxisFormatter() source.
    ReportsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    ReportsFragment_MembersInjector.injectXAxisFormatter(instance, xAxisFormatter());
    return instance;
  }

  private ChartFragment injectChartFragment(ChartFragment instance) {
    BaseFragment_MembersInjector.injectMainThreadHandler(
        instance, provideMainThreadHandlerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
    ChartFragment_MembersInjector.injectXAxisFormatter(instance, xAxisFormatter());
    return instance;
  }

  private ReportsDetailActivity injectReportsDetailActivity(ReportsDetailActivity instance) {
    // Same BaseActivity sequence as WebViewActivity and TourActivity, followed by the view model
    // factory also used by ReportsFragment.
    BaseActivity_MembersInjector.injectMainThreadHandler(
        instance, provideMainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
    ReportsDetailActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  /**
   * Holds no fields and no methods. Every call to plusDeveloperSettingsComponent returns a new
   * instance of it.
   */
  private final class DeveloperSettingsComponentImpl implements DeveloperSettingsComponent {}

  /**
   * Inner, non-static class, so it reads the outer component's provider fields and calls its
   * methods through DaggerMBodyComponent.this. Separate component instances therefore never share
   * a TrackComponentImpl.
   */
  private final class TrackComponentImpl implements TrackComponent {
    private final FitbitModule fitbitModule;

    private final TrackModule trackModule;

    /**
     * Calls the module method again on every use. trackDayPresenter and trackBodyPresenter each
     * trigger their own call, so each presenter receives the result of a separate
     * providesTrackModel invocation.
     */
    private TrackModel trackModel() {
      return TrackModule_ProvidesTrackModelFactory.providesTrackModel(
          trackModule, provideUserModelProvider.get());
    }

    private TrackDayPresenter trackDayPresenter() {
      // Arguments are passed by position and must match the parameter order of
      // TrackModule.providesTrackDayPresenter. A second trackModel() call and a fresh urlCreator()
      // are evaluated here for every presenter built.
      return TrackModule_ProvidesTrackDayPresenterFactory.providesTrackDayPresenter(
          trackModule,
          trackModel(),
          DaggerMBodyComponent.this.urlCreator(),
          getAppPreferencesProvider.get(),
          providesTimeHelperProvider.get());
    }

    private TrackBodyPresenter trackBodyPresenter() {
      return TrackModule_ProvidesTrackBodyPresenterFactory.providesTrackBodyPresenter(
          trackModule, trackModel(), getAppPreferencesProvider.get());
    }

    /**
     * Only trackModule comes from the caller. FitbitModule is built here with its no-arg
     * constructor, so callers cannot substitute it.
     */
    private TrackComponentImpl(TrackModule trackModule) {
      this.trackModule = trackModule;
      this.fitbitModule = new FitbitModule();
    }
  }
}

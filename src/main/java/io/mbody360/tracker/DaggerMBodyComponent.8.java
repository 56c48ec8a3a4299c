package io.mbody360.tracker;
import android.os.Handler;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.squareup.picasso.Picasso;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.ApiModule;
import io.mbody360.tracker.api.MBodyRestApi;
import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.developer_settings.DeveloperSettingsComponent;
import io.mbody360.tracker.developer_settings.DeveloperSettingsModule;
import io.mbody360.tracker.developer_settings.DeveloperSettingsModule_ProvideMainActivityViewModifierFactory;
import io.mbody360.tracker.googlefit.GoogleFitModule;
import io.mbody360.tracker.login.LoginActivity;
import io.mbody360.tracker.login.LoginActivity_LoginModule_ProvidesPresenterFactory;
import io.mbody360.tracker.login.LoginActivity_MembersInjector;
import io.mbody360.tracker.login.LoginPresenter;
import io.mbody360.tracker.login.password.forgot.ForgotPasswordActivity;
import io.mbody360.tracker.login.password.forgot.ForgotPasswordActivity_ForgotModule_ProvidesPresenterFactory;
import io.mbody360.tracker.login.password.forgot.ForgotPasswordActivity_MembersInjector;
import io.mbody360.tracker.login.password.forgot.ForgotPasswordPresenter;
import io.mbody360.tracker.main.MainComponent;
import io.mbody360.tracker.main.ui.activities.ChatActivity;
import io.mbody360.tracker.main.ui.activities.ChatActivity_ChatModule_ProvidesChatPresenterFactory;
import io.mbody360.tracker.main.ui.activities.ChatActivity_MembersInjector;
import io.mbody360.tracker.main.ui.activities.RecommendedProductDetailsActivity;
import io.mbody360.tracker.main.ui.activities.RecommendedProductDetailsActivity_MembersInjector;
import io.mbody360.tracker.main.ui.fragments.ContactFragment;
import io.mbody360.tracker.main.ui.fragments.ContactFragment_ContactFragmentModule_ProvideContactPresenterFactory;
import io.mbody360.tracker.main.ui.fragments.ContactFragment_ContactFragmentModule_ProvidesTrackModelFactory;
import io.mbody360.tracker.main.ui.fragments.ContactFragment_MembersInjector;
import io.mbody360.tracker.main.ui.presenters.ChatPresenter;
import io.mbody360.tracker.main.ui.presenters.ContactPresenter;
import io.mbody360.tracker.more.ui.GoalsComponent;
import io.mbody360.tracker.more.ui.GoalsModule;
import io.mbody360.tracker.more.ui.GoalsModule_ProvidesGoalsPresenterFactory;
import io.mbody360.tracker.more.ui.IntermittentFastingComponent;
import io.mbody360.tracker.more.ui.IntermittentFastingModule;
import io.mbody360.tracker.more.ui.IntermittentFastingModule_ProvidesIntermittentFastingPresenterFactory;
import io.mbody360.tracker.more.ui.activities.DocumentsActivity;
import io.mbody360.tracker.more.ui.activities.DocumentsActivity_MembersInjector;
import io.mbody360.tracker.more.ui.activities.GoalsActivity;
import io.mbody360.tracker.more.ui.activities.GoalsActivity_MembersInjector;
import io.mbody360.tracker.more.ui.activities.IntermittentFastingActivity;
import io.mbody360.tracker.more.ui.activities.IntermittentFastingActivity_MembersInjector;
import io.mbody360.tracker.more.ui.activities.SupplementActivity;
import io.mbody360.tracker.more.ui.activities.SupplementActivity_MembersInjector;
import io.mbody360.tracker.more.ui.activities.SupplementsActivity;
import io.mbody360.tracker.more.ui.activities.SupplementsActivity_MembersInjector;
import io.mbody360.tracker.more.ui.presenter.GoalsPresenter;
import io.mbody360.tracker.more.ui.presenter.IntermittentFastingPresenter;
import io.mbody360.tracker.network.NetworkModule;
import io.mbody360.tracker.network.OkHttpInterceptorsModule;
import io.mbody360.tracker.onboarding.fragments.OnboardingBaseFragment_MembersInjector;
import io.mbody360.tracker.onboarding.fragments.OnboardingGoalsFragment;
import io.mbody360.tracker.onboarding.fragments.OnboardingGoalsFragment_MembersInjector;
import io.mbody360.tracker.reports.di.ReportsModule;
import io.mbody360.tracker.settings.SettingsModule;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.animations.UIAnimator;
import io.mbody360.tracker.ui.dialogs.CustomDialog;
import io.mbody360.tracker.ui.fragments.BaseFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Root object graph of the app. The modules are fixed once the Builder hands them over. The nested
 * component classes are inner, not static, so they share this instance's providers and modules
 * instead of holding copies.
 */
public final class DaggerMBodyComponent implements MBodyComponent {

  private final ApiModule apiModule;
  private final NetworkModule networkModule;
  private final OkHttpInterceptorsModule okHttpInterceptorsModule;

  private final MBodyModule mBodyModule;
  private final DeveloperSettingsModule developerSettingsModule;

  /**
   * These providers are read with get() on every injection below, so each must be assigned before
   * the first inject call. A null provider here fails with a NullPointerException at injection
   * time.
   */
  private Provider<Handler> provideMainThreadHandlerProvider;
  private Provider<Preference<Boolean>> providesFingerprintSignInEnableProvider;
  private Provider<RxSharedPreferences> providesRxPreferencesProvider;
  private Provider<UIAnimator> providesUIAnimatorProvider;
  private Provider<MBodyDatabase> providesMBodyDatabaseProvider;

  private Provider<UserModel> provideUserModelProvider;

  private Provider<MBodyRestApi> provideMBodyApiProvider;
  private Provider<Picasso> providePicassoProvider;

  private final class MainComponentImpl implements MainComponent {

    /**
     * Fills the BaseActivity members first: handler, plan selector and events logger. Then it
     * fills the fields DocumentsActivity declares. The instance passed in is returned unchanged
     * apart from its fields.
     */
    private DocumentsActivity injectDocumentsActivity(DocumentsActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(
          instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(
          instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(
          instance, firebaseEventsLogger());
      DocumentsActivity_MembersInjector.injectPresenter(
          instance, documentsPresenter());
      DocumentsActivity_MembersInjector.injectUrlCreator(
          instance, urlCreator());
      return instance;
    }

    private SupplementsActivity injectSupplementsActivity(SupplementsActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(
          instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(
          instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(
          instance, firebaseEventsLogger());
      // The view modifier is asked from developerSettingsModule on each injection, not cached in
      // this component. Two activities therefore each trigger their own module call.
      SupplementsActivity_MembersInjector.injectViewModifier(
          instance, DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(developerSettingsModule));
      SupplementsActivity_MembersInjector.injectPresenter(
          instance, supplementsPresenter());
      return instance;
    }

    private SupplementActivity injectSupplementActivity(SupplementActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(
          instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(
          instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(
          instance, firebaseEventsLogger());
      SupplementActivity_MembersInjector.injectViewModifier(
          instance, DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(developerSettingsModule));
      SupplementActivity_MembersInjector.injectPresenter(
          instance, supplementPresenter());
      return instance;
    }

    private RecommendedProductDetailsActivity injectRecommendedProductDetailsActivity(RecommendedProductDetailsActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(
          instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(
          instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(
          instance, firebaseEventsLogger());
      RecommendedProductDetailsActivity_MembersInjector.injectMedicationHelper(
          instance, medicationHelper());
      // The database comes from the same provider field as every other MBodyDatabase user in this
      // component. Any sharing of one database instance depends on that provider, not on this
      // method.
      RecommendedProductDetailsActivity_MembersInjector.injectDb(
          instance, providesMBodyDatabaseProvider.get());
      return instance;
    }

    @Override
    public void inject(CustomDialog customDialog) {}
  }

  public static final class Builder {
    private ApiModule apiModule;
    private NetworkModule networkModule;
    private OkHttpInterceptorsModule okHttpInterceptorsModule;
    private MBodyModule mBodyModule;
    private DeveloperSettingsModule developerSettingsModule;
    private SettingsModule settingsModule;
    private GoogleFitModule googleFitModule;
    private ReportsModule reportsModule;

    private Builder() {}

    /**
     * The setters reject null through Preconditions.checkNotNull. Passing null therefore cannot
     * bring back the default module; leaving the setter uncalled is the only way. Calling a setter
     * twice keeps the last value.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder okHttpInterceptorsModule(OkHttpInterceptorsModule okHttpInterceptorsModule) {
      this.okHttpInterceptorsModule = Preconditions.checkNotNull(okHttpInterceptorsModule);
      return this;
    }

    public Builder mBodyModule(MBodyModule mBodyModule) {
      this.mBodyModule = Preconditions.checkNotNull(mBodyModule);
      return this;
    }

    public Builder developerSettingsModule(DeveloperSettingsModule developerSettingsModule) {
      this.developerSettingsModule = Preconditions.checkNotNull(developerSettingsModule);
      return this;
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder googleFitModule(GoogleFitModule googleFitModule) {
      this.googleFitModule = Preconditions.checkNotNull(googleFitModule);
      return this;
    }

    public Builder reportsModule(ReportsModule reportsModule) {
      this.reportsModule = Preconditions.checkNotNull(reportsModule);
      return this;
    }

    /**
     * Builds the component. mBodyModule must be set, and Preconditions.checkBuilderRequirement
     * fails with IllegalStateException if it is not. Every other module is created with its
     * no-argument constructor when it was never set, so a caller only needs to pass modules whose
     * defaults are not wanted.
     */
    public MBodyComponent build() {
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (okHttpInterceptorsModule == null) {
        this.okHttpInterceptorsModule = new OkHttpInterceptorsModule();
      }
      Preconditions.checkBuilderRequirement(mBodyModule, MBodyModule.class);
      if (developerSettingsModule == null) {
        developerSettingsModule = new DeveloperSettingsModule();
      }
      if (settingsModule == null) {
        settingsModule = new SettingsModule();
      }
      if (googleFitModule == null) {
        googleFitModule = new GoogleFitModule();
      }
      if (reportsModule == null) {
        reportsModule = new ReportsModule();
      }
      return new DaggerMBodyComponent(
          apiModule,
          networkModule,
          okHttpInterceptorsModule,
          mBodyModule,
          developerSettingsModule,
          settingsModule,
          googleFitModule,
          reportsModule
      );
    }
  }

  /**
   * Subcomponent for LoginActivity. It keeps the LoginModule it was created with and reads
   * everything else from the enclosing component.
   */
  private final class LoginComponentImpl implements LoginActivity.LoginComponent {
    private final LoginActivity.LoginModule loginModule;

    private LoginComponentImpl(LoginActivity.LoginModule loginModuleParam) {
      this.loginModule = loginModuleParam;

    }

    /**
     * Builds a fresh presenter call on each use. It takes the current UserModel, the
     * RxSharedPreferences, and the fingerprint sign-in Preference<Boolean> from the root
     * providers.
     */
    private LoginPresenter loginPresenter() {
      return LoginActivity_LoginModule_ProvidesPresenterFactory.providesPresenter(
          loginModule,
          provideUserModelProvider.get(),
          providesRxPreferencesProvider.get(),
          firebaseEventsLogger(),
          providesFingerprintSignInEnableProvider.get()
      );
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);

    }

    /**
     * LoginActivity is filled only through its own members injector. No
     * BaseActivity_MembersInjector call is made here, unlike the other activities.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectViewModifier(
          instance, DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(developerSettingsModule));
      LoginActivity_MembersInjector.injectUiAnimator(
          instance, providesUIAnimatorProvider.get());
      LoginActivity_MembersInjector.injectPresenter(
          instance, loginPresenter());
      LoginActivity_MembersInjector.injectFirebaseEventsLogger(
          instance, firebaseEventsLogger());
      // The biometric prompt builder is requested from mBodyModule on each injection. This is the
      // module the Builder requires.
      LoginActivity_MembersInjector.injectBiometricPromptBuilder(
          instance, MBodyModule_ProvideBiometricPromptBuilderFactory.provideBiometricPromptBuilder(mBodyModule));
      LoginActivity_MembersInjector.injectPrefs(
          instance, providesRxPreferencesProvider.get());
      return instance;
    }

  }

  private final class ForgotComponentImpl implements ForgotPasswordActivity.ForgotComponent {
    private final ForgotPasswordActivity.ForgotModule forgotModule;

    private ForgotComponentImpl(ForgotPasswordActivity.ForgotModule forgotModuleParam) {
      this.forgotModule = forgotModuleParam;

    }

    /**
     * Needs only the REST API, taken from the root provider at the moment of injection.
     */
    private ForgotPasswordPresenter forgotPasswordPresenter() {
      return ForgotPasswordActivity_ForgotModule_ProvidesPresenterFactory.providesPresenter(forgotModule, provideMBodyApiProvider.get());
    }

    @Override
    public void inject(ForgotPasswordActivity forgotActivity) {
      injectForgotPasswordActivity(forgotActivity);

    }

    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(
          instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(
          instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(
          instance, firebaseEventsLogger());
      ForgotPasswordActivity_MembersInjector.injectPresenter(
          instance, forgotPasswordPresenter());
      return instance;
    }

  }

  private final class ContactFragmentComponentImpl implements ContactFragment.ContactFragmentComponent {
    private final ContactFragment.ContactFragmentModule contactFragmentModule;

    private ContactFragmentComponentImpl(
        ContactFragment.ContactFragmentModule contactFragmentModuleParam) {
      this.contactFragmentModule = contactFragmentModuleParam;

    }

    /**
     * The TrackModel is rebuilt from the current UserModel on every call. It is not kept between
     * presenters.
     */
    private TrackModel trackModel(){
      return ContactFragment_ContactFragmentModule_ProvidesTrackModelFactory.providesTrackModel(
          contactFragmentModule, provideUserModelProvider.get()
      );
    }

    /**
     * Each call builds its own TrackModel through trackModel(). Two presenters made here never
     * share one TrackModel through this component.
     */
    private ContactPresenter contactPresenter() {
      return ContactFragment_ContactFragmentModule_ProvideContactPresenterFactory.provideContactPresenter(
          contactFragmentModule,
          trackModel(),
          urlCreator()
      );
    }

    @Override
    public void inject(ContactFragment contactFragment) {
      injectContactFragment(contactFragment);

    }

    private ContactFragment injectContactFragment(ContactFragment instance) {
      // Fragments go through BaseFragment_MembersInjector, which sets the handler and logger but
      // no plan selector.
      BaseFragment_MembersInjector.injectMainThreadHandler(
          instance, provideMainThreadHandlerProvider.get());
      BaseFragment_MembersInjector.injectFirebaseEventsLogger(
          instance, firebaseEventsLogger());
      ContactFragment_MembersInjector.injectPresenter(
          instance, contactPresenter());
      ContactFragment_MembersInjector.injectPicasso(
          instance, providePicassoProvider.get());
      return instance;
    }
  }

  /**
   * One component serves both GoalsActivity and OnboardingGoalsFragment. Both take their presenter
   * from goalsPresenter(), which asks the module again on each injection rather than reusing one
   * presenter.
   */
  private final class GoalsComponentImpl implements GoalsComponent {
    private final GoalsModule goalsModule;

    private GoalsComponentImpl(GoalsModule goalsModuleParam) {
      this.goalsModule = goalsModuleParam;
    }

    private GoalsPresenter goalsPresenter() {
      return GoalsModule_ProvidesGoalsPresenterFactory.providesGoalsPresenter(goalsModule, provideUserModelProvider.get());
    }

    @Override
    public void inject(GoalsActivity activity) {
      injectGoalsActivity(activity);
    }

    @Override
    public void inject(OnboardingGoalsFragment onboardingGoalsFragment) {
      injectOnboardingGoalsFragment(onboardingGoalsFragment);
    }

    private GoalsActivity injectGoalsActivity(GoalsActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(
          instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(
          instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(
          instance, firebaseEventsLogger());
      GoalsActivity_MembersInjector.injectViewModifier(
          instance, DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(developerSettingsModule));
      GoalsActivity_MembersInjector.injectPresenter(
          instance, goalsPresenter());
      GoalsActivity_MembersInjector.injectUnitSystem(
          instance, eMBUnitSystem());
      GoalsActivity_MembersInjector.injectInputHelper(
          instance, inputHelper());
      return instance;
    }

    /**
     * Fills the Picasso member of OnboardingBaseFragment first, then the fields
     * OnboardingGoalsFragment declares. No BaseFragment members are set for this fragment.
     */
    private OnboardingGoalsFragment injectOnboardingGoalsFragment(OnboardingGoalsFragment instance) {
      OnboardingBaseFragment_MembersInjector.injectPicasso(
          instance, providePicassoProvider.get());
      OnboardingGoalsFragment_MembersInjector.injectPresenter(
          instance, goalsPresenter());
      OnboardingGoalsFragment_MembersInjector.injectInputHelper(
          instance, inputHelper());
      OnboardingGoalsFragment_MembersInjector.injectUnitSystem(
          instance, eMBUnitSystem());
      return instance;
    }
  }

  private final class IntermittentFastingComponentImpl implements IntermittentFastingComponent {

    private final IntermittentFastingModule intermittentFastingModule;

    /**
     * The module is stored as given, without a null check. A null module only surfaces when the
     * presenter factory is called during injection.
     */
    private IntermittentFastingComponentImpl(IntermittentFastingModule intermittentFastingModular) {
      this.intermittentFastingModule = intermittentFastingModular;
    }

    private IntermittentFastingPresenter intermittentFastingPresenter() {
      return IntermittentFastingModule_ProvidesIntermittentFastingPresenterFactory.providesIntermittentFastingPresenter(
          intermittentFastingModule,
          provideUserModelProvider.get()
      );
    }

    @Override
    public void inject(IntermittentFastingActivity activity) {
      injectIntermittentFastingActivity(activity);
    }

    private IntermittentFastingActivity injectIntermittentFastingActivity(IntermittentFastingActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(
          instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(
          instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(
          instance, firebaseEventsLogger());
      IntermittentFastingActivity_MembersInjector.injectPresenter(
          instance, intermittentFastingPresenter());
      return instance;
    }
  }

  private final class ChatComponentImpl implements ChatActivity.ChatComponent {
    private final ChatActivity.ChatModule chatModule;

    private ChatComponentImpl(ChatActivity.ChatModule chatModuleParam) {
      this.chatModule = chatModuleParam;

    }

    /**
     * The presenter is built per injection from chatModel() and urlCreator() of the enclosing
     * component.
     */
    private ChatPresenter chatPresenter() {
      return ChatActivity_ChatModule_ProvidesChatPresenterFactory.providesChatPresenter(
          chatModule,
          chatModel(),
          urlCreator()
      );
    }

    @Override
    public void inject(ChatActivity chatActivity) {
      injectChatActivity(chatActivity);
    }

    private ChatActivity injectChatActivity(ChatActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(
          instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(
          instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(
          instance, firebaseEventsLogger());
      ChatActivity_MembersInjector.injectViewModifier(
          instance, DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(developerSettingsModule));
      ChatActivity_MembersInjector.injectPicasso(
          instance, providePicassoProvider.get());
      ChatActivity_MembersInjector.injectPresenter(
          instance, chatPresenter());
      // The activity receives the UserModel directly from the root provider, in addition to
      // whatever the presenter was built with.
      ChatActivity_MembersInjector.injectUserModel(
          instance, provideUserModelProvider.get());
      return instance;
    }
  }

  private final class DeveloperSettingsComponentImpl implements DeveloperSettingsComponent {}

}

/*
 * Declares what the root graph hands out. The provision methods at the top return bindings from
 * the listed modules, the plus methods open child graphs for screens and features, and the inject
 * methods fill @Inject members of objects the system creates itself, such as activities, fragments
 * and services. Child graphs see every binding of this graph, so @Singleton objects are shared
 * with them, while unscoped bindings are built anew on each request.
 * MBodyApplication.appComponent() returns the instance built in onCreate, so the graph is usable
 * only after that point.
 */
package io.mbody360.tracker;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.Component;

import io.mbody360.tracker.api.ApiModule;
import io.mbody360.tracker.api.MBodyRestApi;
import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.checkers.AppLifecycleObserver;
import io.mbody360.tracker.developer_settings.DeveloperSettingsComponent;
import io.mbody360.tracker.developer_settings.DeveloperSettingsModel;
import io.mbody360.tracker.developer_settings.DeveloperSettingsModule;
import io.mbody360.tracker.developer_settings.LeakCanaryProxy;
import io.mbody360.tracker.googlefit.GoogleFitModule;
import io.mbody360.tracker.googlefit.GoogleFitSDK;
import io.mbody360.tracker.login.LoginActivity;
import io.mbody360.tracker.login.password.forgot.ForgotPasswordActivity;
import io.mbody360.tracker.login.password.reset.ResetPasswordActivity;
import io.mbody360.tracker.login.terms.TermsActivity;
import io.mbody360.tracker.login.terms.TermsDisclaimerActivity;
import io.mbody360.tracker.main.MainComponent;
import io.mbody360.tracker.main.MainModule;
import io.mbody360.tracker.main.ui.activities.ChatActivity;
import io.mbody360.tracker.main.ui.activities.ChatMessageDetailsActivity;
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
import io.mbody360.tracker.network.OkHttpInterceptorsModule;
import io.mbody360.tracker.network.UrlCreator;
import io.mbody360.tracker.onboarding.activities.OnboardingActivity;
import io.mbody360.tracker.onboarding.fragments.OnboardingBaseFragment;
import io.mbody360.tracker.onboarding.fragments.OnboardingPhotoFragment;
import io.mbody360.tracker.onboarding.fragments.OnboardingSupplementsFragment;
import io.mbody360.tracker.onboarding.fragments.OnboardingTourFragment;
import io.mbody360.tracker.onboarding.fragments.OnboardingWearablesFragment;
import io.mbody360.tracker.planselection.PlanSelectionActivity;
import io.mbody360.tracker.profile.ProfileActivity;
import io.mbody360.tracker.recipes.RecipesComponent;
import io.mbody360.tracker.recipes.RecipesModule;
import io.mbody360.tracker.reports.ReportsDetailActivity;
import io.mbody360.tracker.reports.di.ReportsModule;
import io.mbody360.tracker.reports.fragments.ChartFragment;
import io.mbody360.tracker.reports.fragments.ReportsFragment;
import io.mbody360.tracker.services.DownloadService;
import io.mbody360.tracker.services.MessagesService;
import io.mbody360.tracker.settings.SettingsModule;
import io.mbody360.tracker.splash.SplashActivity;
import io.mbody360.tracker.track.TrackComponent;
import io.mbody360.tracker.track.TrackModule;
import io.mbody360.tracker.track.fragments.MultiGoalFragment;
import io.mbody360.tracker.ui.activities.DeepLinkingActivity;
import io.mbody360.tracker.ui.activities.TourActivity;
import io.mbody360.tracker.webView.WebViewActivity;
import io.mbody360.tracker.workers.di.NotifyWorkerModule;
import io.mbody360.tracker.workers.factory.AppWorkerFactory;

import javax.inject.Singleton;

/**
 * The app's root graph. DaggerMBodyComponent implements it; MBodyApplication builds it with
 * MBodyModule(this).
 */
@Singleton
@Component(modules = {ApiModule.class, NetworkModule.class, OkHttpInterceptorsModule.class,
    MBodyModule.class, DeveloperSettingsModule.class, SettingsModule.class, GoogleFitModule.class,
    ReportsModule.class, NotifyWorkerModule.class})
public interface MBodyComponent {
  // Returns the instance held by MBodyModule, so it is the same object as the Application and
  // Context bindings.
  MBodyApplication app();

  MBodyRestApi restApi();

  UserModel userModel();

  // The MBodyModule provider for this type is unscoped, so each call builds a new
  // AppLifecycleObserver; MBodyApplication calls it once in onCreate and registers that instance
  // with the process lifecycle.
  AppLifecycleObserver appLifecycleObserver();

  DeveloperSettingsModel developerSettingModel();

  UrlCreator urlCreator();

  LeakCanaryProxy leakCanaryProxy();

  RxSharedPreferences rxSharedPreferences();

  // Read by MBodyApplication.getWorkManagerConfiguration, so WorkManager creates its workers
  // through this factory.
  AppWorkerFactory workerFactory();

  // Has no module parameter, so the caller supplies no module for that child graph; each call
  // returns a new one.
  DeveloperSettingsComponent plusDeveloperSettingsComponent();

  // Each plus overload returns a new child graph built around the given module instance, with its
  // own bindings layered over this graph. Java tells the overloads apart by parameter type alone,
  // so one module type can appear in only one plus method.
  LoginActivity.LoginComponent plus(LoginActivity.LoginModule module);

  SplashActivity.SplashComponent plus(SplashActivity.SplashModule module);

  TermsActivity.TermsComponent plus(TermsActivity.TermsModule module);

  TermsDisclaimerActivity.TermsDisclaimerComponent plus(
      TermsDisclaimerActivity.TermsDisclaimerModule module);

  ForgotPasswordActivity.ForgotComponent plus(ForgotPasswordActivity.ForgotModule module);

  ResetPasswordActivity.ResetComponent plus(ResetPasswordActivity.ResetModule module);

  PlanFragment.PlanFragmentComponent plus(PlanFragment.PlanFragmentModule module);

  PlanActivity.PlanComponent plus(PlanActivity.PlanModule module);

  ContactFragment.ContactFragmentComponent plus(ContactFragment.ContactFragmentModule module);

  MoreFragment.MoreFragmentComponent plus(MoreFragment.MoreFragmentModule module);

  PlanSelectionActivity.PlanSelectionComponent plus(
      PlanSelectionActivity.PlanSelectionModule module);

  ProfileActivity.ProfileComponent plus(ProfileActivity.ProfileModule module);

  ChatActivity.ChatComponent plus(ChatActivity.ChatModule module);

  RecipesComponent plus(RecipesModule module);

  ShopListComponent plus(ShopListModule module);

  GoalsComponent plus(GoalsModule module);

  IntermittentFastingComponent plus(IntermittentFastingModule module);

  // MainComponent and TrackComponent are sibling child graphs, so a binding scoped in one is not
  // visible in the other unless it is bound here in the root.
  MainComponent plus(MainModule module);

  TrackComponent plus(TrackModule module);

  OnboardingPhotoFragment.OnboardingPhotoComponent plus(
      OnboardingPhotoFragment.OnboardingPhotoModule module);

  OnboardingWearablesFragment.OnboardingWearablesComponent plus(
      OnboardingWearablesFragment.OnboardingWearablesModule module);

  OnboardingSupplementsFragment.OnboardingSupplementsComponent plus(
      OnboardingSupplementsFragment.OnboardingSupplementsModule module);

  RecommendedProductsDialogFragment.RecommendedProductsComponent plus(
      RecommendedProductsDialogFragment.RecommendedProductsModule module);

  OnboardingTourFragment.OnboardingTourComponent plus(
      OnboardingTourFragment.OnboardingTourModule module);

  OnboardingActivity.OnboardingBaseComponent plus(OnboardingActivity.OnboardingBaseModule module);

  // Members injection fills the @Inject fields and methods of the passed object from this graph.
  // It must happen before those fields are read, and each call supplies fresh instances of any
  // unscoped bindings.
  void inject(DeepLinkingActivity activity);

  void inject(WebViewActivity activity);

  void inject(TourActivity activity);

  void inject(MessagesService service);

  void inject(ChatMessageDetailsActivity activity);

  void inject(DownloadService service);

  // The overload is picked at compile time by the declared type, so an object passed as
  // OnboardingBaseFragment gets only the members declared in OnboardingBaseFragment and its
  // supertypes, not fields added by a subclass.
  void inject(OnboardingBaseFragment fragment);

  void inject(MultiGoalFragment fragment);

  // Plain classes can use this too: a GoogleFitSDK instance can reach the graph through
  // MBodyApplication.get(context).appComponent() and inject itself.
  void inject(GoogleFitSDK googleFitSDK);

  // ReportsFragment, ChartFragment and ReportsDetailActivity are injected straight from the root,
  // so they see only root bindings, including those from ReportsModule.
  void inject(ReportsFragment fragment);

  void inject(ChartFragment fragment);

  void inject(ReportsDetailActivity activity);
}

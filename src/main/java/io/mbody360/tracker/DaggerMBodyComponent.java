/*
 * Wires the app's object graph: the Builder collects eight modules, and the constructor's
 * initialize step turns them into provider fields. Shared services such as the HTTP client, REST
 * API, database, user model and preferences are wrapped in Dagger's DoubleCheck, so each is
 * created once and reused for the component's life. The public accessors and inject methods hand
 * those objects out, or push them into activities, fragments and services through each class's
 * MembersInjector. Helpers such as planSelector() and firebaseEventsLogger() call their module
 * factories again on every use. Screen-level scopes come from the plus(...) methods, which return
 * inner subcomponent classes that read the parent's provider fields directly and build their own
 * presenters per injection, while Worker and ViewModel classes are found through class-keyed
 * provider maps.
 */
package io.mbody360.tracker;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Worker;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.ApiModule;
import io.mbody360.tracker.api.ApiModule_ProvideChatModelFactory;
import io.mbody360.tracker.api.ApiModule_ProvideMBodyApiFactory;
import io.mbody360.tracker.api.ApiModule_ProvideMBodyDocumentsRestApiFactory;
import io.mbody360.tracker.api.ApiModule_ProvideMBodyVimeoApiFactory;
import io.mbody360.tracker.api.ApiModule_ProvideMBodyYoutubeApiFactory;
import io.mbody360.tracker.api.ApiModule_ProvideUserModelFactory;
import io.mbody360.tracker.api.ApiModule_ProvideVimeoOkHttpFactory;
import io.mbody360.tracker.api.ChatModel;
import io.mbody360.tracker.api.MBodyDocumentsRestApi;
import io.mbody360.tracker.api.MBodyRestApi;
import io.mbody360.tracker.api.MBodyVimeoApi;
import io.mbody360.tracker.api.MBodyYoutubeApi;
import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.checkers.AppLifecycleObserver;
import io.mbody360.tracker.checkers.NewTrackChecker;
import io.mbody360.tracker.checkers.NewVersionChecker;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.developer_settings.DeveloperSettingsComponent;
import io.mbody360.tracker.developer_settings.DeveloperSettingsModel;
import io.mbody360.tracker.developer_settings.DeveloperSettingsModule;
import io.mbody360.tracker.developer_settings.DeveloperSettingsModule_ProvideDeveloperSettingsModelFactory;
import io.mbody360.tracker.developer_settings.DeveloperSettingsModule_ProvideMainActivityViewModifierFactory;
import io.mbody360.tracker.developer_settings.DeveloperSettingsModule_ProvidesLeakCanaryProxyFactory;
import io.mbody360.tracker.developer_settings.LeakCanaryProxy;
import io.mbody360.tracker.fitbit.FitbitModel;
import io.mbody360.tracker.fitbit.FitbitModule;
import io.mbody360.tracker.fitbit.FitbitModule_ProvideFitbitApiFactory;
import io.mbody360.tracker.fitbit.FitbitModule_ProvideFitbitInterceptorFactory;
import io.mbody360.tracker.fitbit.FitbitModule_ProvideFitbitModelFactory;
import io.mbody360.tracker.fitbit.FitbitModule_ProvideFitbitSdkFactory;
import io.mbody360.tracker.fitbit.FitbitModule_ProvideOkHttpClientFactory;
import io.mbody360.tracker.fitbit.FitbitSDK;
import io.mbody360.tracker.googlefit.GoogleFitModule;
import io.mbody360.tracker.googlefit.GoogleFitModule_ProvideGoogleFitSdkFactory;
import io.mbody360.tracker.googlefit.GoogleFitSDK;
import io.mbody360.tracker.googlefit.GoogleFitSDK_MembersInjector;
import io.mbody360.tracker.login.LoginActivity;
import io.mbody360.tracker.login.LoginActivity_LoginModule_ProvidesPresenterFactory;
import io.mbody360.tracker.login.LoginActivity_MembersInjector;
import io.mbody360.tracker.login.LoginPresenter;
import io.mbody360.tracker.login.password.forgot.ForgotPasswordActivity;
import io.mbody360.tracker.login.password.forgot.ForgotPasswordActivity_ForgotModule_ProvidesPresenterFactory;
import io.mbody360.tracker.login.password.forgot.ForgotPasswordActivity_MembersInjector;
import io.mbody360.tracker.login.password.forgot.ForgotPasswordPresenter;
import io.mbody360.tracker.login.password.reset.ResetPasswordActivity;
import io.mbody360.tracker.login.password.reset.ResetPasswordActivity_MembersInjector;
import io.mbody360.tracker.login.password.reset.ResetPasswordActivity_ResetModule_ProvidesPresenterFactory;
import io.mbody360.tracker.login.password.reset.ResetPasswordPresenter;
import io.mbody360.tracker.login.terms.TermsActivity;
import io.mbody360.tracker.login.terms.TermsActivity_MembersInjector;
import io.mbody360.tracker.login.terms.TermsActivity_TermsModule_ProvidesPresenterFactory;
import io.mbody360.tracker.login.terms.TermsDisclaimerActivity;
import io.mbody360.tracker.login.terms.TermsDisclaimerActivity_MembersInjector;
import io.mbody360.tracker.login.terms.TermsDisclaimerActivity_TermsDisclaimerModule_ProvidesPresenterFactory;
import io.mbody360.tracker.login.terms.TermsPresenter;
import io.mbody360.tracker.main.MainComponent;
import io.mbody360.tracker.main.MainModule;
import io.mbody360.tracker.main.MainModule_ProvidesCountDownPresenterFactory;
import io.mbody360.tracker.main.MainModule_ProvidesDocumentsPresenterFactory;
import io.mbody360.tracker.main.MainModule_ProvidesMainPresenterFactory;
import io.mbody360.tracker.main.MainModule_ProvidesSupplementPresenterFactory;
import io.mbody360.tracker.main.MainModule_ProvidesSupplementsPresenterFactory;
import io.mbody360.tracker.main.MainModule_ProvidesVideosPresenterFactory;
import io.mbody360.tracker.main.others.MedicationHelper;
import io.mbody360.tracker.main.others.TimeHelper;
import io.mbody360.tracker.main.ui.activities.ChatActivity;
import io.mbody360.tracker.main.ui.activities.ChatActivity_ChatModule_ProvidesChatPresenterFactory;
import io.mbody360.tracker.main.ui.activities.ChatActivity_MembersInjector;
import io.mbody360.tracker.main.ui.activities.ChatMessageDetailsActivity;
import io.mbody360.tracker.main.ui.activities.ChatMessageDetailsActivity_MembersInjector;
import io.mbody360.tracker.main.ui.activities.MainActivity;
import io.mbody360.tracker.main.ui.activities.MainActivity_MembersInjector;
import io.mbody360.tracker.main.ui.activities.MedicationProductsActivity;
import io.mbody360.tracker.main.ui.activities.MedicationProductsActivity_MembersInjector;
import io.mbody360.tracker.main.ui.activities.PlanActivity;
import io.mbody360.tracker.main.ui.activities.PlanActivity_MembersInjector;
import io.mbody360.tracker.main.ui.activities.PlanActivity_PlanModule_ProvidePlanPresenterFactory;
import io.mbody360.tracker.main.ui.activities.RecommendedProductDetailsActivity;
import io.mbody360.tracker.main.ui.activities.RecommendedProductDetailsActivity_MembersInjector;
import io.mbody360.tracker.main.ui.activities.VideosActivity;
import io.mbody360.tracker.main.ui.activities.VideosActivity_MembersInjector;
import io.mbody360.tracker.main.ui.fragments.ContactFragment;
import io.mbody360.tracker.main.ui.fragments.ContactFragment_ContactFragmentModule_ProvideContactPresenterFactory;
import io.mbody360.tracker.main.ui.fragments.ContactFragment_ContactFragmentModule_ProvidesTrackModelFactory;
import io.mbody360.tracker.main.ui.fragments.ContactFragment_MembersInjector;
import io.mbody360.tracker.main.ui.fragments.CountDownFragment;
import io.mbody360.tracker.main.ui.fragments.CountDownFragment_MembersInjector;
import io.mbody360.tracker.main.ui.fragments.MoreFragment;
import io.mbody360.tracker.main.ui.fragments.MoreFragment_MembersInjector;
import io.mbody360.tracker.main.ui.fragments.MoreFragment_MoreFragmentModule_ProvideMorePresenterFactory;
import io.mbody360.tracker.main.ui.fragments.PlanFragment;
import io.mbody360.tracker.main.ui.fragments.PlanFragment_MembersInjector;
import io.mbody360.tracker.main.ui.fragments.PlanFragment_PlanFragmentModule_ProvideNewPlanPresenterFactory;
import io.mbody360.tracker.main.ui.fragments.QuickLinksFragment;
import io.mbody360.tracker.main.ui.fragments.QuickLinksFragment_MembersInjector;
import io.mbody360.tracker.main.ui.presenters.ChatPresenter;
import io.mbody360.tracker.main.ui.presenters.ContactPresenter;
import io.mbody360.tracker.main.ui.presenters.CountDownPresenter;
import io.mbody360.tracker.main.ui.presenters.MainPresenter;
import io.mbody360.tracker.main.ui.presenters.MorePresenter;
import io.mbody360.tracker.main.ui.presenters.PlanFragmentPresenter;
import io.mbody360.tracker.main.ui.presenters.PlanPresenter;
import io.mbody360.tracker.main.ui.presenters.VideosPresenter;
import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.more.ui.GoalsComponent;
import io.mbody360.tracker.more.ui.GoalsModule;
import io.mbody360.tracker.more.ui.GoalsModule_ProvidesGoalsPresenterFactory;
import io.mbody360.tracker.more.ui.IntermittentFastingComponent;
import io.mbody360.tracker.more.ui.IntermittentFastingModule;
import io.mbody360.tracker.more.ui.IntermittentFastingModule_ProvidesIntermittentFastingPresenterFactory;
import io.mbody360.tracker.more.ui.ShopListComponent;
import io.mbody360.tracker.more.ui.ShopListModule;
import io.mbody360.tracker.more.ui.ShopListModule_ProvidesShopListPresenterFactory;
import io.mbody360.tracker.more.ui.activities.DocumentsActivity;
import io.mbody360.tracker.more.ui.activities.DocumentsActivity_MembersInjector;
import io.mbody360.tracker.more.ui.activities.GoalsActivity;
import io.mbody360.tracker.more.ui.activities.GoalsActivity_MembersInjector;
import io.mbody360.tracker.more.ui.activities.IntermittentFastingActivity;
import io.mbody360.tracker.more.ui.activities.IntermittentFastingActivity_MembersInjector;
import io.mbody360.tracker.more.ui.activities.ShopListActivity;
import io.mbody360.tracker.more.ui.activities.ShopListActivity_MembersInjector;
import io.mbody360.tracker.more.ui.activities.SupplementActivity;
import io.mbody360.tracker.more.ui.activities.SupplementActivity_MembersInjector;
import io.mbody360.tracker.more.ui.activities.SupplementsActivity;
import io.mbody360.tracker.more.ui.activities.SupplementsActivity_MembersInjector;
import io.mbody360.tracker.more.ui.fragment.RecommendedProductsDialogFragment;
import io.mbody360.tracker.more.ui.fragment.RecommendedProductsDialogFragment_MembersInjector;
import io.mbody360.tracker.more.ui.fragment.RecommendedProductsDialogFragment_RecommendedProductsModule_ProvidesPresenterFactory;
import io.mbody360.tracker.more.ui.presenter.DocumentsPresenter;
import io.mbody360.tracker.more.ui.presenter.GoalsPresenter;
import io.mbody360.tracker.more.ui.presenter.IntermittentFastingPresenter;
import io.mbody360.tracker.more.ui.presenter.ShopListPresenter;
import io.mbody360.tracker.more.ui.presenter.SupplementPresenter;
import io.mbody360.tracker.more.ui.presenter.SupplementsPresenter;
import io.mbody360.tracker.network.HttpMBodyInterceptor;
import io.mbody360.tracker.network.HttpResponseInterceptor;
import io.mbody360.tracker.network.NetworkModule;
import io.mbody360.tracker.network.NetworkModule_ProvideOkHttpClientFactory;
import io.mbody360.tracker.network.NetworkModule_ProvidesOkHttp3DownloaderFactory;
import io.mbody360.tracker.network.NetworkModule_ProvidesUrlCreatorFactory;
import io.mbody360.tracker.network.OkHttpInterceptorsModule;
import io.mbody360.tracker.network.OkHttpInterceptorsModule_ProvideHttpMbodyInterceptorFactory;
import io.mbody360.tracker.network.OkHttpInterceptorsModule_ProvideHttpResponseInterceptorFactory;
import io.mbody360.tracker.network.OkHttpInterceptorsModule_ProvideOkHttpInterceptorsFactory;
import io.mbody360.tracker.network.OkHttpInterceptorsModule_ProvideOkHttpNetworkInterceptorsFactory;
import io.mbody360.tracker.network.OkHttpInterceptorsModule_ProvidesBaseUrlFactory;
import io.mbody360.tracker.network.UrlCreator;
import io.mbody360.tracker.notifications.NotificationPublisher;
import io.mbody360.tracker.notifications.helper.PlanRemindersHelper;
import io.mbody360.tracker.notifications.helper.SupplementsDetailRemindersHelper;
import io.mbody360.tracker.onboarding.activities.OnboardingActivity;
import io.mbody360.tracker.onboarding.activities.OnboardingActivity_MembersInjector;
import io.mbody360.tracker.onboarding.activities.OnboardingActivity_OnboardingBaseModule_ProvidesPresenterFactory;
import io.mbody360.tracker.onboarding.fragments.OnboardingBaseFragment;
import io.mbody360.tracker.onboarding.fragments.OnboardingBaseFragment_MembersInjector;
import io.mbody360.tracker.onboarding.fragments.OnboardingGoalsFragment;
import io.mbody360.tracker.onboarding.fragments.OnboardingGoalsFragment_MembersInjector;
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
import io.mbody360.tracker.onboarding.fragments.OnboardingWearablesFragment_OnboardingWearablesModule_ProvidesPresenterFactory;
import io.mbody360.tracker.onboarding.presenters.OnBoardingSupplementsPresenter;
import io.mbody360.tracker.onboarding.presenters.OnBoardingWearablesPresenter;
import io.mbody360.tracker.onboarding.presenters.OnboardingBasePresenter;
import io.mbody360.tracker.onboarding.presenters.OnboardingPhotoPresenter;
import io.mbody360.tracker.onboarding.presenters.OnboardingTourPresenter;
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
import io.mbody360.tracker.reports.ReportsDetailActivity;
import io.mbody360.tracker.reports.ReportsDetailActivity_MembersInjector;
import io.mbody360.tracker.reports.di.ReportsModule;
import io.mbody360.tracker.reports.di.ReportsModule_ProvidesReportsViewModelFactory;
import io.mbody360.tracker.reports.fragments.ChartFragment;
import io.mbody360.tracker.reports.fragments.ChartFragment_MembersInjector;
import io.mbody360.tracker.reports.fragments.ReportsFragment;
import io.mbody360.tracker.reports.fragments.ReportsFragment_MembersInjector;
import io.mbody360.tracker.reports.utils.XAxisFormatter;
import io.mbody360.tracker.reports.viewmodels.ReportsDetailViewModel;
import io.mbody360.tracker.reports.viewmodels.ReportsViewModel;
import io.mbody360.tracker.reports.viewmodels.ReportsViewModel_Factory;
import io.mbody360.tracker.services.DownloadService;
import io.mbody360.tracker.services.DownloadService_MembersInjector;
import io.mbody360.tracker.services.MessagesService;
import io.mbody360.tracker.services.MessagesService_MembersInjector;
import io.mbody360.tracker.settings.SettingsModule;
import io.mbody360.tracker.settings.SettingsModule_ProvidesBloodSugarUnitSystemFactory;
import io.mbody360.tracker.settings.SettingsModule_ProvidesCurrentClientEnableFactory;
import io.mbody360.tracker.settings.SettingsModule_ProvidesDeviceTokenFactory;
import io.mbody360.tracker.settings.SettingsModule_ProvidesFingerprintSignInEnableFactory;
import io.mbody360.tracker.settings.SettingsModule_ProvidesPushNotificationsEnableFactory;
import io.mbody360.tracker.settings.SettingsModule_ProvidesRxPreferencesFactory;
import io.mbody360.tracker.settings.SettingsModule_ProvidesUnitSystemFactory;
import io.mbody360.tracker.splash.SplashActivity;
import io.mbody360.tracker.splash.SplashActivity_MembersInjector;
import io.mbody360.tracker.splash.SplashActivity_SplashModule_ProvidesPresenterFactory;
import io.mbody360.tracker.splash.SplashPresenter;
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
import io.mbody360.tracker.track.TrackModule_ProvidesTrackBodyPresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesTrackDayPresenterFactory;
import io.mbody360.tracker.track.TrackModule_ProvidesTrackModelFactory;
import io.mbody360.tracker.track.activities.MedicationSelectionActivity;
import io.mbody360.tracker.track.activities.MedicationSelectionActivity_MembersInjector;
import io.mbody360.tracker.track.activities.TrackBaseActivity;
import io.mbody360.tracker.track.activities.TrackBaseActivity_MembersInjector;
import io.mbody360.tracker.track.activities.TrackBloodPressureActivity;
import io.mbody360.tracker.track.activities.TrackBloodPressureActivity_MembersInjector;
import io.mbody360.tracker.track.activities.TrackBloodSugarActivity;
import io.mbody360.tracker.track.activities.TrackBloodSugarActivity_MembersInjector;
import io.mbody360.tracker.track.activities.TrackBodyActivity;
import io.mbody360.tracker.track.activities.TrackBodyActivity_MembersInjector;
import io.mbody360.tracker.track.activities.TrackConditionActivity;
import io.mbody360.tracker.track.activities.TrackConditionActivity_MembersInjector;
import io.mbody360.tracker.track.activities.TrackEliminationActivity;
import io.mbody360.tracker.track.activities.TrackEliminationActivity_MembersInjector;
import io.mbody360.tracker.track.activities.TrackHeartRateVariabilityActivity;
import io.mbody360.tracker.track.activities.TrackHeartRateVariabilityActivity_MembersInjector;
import io.mbody360.tracker.track.activities.TrackMealActivity;
import io.mbody360.tracker.track.activities.TrackMealActivity_MembersInjector;
import io.mbody360.tracker.track.activities.TrackMedicationActivity;
import io.mbody360.tracker.track.activities.TrackMedicationActivity_MembersInjector;
import io.mbody360.tracker.track.activities.TrackMeditationActivity;
import io.mbody360.tracker.track.activities.TrackMeditationActivity_MembersInjector;
import io.mbody360.tracker.track.activities.TrackMovementActivity;
import io.mbody360.tracker.track.activities.TrackMovementActivity_MembersInjector;
import io.mbody360.tracker.track.activities.TrackNotesActivity;
import io.mbody360.tracker.track.activities.TrackNotesActivity_MembersInjector;
import io.mbody360.tracker.track.activities.TrackNutritionActivity;
import io.mbody360.tracker.track.activities.TrackNutritionActivity_MembersInjector;
import io.mbody360.tracker.track.activities.TrackSleepActivity;
import io.mbody360.tracker.track.activities.TrackSleepActivity_MembersInjector;
import io.mbody360.tracker.track.activities.TrackSupplementsActivity;
import io.mbody360.tracker.track.activities.TrackSupplementsActivity_MembersInjector;
import io.mbody360.tracker.track.activities.TrackTemperatureActivity;
import io.mbody360.tracker.track.activities.TrackTemperatureActivity_MembersInjector;
import io.mbody360.tracker.track.fragments.DayInfoFragment;
import io.mbody360.tracker.track.fragments.DayInfoFragment_MembersInjector;
import io.mbody360.tracker.track.fragments.MultiGoalFragment;
import io.mbody360.tracker.track.fragments.MyProductsFragment;
import io.mbody360.tracker.track.fragments.MyProductsFragment_MembersInjector;
import io.mbody360.tracker.track.fragments.RecommendedProductsFragment;
import io.mbody360.tracker.track.fragments.RecommendedProductsFragment_MembersInjector;
import io.mbody360.tracker.track.fragments.SingleGoalFragment;
import io.mbody360.tracker.track.fragments.SingleGoalFragment_MembersInjector;
import io.mbody360.tracker.track.fragments.TrackDayFragment;
import io.mbody360.tracker.track.fragments.TrackDayFragment_MembersInjector;
import io.mbody360.tracker.track.fragments.graphs.ExerciseGraphFragment;
import io.mbody360.tracker.track.fragments.graphs.ExerciseGraphFragment_MembersInjector;
import io.mbody360.tracker.track.fragments.graphs.FastingGraphFragment;
import io.mbody360.tracker.track.fragments.graphs.FastingGraphFragment_MembersInjector;
import io.mbody360.tracker.track.fragments.graphs.MeditationGraphFragment;
import io.mbody360.tracker.track.fragments.graphs.MeditationGraphFragment_MembersInjector;
import io.mbody360.tracker.track.fragments.graphs.MoodGraphFragment;
import io.mbody360.tracker.track.fragments.graphs.MoodGraphFragment_MembersInjector;
import io.mbody360.tracker.track.fragments.graphs.SleepGraphFragment;
import io.mbody360.tracker.track.fragments.graphs.SleepGraphFragment_MembersInjector;
import io.mbody360.tracker.track.others.customCalendar.CustomCalendarDialogFragment;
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
import io.mbody360.tracker.track.presenters.TrackBodyPresenter;
import io.mbody360.tracker.track.presenters.TrackDayPresenter;
import io.mbody360.tracker.track.presenters.TrackSupplementsPresenter;
import io.mbody360.tracker.track.presenters.graphs.ExercisePresenter;
import io.mbody360.tracker.track.presenters.graphs.FastingPresenter;
import io.mbody360.tracker.track.presenters.graphs.MoodPresenter;
import io.mbody360.tracker.track.services.IntermittentFastingTimerService;
import io.mbody360.tracker.track.services.IntermittentFastingTimerService_MembersInjector;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.activities.DeepLinkingActivity;
import io.mbody360.tracker.ui.activities.DeepLinkingActivity_MembersInjector;
import io.mbody360.tracker.ui.activities.TourActivity;
import io.mbody360.tracker.ui.animations.UIAnimator;
import io.mbody360.tracker.ui.dialogs.CustomDialog;
import io.mbody360.tracker.ui.formatters.HtmlFormatter;
import io.mbody360.tracker.ui.fragments.BaseFragment_MembersInjector;
import io.mbody360.tracker.ui.other.InputHelper;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.utils.FirebaseEventsLogger;
import io.mbody360.tracker.utils.UrlUtils;
import io.mbody360.tracker.viewmodels.factory.ViewModelFactory;
import io.mbody360.tracker.webView.WebViewActivity;
import io.mbody360.tracker.webView.WebViewActivity_MembersInjector;
import io.mbody360.tracker.workers.assets.DownloadAssetsWorker;
import io.mbody360.tracker.workers.assets.DownloadAssetsWorker_Factory_Factory;
import io.mbody360.tracker.workers.chat.ChatMessagesWorker;
import io.mbody360.tracker.workers.chat.ChatMessagesWorker_Factory_Factory;
import io.mbody360.tracker.workers.factory.AppWorkerFactory;
import io.mbody360.tracker.workers.factory.ChildWorkerFactory;
import io.mbody360.tracker.workers.notifications.NotifyWorker;
import io.mbody360.tracker.workers.notifications.NotifyWorker_Factory_Factory;
import io.mbody360.tracker.workers.tracking.BloodPressureTrackingWorker;
import io.mbody360.tracker.workers.tracking.BloodPressureTrackingWorker_Factory_Factory;
import io.mbody360.tracker.workers.tracking.BloodSugarTrackingWorker;
import io.mbody360.tracker.workers.tracking.BloodSugarTrackingWorker_Factory_Factory;
import io.mbody360.tracker.workers.tracking.BodyTrackingWorker;
import io.mbody360.tracker.workers.tracking.BodyTrackingWorker_Factory_Factory;
import io.mbody360.tracker.workers.tracking.ConditionTrackingWorker;
import io.mbody360.tracker.workers.tracking.ConditionTrackingWorker_Factory_Factory;
import io.mbody360.tracker.workers.tracking.CustomPlannedMealTrackingWorker;
import io.mbody360.tracker.workers.tracking.CustomPlannedMealTrackingWorker_Factory_Factory;
import io.mbody360.tracker.workers.tracking.EliminationTrackingWorker;
import io.mbody360.tracker.workers.tracking.EliminationTrackingWorker_Factory_Factory;
import io.mbody360.tracker.workers.tracking.ExerciseTrackingWorker;
import io.mbody360.tracker.workers.tracking.ExerciseTrackingWorker_Factory_Factory;
import io.mbody360.tracker.workers.tracking.GoalsTrackingWorker;
import io.mbody360.tracker.workers.tracking.GoalsTrackingWorker_Factory_Factory;
import io.mbody360.tracker.workers.tracking.HeartRateVariabilityTrackingWorker;
import io.mbody360.tracker.workers.tracking.HeartRateVariabilityTrackingWorker_Factory_Factory;
import io.mbody360.tracker.workers.tracking.IntermittentFastingTrackingWorker;
import io.mbody360.tracker.workers.tracking.IntermittentFastingTrackingWorker_Factory_Factory;
import io.mbody360.tracker.workers.tracking.MealNoteTrackingWorker;
import io.mbody360.tracker.workers.tracking.MealNoteTrackingWorker_Factory_Factory;
import io.mbody360.tracker.workers.tracking.MedicationTrackingWorker;
import io.mbody360.tracker.workers.tracking.MedicationTrackingWorker_Factory_Factory;
import io.mbody360.tracker.workers.tracking.MeditationTrackingWorker;
import io.mbody360.tracker.workers.tracking.MeditationTrackingWorker_Factory_Factory;
import io.mbody360.tracker.workers.tracking.NotesTrackingWorker;
import io.mbody360.tracker.workers.tracking.NotesTrackingWorker_Factory_Factory;
import io.mbody360.tracker.workers.tracking.NutritionTrackingWorker;
import io.mbody360.tracker.workers.tracking.NutritionTrackingWorker_Factory_Factory;
import io.mbody360.tracker.workers.tracking.PlannedMealTrackingWorker;
import io.mbody360.tracker.workers.tracking.PlannedMealTrackingWorker_Factory_Factory;
import io.mbody360.tracker.workers.tracking.PurchaseTrackingWorker;
import io.mbody360.tracker.workers.tracking.PurchaseTrackingWorker_Factory_Factory;
import io.mbody360.tracker.workers.tracking.SleepTrackingWorker;
import io.mbody360.tracker.workers.tracking.SleepTrackingWorker_Factory_Factory;
import io.mbody360.tracker.workers.tracking.SupplementTrackingWorker;
import io.mbody360.tracker.workers.tracking.SupplementTrackingWorker_Factory_Factory;
import io.mbody360.tracker.workers.tracking.TemperatureTrackingWorker;
import io.mbody360.tracker.workers.tracking.TemperatureTrackingWorker_Factory_Factory;

import it.obleria.fitbit.FitbitApi;
import it.obleria.fitbit.retrofit.HttpFitbitInterceptor;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Raw-type and unchecked warnings are suppressed because the two map builders below push typed
 * providers, such as Provider<NotifyWorker.Factory>, through the raw Provider type. That lets them
 * fit the declared Provider<ChildWorkerFactory> and Provider<ViewModel> value types of those maps.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMBodyComponent implements MBodyComponent {
  // Backs NotifyWorker, the first entry put into the worker map. The numeric suffixes on the
  // factoryProvider fields follow the order of the put calls in
  // mapOfClassOfAndProviderOfChildWorkerFactory, not the order the fields are declared in. None of
  // these worker providers is wrapped in DoubleCheck, so nothing here caches a factory between
  // get() calls.
  private Provider<NotifyWorker.Factory> factoryProvider;

  // Backs CustomPlannedMealTrackingWorker, the tenth map entry. Like every worker factory numbered
  // 2 through 22, it is created from just two inputs: the cached REST API provider and the cached
  // database provider.
  private Provider<CustomPlannedMealTrackingWorker.Factory> factoryProvider10;

  private Provider<EliminationTrackingWorker.Factory> factoryProvider11;

  private Provider<ExerciseTrackingWorker.Factory> factoryProvider12;

  private Provider<IntermittentFastingTrackingWorker.Factory> factoryProvider13;

  private Provider<MedicationTrackingWorker.Factory> factoryProvider14;

  private Provider<MeditationTrackingWorker.Factory> factoryProvider15;

  private Provider<NotesTrackingWorker.Factory> factoryProvider16;

  private Provider<NutritionTrackingWorker.Factory> factoryProvider17;

  private Provider<PlannedMealTrackingWorker.Factory> factoryProvider18;

  private Provider<SleepTrackingWorker.Factory> factoryProvider19;

  // Second entry in the worker map, keyed by BloodPressureTrackingWorker.class. Its suffix is 2
  // because the unsuffixed field is the NotifyWorker entry.
  private Provider<BloodPressureTrackingWorker.Factory> factoryProvider2;

  private Provider<SupplementTrackingWorker.Factory> factoryProvider20;

  private Provider<MealNoteTrackingWorker.Factory> factoryProvider21;

  // Backs ChatMessagesWorker. It is grouped with the tracking workers because its factory takes
  // the same REST API and database pair.
  private Provider<ChatMessagesWorker.Factory> factoryProvider22;

  // Backs DownloadAssetsWorker, the 23rd and last map entry. It is the one worker factory that
  // also takes a UrlCreator provider, so initialize must create providesUrlCreatorProvider before
  // this field.
  private Provider<DownloadAssetsWorker.Factory> factoryProvider23;

  private Provider<BloodSugarTrackingWorker.Factory> factoryProvider3;

  private Provider<GoalsTrackingWorker.Factory> factoryProvider4;

  private Provider<HeartRateVariabilityTrackingWorker.Factory> factoryProvider5;

  private Provider<PurchaseTrackingWorker.Factory> factoryProvider6;

  private Provider<TemperatureTrackingWorker.Factory> factoryProvider7;

  private Provider<BodyTrackingWorker.Factory> factoryProvider8;

  private Provider<ConditionTrackingWorker.Factory> factoryProvider9;

  // Cached SharedPreferences from MBodyModule. The RxSharedPreferences provider is created from
  // this provider. DeepLinkingActivity, QuickLinksFragment, UrlUtils, the Firebase logger and
  // several track presenters also read this one instance directly.
  private Provider<SharedPreferences> getAppPreferencesProvider;

  // Cached and typed as Application. It is kept apart from provideMBodyAppProvider, which is typed
  // as MBodyApplication. The reminder helpers, notification publisher, Picasso and both HTML
  // formatters take this one, while the interceptor, user model, UI animator and Google Fit
  // providers take the MBodyApplication one.
  private Provider<Application> provideApplicationProvider;

  // The one cached GoogleFitSDK handed to ProfileActivity, MainActivity and
  // OnboardingWearablesFragment. The separate inject(GoogleFitSDK) path sets a logger on whatever
  // instance is passed to it.
  private Provider<GoogleFitSDK> provideGoogleFitSdkProvider;

  private Provider<HttpMBodyInterceptor> provideHttpMbodyInterceptorProvider;

  private Provider<HttpResponseInterceptor> provideHttpResponseInterceptorProvider;

  // Cached LocalBroadcastManager. In this component its only consumer is the
  // HttpResponseInterceptor provider.
  private Provider<LocalBroadcastManager> provideLocalBroadcastManagerProvider;

  // Cached main REST API, built from the base URL, the shared OkHttpClient and the shared Gson.
  // The user model, most worker factories, the splash presenter, the password presenters and the
  // version checker all draw on this one instance.
  private Provider<MBodyRestApi> provideMBodyApiProvider;

  // Cached MBodyApplication, returned as-is by app(). It is the first provider assigned in
  // initialize because later providers capture it.
  private Provider<MBodyApplication> provideMBodyAppProvider;

  // Cached documents API. It is built from the base URL and the shared OkHttpClient but no Gson,
  // and only DownloadService receives it.
  private Provider<MBodyDocumentsRestApi> provideMBodyDocumentsRestApiProvider;

  private Provider<MBodyVimeoApi> provideMBodyVimeoApiProvider;

  private Provider<MBodyYoutubeApi> provideMBodyYoutubeApiProvider;

  // Cached main-thread Handler. Every BaseActivity and BaseFragment injection sets it first,
  // before any screen-specific member.
  private Provider<Handler> provideMainThreadHandlerProvider;

  private Provider<NotificationPublisher> provideNotificationPublisherProvider;

  // Supplies one cached Gson instance. The main REST API, YouTube API, Vimeo API and every Fitbit
  // API chain all serialize through it.
  private Provider<Gson> provideObjectMapperProvider;

  // Cached OkHttpClient carrying both interceptor lists. The REST, YouTube and documents APIs
  // share it, while the Vimeo API and the Fitbit chains each use a client of their own.
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // Application-level interceptor list, cached, from OkHttpInterceptorsModule. It has no inputs of
  // its own.
  private Provider<List<Interceptor>> provideOkHttpInterceptorsProvider;

  // Network-level interceptor list, cached. It is built from the HttpMBodyInterceptor and
  // HttpResponseInterceptor providers, so both must exist before it.
  private Provider<List<Interceptor>> provideOkHttpNetworkInterceptorsProvider;

  private Provider<Picasso> providePicassoProvider;

  // Cached UserModel, the most widely shared object here. It is built from the application,
  // database, REST, YouTube and Vimeo APIs and the Rx preferences, and nearly every presenter
  // factory takes it.
  private Provider<UserModel> provideUserModelProvider;

  // Not wrapped in DoubleCheck. Its only consumer in this component is the cached Vimeo API
  // provider, which keeps whatever client it receives.
  private Provider<OkHttpClient> provideVimeoOkHttpProvider;

  // Uncached base URL string. It feeds the REST API, documents API and UrlCreator providers. The
  // public urlCreator() asks the module for the base URL directly instead of reading this field.
  private Provider<String> providesBaseUrlProvider;

  // Cached preference holding the blood sugar unit choice. namedInputHelper() builds its helper
  // from it.
  private Provider<Preference<String>> providesBloodSugarUnitSystemProvider;

  // Cached Context from MBodyModule. The supplement presenters in the track, main and onboarding
  // scopes receive it.
  private Provider<Context> providesContextProvider;

  // Cached string preference. MessagesService receives it as its current client value.
  private Provider<Preference<String>> providesCurrentClientEnableProvider;

  // Cached device token preference. MessagesService and the main, profile and onboarding wearables
  // presenters receive the same instance.
  private Provider<Preference<String>> providesDeviceTokenProvider;

  // Cached boolean preference for fingerprint sign-in. The login, profile and onboarding wearables
  // presenters receive it.
  private Provider<Preference<Boolean>> providesFingerprintSignInEnableProvider;

  // General cached HtmlFormatter. The shop list activity and the category and plan presenters take
  // it.
  private Provider<HtmlFormatter> providesHtmlFormatterProvider;

  // Uncached InputHelper provider whose only consumer is the ReportsDetailViewModel provider.
  // Every other injection gets its helper by calling inputHelper() directly.
  private Provider<InputHelper> providesInputHelperProvider;

  // Cached LeakCanaryProxy from DeveloperSettingsModule, returned by leakCanaryProxy().
  private Provider<LeakCanaryProxy> providesLeakCanaryProxyProvider;

  // Cached database. The worker factories, reminder helpers, user model, Fitbit model and several
  // presenters all share this one instance.
  private Provider<MBodyDatabase> providesMBodyDatabaseProvider;

  // Cached OkHttp3Downloader, built only from the HttpMBodyInterceptor provider. Picasso's
  // provider takes it as input.
  private Provider<OkHttp3Downloader> providesOkHttp3DownloaderProvider;

  // Cached boolean preference for push notifications. MessagesService and the main, profile and
  // onboarding wearables presenters receive it.
  private Provider<Preference<Boolean>> providesPushNotificationsEnableProvider;

  // Cached plan reminders helper. It is shared by NotifyWorker's factory, ProfileActivity,
  // MainActivity and OnboardingWearablesFragment.
  private Provider<PlanRemindersHelper> providesRemindersHelperProvider;

  // Despite the field name, this supplies ReportsDetailViewModel and is registered under
  // ReportsDetailViewModel.class in the view-model map. It is uncached, so each get() goes back to
  // ReportsModule.
  private Provider<ReportsDetailViewModel> providesReportsViewModelProvider;

  // Cached RxSharedPreferences, created from getAppPreferencesProvider. It is an input to the HTTP
  // interceptor, OkHttpClient, user model, URL creator and every settings preference provider.
  private Provider<RxSharedPreferences> providesRxPreferencesProvider;

  // Second cached HtmlFormatter, kept separate from providesHtmlFormatterProvider. Only
  // SupplementPresenter receives it.
  private Provider<HtmlFormatter> providesSupplementHtmlFormatterProvider;

  // Cached supplements reminders helper. It is shared by NotifyWorker's factory, ProfileActivity,
  // MainActivity and OnboardingWearablesFragment.
  private Provider<SupplementsDetailRemindersHelper> providesSupplementsDetailRemindersHelperProvider;

  // Cached TimeHelper. The report view models, XAxisFormatter, several track presenters,
  // TrackDayFragment, QuickLinksFragment and the fasting timer service share it.
  private Provider<TimeHelper> providesTimeHelperProvider;

  // Cached UIAnimator built from the MBodyApplication provider. Only LoginActivity receives it.
  private Provider<UIAnimator> providesUIAnimatorProvider;

  // Uncached EMBUnitSystem consumed only by the ReportsDetailViewModel provider. eMBUnitSystem()
  // calls the same MBodyModule method directly for every other injection.
  private Provider<EMBUnitSystem> providesUnitSystemProvider;

  // Cached string preference from SettingsModule. The suffix 2 separates it from
  // providesUnitSystemProvider above. inputHelper() and providesInputHelperProvider are both built
  // from this preference rather than from an EMBUnitSystem.
  private Provider<Preference<String>> providesUnitSystemProvider2;

  // Uncached UrlCreator provider whose only consumer is DownloadAssetsWorker's factory. Activities
  // and presenters get theirs from urlCreator().
  private Provider<UrlCreator> providesUrlCreatorProvider;

  // Uncached provider for ReportsViewModel. It is built through the class's own factory from the
  // user model and TimeHelper rather than through a module method.
  private Provider<ReportsViewModel> reportsViewModelProvider;

  // Only modules that helper and inject methods call after construction are kept as fields.
  // SettingsModule, GoogleFitModule and ReportsModule are used only inside initialize and stay
  // reachable through the providers made there.
  private final MBodyModule mBodyModule;

  private final DeveloperSettingsModule developerSettingsModule;

  private final NetworkModule networkModule;

  private final OkHttpInterceptorsModule okHttpInterceptorsModule;

  private final ApiModule apiModule;

  // Private, so the Builder is the only way in; build() guarantees that no module passed here is
  // null.
  private DaggerMBodyComponent(ApiModule apiModuleParam, NetworkModule networkModuleParam,
      OkHttpInterceptorsModule okHttpInterceptorsModuleParam, MBodyModule mBodyModuleParam,
      DeveloperSettingsModule developerSettingsModuleParam, SettingsModule settingsModuleParam,
      GoogleFitModule googleFitModuleParam, ReportsModule reportsModuleParam) {
    // The five module fields are stored before initialize runs. No provider field is set until
    // initialize returns, so no accessor or inject method may be called from within this
    // constructor.
    this.mBodyModule = mBodyModuleParam;
    this.developerSettingsModule = developerSettingsModuleParam;
    this.networkModule = networkModuleParam;
    this.okHttpInterceptorsModule = okHttpInterceptorsModuleParam;
    this.apiModule = apiModuleParam;
    // Passes all eight modules through, including the three that are not stored as fields.
    initialize(apiModuleParam, networkModuleParam, okHttpInterceptorsModuleParam, mBodyModuleParam, developerSettingsModuleParam, settingsModuleParam, googleFitModuleParam, reportsModuleParam);

  }

  // Each call returns a new Builder with no modules set. build() then requires an MBodyModule and
  // supplies defaults for the rest.
  public static Builder builder() {
    return new Builder();
  }

  // Builds a new map on each call, mapping each Worker subclass that has a factory to the provider
  // for it. workerFactory() passes the map to AppWorkerFactory. For example, the key
  // SleepTrackingWorker.class maps to factoryProvider19.
  @SuppressWarnings("unchecked")
  private Map<Class<? extends Worker>, Provider<ChildWorkerFactory>> mapOfClassOfAndProviderOfChildWorkerFactory(
      ) {
    // The 23 given to newMapBuilder is the expected size and matches the 23 put calls, one per
    // factoryProvider field. Adding a worker means creating its provider in initialize and adding
    // a put here. The raw Provider cast removes the compile-time link between each Factory type
    // and ChildWorkerFactory.
    return MapBuilder.<Class<? extends Worker>, Provider<ChildWorkerFactory>>newMapBuilder(23).put(NotifyWorker.class, ((Provider) factoryProvider)).put(BloodPressureTrackingWorker.class, ((Provider) factoryProvider2)).put(BloodSugarTrackingWorker.class, ((Provider) factoryProvider3)).put(GoalsTrackingWorker.class, ((Provider) factoryProvider4)).put(HeartRateVariabilityTrackingWorker.class, ((Provider) factoryProvider5)).put(PurchaseTrackingWorker.class, ((Provider) factoryProvider6)).put(TemperatureTrackingWorker.class, ((Provider) factoryProvider7)).put(BodyTrackingWorker.class, ((Provider) factoryProvider8)).put(ConditionTrackingWorker.class, ((Provider) factoryProvider9)).put(CustomPlannedMealTrackingWorker.class, ((Provider) factoryProvider10)).put(EliminationTrackingWorker.class, ((Provider) factoryProvider11)).put(ExerciseTrackingWorker.class, ((Provider) factoryProvider12)).put(IntermittentFastingTrackingWorker.class, ((Provider) factoryProvider13)).put(MedicationTrackingWorker.class, ((Provider) factoryProvider14)).put(MeditationTrackingWorker.class, ((Provider) factoryProvider15)).put(NotesTrackingWorker.class, ((Provider) factoryProvider16)).put(NutritionTrackingWorker.class, ((Provider) factoryProvider17)).put(PlannedMealTrackingWorker.class, ((Provider) factoryProvider18)).put(SleepTrackingWorker.class, ((Provider) factoryProvider19)).put(SupplementTrackingWorker.class, ((Provider) factoryProvider20)).put(MealNoteTrackingWorker.class, ((Provider) factoryProvider21)).put(ChatMessagesWorker.class, ((Provider) factoryProvider22)).put(DownloadAssetsWorker.class, ((Provider) factoryProvider23)).build();
  }

  // Builds a new PlanSelector on every call from the cached user model and Rx preferences. Every
  // activity that receives BaseActivity members here gets its own PlanSelector, though all of them
  // share the same two inputs.
  private PlanSelector planSelector() {
    return MBodyModule_ProvidesPlanSelectorFactory.providesPlanSelector(mBodyModule, provideUserModelProvider.get(), providesRxPreferencesProvider.get());
  }

  // Calls the module again on every use, passing the cached MBodyApplication and
  // SharedPreferences. Injections and the login, onboarding supplements and recommended products
  // presenters each receive a separate logger; LoginActivity, for instance, gets one for its
  // presenter and another for itself.
  private FirebaseEventsLogger firebaseEventsLogger() {
    return MBodyModule_ProvideFirebaseEventsLoggerFactory.provideFirebaseEventsLogger(mBodyModule, provideMBodyAppProvider.get(), getAppPreferencesProvider.get());
  }

  // Two-entry map from ViewModel class to provider. ReportsViewModel.class maps to
  // reportsViewModelProvider and ReportsDetailViewModel.class maps to
  // providesReportsViewModelProvider. A new map is built on each call.
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
      ) {
    // Both the values and the whole map pass through raw types, so the declared Map<Class<?
    // extends ViewModel>, Provider<ViewModel>> type is not checked against the providers' real
    // types at compile time.
    return (Map) MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(ReportsViewModel.class, ((Provider) reportsViewModelProvider)).put(ReportsDetailViewModel.class, ((Provider) providesReportsViewModelProvider)).build();
  }

  // Returns a new ViewModelFactory around a freshly built map on each call. ReportsFragment and
  // ReportsDetailActivity therefore each hold their own factory, backed by the same provider
  // fields.
  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
  }

  // Constructs the formatter directly with the cached TimeHelper. ReportsFragment and
  // ChartFragment each get a separate formatter that shares that one TimeHelper.
  private XAxisFormatter xAxisFormatter() {
    return new XAxisFormatter(providesTimeHelperProvider.get());
  }

  // New checker per call, built from the cached REST API. SplashActivity and MainActivity are its
  // two consumers here.
  private NewVersionChecker newVersionChecker() {
    return MBodyModule_ProvideNewVersionCheckerFactory.provideNewVersionChecker(mBodyModule, provideMBodyApiProvider.get());
  }

  // New checker per call from the cached database, user model and application. The plan selection
  // presenter and the main presenter each get their own.
  private NewTrackChecker newTrackChecker() {
    return MBodyModule_ProvidesNewTrackCheckerFactory.providesNewTrackChecker(mBodyModule, providesMBodyDatabaseProvider.get(), provideUserModelProvider.get(), provideMBodyAppProvider.get());
  }

  // Builds a ChatModel from the cached REST API and user model on each call. Only
  // ChatComponentImpl's presenter uses it.
  private ChatModel chatModel() {
    return ApiModule_ProvideChatModelFactory.provideChatModel(apiModule, provideMBodyApiProvider.get(), provideUserModelProvider.get());
  }

  // Calls the same MBodyModule method as providesUnitSystemProvider, but directly, so each call
  // returns a fresh value from the cached Rx preferences. Track activities, goals screens and the
  // medication helpers all read it this way.
  private EMBUnitSystem eMBUnitSystem() {
    return MBodyModule_ProvidesUnitSystemFactory.providesUnitSystem(mBodyModule, providesRxPreferencesProvider.get());
  }

  // Builds a new InputHelper per call from the unit system string preference
  // (providesUnitSystemProvider2), not from eMBUnitSystem(). Both values still trace back to the
  // same RxSharedPreferences.
  private InputHelper inputHelper() {
    return MBodyModule_ProvidesInputHelperFactory.providesInputHelper(mBodyModule, providesUnitSystemProvider2.get());
  }

  // New UrlUtils per call from the cached SharedPreferences. It is used by the supplement-related
  // presenters in the track, main and onboarding scopes.
  private UrlUtils urlUtils() {
    return MBodyModule_ProvidesUrlUtilsFactory.providesUrlUtils(mBodyModule, getAppPreferencesProvider.get());
  }

  // Combines the cached MBodyApplication with a freshly built unit system and input helper. Each
  // helper it returns therefore carries its own pair of those two objects.
  private MedicationHelper medicationHelper() {
    return MBodyModule_ProvidesMedicationHelperFactory.providesMedicationHelper(mBodyModule, provideMBodyAppProvider.get(), eMBUnitSystem(), inputHelper());
  }

  // Asks MBodyModule for the glucose unit system from the Rx preferences. It is the second
  // EMBUnitSystem in this graph, and activities receive it under their blood sugar unit system
  // member next to the general one.
  private EMBUnitSystem namedEMBUnitSystem() {
    return MBodyModule_ProvidesGlucoseUnitSystemFactory.providesGlucoseUnitSystem(mBodyModule, providesRxPreferencesProvider.get());
  }

  // Builds the blood sugar InputHelper from the blood sugar unit preference, matching
  // namedEMBUnitSystem(). Body, blood sugar, temperature, heart rate variability and blood
  // pressure activities receive both.
  private InputHelper namedInputHelper() {
    return MBodyModule_ProvidesBloodSugarInputHelperFactory.providesBloodSugarInputHelper(mBodyModule, providesBloodSugarUnitSystemProvider.get());
  }

  // Assigns every provider field in dependency order. Each create() call captures the provider
  // objects passed to it at that moment, so an input's field must already be set. Moving a line
  // above the one that creates its input would hand a null provider to the factory.
  private void initialize(final ApiModule apiModuleParam,
      final NetworkModule networkModuleParam,
      final OkHttpInterceptorsModule okHttpInterceptorsModuleParam,
      final MBodyModule mBodyModuleParam, final DeveloperSettingsModule developerSettingsModuleParam,
      final SettingsModule settingsModuleParam, final GoogleFitModule googleFitModuleParam,
      final ReportsModule reportsModuleParam) {
    // Comes first because the HTTP interceptor, user model, UI animator and Google Fit providers
    // capture it.
    this.provideMBodyAppProvider = DoubleCheck.provider(MBodyModule_ProvideMBodyAppFactory.create(mBodyModuleParam));
    // Left uncached; the REST API, documents API and URL creator providers each read it as they
    // build.
    this.providesBaseUrlProvider = OkHttpInterceptorsModule_ProvidesBaseUrlFactory.create(okHttpInterceptorsModuleParam);
    // The application interceptor list has no inputs, so it can be made before the preferences.
    this.provideOkHttpInterceptorsProvider = DoubleCheck.provider(OkHttpInterceptorsModule_ProvideOkHttpInterceptorsFactory.create(okHttpInterceptorsModuleParam));
    // Preferences must precede providesRxPreferencesProvider on the next line, which is built from
    // this provider.
    this.getAppPreferencesProvider = DoubleCheck.provider(MBodyModule_GetAppPreferencesFactory.create(mBodyModuleParam));
    // Rx preferences are captured by the HTTP interceptor, OkHttpClient, user model, URL creator
    // and every SettingsModule preference below, so this line must stay ahead of all of them.
    this.providesRxPreferencesProvider = DoubleCheck.provider(SettingsModule_ProvidesRxPreferencesFactory.create(settingsModuleParam, getAppPreferencesProvider));
    // Needs the application and Rx preferences set on the lines above. The network interceptor
    // list and the Picasso downloader both take this interceptor.
    this.provideHttpMbodyInterceptorProvider = DoubleCheck.provider(OkHttpInterceptorsModule_ProvideHttpMbodyInterceptorFactory.create(okHttpInterceptorsModuleParam, provideMBodyAppProvider, providesRxPreferencesProvider));
    // Must come before the response interceptor on the next line, its one consumer.
    this.provideLocalBroadcastManagerProvider = DoubleCheck.provider(MBodyModule_ProvideLocalBroadcastManagerFactory.create(mBodyModuleParam));
    // Takes the broadcast manager created on the line before.
    this.provideHttpResponseInterceptorProvider = DoubleCheck.provider(OkHttpInterceptorsModule_ProvideHttpResponseInterceptorFactory.create(okHttpInterceptorsModuleParam, provideLocalBroadcastManagerProvider));
    // Needs both interceptors above.
    this.provideOkHttpNetworkInterceptorsProvider = DoubleCheck.provider(OkHttpInterceptorsModule_ProvideOkHttpNetworkInterceptorsFactory.create(okHttpInterceptorsModuleParam, provideHttpMbodyInterceptorProvider, provideHttpResponseInterceptorProvider));
    // Takes the application and network interceptor lists plus Rx preferences. The REST, YouTube
    // and documents APIs share the client made here.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideOkHttpInterceptorsProvider, provideOkHttpNetworkInterceptorsProvider, providesRxPreferencesProvider));
    // Gson is created before any API provider that serializes with it.
    this.provideObjectMapperProvider = DoubleCheck.provider(MBodyModule_ProvideObjectMapperFactory.create(mBodyModuleParam));
    // The REST API needs the base URL, the OkHttpClient and Gson, all set above. Every worker
    // factory below captures this provider.
    this.provideMBodyApiProvider = DoubleCheck.provider(ApiModule_ProvideMBodyApiFactory.create(apiModuleParam, providesBaseUrlProvider, provideOkHttpClientProvider, provideObjectMapperProvider));
    // The database has no inputs here. It must still be set before the user model and worker
    // factories that capture it.
    this.providesMBodyDatabaseProvider = DoubleCheck.provider(MBodyModule_ProvidesMBodyDatabaseFactory.create(mBodyModuleParam));
    // YouTube API reuses the shared OkHttpClient and Gson but not the base URL.
    this.provideMBodyYoutubeApiProvider = DoubleCheck.provider(ApiModule_ProvideMBodyYoutubeApiFactory.create(apiModuleParam, provideOkHttpClientProvider, provideObjectMapperProvider));
    // Vimeo's own client is created here, right before the Vimeo API provider that consumes it.
    this.provideVimeoOkHttpProvider = ApiModule_ProvideVimeoOkHttpFactory.create(apiModuleParam);
    // Vimeo API is built from its dedicated client and the shared Gson.
    this.provideMBodyVimeoApiProvider = DoubleCheck.provider(ApiModule_ProvideMBodyVimeoApiFactory.create(apiModuleParam, provideVimeoOkHttpProvider, provideObjectMapperProvider));
    // The user model needs six providers set above: application, database, REST, YouTube and Vimeo
    // APIs, and Rx preferences. Anything that captures the user model must come after this line.
    this.provideUserModelProvider = DoubleCheck.provider(ApiModule_ProvideUserModelFactory.create(apiModuleParam, provideMBodyAppProvider, providesMBodyDatabaseProvider, provideMBodyApiProvider, provideMBodyYoutubeApiProvider, provideMBodyVimeoApiProvider, providesRxPreferencesProvider));
    // LeakCanary proxy only needs the developer settings module.
    this.providesLeakCanaryProxyProvider = DoubleCheck.provider(DeveloperSettingsModule_ProvidesLeakCanaryProxyFactory.create(developerSettingsModuleParam));
    // The Application-typed provider must precede the reminder helpers, notification publisher,
    // Picasso and HTML formatter providers that take it.
    this.provideApplicationProvider = DoubleCheck.provider(MBodyModule_ProvideApplicationFactory.create(mBodyModuleParam));
    // Plan reminders helper is built from the application and database. NotifyWorker's factory two
    // lines down captures it.
    this.providesRemindersHelperProvider = DoubleCheck.provider(MBodyModule_ProvidesRemindersHelperFactory.create(mBodyModuleParam, provideApplicationProvider, providesMBodyDatabaseProvider));
    // The supplements reminders helper has the same inputs as the plan helper and is captured by
    // NotifyWorker's factory too.
    this.providesSupplementsDetailRemindersHelperProvider = DoubleCheck.provider(MBodyModule_ProvidesSupplementsDetailRemindersHelperFactory.create(mBodyModuleParam, provideApplicationProvider, providesMBodyDatabaseProvider));
    // Notification publisher, needed only by NotifyWorker's factory on the next line.
    this.provideNotificationPublisherProvider = DoubleCheck.provider(MBodyModule_ProvideNotificationPublisherFactory.create(mBodyModuleParam, provideApplicationProvider));
    // NotifyWorker's factory has the widest input set of the workers: user model, both reminder
    // helpers, SharedPreferences, notification publisher and database.
    this.factoryProvider = NotifyWorker_Factory_Factory.create(provideUserModelProvider, providesRemindersHelperProvider, providesSupplementsDetailRemindersHelperProvider, getAppPreferencesProvider, provideNotificationPublisherProvider, providesMBodyDatabaseProvider);
    // The tracking worker factories from here through factoryProvider21 all take the same REST API
    // and database pair. Their order among themselves does not matter, since none depends on
    // another.
    this.factoryProvider2 = BloodPressureTrackingWorker_Factory_Factory.create(provideMBodyApiProvider, providesMBodyDatabaseProvider);
    this.factoryProvider3 = BloodSugarTrackingWorker_Factory_Factory.create(provideMBodyApiProvider, providesMBodyDatabaseProvider);
    this.factoryProvider4 = GoalsTrackingWorker_Factory_Factory.create(provideMBodyApiProvider, providesMBodyDatabaseProvider);
    this.factoryProvider5 = HeartRateVariabilityTrackingWorker_Factory_Factory.create(provideMBodyApiProvider, providesMBodyDatabaseProvider);
    this.factoryProvider6 = PurchaseTrackingWorker_Factory_Factory.create(provideMBodyApiProvider, providesMBodyDatabaseProvider);
    this.factoryProvider7 = TemperatureTrackingWorker_Factory_Factory.create(provideMBodyApiProvider, providesMBodyDatabaseProvider);
    this.factoryProvider8 = BodyTrackingWorker_Factory_Factory.create(provideMBodyApiProvider, providesMBodyDatabaseProvider);
    this.factoryProvider9 = ConditionTrackingWorker_Factory_Factory.create(provideMBodyApiProvider, providesMBodyDatabaseProvider);
    this.factoryProvider10 = CustomPlannedMealTrackingWorker_Factory_Factory.create(provideMBodyApiProvider, providesMBodyDatabaseProvider);
    this.factoryProvider11 = EliminationTrackingWorker_Factory_Factory.create(provideMBodyApiProvider, providesMBodyDatabaseProvider);
    this.factoryProvider12 = ExerciseTrackingWorker_Factory_Factory.create(provideMBodyApiProvider, providesMBodyDatabaseProvider);
    this.factoryProvider13 = IntermittentFastingTrackingWorker_Factory_Factory.create(provideMBodyApiProvider, providesMBodyDatabaseProvider);
    this.factoryProvider14 = MedicationTrackingWorker_Factory_Factory.create(provideMBodyApiProvider, providesMBodyDatabaseProvider);
    this.factoryProvider15 = MeditationTrackingWorker_Factory_Factory.create(provideMBodyApiProvider, providesMBodyDatabaseProvider);
    this.factoryProvider16 = NotesTrackingWorker_Factory_Factory.create(provideMBodyApiProvider, providesMBodyDatabaseProvider);
    this.factoryProvider17 = NutritionTrackingWorker_Factory_Factory.create(provideMBodyApiProvider, providesMBodyDatabaseProvider);
    this.factoryProvider18 = PlannedMealTrackingWorker_Factory_Factory.create(provideMBodyApiProvider, providesMBodyDatabaseProvider);
    this.factoryProvider19 = SleepTrackingWorker_Factory_Factory.create(provideMBodyApiProvider, providesMBodyDatabaseProvider);
    this.factoryProvider20 = SupplementTrackingWorker_Factory_Factory.create(provideMBodyApiProvider, providesMBodyDatabaseProvider);
    this.factoryProvider21 = MealNoteTrackingWorker_Factory_Factory.create(provideMBodyApiProvider, providesMBodyDatabaseProvider);
    // The chat worker factory takes the same REST API and database pair as the tracking workers.
    this.factoryProvider22 = ChatMessagesWorker_Factory_Factory.create(provideMBodyApiProvider, providesMBodyDatabaseProvider);
    // This UrlCreator provider exists for DownloadAssetsWorker's factory on the next line.
    this.providesUrlCreatorProvider = NetworkModule_ProvidesUrlCreatorFactory.create(networkModuleParam, providesBaseUrlProvider, providesRxPreferencesProvider);
    // Needs the URL creator from the line above in addition to the REST API and database.
    this.factoryProvider23 = DownloadAssetsWorker_Factory_Factory.create(provideMBodyApiProvider, providesMBodyDatabaseProvider, providesUrlCreatorProvider);
    // Main-thread handler has no inputs, so its position only matters relative to the injections
    // that read it later.
    this.provideMainThreadHandlerProvider = DoubleCheck.provider(MBodyModule_ProvideMainThreadHandlerFactory.create(mBodyModuleParam));
    // Push notification preference, taken from Rx preferences.
    this.providesPushNotificationsEnableProvider = DoubleCheck.provider(SettingsModule_ProvidesPushNotificationsEnableFactory.create(settingsModuleParam, providesRxPreferencesProvider));
    // Device token preference, from the same Rx preferences.
    this.providesDeviceTokenProvider = DoubleCheck.provider(SettingsModule_ProvidesDeviceTokenFactory.create(settingsModuleParam, providesRxPreferencesProvider));
    // Current client preference, read by MessagesService.
    this.providesCurrentClientEnableProvider = DoubleCheck.provider(SettingsModule_ProvidesCurrentClientEnableFactory.create(settingsModuleParam, providesRxPreferencesProvider));
    // Documents API takes the base URL and shared client but no Gson.
    this.provideMBodyDocumentsRestApiProvider = DoubleCheck.provider(ApiModule_ProvideMBodyDocumentsRestApiFactory.create(apiModuleParam, providesBaseUrlProvider, provideOkHttpClientProvider));
    // Downloader built from the HttpMBodyInterceptor; it must precede the Picasso provider that
    // takes it.
    this.providesOkHttp3DownloaderProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttp3DownloaderFactory.create(networkModuleParam, provideHttpMbodyInterceptorProvider));
    // Picasso takes the Application provider and the downloader from the line above.
    this.providePicassoProvider = DoubleCheck.provider(MBodyModule_ProvidePicassoFactory.create(mBodyModuleParam, provideApplicationProvider, providesOkHttp3DownloaderProvider));
    // TimeHelper must precede both report view model providers below.
    this.providesTimeHelperProvider = DoubleCheck.provider(MBodyModule_ProvidesTimeHelperFactory.create(mBodyModuleParam));
    // Uncached ReportsViewModel provider; it needs the user model and the TimeHelper from the line
    // above.
    this.reportsViewModelProvider = ReportsViewModel_Factory.create(provideUserModelProvider, providesTimeHelperProvider);
    // Uncached unit system, created only because the ReportsDetailViewModel provider below needs
    // it as a provider.
    this.providesUnitSystemProvider = MBodyModule_ProvidesUnitSystemFactory.create(mBodyModuleParam, providesRxPreferencesProvider);
    // Cached unit system string preference; the input helper provider on the next line is built
    // from it.
    this.providesUnitSystemProvider2 = DoubleCheck.provider(SettingsModule_ProvidesUnitSystemFactory.create(settingsModuleParam, providesRxPreferencesProvider));
    // Uncached input helper provider. Like the unit system above, it exists here only as an input
    // to the ReportsDetailViewModel provider.
    this.providesInputHelperProvider = MBodyModule_ProvidesInputHelperFactory.create(mBodyModuleParam, providesUnitSystemProvider2);
    // The detail view model takes five providers, all set on earlier lines: user model, unit
    // system, input helper, TimeHelper and Rx preferences.
    this.providesReportsViewModelProvider = ReportsModule_ProvidesReportsViewModelFactory.create(reportsModuleParam, provideUserModelProvider, providesUnitSystemProvider, providesInputHelperProvider, providesTimeHelperProvider, providesRxPreferencesProvider);
    // UI animator takes the MBodyApplication provider; only LoginActivity receives it.
    this.providesUIAnimatorProvider = DoubleCheck.provider(MBodyModule_ProvidesUIAnimatorFactory.create(mBodyModuleParam, provideMBodyAppProvider));
    // Fingerprint sign-in preference from Rx preferences.
    this.providesFingerprintSignInEnableProvider = DoubleCheck.provider(SettingsModule_ProvidesFingerprintSignInEnableFactory.create(settingsModuleParam, providesRxPreferencesProvider));
    // General HTML formatter, created from the Application provider.
    this.providesHtmlFormatterProvider = DoubleCheck.provider(MBodyModule_ProvidesHtmlFormatterFactory.create(mBodyModuleParam, provideApplicationProvider));
    // Google Fit SDK takes the MBodyApplication provider. googleFitModuleParam is used only here.
    this.provideGoogleFitSdkProvider = DoubleCheck.provider(GoogleFitModule_ProvideGoogleFitSdkFactory.create(googleFitModuleParam, provideMBodyAppProvider));
    // Context provider with no inputs beyond the module.
    this.providesContextProvider = DoubleCheck.provider(MBodyModule_ProvidesContextFactory.create(mBodyModuleParam));
    // Supplement HTML formatter, a second formatter instance from a separate module method.
    this.providesSupplementHtmlFormatterProvider = DoubleCheck.provider(MBodyModule_ProvidesSupplementHtmlFormatterFactory.create(mBodyModuleParam, provideApplicationProvider));
    // Blood sugar unit preference, the last assignment. namedInputHelper() reads it, so it must be
    // set before any blood sugar screen is injected.
    this.providesBloodSugarUnitSystemProvider = DoubleCheck.provider(SettingsModule_ProvidesBloodSugarUnitSystemFactory.create(settingsModuleParam, providesRxPreferencesProvider));
  }

  // Returns the cached MBodyApplication, the same instance every provider built from
  // provideMBodyAppProvider received.
  @Override
  public MBodyApplication app() {
    return provideMBodyAppProvider.get();
  }

  // Returns the cached REST API, shared with the user model and worker factories.
  @Override
  public MBodyRestApi restApi() {
    return provideMBodyApiProvider.get();
  }

  // Returns the one cached UserModel for the component's life.
  @Override
  public UserModel userModel() {
    return provideUserModelProvider.get();
  }

  // Builds a new observer per call around the cached user model. Callers that need a single
  // observer must keep the one they get.
  @Override
  public AppLifecycleObserver appLifecycleObserver() {
    return MBodyModule_ProvidesAppLifecycleObserverFactory.providesAppLifecycleObserver(
        mBodyModule, provideUserModelProvider.get());
  }

  // Each call asks DeveloperSettingsModule for a model; nothing here caches it.
  @Override
  public DeveloperSettingsModel developerSettingModel() {
    return DeveloperSettingsModule_ProvideDeveloperSettingsModelFactory
        .provideDeveloperSettingsModel(developerSettingsModule);
  }

  // Builds a new UrlCreator per call. The base URL comes straight from OkHttpInterceptorsModule
  // instead of providesBaseUrlProvider, which calls the same module method. Subcomponents call
  // this method for their presenters and activities.
  @Override
  public UrlCreator urlCreator() {
    return NetworkModule_ProvidesUrlCreatorFactory.providesUrlCreator(
        networkModule,
        OkHttpInterceptorsModule_ProvidesBaseUrlFactory.providesBaseUrl(okHttpInterceptorsModule),
        providesRxPreferencesProvider.get());
  }

  // Returns the cached LeakCanaryProxy.
  @Override
  public LeakCanaryProxy leakCanaryProxy() {
    return providesLeakCanaryProxyProvider.get();
  }

  // Returns the cached RxSharedPreferences that the settings providers were built from.
  @Override
  public RxSharedPreferences rxSharedPreferences() {
    return providesRxPreferencesProvider.get();
  }

  // Each call creates a new AppWorkerFactory around a newly built map. The providers inside the
  // map are the same fields each time.
  @Override
  public AppWorkerFactory workerFactory() {
    return new AppWorkerFactory(mapOfClassOfAndProviderOfChildWorkerFactory());
  }

  // Returns a new, empty subcomponent on each call; it declares no inject or provision members.
  @Override
  public DeveloperSettingsComponent plusDeveloperSettingsComponent() {
    return new DeveloperSettingsComponentImpl();
  }

  // Every plus overload follows this pattern: a null module fails in checkNotNull with a
  // NullPointerException, otherwise a new subcomponent is returned for each call. The subcomponent
  // keeps only its module and reads every app-wide provider from this component, so cached objects
  // such as the user model are shared across all of them.
  @Override
  public LoginActivity.LoginComponent plus(LoginActivity.LoginModule loginModule) {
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

  // Creates a new FitbitModule for each TrackComponent, so every track scope builds its own Fitbit
  // chain.
  @Override
  public TrackComponent plus(TrackModule trackModule) {
    Preconditions.checkNotNull(trackModule);
    return new TrackComponentImpl(trackModule, new FitbitModule());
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

  // The root inject overrides delegate to private injectX methods. Those methods return the
  // instance, but the overrides discard it.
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

  // GoogleFitSDK can be injected from outside. This path sets only its logger.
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

  // DeepLinkingActivity receives only the SharedPreferences; no BaseActivity members are set by
  // this component.
  private DeepLinkingActivity injectDeepLinkingActivity(DeepLinkingActivity instance) {
    DeepLinkingActivity_MembersInjector.injectSharedPreferences(
        instance, getAppPreferencesProvider.get());
    return instance;
  }

  // BaseActivity members go in first (handler, plan selector, logger), then the
  // WebViewActivity-specific view modifier. The same order recurs in every BaseActivity injection
  // below.
  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    BaseActivity_MembersInjector.injectMainThreadHandler(
        instance, provideMainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
    // The view modifier comes from DeveloperSettingsModule on each injection, so each activity
    // holds whatever that module returns at that moment.
    WebViewActivity_MembersInjector.injectViewModifier(
        instance,
        DeveloperSettingsModule_ProvideMainActivityViewModifierFactory
            .provideMainActivityViewModifier(developerSettingsModule));
    return instance;
  }

  // TourActivity gets the three BaseActivity members and nothing specific to itself.
  private TourActivity injectTourActivity(TourActivity instance) {
    BaseActivity_MembersInjector.injectMainThreadHandler(
        instance, provideMainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
    return instance;
  }

  // MessagesService receives three cached preferences and the user model. It is not a
  // BaseActivity, so no handler or logger is set.
  private MessagesService injectMessagesService(MessagesService instance) {
    MessagesService_MembersInjector.injectPushNotificationsEnable(
        instance, providesPushNotificationsEnableProvider.get());
    MessagesService_MembersInjector.injectDeviceToken(instance, providesDeviceTokenProvider.get());
    MessagesService_MembersInjector.injectCurrentClient(
        instance, providesCurrentClientEnableProvider.get());
    MessagesService_MembersInjector.injectUserModel(instance, provideUserModelProvider.get());
    return instance;
  }

  // Only a new Firebase logger is injected; no BaseActivity members are set here.
  private ChatMessageDetailsActivity injectChatMessageDetailsActivity(
      ChatMessageDetailsActivity instance) {
    ChatMessageDetailsActivity_MembersInjector.injectFirebaseEventsLogger(
        instance, firebaseEventsLogger());
    return instance;
  }

  // DownloadService gets the documents API, not the main REST API, together with the cached
  // database.
  private DownloadService injectDownloadService(DownloadService instance) {
    DownloadService_MembersInjector.injectRestApi(
        instance, provideMBodyDocumentsRestApiProvider.get());
    DownloadService_MembersInjector.injectDb(instance, providesMBodyDatabaseProvider.get());
    return instance;
  }

  // Sets only the Picasso member that OnboardingBaseFragment declares. The onboarding
  // subcomponents reuse the same injector call before adding their presenters.
  private OnboardingBaseFragment injectOnboardingBaseFragment(OnboardingBaseFragment instance) {
    OnboardingBaseFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  // MultiGoalFragment receives only BaseFragment members. Its sibling SingleGoalFragment is
  // injected by TrackComponentImpl, which adds unit system and input helper.
  private MultiGoalFragment injectMultiGoalFragment(MultiGoalFragment instance) {
    BaseFragment_MembersInjector.injectMainThreadHandler(
        instance, provideMainThreadHandlerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
    return instance;
  }

  // Sets a fresh logger on the given instance, whether or not it is the cached one held by
  // provideGoogleFitSdkProvider.
  private GoogleFitSDK injectGoogleFitSDK(GoogleFitSDK instance) {
    GoogleFitSDK_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
    return instance;
  }

  // BaseFragment members first, then a new ViewModelFactory and a new XAxisFormatter. The fragment
  // obtains its view models through that factory's two-entry map.
  private ReportsFragment injectReportsFragment(ReportsFragment instance) {
    BaseFragment_MembersInjector.injectMainThreadHandler(
        instance, provideMainThreadHandlerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
    ReportsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    ReportsFragment_MembersInjector.injectXAxisFormatter(instance, xAxisFormatter());
    return instance;
  }

  // Same BaseFragment members, plus its own XAxisFormatter; it gets no view model factory.
  private ChartFragment injectChartFragment(ChartFragment instance) {
    BaseFragment_MembersInjector.injectMainThreadHandler(
        instance, provideMainThreadHandlerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
    ChartFragment_MembersInjector.injectXAxisFormatter(instance, xAxisFormatter());
    return instance;
  }

  // Gets the BaseActivity members and a new ViewModelFactory, which includes the
  // ReportsDetailViewModel entry.
  private ReportsDetailActivity injectReportsDetailActivity(ReportsDetailActivity instance) {
    BaseActivity_MembersInjector.injectMainThreadHandler(
        instance, provideMainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
    ReportsDetailActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  // Has no bindings of its own; it exists so plusDeveloperSettingsComponent() has something to
  // return.
  private final class DeveloperSettingsComponentImpl implements DeveloperSettingsComponent {}

  // Track scope. It holds its TrackModule and a FitbitModule handed in by plus(), and reaches
  // app-wide objects through the enclosing component. Every presenter is built again on each
  // injection.
  private final class TrackComponentImpl implements TrackComponent {
    private final TrackModule trackModule;

    private final FitbitModule fitbitModule;

    private TrackComponentImpl(TrackModule trackModuleParam,
        FitbitModule fitbitModuleParam) {
      this.trackModule = trackModuleParam;
      this.fitbitModule = fitbitModuleParam;
    }

    /**
     * Builds a new TrackModel per call from the cached user model. Each presenter below therefore
     * gets its own TrackModel; the user model behind them is shared.
     */
    private TrackModel trackModel() {
      return TrackModule_ProvidesTrackModelFactory.providesTrackModel(
          trackModule, provideUserModelProvider.get());
    }

    /**
     * Combines a TrackModel with the outer urlCreator(), SharedPreferences and TimeHelper.
     * DaggerMBodyComponent.this makes the call to the enclosing component explicit.
     */
    private TrackDayPresenter trackDayPresenter() {
      return TrackModule_ProvidesTrackDayPresenterFactory.providesTrackDayPresenter(
          trackModule,
          trackModel(),
          DaggerMBodyComponent.this.urlCreator(),
          getAppPreferencesProvider.get(),
          providesTimeHelperProvider.get());
    }

    /**
     * Body presenter takes a TrackModel and the shared SharedPreferences.
     */
    private TrackBodyPresenter trackBodyPresenter() {
      return TrackModule_ProvidesTrackBodyPresenterFactory.providesTrackBodyPresenter(
          trackModule, trackModel(), getAppPreferencesProvider.get());
    }

    /**
     * The day info, exercise, elimination, meditation and conditions presenters each take only the
     * module and a fresh TrackModel.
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

    /**
     * The sleep presenter also needs unit conversion, so it receives freshly built eMBUnitSystem()
     * and inputHelper() values.
     */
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
     * Starts the Fitbit chain, each step built anew per call: interceptor, then its OkHttpClient,
     * then FitbitApi, then FitbitModel, then FitbitSDK. The interceptor is built from Rx
     * preferences.
     */
    private HttpFitbitInterceptor httpFitbitInterceptor() {
      return FitbitModule_ProvideFitbitInterceptorFactory.provideFitbitInterceptor(fitbitModule, providesRxPreferencesProvider.get());
    }

    /**
     * Fitbit requests go through this client, separate from the shared OkHttpClient, and it
     * carries only the Fitbit interceptor.
     */
    private OkHttpClient namedOkHttpClient() {
      return FitbitModule_ProvideOkHttpClientFactory.provideOkHttpClient(fitbitModule, httpFitbitInterceptor());
    }

    /**
     * FitbitApi pairs the dedicated client with the shared Gson.
     */
    private FitbitApi fitbitApi() {
      return FitbitModule_ProvideFitbitApiFactory.provideFitbitApi(fitbitModule, namedOkHttpClient(), provideObjectMapperProvider.get());
    }

    /**
     * FitbitModel takes its own FitbitApi plus the shared Rx preferences and database.
     */
    private FitbitModel fitbitModel() {
      return FitbitModule_ProvideFitbitModelFactory.provideFitbitModel(fitbitModule, fitbitApi(), providesRxPreferencesProvider.get(), providesMBodyDatabaseProvider.get());
    }

    /**
     * fitbitModel() and fitbitApi() are each called here, and fitbitModel() builds its own
     * FitbitApi. The SDK is handed two separately built FitbitApi instances.
     */
    private FitbitSDK fitbitSDK() {
      return FitbitModule_ProvideFitbitSdkFactory.provideFitbitSdk(fitbitModule, fitbitModel(), provideUserModelProvider.get(), fitbitApi());
    }

    /**
     * fitbitModel() is passed directly and is built again inside fitbitSDK(). As a result the
     * presenter receives one FitbitModel while the SDK holds another.
     */
    private MovementPresenter movementPresenter() {
      return TrackModule_ProvidesMovementPresenterFactory.providesMovementPresenter(trackModule, trackModel(), provideUserModelProvider.get(), providesRxPreferencesProvider.get(), fitbitModel(), fitbitSDK());
    }

    /**
     * The nutrition categories module method supplies the NutritionPresenter, taking just a
     * TrackModel.
     */
    private NutritionPresenter nutritionPresenter() {
      return TrackModule_ProvidesNutritionCategoriesPresenterFactory.providesNutritionCategoriesPresenter(trackModule, trackModel());
    }

    /**
     * The meal presenter adds the cached TimeHelper and user model to its TrackModel.
     */
    private MealPresenter mealPresenter() {
      return TrackModule_ProvidesMealPresenterFactory.providesMealPresenter(trackModule, trackModel(), providesTimeHelperProvider.get(), provideUserModelProvider.get());
    }

    private MoodPresenter moodPresenter() {
      return TrackModule_ProvidesMoodPresenterFactory.providesMoodPresenter(trackModule, trackModel());
    }

    /**
     * The fully qualified return type separates the graphs MeditationPresenter from the track
     * MeditationPresenter used by the meditation activity.
     */
    private io.mbody360.tracker.track.presenters.graphs.MeditationPresenter meditationPresenter2() {
      return TrackModule_ProvidesMeditationGraphPresenterFactory.providesMeditationGraphPresenter(trackModule, trackModel());
    }

    /**
     * As above, the graphs SleepPresenter is kept apart from the sleep presenter used by
     * TrackSleepActivity.
     */
    private io.mbody360.tracker.track.presenters.graphs.SleepPresenter sleepPresenter2() {
      return TrackModule_ProvidesSleepGraphPresenterFactory.providesSleepGraphPresenter(trackModule, trackModel());
    }

    /**
     * Fasting graph presenter; the FastingGraphFragment is its only consumer.
     */
    private FastingPresenter fastingPresenter() {
      return TrackModule_ProvidesFastingGraphPresenterFactory.providesFastingGraphPresenter(trackModule, trackModel());
    }

    /**
     * Notes and medication presenters each take just a fresh TrackModel.
     */
    private NotesPresenter notesPresenter() {
      return TrackModule_ProvidesNotesPresenterFactory.providesNotesPresenter(trackModule, trackModel());
    }

    private MedicationPresenter medicationPresenter() {
      return TrackModule_ProvidesMedicationPresenterFactory.providesMedicationPresenter(trackModule, trackModel());
    }

    /**
     * The custom blood sugar, temperature and heart rate variability presenters each take only a
     * TrackModel. The unit conversion for those screens is injected into the activities instead.
     */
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
     * The blood pressure presenter additionally receives the shared SharedPreferences.
     */
    private CustomBloodPressurePresenter customBloodPressurePresenter() {
      return TrackModule_ProvidesCustomBloodPressurePresenterFactory.providesCustomBloodPressurePresenter(trackModule, trackModel(), getAppPreferencesProvider.get());
    }

    /**
     * The supplements presenter takes a TrackModel, a new UrlUtils and the cached Context.
     */
    private TrackSupplementsPresenter trackSupplementsPresenter() {
      return TrackModule_ProvidesSupplementsPresenterFactory.providesSupplementsPresenter(trackModule, trackModel(), urlUtils(), providesContextProvider.get());
    }

    /**
     * The recommended products and my products presenters each take a TrackModel only.
     */
    private RecommendedProductsPresenter recommendedProductsPresenter() {
      return TrackModule_ProvidesRecommendedProductsPresenterFactory.providesRecommendedProductsPresenter(trackModule, trackModel());
    }

    private MyProductsPresenter myProductsPresenter() {
      return TrackModule_ProvidesMyProductsPresenterFactory.providesMyProductsPresenter(trackModule, trackModel());
    }

    /**
     * One presenter type serves both MedicationSelectionActivity and MedicationProductsActivity,
     * each getting its own instance.
     */
    private MedicationSelectionPresenter medicationSelectionPresenter() {
      return TrackModule_ProvidesMedicationSelectionPresenterFactory.providesMedicationSelectionPresenter(trackModule, trackModel());
    }

    /**
     * The quick links presenter adds TimeHelper and SharedPreferences to its TrackModel.
     */
    private QuickLinksPresenter quickLinksPresenter() {
      return TrackModule_ProvidesQuickLinksPresenterFactory.providesQuickLinksPresenter(trackModule, trackModel(), providesTimeHelperProvider.get(), getAppPreferencesProvider.get());
    }

    /**
     * Each inject override in this scope delegates to its private injectX method and drops the
     * returned instance.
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

    @Override
    public void inject(IntermittentFastingTimerService intermittentFastingTimerService) {
      injectIntermittentFastingTimerService(intermittentFastingTimerService);
    }

    @Override
    public void inject(MedicationProductsActivity medicationProductsActivity) {
      injectMedicationProductsActivity(medicationProductsActivity);
    }

    /**
     * TrackDayFragment gets the BaseFragment members, then its presenter, the cached Picasso and
     * the cached TimeHelper.
     */
    private TrackDayFragment injectTrackDayFragment(TrackDayFragment instance) {
      BaseFragment_MembersInjector.injectMainThreadHandler(instance, provideMainThreadHandlerProvider.get());
      BaseFragment_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      TrackDayFragment_MembersInjector.injectPresenter(instance, trackDayPresenter());
      TrackDayFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      TrackDayFragment_MembersInjector.injectTimeHelper(instance, providesTimeHelperProvider.get());
      return instance;
    }

    /**
     * After the BaseActivity and TrackBaseActivity members, the body activity receives both unit
     * system pairs. The general pair comes from the TrackBaseActivity injector, the blood sugar
     * pair from its own.
     */
    private TrackBodyActivity injectTrackBodyActivity(TrackBodyActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      // The TrackBaseActivity members follow the three BaseActivity members: view modifier,
      // general unit system and input helper. Every track activity repeats this sequence.
      TrackBaseActivity_MembersInjector.injectViewModifier(instance, DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(developerSettingsModule));
      TrackBaseActivity_MembersInjector.injectUnitSystem(instance, eMBUnitSystem());
      TrackBaseActivity_MembersInjector.injectInputHelper(instance, inputHelper());
      TrackBodyActivity_MembersInjector.injectPresenter(instance, trackBodyPresenter());
      TrackBodyActivity_MembersInjector.injectUrlCreator(instance, urlCreator());
      TrackBodyActivity_MembersInjector.injectBloodSugarUnitSystem(instance, namedEMBUnitSystem());
      TrackBodyActivity_MembersInjector.injectBloodSugarInputHelper(instance, namedInputHelper());
      return instance;
    }

    /**
     * SingleGoalFragment receives BaseFragment members and the general unit system and input
     * helper, but no presenter.
     */
    private SingleGoalFragment injectSingleGoalFragment(SingleGoalFragment instance) {
      BaseFragment_MembersInjector.injectMainThreadHandler(instance, provideMainThreadHandlerProvider.get());
      BaseFragment_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      SingleGoalFragment_MembersInjector.injectUnitSystem(instance, eMBUnitSystem());
      SingleGoalFragment_MembersInjector.injectInputHelper(instance, inputHelper());
      return instance;
    }

    /**
     * DayInfoFragment gets BaseFragment members and a day info presenter.
     */
    private DayInfoFragment injectDayInfoFragment(DayInfoFragment instance) {
      BaseFragment_MembersInjector.injectMainThreadHandler(instance, provideMainThreadHandlerProvider.get());
      BaseFragment_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      DayInfoFragment_MembersInjector.injectPresenter(instance, dayInfoPresenter());
      return instance;
    }

    /**
     * The graph fragments receive only their presenter; no BaseFragment handler or logger is set
     * by this component.
     */
    private ExerciseGraphFragment injectExerciseGraphFragment(ExerciseGraphFragment instance) {
      ExerciseGraphFragment_MembersInjector.injectPresenter(instance, exercisePresenter());
      return instance;
    }

    /**
     * Elimination activity: BaseActivity members, TrackBaseActivity members, then its presenter.
     */
    private TrackEliminationActivity injectTrackEliminationActivity(TrackEliminationActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      TrackBaseActivity_MembersInjector.injectViewModifier(instance, DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(developerSettingsModule));
      TrackBaseActivity_MembersInjector.injectUnitSystem(instance, eMBUnitSystem());
      TrackBaseActivity_MembersInjector.injectInputHelper(instance, inputHelper());
      TrackEliminationActivity_MembersInjector.injectPresenter(instance, eliminationPresenter());
      return instance;
    }

    /**
     * Besides the standard track members, the sleep activity gets a UrlCreator from the enclosing
     * component.
     */
    private TrackSleepActivity injectTrackSleepActivity(TrackSleepActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      TrackBaseActivity_MembersInjector.injectViewModifier(instance, DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(developerSettingsModule));
      TrackBaseActivity_MembersInjector.injectUnitSystem(instance, eMBUnitSystem());
      TrackBaseActivity_MembersInjector.injectInputHelper(instance, inputHelper());
      TrackSleepActivity_MembersInjector.injectPresenter(instance, sleepPresenter());
      TrackSleepActivity_MembersInjector.injectUrlCreator(instance, urlCreator());
      return instance;
    }

    private TrackMeditationActivity injectTrackMeditationActivity(TrackMeditationActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      TrackBaseActivity_MembersInjector.injectViewModifier(instance, DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(developerSettingsModule));
      TrackBaseActivity_MembersInjector.injectUnitSystem(instance, eMBUnitSystem());
      TrackBaseActivity_MembersInjector.injectInputHelper(instance, inputHelper());
      TrackMeditationActivity_MembersInjector.injectPresenter(instance, meditationPresenter());
      return instance;
    }

    private TrackConditionActivity injectTrackConditionActivity(TrackConditionActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      TrackBaseActivity_MembersInjector.injectViewModifier(instance, DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(developerSettingsModule));
      TrackBaseActivity_MembersInjector.injectUnitSystem(instance, eMBUnitSystem());
      TrackBaseActivity_MembersInjector.injectInputHelper(instance, inputHelper());
      TrackConditionActivity_MembersInjector.injectPresenter(instance, conditionsPresenter());
      return instance;
    }

    /**
     * The movement activity's presenter is the one that carries the Fitbit model and SDK.
     */
    private TrackMovementActivity injectTrackMovementActivity(TrackMovementActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      TrackBaseActivity_MembersInjector.injectViewModifier(instance, DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(developerSettingsModule));
      TrackBaseActivity_MembersInjector.injectUnitSystem(instance, eMBUnitSystem());
      TrackBaseActivity_MembersInjector.injectInputHelper(instance, inputHelper());
      TrackMovementActivity_MembersInjector.injectPresenter(instance, movementPresenter());
      return instance;
    }

    private TrackNutritionActivity injectTrackNutritionActivity(TrackNutritionActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      TrackBaseActivity_MembersInjector.injectViewModifier(instance, DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(developerSettingsModule));
      TrackBaseActivity_MembersInjector.injectUnitSystem(instance, eMBUnitSystem());
      TrackBaseActivity_MembersInjector.injectInputHelper(instance, inputHelper());
      TrackNutritionActivity_MembersInjector.injectPresenter(instance, nutritionPresenter());
      return instance;
    }

    private TrackMealActivity injectTrackMealActivity(TrackMealActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      TrackBaseActivity_MembersInjector.injectViewModifier(instance, DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(developerSettingsModule));
      TrackBaseActivity_MembersInjector.injectUnitSystem(instance, eMBUnitSystem());
      TrackBaseActivity_MembersInjector.injectInputHelper(instance, inputHelper());
      TrackMealActivity_MembersInjector.injectPresenter(instance, mealPresenter());
      return instance;
    }

    /**
     * The mood graph fragment receives only its presenter, from the graphs package.
     */
    private MoodGraphFragment injectMoodGraphFragment(MoodGraphFragment instance) {
      MoodGraphFragment_MembersInjector.injectPresenter(instance, moodPresenter());
      return instance;
    }

    private MeditationGraphFragment injectMeditationGraphFragment(MeditationGraphFragment instance) {
      MeditationGraphFragment_MembersInjector.injectPresenter(instance, meditationPresenter2());
      return instance;
    }

    private SleepGraphFragment injectSleepGraphFragment(SleepGraphFragment instance) {
      SleepGraphFragment_MembersInjector.injectPresenter(instance, sleepPresenter2());
      return instance;
    }

    private FastingGraphFragment injectFastingGraphFragment(FastingGraphFragment instance) {
      FastingGraphFragment_MembersInjector.injectPresenter(instance, fastingPresenter());
      return instance;
    }

    /**
     * Injects just the BaseActivity and TrackBaseActivity members. It applies when a
     * TrackBaseActivity is injected through this exact overload.
     */
    private TrackBaseActivity injectTrackBaseActivity(TrackBaseActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      TrackBaseActivity_MembersInjector.injectViewModifier(instance, DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(developerSettingsModule));
      TrackBaseActivity_MembersInjector.injectUnitSystem(instance, eMBUnitSystem());
      TrackBaseActivity_MembersInjector.injectInputHelper(instance, inputHelper());
      return instance;
    }

    private TrackNotesActivity injectTrackNotesActivity(TrackNotesActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      TrackBaseActivity_MembersInjector.injectViewModifier(instance, DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(developerSettingsModule));
      TrackBaseActivity_MembersInjector.injectUnitSystem(instance, eMBUnitSystem());
      TrackBaseActivity_MembersInjector.injectInputHelper(instance, inputHelper());
      TrackNotesActivity_MembersInjector.injectPresenter(instance, notesPresenter());
      return instance;
    }

    private TrackMedicationActivity injectTrackMedicationActivity(TrackMedicationActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      TrackBaseActivity_MembersInjector.injectViewModifier(instance, DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(developerSettingsModule));
      TrackBaseActivity_MembersInjector.injectUnitSystem(instance, eMBUnitSystem());
      TrackBaseActivity_MembersInjector.injectInputHelper(instance, inputHelper());
      TrackMedicationActivity_MembersInjector.injectPresenter(instance, medicationPresenter());
      return instance;
    }

    /**
     * The blood sugar unit pair is set before the presenter here, whereas the temperature activity
     * below sets its presenter first.
     */
    private TrackBloodSugarActivity injectTrackBloodSugarActivity(TrackBloodSugarActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      TrackBaseActivity_MembersInjector.injectViewModifier(instance, DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(developerSettingsModule));
      TrackBaseActivity_MembersInjector.injectUnitSystem(instance, eMBUnitSystem());
      TrackBaseActivity_MembersInjector.injectInputHelper(instance, inputHelper());
      TrackBloodSugarActivity_MembersInjector.injectBloodSugarUnitSystem(instance, namedEMBUnitSystem());
      TrackBloodSugarActivity_MembersInjector.injectBloodSugarInputHelper(instance, namedInputHelper());
      TrackBloodSugarActivity_MembersInjector.injectPresenter(instance, customBloodSugarPresenter());
      return instance;
    }

    /**
     * The temperature activity also receives the blood sugar unit system and blood sugar input
     * helper, in addition to the general pair.
     */
    private TrackTemperatureActivity injectTrackTemperatureActivity(TrackTemperatureActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      TrackBaseActivity_MembersInjector.injectViewModifier(instance, DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(developerSettingsModule));
      TrackBaseActivity_MembersInjector.injectUnitSystem(instance, eMBUnitSystem());
      TrackBaseActivity_MembersInjector.injectInputHelper(instance, inputHelper());
      TrackTemperatureActivity_MembersInjector.injectPresenter(instance, customTemperaturePresenter());
      TrackTemperatureActivity_MembersInjector.injectBloodSugarUnitSystem(instance, namedEMBUnitSystem());
      TrackTemperatureActivity_MembersInjector.injectBloodSugarInputHelper(instance, namedInputHelper());
      return instance;
    }

        /**
         * Same sequence as the other track activities, with DaggerMBodyComponent.this spelled out
         * for members of the enclosing component. The activity also receives the blood sugar unit
         * pair.
         */
        private TrackHeartRateVariabilityActivity injectTrackHeartRateVariabilityActivity(TrackHeartRateVariabilityActivity instance) {
            BaseActivity_MembersInjector.injectMainThreadHandler(instance,
                    DaggerMBodyComponent.this.provideMainThreadHandlerProvider.get());
            BaseActivity_MembersInjector.injectPlanSelector(instance, DaggerMBodyComponent.this.planSelector());
            BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance,
                    DaggerMBodyComponent.this.firebaseEventsLogger());
            TrackBaseActivity_MembersInjector.injectViewModifier(instance,
                    DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(DaggerMBodyComponent.this.developerSettingsModule));
            TrackBaseActivity_MembersInjector.injectUnitSystem(instance, DaggerMBodyComponent.this.eMBUnitSystem());
            TrackBaseActivity_MembersInjector.injectInputHelper(instance, DaggerMBodyComponent.this.inputHelper());
            TrackHeartRateVariabilityActivity_MembersInjector.injectPresenter(instance,
                    customHeartRateVariabilityPresenter());
            TrackHeartRateVariabilityActivity_MembersInjector.injectBloodSugarUnitSystem(instance,
                    DaggerMBodyComponent.this.namedEMBUnitSystem());
            TrackHeartRateVariabilityActivity_MembersInjector.injectBloodSugarInputHelper(instance,
                    DaggerMBodyComponent.this.namedInputHelper());
            return instance;
        }

        /**
         * The blood pressure activity gets its presenter with SharedPreferences, then the blood
         * sugar unit pair.
         */
        private TrackBloodPressureActivity injectTrackBloodPressureActivity(TrackBloodPressureActivity instance) {
            BaseActivity_MembersInjector.injectMainThreadHandler(instance,
                    DaggerMBodyComponent.this.provideMainThreadHandlerProvider.get());
            BaseActivity_MembersInjector.injectPlanSelector(instance, DaggerMBodyComponent.this.planSelector());
            BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance,
                    DaggerMBodyComponent.this.firebaseEventsLogger());
            TrackBaseActivity_MembersInjector.injectViewModifier(instance,
                    DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(DaggerMBodyComponent.this.developerSettingsModule));
            TrackBaseActivity_MembersInjector.injectUnitSystem(instance, DaggerMBodyComponent.this.eMBUnitSystem());
            TrackBaseActivity_MembersInjector.injectInputHelper(instance, DaggerMBodyComponent.this.inputHelper());
            TrackBloodPressureActivity_MembersInjector.injectPresenter(instance, customBloodPressurePresenter());
            TrackBloodPressureActivity_MembersInjector.injectBloodSugarUnitSystem(instance,
                    DaggerMBodyComponent.this.namedEMBUnitSystem());
            TrackBloodPressureActivity_MembersInjector.injectBloodSugarInputHelper(instance,
                    DaggerMBodyComponent.this.namedInputHelper());
            return instance;
        }

        /**
         * Supplements activity: standard track members, then the supplements presenter.
         */
        private TrackSupplementsActivity injectTrackSupplementsActivity(TrackSupplementsActivity instance) {
            BaseActivity_MembersInjector.injectMainThreadHandler(instance,
                    DaggerMBodyComponent.this.provideMainThreadHandlerProvider.get());
            BaseActivity_MembersInjector.injectPlanSelector(instance, DaggerMBodyComponent.this.planSelector());
            BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance,
                    DaggerMBodyComponent.this.firebaseEventsLogger());
            TrackBaseActivity_MembersInjector.injectViewModifier(instance,
                    DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(DaggerMBodyComponent.this.developerSettingsModule));
            TrackBaseActivity_MembersInjector.injectUnitSystem(instance, DaggerMBodyComponent.this.eMBUnitSystem());
            TrackBaseActivity_MembersInjector.injectInputHelper(instance, DaggerMBodyComponent.this.inputHelper());
            TrackSupplementsActivity_MembersInjector.injectPresenter(instance, trackSupplementsPresenter());
            return instance;
        }

        /**
         * RecommendedProductsFragment gets BaseFragment members and its track-package presenter.
         */
        private RecommendedProductsFragment injectRecommendedProductsFragment(RecommendedProductsFragment instance) {
            BaseFragment_MembersInjector.injectMainThreadHandler(instance,
                    DaggerMBodyComponent.this.provideMainThreadHandlerProvider.get());
            BaseFragment_MembersInjector.injectFirebaseEventsLogger(instance,
                    DaggerMBodyComponent.this.firebaseEventsLogger());
            RecommendedProductsFragment_MembersInjector.injectPresenter(instance, recommendedProductsPresenter());
            return instance;
        }

        /**
         * MyProductsFragment gets BaseFragment members and its presenter.
         */
        private MyProductsFragment injectMyProductsFragment(MyProductsFragment instance) {
            BaseFragment_MembersInjector.injectMainThreadHandler(instance,
                    DaggerMBodyComponent.this.provideMainThreadHandlerProvider.get());
            BaseFragment_MembersInjector.injectFirebaseEventsLogger(instance,
                    DaggerMBodyComponent.this.firebaseEventsLogger());
            MyProductsFragment_MembersInjector.injectPresenter(instance, myProductsPresenter());
            return instance;
        }

        /**
         * A BaseActivity but not a TrackBaseActivity. It gets no view modifier, yet it receives a
         * UrlCreator, Picasso, unit system, input helper and a MedicationHelper that carries its
         * own separate unit system and input helper.
         */
        private MedicationSelectionActivity injectMedicationSelectionActivity(MedicationSelectionActivity instance) {
            BaseActivity_MembersInjector.injectMainThreadHandler(instance,
                    DaggerMBodyComponent.this.provideMainThreadHandlerProvider.get());
            BaseActivity_MembersInjector.injectPlanSelector(instance, DaggerMBodyComponent.this.planSelector());
            BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance,
                    DaggerMBodyComponent.this.firebaseEventsLogger());
            MedicationSelectionActivity_MembersInjector.injectPresenter(instance, medicationSelectionPresenter());
            MedicationSelectionActivity_MembersInjector.injectUrlCreator(instance,
                    DaggerMBodyComponent.this.urlCreator());
            MedicationSelectionActivity_MembersInjector.injectPicasso(instance,
                    DaggerMBodyComponent.this.providePicassoProvider.get());
            MedicationSelectionActivity_MembersInjector.injectInputHelper(instance,
                    DaggerMBodyComponent.this.inputHelper());
            MedicationSelectionActivity_MembersInjector.injectUnitSystem(instance,
                    DaggerMBodyComponent.this.eMBUnitSystem());
            MedicationSelectionActivity_MembersInjector.injectMedicationHelper(instance,
                    DaggerMBodyComponent.this.medicationHelper());
            return instance;
        }

        /**
         * QuickLinksFragment receives no BaseFragment members. It gets its presenter, unit system,
         * input helper, UrlCreator, SharedPreferences and TimeHelper.
         */
        private QuickLinksFragment injectQuickLinksFragment(QuickLinksFragment instance) {
            QuickLinksFragment_MembersInjector.injectQuickLinksPresenter(instance, quickLinksPresenter());
            QuickLinksFragment_MembersInjector.injectUnitSystem(instance, DaggerMBodyComponent.this.eMBUnitSystem());
            QuickLinksFragment_MembersInjector.injectInputHelper(instance, DaggerMBodyComponent.this.inputHelper());
            QuickLinksFragment_MembersInjector.injectUrlCreator(instance, DaggerMBodyComponent.this.urlCreator());
            QuickLinksFragment_MembersInjector.injectSp(instance,
                    DaggerMBodyComponent.this.getAppPreferencesProvider.get());
            QuickLinksFragment_MembersInjector.injectTimeHelper(instance,
                    DaggerMBodyComponent.this.providesTimeHelperProvider.get());
            return instance;
        }

        /**
         * The fasting timer service receives a raw TrackModel rather than a presenter, plus the
         * cached TimeHelper.
         */
        private IntermittentFastingTimerService injectIntermittentFastingTimerService(IntermittentFastingTimerService instance) {
            IntermittentFastingTimerService_MembersInjector.injectTrackModel(instance, trackModel());
            IntermittentFastingTimerService_MembersInjector.injectTimeHelper(instance,
                    DaggerMBodyComponent.this.providesTimeHelperProvider.get());
            return instance;
        }

        /**
         * Reuses the medication selection presenter type, building a new instance. This activity
         * gets no input helper or medication helper.
         */
        private MedicationProductsActivity injectMedicationProductsActivity(MedicationProductsActivity instance) {
            BaseActivity_MembersInjector.injectMainThreadHandler(instance,
                    DaggerMBodyComponent.this.provideMainThreadHandlerProvider.get());
            BaseActivity_MembersInjector.injectPlanSelector(instance, DaggerMBodyComponent.this.planSelector());
            BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance,
                    DaggerMBodyComponent.this.firebaseEventsLogger());
            MedicationProductsActivity_MembersInjector.injectPresenter(instance, medicationSelectionPresenter());
            MedicationProductsActivity_MembersInjector.injectPicasso(instance,
                    DaggerMBodyComponent.this.providePicassoProvider.get());
            MedicationProductsActivity_MembersInjector.injectUrlCreator(instance,
                    DaggerMBodyComponent.this.urlCreator());
            MedicationProductsActivity_MembersInjector.injectUnitSystem(instance,
                    DaggerMBodyComponent.this.eMBUnitSystem());
            return instance;
        }

        // The calendar dialog needs no injected members.
        @Override
        public void inject(CustomCalendarDialogFragment customCalendarDialogFragment) {
        }
  }

    // Terms disclaimer scope, which holds only its module.
    private final class TermsDisclaimerComponentImpl implements TermsDisclaimerActivity.TermsDisclaimerComponent {
        private final TermsDisclaimerActivity.TermsDisclaimerModule termsDisclaimerModule;

        private TermsDisclaimerComponentImpl(TermsDisclaimerActivity.TermsDisclaimerModule termsDisclaimerModule) {
            this.termsDisclaimerModule = termsDisclaimerModule;
        }

        /**
         * Produces a TermsPresenter through the disclaimer module's factory, with the cached user
         * model and Rx preferences.
         */
        private TermsPresenter termsPresenter() {
            return TermsDisclaimerActivity_TermsDisclaimerModule_ProvidesPresenterFactory.providesPresenter(termsDisclaimerModule,
                    DaggerMBodyComponent.this.provideUserModelProvider.get(),
                    DaggerMBodyComponent.this.providesRxPreferencesProvider.get());
        }

        @Override
        public void inject(TermsDisclaimerActivity termsActivity) {
            injectTermsDisclaimerActivity(termsActivity);
        }

        /**
         * The disclaimer activity receives only a presenter and a logger; no BaseActivity members
         * are set.
         */
        private TermsDisclaimerActivity injectTermsDisclaimerActivity(TermsDisclaimerActivity instance) {
            TermsDisclaimerActivity_MembersInjector.injectPresenter(instance, termsPresenter());
            TermsDisclaimerActivity_MembersInjector.injectFirebaseEventsLogger(instance,
                    DaggerMBodyComponent.this.firebaseEventsLogger());
            return instance;
        }
    }

    // The terms scope mirrors the disclaimer scope, but its TermsPresenter comes through
    // TermsModule's factory.
    private final class TermsComponentImpl implements TermsActivity.TermsComponent {
        private final TermsActivity.TermsModule termsModule;

        private TermsComponentImpl(TermsActivity.TermsModule termsModule) {
            this.termsModule = termsModule;
        }

        private TermsPresenter termsPresenter() {
            return TermsActivity_TermsModule_ProvidesPresenterFactory.providesPresenter(termsModule,
                    DaggerMBodyComponent.this.provideUserModelProvider.get(),
                    DaggerMBodyComponent.this.providesRxPreferencesProvider.get());
        }

        @Override
        public void inject(TermsActivity termsActivity) {
            injectTermsActivity(termsActivity);
        }

        /**
         * The terms activity also receives only a presenter and a logger.
         */
        private TermsActivity injectTermsActivity(TermsActivity instance) {
            TermsActivity_MembersInjector.injectPresenter(instance, termsPresenter());
            TermsActivity_MembersInjector.injectFirebaseEventsLogger(instance,
                    DaggerMBodyComponent.this.firebaseEventsLogger());
            return instance;
        }
    }

    // Splash scope, holding its module.
    private final class SplashComponentImpl implements SplashActivity.SplashComponent {
        private final SplashActivity.SplashModule splashModule;

        private SplashComponentImpl(SplashActivity.SplashModule splashModule) {
            this.splashModule = splashModule;
        }

        /**
         * The splash presenter takes the cached database, REST API, Rx preferences and user model.
         */
        private SplashPresenter splashPresenter() {
            return SplashActivity_SplashModule_ProvidesPresenterFactory.providesPresenter(splashModule,
                    DaggerMBodyComponent.this.providesMBodyDatabaseProvider.get(),
                    DaggerMBodyComponent.this.provideMBodyApiProvider.get(),
                    DaggerMBodyComponent.this.providesRxPreferencesProvider.get(),
                    DaggerMBodyComponent.this.provideUserModelProvider.get());
        }

        @Override
        public void inject(SplashActivity splashActivity) {
            injectSplashActivity(splashActivity);
        }

        /**
         * The splash activity gets its presenter and a new version checker, without BaseActivity
         * members.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            SplashActivity_MembersInjector.injectPresenter(instance, splashPresenter());
            SplashActivity_MembersInjector.injectNewVersionChecker(instance,
                    DaggerMBodyComponent.this.newVersionChecker());
            return instance;
        }
    }

    // Shop list scope.
    private final class ShopListComponentImpl implements ShopListComponent {
        private final ShopListModule shopListModule;

        private ShopListComponentImpl(ShopListModule shopListModule) {
            this.shopListModule = shopListModule;
        }

        /**
         * The shop list presenter needs only the user model.
         */
        private ShopListPresenter shopListPresenter() {
            return ShopListModule_ProvidesShopListPresenterFactory.providesShopListPresenter(shopListModule,
                    DaggerMBodyComponent.this.provideUserModelProvider.get());
        }

        @Override
        public void inject(ShopListActivity shopListActivity) {
            injectShopListActivity(shopListActivity);
        }

        /**
         * After BaseActivity members, it receives a view modifier, presenter, the general HTML
         * formatter and Picasso.
         */
        private ShopListActivity injectShopListActivity(ShopListActivity instance) {
            BaseActivity_MembersInjector.injectMainThreadHandler(instance,
                    DaggerMBodyComponent.this.provideMainThreadHandlerProvider.get());
            BaseActivity_MembersInjector.injectPlanSelector(instance, DaggerMBodyComponent.this.planSelector());
            BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance,
                    DaggerMBodyComponent.this.firebaseEventsLogger());
            ShopListActivity_MembersInjector.injectViewModifier(instance,
                    DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(DaggerMBodyComponent.this.developerSettingsModule));
            ShopListActivity_MembersInjector.injectPresenter(instance, shopListPresenter());
            ShopListActivity_MembersInjector.injectFormatter(instance,
                    DaggerMBodyComponent.this.providesHtmlFormatterProvider.get());
            ShopListActivity_MembersInjector.injectPicasso(instance,
                    DaggerMBodyComponent.this.providePicassoProvider.get());
            return instance;
        }
    }

    // Reset password scope.
    private final class ResetComponentImpl implements ResetPasswordActivity.ResetComponent {
        private final ResetPasswordActivity.ResetModule resetModule;

        private ResetComponentImpl(ResetPasswordActivity.ResetModule resetModule) {
            this.resetModule = resetModule;
        }

        /**
         * The reset presenter depends only on the cached REST API.
         */
        private ResetPasswordPresenter resetPasswordPresenter() {
            return ResetPasswordActivity_ResetModule_ProvidesPresenterFactory.providesPresenter(resetModule,
                    DaggerMBodyComponent.this.provideMBodyApiProvider.get());
        }

        @Override
        public void inject(ResetPasswordActivity resetActivity) {
            injectResetPasswordActivity(resetActivity);
        }

        /**
         * BaseActivity members first, then the reset presenter.
         */
        private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
            BaseActivity_MembersInjector.injectMainThreadHandler(instance,
                    DaggerMBodyComponent.this.provideMainThreadHandlerProvider.get());
            BaseActivity_MembersInjector.injectPlanSelector(instance, DaggerMBodyComponent.this.planSelector());
            BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance,
                    DaggerMBodyComponent.this.firebaseEventsLogger());
            ResetPasswordActivity_MembersInjector.injectPresenter(instance, resetPasswordPresenter());
            return instance;
        }
    }

    // Recommended products dialog scope.
    private final class RecommendedProductsComponentImpl
            implements RecommendedProductsDialogFragment.RecommendedProductsComponent {
        private final RecommendedProductsDialogFragment.RecommendedProductsModule recommendedProductsModule;

        private RecommendedProductsComponentImpl(RecommendedProductsDialogFragment.RecommendedProductsModule recommendedProductsModule) {
            this.recommendedProductsModule = recommendedProductsModule;
        }

        /**
         * The fully qualified type refers to the more.ui presenter, not the track-package
         * RecommendedProductsPresenter of the same simple name.
         */
        private io.mbody360.tracker.more.ui.presenter.RecommendedProductsPresenter recommendedProductsPresenter() {
            // The presenter is given a new Firebase logger as its only non-module input.
            return RecommendedProductsDialogFragment_RecommendedProductsModule_ProvidesPresenterFactory.providesPresenter(recommendedProductsModule,
                    DaggerMBodyComponent.this.firebaseEventsLogger());
        }

        @Override
        public void inject(RecommendedProductsDialogFragment recommendedProductsDialogFragment) {
            injectRecommendedProductsDialogFragment(recommendedProductsDialogFragment);
        }

        /**
         * The dialog fragment receives only its presenter.
         */
        private RecommendedProductsDialogFragment injectRecommendedProductsDialogFragment(RecommendedProductsDialogFragment instance) {
            RecommendedProductsDialogFragment_MembersInjector.injectPresenter(instance, recommendedProductsPresenter());
            return instance;
        }
    }

  // Recipes scope. Four inject targets share three presenter builders.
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

    /**
     * RecipesPresenter takes the user model; CategoriesActivity receives it.
     */
    private RecipesPresenter recipesPresenter() {
      return RecipesModule_ProvidesRecipesPresenterFactory.providesRecipesPresenter(
          recipesModule, provideUserModelProvider.get());
    }

    /**
     * CategoryPresenter adds the general HTML formatter. Both CategoryActivity and
     * RecipesFromDayActivity receive one.
     */
    private CategoryPresenter categoryPresenter() {
      return RecipesModule_ProvidesCategoryPresenterFactory.providesCategoryPresenter(
          recipesModule, provideUserModelProvider.get(), providesHtmlFormatterProvider.get());
    }

    /**
     * CategoriesPresenter goes to RecipesFragment, not to CategoriesActivity.
     */
    private CategoriesPresenter categoriesPresenter() {
      return RecipesModule_ProvidesCategoriesPresenterFactory.providesCategoriesPresenter(
          recipesModule, provideUserModelProvider.get());
    }

    /**
     * CategoriesActivity receives a RecipesPresenter after its BaseActivity members, then a view
     * modifier.
     */
    private CategoriesActivity injectCategoriesActivity(CategoriesActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(
          instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      CategoriesActivity_MembersInjector.injectPresenter(instance, recipesPresenter());
      CategoriesActivity_MembersInjector.injectViewModifier(
          instance,
          DeveloperSettingsModule_ProvideMainActivityViewModifierFactory
              .provideMainActivityViewModifier(developerSettingsModule));
      return instance;
    }

    /**
     * CategoryActivity gets a CategoryPresenter, Picasso and a view modifier.
     */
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

    /**
     * RecipesFromDayActivity is injected exactly like CategoryActivity, with its own
     * CategoryPresenter.
     */
    private RecipesFromDayActivity injectRecipesFromDayActivity(RecipesFromDayActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(
          instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      RecipesFromDayActivity_MembersInjector.injectPresenter(instance, categoryPresenter());
      RecipesFromDayActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      RecipesFromDayActivity_MembersInjector.injectViewModifier(
          instance,
          DeveloperSettingsModule_ProvideMainActivityViewModifierFactory
              .provideMainActivityViewModifier(developerSettingsModule));
      return instance;
    }

    /**
     * RecipesFragment receives BaseFragment members and a CategoriesPresenter.
     */
    private RecipesFragment injectRecipesFragment(RecipesFragment instance) {
      BaseFragment_MembersInjector.injectMainThreadHandler(
          instance, provideMainThreadHandlerProvider.get());
      BaseFragment_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      RecipesFragment_MembersInjector.injectPresenter(instance, categoriesPresenter());
      return instance;
    }
  }

  // Profile scope. Unlike TrackComponentImpl, it creates its own FitbitModule in the constructor
  // rather than receiving one.
  private final class ProfileComponentImpl implements ProfileActivity.ProfileComponent {
    private final ProfileActivity.ProfileModule profileModule;

    private final FitbitModule fitbitModule;

    private ProfileComponentImpl(ProfileActivity.ProfileModule profileModuleParam) {
      this.profileModule = profileModuleParam;
      // A new FitbitModule per profile scope.
      this.fitbitModule = new FitbitModule();
    }

    @Override
    public void inject(ProfileActivity loginActivity) {
      injectProfileActivity(loginActivity);
    }

    /**
     * Same Fitbit chain as in the track scope, rebuilt on each call: interceptor, client, API,
     * model, SDK.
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

    private FitbitModel fitbitModel() {
      return FitbitModule_ProvideFitbitModelFactory
          .provideFitbitModel(
              fitbitModule,
              fitbitApi(),
              providesRxPreferencesProvider.get(),
              providesMBodyDatabaseProvider.get());
    }

    /**
     * The SDK gets its own fitbitModel() plus a separate fitbitApi(), each built again.
     */
    private FitbitSDK fitbitSDK() {
      return FitbitModule_ProvideFitbitSdkFactory
          .provideFitbitSdk(
              fitbitModule, fitbitModel(), provideUserModelProvider.get(), fitbitApi());
    }

    /**
     * Nine inputs. fitbitModel() and fitbitSDK() are both called, so the presenter and the SDK
     * hold separate FitbitModel instances. It also receives three cached preferences and a new
     * UrlCreator.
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
     * Beyond the presenter, the profile activity receives both cached reminder helpers, the cached
     * GoogleFitSDK and the Rx preferences.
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

  // Plan selection scope.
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
     * The plan selection presenter receives a new UrlCreator and a new NewTrackChecker from the
     * enclosing component.
     */
    private PlanSelectionPresenter planSelectionPresenter() {
      return PlanSelectionActivity_PlanSelectionModule_ProvidesPresenterFactory.providesPresenter(
          planSelectionModule,
          provideUserModelProvider.get(),
          providesRxPreferencesProvider.get(),
          DaggerMBodyComponent.this.urlCreator(),
          DaggerMBodyComponent.this.newTrackChecker());
    }

    /**
     * BaseActivity members, then the plan selection presenter.
     */
    private PlanSelectionActivity injectPlanSelectionActivity(PlanSelectionActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(
          instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      PlanSelectionActivity_MembersInjector.injectPresenter(instance, planSelectionPresenter());
      return instance;
    }
  }

  // Plan fragment scope.
  private final class PlanFragmentComponentImpl implements PlanFragment.PlanFragmentComponent {
    private final PlanFragment.PlanFragmentModule planFragmentModule;

    private PlanFragmentComponentImpl(PlanFragment.PlanFragmentModule planFragmentModuleParam) {
      this.planFragmentModule = planFragmentModuleParam;
    }

    @Override
    public void inject(PlanFragment planFragment) {
      injectPlanFragment(planFragment);
    }

    /**
     * The fragment's presenter comes from a provideNewPlanPresenter method and takes the user
     * model.
     */
    private PlanFragmentPresenter planFragmentPresenter() {
      return PlanFragment_PlanFragmentModule_ProvideNewPlanPresenterFactory.provideNewPlanPresenter(
          planFragmentModule, provideUserModelProvider.get());
    }

    /**
     * BaseFragment members, then its presenter.
     */
    private PlanFragment injectPlanFragment(PlanFragment instance) {
      BaseFragment_MembersInjector.injectMainThreadHandler(
          instance, provideMainThreadHandlerProvider.get());
      BaseFragment_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLogger());
      PlanFragment_MembersInjector.injectPresenter(instance, planFragmentPresenter());
      return instance;
    }
  }

  // Plan activity scope.
  private final class PlanComponentImpl implements PlanActivity.PlanComponent {
    private final PlanActivity.PlanModule planModule;

    private PlanComponentImpl(PlanActivity.PlanModule planModuleParam) {
      this.planModule = planModuleParam;
    }

    @Override
    public void inject(PlanActivity planFragment) {
      injectPlanActivity(planFragment);
    }

    /**
     * The plan presenter takes the cached database, user model and general HTML formatter.
     */
    private PlanPresenter planPresenter() {
      return PlanActivity_PlanModule_ProvidePlanPresenterFactory.providePlanPresenter(
          planModule,
          providesMBodyDatabaseProvider.get(),
          provideUserModelProvider.get(),
          providesHtmlFormatterProvider.get());
    }

    /**
     * BaseActivity members, presenter, then a view modifier.
     */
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

  // Onboarding wearables scope. Like the profile scope, it creates its own FitbitModule in the
  // constructor.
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

    /**
     * Fitbit chain, identical in shape to the profile and track scopes.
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

    private FitbitModel fitbitModel() {
      return FitbitModule_ProvideFitbitModelFactory
          .provideFitbitModel(
              fitbitModule,
              fitbitApi(),
              providesRxPreferencesProvider.get(),
              providesMBodyDatabaseProvider.get());
    }

    private FitbitSDK fitbitSDK() {
      return FitbitModule_ProvideFitbitSdkFactory
          .provideFitbitSdk(
              fitbitModule, fitbitModel(), provideUserModelProvider.get(), fitbitApi());
    }

    /**
     * The presenter's inputs mirror ProfilePresenter's except for UrlCreator. fitbitModel() is
     * again built separately from the one inside fitbitSDK().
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

    /**
     * The onboarding base member (Picasso) goes in first, then the presenter, both reminder
     * helpers and the cached GoogleFitSDK.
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

  // Main scope, with its own FitbitModule created in the constructor below.
  private final class MainComponentImpl implements MainComponent {
    private final MainModule mainModule;

    private final FitbitModule fitbitModule;

    /**
     * Fitbit chain again. Here only fitbitSDK() is consumed, by mainPresenter().
     */
    private HttpFitbitInterceptor httpFitbitInterceptor() {
      return FitbitModule_ProvideFitbitInterceptorFactory.provideFitbitInterceptor(
          fitbitModule, DaggerMBodyComponent.this.providesRxPreferencesProvider.get());
    }

    private OkHttpClient namedOkHttpClient() {
      return FitbitModule_ProvideOkHttpClientFactory.provideOkHttpClient(fitbitModule, httpFitbitInterceptor());
    }

    private FitbitApi fitbitApi() {
      return FitbitModule_ProvideFitbitApiFactory.provideFitbitApi(
          fitbitModule, namedOkHttpClient(), DaggerMBodyComponent.this.provideObjectMapperProvider.get());
    }

    private FitbitModel fitbitModel() {
      return FitbitModule_ProvideFitbitModelFactory.provideFitbitModel(
          fitbitModule,
          fitbitApi(),
          DaggerMBodyComponent.this.providesRxPreferencesProvider.get(),
          DaggerMBodyComponent.this.providesMBodyDatabaseProvider.get());
    }

    private FitbitSDK fitbitSDK() {
      return FitbitModule_ProvideFitbitSdkFactory.provideFitbitSdk(
          fitbitModule,
          fitbitModel(),
          DaggerMBodyComponent.this.provideUserModelProvider.get(),
          fitbitApi());
    }

    /**
     * The main presenter takes the user model, two cached preferences, Rx preferences, a new
     * FitbitSDK and a new NewTrackChecker.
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

    private VideosPresenter videosPresenter() {
      return MainModule_ProvidesVideosPresenterFactory.providesVideosPresenter(
          mainModule, DaggerMBodyComponent.this.provideUserModelProvider.get());
    }

    /**
     * The countdown presenter calls the enclosing urlCreator() without the
     * DaggerMBodyComponent.this qualifier, which resolves to the same method.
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
     * The supplements list presenter takes the user model, a new UrlUtils and the cached Context.
     */
    private SupplementsPresenter supplementsPresenter() {
      return MainModule_ProvidesSupplementsPresenterFactory.providesSupplementsPresenter(
          mainModule,
          DaggerMBodyComponent.this.provideUserModelProvider.get(),
          urlUtils(),
          DaggerMBodyComponent.this.providesContextProvider.get());
    }

    /**
     * The single supplement presenter uses the supplement HTML formatter rather than the general
     * one.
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
     * The constructor sits after the helpers but runs before any of them. It sets both modules, so
     * the Fitbit helpers can read fitbitModule.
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
     * MainActivity receives the most members in this scope: BaseActivity members, view modifier,
     * presenter, both reminder helpers, GoogleFitSDK and a new version checker.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(
          instance, DaggerMBodyComponent.this.provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(
          instance, DaggerMBodyComponent.this.planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(
          instance, DaggerMBodyComponent.this.firebaseEventsLogger());
      MainActivity_MembersInjector.injectViewModifier(
          instance,
          DeveloperSettingsModule_ProvideMainActivityViewModifierFactory
              .provideMainActivityViewModifier(
                  DaggerMBodyComponent.this.developerSettingsModule));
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
     * VideosActivity gets BaseActivity members, its presenter and Picasso.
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
     * CountDownFragment gets BaseFragment members, its presenter and Picasso.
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

    /**
     * DocumentsActivity gets its presenter and a new UrlCreator after the BaseActivity members.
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

    /**
     * SupplementsActivity gets a view modifier, then the list presenter.
     */
    private SupplementsActivity injectSupplementsActivity(SupplementsActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(
          instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(
          instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(
          instance, firebaseEventsLogger());
      SupplementsActivity_MembersInjector.injectViewModifier(
          instance, DeveloperSettingsModule_ProvideMainActivityViewModifierFactory.provideMainActivityViewModifier(developerSettingsModule));
      SupplementsActivity_MembersInjector.injectPresenter(
          instance, supplementsPresenter());
      return instance;
    }

    /**
     * SupplementActivity gets a view modifier, then the single-supplement presenter.
     */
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

    /**
     * RecommendedProductDetailsActivity gets a new MedicationHelper and the cached database, but
     * no presenter.
     */
    private RecommendedProductDetailsActivity injectRecommendedProductDetailsActivity(RecommendedProductDetailsActivity instance) {
      BaseActivity_MembersInjector.injectMainThreadHandler(
          instance, provideMainThreadHandlerProvider.get());
      BaseActivity_MembersInjector.injectPlanSelector(
          instance, planSelector());
      BaseActivity_MembersInjector.injectFirebaseEventsLogger(
          instance, firebaseEventsLogger());
      RecommendedProductDetailsActivity_MembersInjector.injectMedicationHelper(
          instance, medicationHelper());
      RecommendedProductDetailsActivity_MembersInjector.injectDb(
          instance, providesMBodyDatabaseProvider.get());
      return instance;
    }

    /**
     * Accepts a CustomDialog and sets nothing on it, so calling it leaves the dialog unchanged.
     */
    @Override
    public void inject(CustomDialog customDialog) {}
  }

  // More fragment scope.
  private final class MoreFragmentComponentImpl implements MoreFragment.MoreFragmentComponent {
    private final MoreFragment.MoreFragmentModule moreFragmentModule;

    /**
     * The more presenter takes just the user model.
     */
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
     * BaseFragment members, presenter, then the Rx preferences.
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

  // Onboarding base scope, for OnboardingActivity.
  private final class OnboardingBaseComponentImpl implements OnboardingActivity.OnboardingBaseComponent {
    private final OnboardingActivity.OnboardingBaseModule onboardingBaseModule;

    /**
     * The presenter takes the user model, a new UrlCreator and Rx preferences.
     */
    private OnboardingBasePresenter onboardingBasePresenter() {
      return OnboardingActivity_OnboardingBaseModule_ProvidesPresenterFactory.providesPresenter(
          onboardingBaseModule,
          DaggerMBodyComponent.this.provideUserModelProvider.get(),
          urlCreator(),
          DaggerMBodyComponent.this.providesRxPreferencesProvider.get());
    }

    private OnboardingBaseComponentImpl(OnboardingActivity.OnboardingBaseModule onboardingBaseModuleParam) {
      this.onboardingBaseModule = onboardingBaseModuleParam;
    }

    @Override
    public void inject(OnboardingActivity onboardingActivity) {
      injectOnboardingActivity(onboardingActivity);
    }

    /**
     * BaseActivity members, then the onboarding presenter.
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

  // Onboarding photo scope.
  private final class OnboardingPhotoComponentImpl implements OnboardingPhotoFragment.OnboardingPhotoComponent {
    private final OnboardingPhotoFragment.OnboardingPhotoModule onboardingPhotoModule;

    /**
     * The photo presenter takes the user model, a new UrlCreator and Rx preferences.
     */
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
     * Picasso first, as for every onboarding fragment here, then the presenter.
     */
    private OnboardingPhotoFragment injectOnboardingPhotoFragment(OnboardingPhotoFragment instance) {
      OnboardingBaseFragment_MembersInjector.injectPicasso(
          instance, DaggerMBodyComponent.this.providePicassoProvider.get());
      OnboardingPhotoFragment_MembersInjector.injectPresenter(
          instance, onboardingPhotoPresenter());
      return instance;
    }
  }

  // Onboarding supplements scope.
  private final class OnboardingSupplementsComponentImpl implements OnboardingSupplementsFragment.OnboardingSupplementsComponent {
    private final OnboardingSupplementsFragment.OnboardingSupplementsModule onboardingSupplementsModule;

    /**
     * The presenter gets a new Firebase logger and a new UrlUtils besides the user model, Rx
     * preferences and Context.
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
     * Picasso, then the supplements presenter.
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

  // Onboarding tour scope.
  private final class OnboardingTourComponentImpl implements OnboardingTourFragment.OnboardingTourComponent {
    private final OnboardingTourFragment.OnboardingTourModule onboardingTourModule;

    /**
     * The tour presenter takes the user model only.
     */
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
     * Picasso, then the tour presenter.
     */
    private OnboardingTourFragment injectOnboardingTourFragment(OnboardingTourFragment instance) {
      OnboardingBaseFragment_MembersInjector.injectPicasso(
          instance, DaggerMBodyComponent.this.providePicassoProvider.get());
      OnboardingTourFragment_MembersInjector.injectPresenter(instance, onboardingTourPresenter());
      return instance;
    }
  }

  // Collects modules before construction. Each setter is optional except mBodyModule, and setting
  // one twice keeps the last value.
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
     * Every setter rejects null with a NullPointerException from checkNotNull and returns this for
     * chaining.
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
     * Fills any missing module with a new default instance, except MBodyModule. For example, a
     * caller that sets only mBodyModule gets seven defaults: api, network, OkHttp interceptors,
     * developer settings, settings, Google Fit and reports.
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
      // MBodyModule has no default. If it was never set, checkBuilderRequirement fails with an
      // IllegalStateException and no component is built.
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
      // The module order here matches the private constructor's parameter order.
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

  // Login scope, holding only its module.
  private final class LoginComponentImpl implements LoginActivity.LoginComponent {
    private final LoginActivity.LoginModule loginModule;

    private LoginComponentImpl(LoginActivity.LoginModule loginModuleParam) {
      this.loginModule = loginModuleParam;

    }

    /**
     * The login presenter takes the user model, Rx preferences, a new Firebase logger and the
     * fingerprint preference.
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
     * LoginActivity receives no BaseActivity members here. It gets a view modifier, UI animator,
     * presenter, its own logger (separate from the presenter's), a biometric prompt builder and Rx
     * preferences.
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
      // The biometric prompt builder comes from MBodyModule on each injection and is not cached.
      LoginActivity_MembersInjector.injectBiometricPromptBuilder(
          instance, MBodyModule_ProvideBiometricPromptBuilderFactory.provideBiometricPromptBuilder(mBodyModule));
      LoginActivity_MembersInjector.injectPrefs(
          instance, providesRxPreferencesProvider.get());
      return instance;
    }

  }

  // Forgot password scope.
  private final class ForgotComponentImpl implements ForgotPasswordActivity.ForgotComponent {
    private final ForgotPasswordActivity.ForgotModule forgotModule;

    private ForgotComponentImpl(ForgotPasswordActivity.ForgotModule forgotModuleParam) {
      this.forgotModule = forgotModuleParam;

    }

    /**
     * The forgot password presenter depends only on the cached REST API.
     */
    private ForgotPasswordPresenter forgotPasswordPresenter() {
      return ForgotPasswordActivity_ForgotModule_ProvidesPresenterFactory.providesPresenter(forgotModule, provideMBodyApiProvider.get());
    }

    @Override
    public void inject(ForgotPasswordActivity forgotActivity) {
      injectForgotPasswordActivity(forgotActivity);

    }

    /**
     * BaseActivity members, then the forgot password presenter.
     */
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

  // Contact fragment scope.
  private final class ContactFragmentComponentImpl implements ContactFragment.ContactFragmentComponent {
    private final ContactFragment.ContactFragmentModule contactFragmentModule;

    private ContactFragmentComponentImpl(
        ContactFragment.ContactFragmentModule contactFragmentModuleParam) {
      this.contactFragmentModule = contactFragmentModuleParam;

    }

    /**
     * Produces a TrackModel through ContactFragmentModule, not TrackModule, from the cached user
     * model.
     */
    private TrackModel trackModel(){
      return ContactFragment_ContactFragmentModule_ProvidesTrackModelFactory.providesTrackModel(
          contactFragmentModule, provideUserModelProvider.get()
      );
    }

    /**
     * The contact presenter combines that TrackModel with a new UrlCreator from the enclosing
     * component.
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

    /**
     * BaseFragment members, the contact presenter, then Picasso.
     */
    private ContactFragment injectContactFragment(ContactFragment instance) {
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

  // Goals scope, used by both GoalsActivity and OnboardingGoalsFragment.
  private final class GoalsComponentImpl implements GoalsComponent {
    private final GoalsModule goalsModule;

    private GoalsComponentImpl(GoalsModule goalsModuleParam) {
      this.goalsModule = goalsModuleParam;
    }

    /**
     * Each call builds a new GoalsPresenter, so the two inject targets never share one.
     */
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

    /**
     * After BaseActivity members and a view modifier, GoalsActivity gets its presenter, then the
     * general unit system and input helper.
     */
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
     * The onboarding goals fragment gets Picasso, a presenter, an input helper and a unit system,
     * with no BaseFragment handler or logger.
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

  // Intermittent fasting scope.
  private final class IntermittentFastingComponentImpl implements IntermittentFastingComponent {

    private final IntermittentFastingModule intermittentFastingModule;

    private IntermittentFastingComponentImpl(IntermittentFastingModule intermittentFastingModular) {
      this.intermittentFastingModule = intermittentFastingModular;
    }

    /**
     * The fasting presenter takes the cached user model only.
     */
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

    /**
     * BaseActivity members, then the fasting presenter.
     */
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

  // Chat scope.
  private final class ChatComponentImpl implements ChatActivity.ChatComponent {
    private final ChatActivity.ChatModule chatModule;

    private ChatComponentImpl(ChatActivity.ChatModule chatModuleParam) {
      this.chatModule = chatModuleParam;

    }

    /**
     * The chat presenter is built from a new ChatModel and a new UrlCreator from the enclosing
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

    /**
     * ChatActivity gets BaseActivity members, a view modifier, Picasso and its presenter. It also
     * receives the cached user model directly, the same one the presenter's ChatModel was built
     * from.
     */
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
      ChatActivity_MembersInjector.injectUserModel(
          instance, provideUserModelProvider.get());
      return instance;
    }
  }
}

package io.mbody360.tracker;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;

import io.mbody360.tracker.api.ApiModule;
import io.mbody360.tracker.api.ApiModule_ProvideMBodyApiFactory;
import io.mbody360.tracker.api.ApiModule_ProvideMBodyDocumentsRestApiFactory;
import io.mbody360.tracker.api.ApiModule_ProvideMBodyVimeoApiFactory;
import io.mbody360.tracker.api.ApiModule_ProvideMBodyYoutubeApiFactory;
import io.mbody360.tracker.api.ApiModule_ProvideUserModelFactory;
import io.mbody360.tracker.api.ApiModule_ProvideVimeoOkHttpFactory;
import io.mbody360.tracker.api.MBodyDocumentsRestApi;
import io.mbody360.tracker.api.MBodyRestApi;
import io.mbody360.tracker.api.MBodyVimeoApi;
import io.mbody360.tracker.api.MBodyYoutubeApi;
import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.developer_settings.DeveloperSettingsModule;
import io.mbody360.tracker.developer_settings.DeveloperSettingsModule_ProvidesLeakCanaryProxyFactory;
import io.mbody360.tracker.developer_settings.LeakCanaryProxy;
import io.mbody360.tracker.googlefit.GoogleFitModule;
import io.mbody360.tracker.googlefit.GoogleFitModule_ProvideGoogleFitSdkFactory;
import io.mbody360.tracker.googlefit.GoogleFitSDK;
import io.mbody360.tracker.main.others.TimeHelper;
import io.mbody360.tracker.model.EMBUnitSystem;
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
import io.mbody360.tracker.reports.di.ReportsModule;
import io.mbody360.tracker.reports.di.ReportsModule_ProvidesReportsViewModelFactory;
import io.mbody360.tracker.reports.viewmodels.ReportsDetailViewModel;
import io.mbody360.tracker.reports.viewmodels.ReportsViewModel_Factory;
import io.mbody360.tracker.settings.SettingsModule;
import io.mbody360.tracker.settings.SettingsModule_ProvidesBloodSugarUnitSystemFactory;
import io.mbody360.tracker.settings.SettingsModule_ProvidesCurrentClientEnableFactory;
import io.mbody360.tracker.settings.SettingsModule_ProvidesDeviceTokenFactory;
import io.mbody360.tracker.settings.SettingsModule_ProvidesFingerprintSignInEnableFactory;
import io.mbody360.tracker.settings.SettingsModule_ProvidesPushNotificationsEnableFactory;
import io.mbody360.tracker.settings.SettingsModule_ProvidesRxPreferencesFactory;
import io.mbody360.tracker.settings.SettingsModule_ProvidesUnitSystemFactory;
import io.mbody360.tracker.ui.animations.UIAnimator;
import io.mbody360.tracker.ui.formatters.HtmlFormatter;
import io.mbody360.tracker.ui.other.InputHelper;
import io.mbody360.tracker.workers.assets.DownloadAssetsWorker;
import io.mbody360.tracker.workers.assets.DownloadAssetsWorker_Factory_Factory;
import io.mbody360.tracker.workers.chat.ChatMessagesWorker;
import io.mbody360.tracker.workers.chat.ChatMessagesWorker_Factory_Factory;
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

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Implements MBodyComponent by keeping one Provider per binding. Providers wrapped in DoubleCheck
 * build their object lazily on the first get() and return that same instance for the life of this
 * component. The others go back to their factory on every get().
 */
public final class DaggerMBodyComponent implements MBodyComponent {
  private void initialize(final ApiModule apiModuleParam,
      final NetworkModule networkModuleParam,
      final OkHttpInterceptorsModule okHttpInterceptorsModuleParam,
      final MBodyModule mBodyModuleParam, final DeveloperSettingsModule developerSettingsModuleParam,
      final SettingsModule settingsModuleParam, final GoogleFitModule googleFitModuleParam,
      final ReportsModule reportsModuleParam) {
    this.provideMBodyAppProvider = DoubleCheck.provider(MBodyModule_ProvideMBodyAppFactory.create(mBodyModuleParam));
    // Not wrapped in DoubleCheck, so every injection of the base URL string asks the module again
    // rather than reusing a first value.
    this.providesBaseUrlProvider = OkHttpInterceptorsModule_ProvidesBaseUrlFactory.create(okHttpInterceptorsModuleParam);
    this.provideOkHttpInterceptorsProvider = DoubleCheck.provider(OkHttpInterceptorsModule_ProvideOkHttpInterceptorsFactory.create(okHttpInterceptorsModuleParam));
    this.getAppPreferencesProvider = DoubleCheck.provider(MBodyModule_GetAppPreferencesFactory.create(mBodyModuleParam));
    this.providesRxPreferencesProvider = DoubleCheck.provider(SettingsModule_ProvidesRxPreferencesFactory.create(settingsModuleParam, getAppPreferencesProvider));
    this.provideHttpMbodyInterceptorProvider = DoubleCheck.provider(OkHttpInterceptorsModule_ProvideHttpMbodyInterceptorFactory.create(okHttpInterceptorsModuleParam, provideMBodyAppProvider, providesRxPreferencesProvider));
    this.provideLocalBroadcastManagerProvider = DoubleCheck.provider(MBodyModule_ProvideLocalBroadcastManagerFactory.create(mBodyModuleParam));
    this.provideHttpResponseInterceptorProvider = DoubleCheck.provider(OkHttpInterceptorsModule_ProvideHttpResponseInterceptorFactory.create(okHttpInterceptorsModuleParam, provideLocalBroadcastManagerProvider));
    this.provideOkHttpNetworkInterceptorsProvider = DoubleCheck.provider(OkHttpInterceptorsModule_ProvideOkHttpNetworkInterceptorsFactory.create(okHttpInterceptorsModuleParam, provideHttpMbodyInterceptorProvider, provideHttpResponseInterceptorProvider));
    // Single shared OkHttpClient, built from the application interceptors, the network
    // interceptors and the preferences. The main REST API, the YouTube API and the documents API
    // all use it.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideOkHttpInterceptorsProvider, provideOkHttpNetworkInterceptorsProvider, providesRxPreferencesProvider));
    this.provideObjectMapperProvider = DoubleCheck.provider(MBodyModule_ProvideObjectMapperFactory.create(mBodyModuleParam));
    // The REST API needs the base URL, the shared client and the Gson instance. The base URL is
    // read only when this scoped provider first builds the API.
    this.provideMBodyApiProvider = DoubleCheck.provider(ApiModule_ProvideMBodyApiFactory.create(apiModuleParam, providesBaseUrlProvider, provideOkHttpClientProvider, provideObjectMapperProvider));
    this.providesMBodyDatabaseProvider = DoubleCheck.provider(MBodyModule_ProvidesMBodyDatabaseFactory.create(mBodyModuleParam));
    this.provideMBodyYoutubeApiProvider = DoubleCheck.provider(ApiModule_ProvideMBodyYoutubeApiFactory.create(apiModuleParam, provideOkHttpClientProvider, provideObjectMapperProvider));
    this.provideVimeoOkHttpProvider = ApiModule_ProvideVimeoOkHttpFactory.create(apiModuleParam);
    this.provideMBodyVimeoApiProvider = DoubleCheck.provider(ApiModule_ProvideMBodyVimeoApiFactory.create(apiModuleParam, provideVimeoOkHttpProvider, provideObjectMapperProvider));
    // UserModel pulls together the app, database, all three content APIs and preferences.
    // Everything it takes must be assigned above this line.
    this.provideUserModelProvider = DoubleCheck.provider(ApiModule_ProvideUserModelFactory.create(apiModuleParam, provideMBodyAppProvider, providesMBodyDatabaseProvider, provideMBodyApiProvider, provideMBodyYoutubeApiProvider, provideMBodyVimeoApiProvider, providesRxPreferencesProvider));
    this.providesLeakCanaryProxyProvider = DoubleCheck.provider(DeveloperSettingsModule_ProvidesLeakCanaryProxyFactory.create(developerSettingsModuleParam));
    this.provideApplicationProvider = DoubleCheck.provider(MBodyModule_ProvideApplicationFactory.create(mBodyModuleParam));
    this.providesRemindersHelperProvider = DoubleCheck.provider(MBodyModule_ProvidesRemindersHelperFactory.create(mBodyModuleParam, provideApplicationProvider, providesMBodyDatabaseProvider));
    this.providesSupplementsDetailRemindersHelperProvider = DoubleCheck.provider(MBodyModule_ProvidesSupplementsDetailRemindersHelperFactory.create(mBodyModuleParam, provideApplicationProvider, providesMBodyDatabaseProvider));
    this.provideNotificationPublisherProvider = DoubleCheck.provider(MBodyModule_ProvideNotificationPublisherFactory.create(mBodyModuleParam, provideApplicationProvider));
    // The worker factory providers are not wrapped in DoubleCheck, so each get() hands out a new
    // factory. NotifyWorker's factory needs the most dependencies: UserModel, both reminder
    // helpers, raw SharedPreferences, the publisher and the database.
    this.factoryProvider = NotifyWorker_Factory_Factory.create(provideUserModelProvider, providesRemindersHelperProvider, providesSupplementsDetailRemindersHelperProvider, getAppPreferencesProvider, provideNotificationPublisherProvider, providesMBodyDatabaseProvider);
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
    // The chat worker takes the same REST API and database pair as the tracking workers.
    this.factoryProvider22 = ChatMessagesWorker_Factory_Factory.create(provideMBodyApiProvider, providesMBodyDatabaseProvider);
    this.providesUrlCreatorProvider = NetworkModule_ProvidesUrlCreatorFactory.create(networkModuleParam, providesBaseUrlProvider, providesRxPreferencesProvider);
    this.factoryProvider23 = DownloadAssetsWorker_Factory_Factory.create(provideMBodyApiProvider, providesMBodyDatabaseProvider, providesUrlCreatorProvider);
    this.provideMainThreadHandlerProvider = DoubleCheck.provider(MBodyModule_ProvideMainThreadHandlerFactory.create(mBodyModuleParam));
    this.providesPushNotificationsEnableProvider = DoubleCheck.provider(SettingsModule_ProvidesPushNotificationsEnableFactory.create(settingsModuleParam, providesRxPreferencesProvider));
    this.providesDeviceTokenProvider = DoubleCheck.provider(SettingsModule_ProvidesDeviceTokenFactory.create(settingsModuleParam, providesRxPreferencesProvider));
    this.providesCurrentClientEnableProvider = DoubleCheck.provider(SettingsModule_ProvidesCurrentClientEnableFactory.create(settingsModuleParam, providesRxPreferencesProvider));
    this.provideMBodyDocumentsRestApiProvider = DoubleCheck.provider(ApiModule_ProvideMBodyDocumentsRestApiFactory.create(apiModuleParam, providesBaseUrlProvider, provideOkHttpClientProvider));
    // Picasso's downloader uses the request interceptor directly rather than the shared
    // OkHttpClient, so image requests pass through the same interceptor instance.
    this.providesOkHttp3DownloaderProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttp3DownloaderFactory.create(networkModuleParam, provideHttpMbodyInterceptorProvider));
    this.providePicassoProvider = DoubleCheck.provider(MBodyModule_ProvidePicassoFactory.create(mBodyModuleParam, provideApplicationProvider, providesOkHttp3DownloaderProvider));
    this.providesTimeHelperProvider = DoubleCheck.provider(MBodyModule_ProvidesTimeHelperFactory.create(mBodyModuleParam));
    // The reports view model factory needs UserModel and TimeHelper, both already assigned above.
    this.reportsViewModelProvider = ReportsViewModel_Factory.create(provideUserModelProvider, providesTimeHelperProvider);
    // Two unit-system bindings exist. This one yields an EMBUnitSystem from MBodyModule and is
    // unscoped, so each injection asks the module again. The one on the next line is a scoped
    // Preference<String> from SettingsModule.
    this.providesUnitSystemProvider = MBodyModule_ProvidesUnitSystemFactory.create(mBodyModuleParam, providesRxPreferencesProvider);
    this.providesUnitSystemProvider2 = DoubleCheck.provider(SettingsModule_ProvidesUnitSystemFactory.create(settingsModuleParam, providesRxPreferencesProvider));
    // InputHelper receives the Preference<String> unit setting, not the EMBUnitSystem value.
    this.providesInputHelperProvider = MBodyModule_ProvidesInputHelperFactory.create(mBodyModuleParam, providesUnitSystemProvider2);
    // The reports detail view model is unscoped and receives the EMBUnitSystem binding. Each
    // injection therefore gets a fresh view model and a fresh unit-system lookup.
    this.providesReportsViewModelProvider = ReportsModule_ProvidesReportsViewModelFactory.create(reportsModuleParam, provideUserModelProvider, providesUnitSystemProvider, providesInputHelperProvider, providesTimeHelperProvider, providesRxPreferencesProvider);
    this.providesUIAnimatorProvider = DoubleCheck.provider(MBodyModule_ProvidesUIAnimatorFactory.create(mBodyModuleParam, provideMBodyAppProvider));
    this.providesFingerprintSignInEnableProvider = DoubleCheck.provider(SettingsModule_ProvidesFingerprintSignInEnableFactory.create(settingsModuleParam, providesRxPreferencesProvider));
    this.providesHtmlFormatterProvider = DoubleCheck.provider(MBodyModule_ProvidesHtmlFormatterFactory.create(mBodyModuleParam, provideApplicationProvider));
    this.provideGoogleFitSdkProvider = DoubleCheck.provider(GoogleFitModule_ProvideGoogleFitSdkFactory.create(googleFitModuleParam, provideMBodyAppProvider));
    this.providesContextProvider = DoubleCheck.provider(MBodyModule_ProvidesContextFactory.create(mBodyModuleParam));
    this.providesSupplementHtmlFormatterProvider = DoubleCheck.provider(MBodyModule_ProvidesSupplementHtmlFormatterFactory.create(mBodyModuleParam, provideApplicationProvider));
    this.providesBloodSugarUnitSystemProvider = DoubleCheck.provider(SettingsModule_ProvidesBloodSugarUnitSystemFactory.create(settingsModuleParam, providesRxPreferencesProvider));
  }

  /**
   * The MBodyApplication binding. It is separate from provideApplicationProvider below, and each
   * keeps its own cached instance.
   */
  private Provider<MBodyApplication> provideMBodyAppProvider;

  private Provider<String> providesBaseUrlProvider;

  private Provider<List<Interceptor>> provideOkHttpInterceptorsProvider;

  private Provider<SharedPreferences> getAppPreferencesProvider;

  private Provider<RxSharedPreferences> providesRxPreferencesProvider;

  private Provider<HttpMBodyInterceptor> provideHttpMbodyInterceptorProvider;

  private Provider<LocalBroadcastManager> provideLocalBroadcastManagerProvider;

  private Provider<HttpResponseInterceptor> provideHttpResponseInterceptorProvider;

  private Provider<List<Interceptor>> provideOkHttpNetworkInterceptorsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Gson> provideObjectMapperProvider;

  private Provider<MBodyRestApi> provideMBodyApiProvider;

  private Provider<MBodyDatabase> providesMBodyDatabaseProvider;

  private Provider<MBodyYoutubeApi> provideMBodyYoutubeApiProvider;

  /**
   * OkHttpClient used only for the Vimeo API. It is separate from provideOkHttpClientProvider.
   */
  private Provider<OkHttpClient> provideVimeoOkHttpProvider;

  private Provider<MBodyVimeoApi> provideMBodyVimeoApiProvider;

  private Provider<UserModel> provideUserModelProvider;

  private Provider<LeakCanaryProxy> providesLeakCanaryProxyProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<PlanRemindersHelper> providesRemindersHelperProvider;

  private Provider<SupplementsDetailRemindersHelper> providesSupplementsDetailRemindersHelperProvider;

  private Provider<NotificationPublisher> provideNotificationPublisherProvider;

  /**
   * The worker factory providers are numbered in assignment order, not by worker kind. Check the
   * generic type to see which worker each one builds.
   */
  private Provider<NotifyWorker.Factory> factoryProvider;

  private Provider<BloodPressureTrackingWorker.Factory> factoryProvider2;

  private Provider<BloodSugarTrackingWorker.Factory> factoryProvider3;

  private Provider<GoalsTrackingWorker.Factory> factoryProvider4;

  private Provider<HeartRateVariabilityTrackingWorker.Factory> factoryProvider5;

  private Provider<PurchaseTrackingWorker.Factory> factoryProvider6;

  private Provider<TemperatureTrackingWorker.Factory> factoryProvider7;

  private Provider<BodyTrackingWorker.Factory> factoryProvider8;

  private Provider<ConditionTrackingWorker.Factory> factoryProvider9;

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

  private Provider<SupplementTrackingWorker.Factory> factoryProvider20;

  private Provider<MealNoteTrackingWorker.Factory> factoryProvider21;

  private Provider<ChatMessagesWorker.Factory> factoryProvider22;

  private Provider<UrlCreator> providesUrlCreatorProvider;

  private Provider<DownloadAssetsWorker.Factory> factoryProvider23;

  private Provider<Handler> provideMainThreadHandlerProvider;

  private Provider<Preference<Boolean>> providesPushNotificationsEnableProvider;

  private Provider<Preference<String>> providesDeviceTokenProvider;

  private Provider<Preference<String>> providesCurrentClientEnableProvider;

  private Provider<MBodyDocumentsRestApi> provideMBodyDocumentsRestApiProvider;

  private Provider<OkHttp3Downloader> providesOkHttp3DownloaderProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<Context> providesContextProvider;

  private Provider<TimeHelper> providesTimeHelperProvider;

  /**
   * EMBUnitSystem value, unscoped. Compare providesUnitSystemProvider2, which holds the stored
   * Preference<String>.
   */
  private Provider<EMBUnitSystem> providesUnitSystemProvider;

  /**
   * Scoped Preference<String> for the unit system, shared with InputHelper.
   */
  private Provider<Preference<String>> providesUnitSystemProvider2;

  private Provider<InputHelper> providesInputHelperProvider;

  private Provider<ReportsDetailViewModel> providesReportsViewModelProvider;

  private Provider<UIAnimator> providesUIAnimatorProvider;

  private Provider<Preference<Boolean>> providesFingerprintSignInEnableProvider;

  private Provider<HtmlFormatter> providesHtmlFormatterProvider;

  private Provider<GoogleFitSDK> provideGoogleFitSdkProvider;

  /**
   * Same type as providesHtmlFormatterProvider, but held in a separate field with its own single
   * instance.
   */
  private Provider<HtmlFormatter> providesSupplementHtmlFormatterProvider;

  private Provider<Preference<String>> providesBloodSugarUnitSystemProvider;
}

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
import dagger.internal.MapBuilder;

import io.mbody360.tracker.api.ApiModule;
import io.mbody360.tracker.api.ApiModule_ProvideChatModelFactory;
import io.mbody360.tracker.api.ChatModel;
import io.mbody360.tracker.api.MBodyDocumentsRestApi;
import io.mbody360.tracker.api.MBodyRestApi;
import io.mbody360.tracker.api.MBodyVimeoApi;
import io.mbody360.tracker.api.MBodyYoutubeApi;
import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.checkers.NewTrackChecker;
import io.mbody360.tracker.checkers.NewVersionChecker;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.developer_settings.DeveloperSettingsModule;
import io.mbody360.tracker.developer_settings.LeakCanaryProxy;
import io.mbody360.tracker.googlefit.GoogleFitModule;
import io.mbody360.tracker.googlefit.GoogleFitSDK;
import io.mbody360.tracker.main.others.MedicationHelper;
import io.mbody360.tracker.main.others.TimeHelper;
import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.network.HttpMBodyInterceptor;
import io.mbody360.tracker.network.HttpResponseInterceptor;
import io.mbody360.tracker.network.NetworkModule;
import io.mbody360.tracker.network.OkHttpInterceptorsModule;
import io.mbody360.tracker.network.UrlCreator;
import io.mbody360.tracker.notifications.NotificationPublisher;
import io.mbody360.tracker.notifications.helper.PlanRemindersHelper;
import io.mbody360.tracker.notifications.helper.SupplementsDetailRemindersHelper;
import io.mbody360.tracker.reports.di.ReportsModule;
import io.mbody360.tracker.reports.utils.XAxisFormatter;
import io.mbody360.tracker.reports.viewmodels.ReportsDetailViewModel;
import io.mbody360.tracker.reports.viewmodels.ReportsViewModel;
import io.mbody360.tracker.settings.SettingsModule;
import io.mbody360.tracker.ui.animations.UIAnimator;
import io.mbody360.tracker.ui.formatters.HtmlFormatter;
import io.mbody360.tracker.ui.other.InputHelper;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.utils.FirebaseEventsLogger;
import io.mbody360.tracker.utils.UrlUtils;
import io.mbody360.tracker.viewmodels.factory.ViewModelFactory;
import io.mbody360.tracker.workers.assets.DownloadAssetsWorker;
import io.mbody360.tracker.workers.chat.ChatMessagesWorker;
import io.mbody360.tracker.workers.factory.ChildWorkerFactory;
import io.mbody360.tracker.workers.notifications.NotifyWorker;
import io.mbody360.tracker.workers.tracking.BloodPressureTrackingWorker;
import io.mbody360.tracker.workers.tracking.BloodSugarTrackingWorker;
import io.mbody360.tracker.workers.tracking.BodyTrackingWorker;
import io.mbody360.tracker.workers.tracking.ConditionTrackingWorker;
import io.mbody360.tracker.workers.tracking.CustomPlannedMealTrackingWorker;
import io.mbody360.tracker.workers.tracking.EliminationTrackingWorker;
import io.mbody360.tracker.workers.tracking.ExerciseTrackingWorker;
import io.mbody360.tracker.workers.tracking.GoalsTrackingWorker;
import io.mbody360.tracker.workers.tracking.HeartRateVariabilityTrackingWorker;
import io.mbody360.tracker.workers.tracking.IntermittentFastingTrackingWorker;
import io.mbody360.tracker.workers.tracking.MealNoteTrackingWorker;
import io.mbody360.tracker.workers.tracking.MedicationTrackingWorker;
import io.mbody360.tracker.workers.tracking.MeditationTrackingWorker;
import io.mbody360.tracker.workers.tracking.NotesTrackingWorker;
import io.mbody360.tracker.workers.tracking.NutritionTrackingWorker;
import io.mbody360.tracker.workers.tracking.PlannedMealTrackingWorker;
import io.mbody360.tracker.workers.tracking.PurchaseTrackingWorker;
import io.mbody360.tracker.workers.tracking.SleepTrackingWorker;
import io.mbody360.tracker.workers.tracking.SupplementTrackingWorker;
import io.mbody360.tracker.workers.tracking.TemperatureTrackingWorker;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Suppresses the warnings raised by the raw Provider and Map casts in the two map-building
 * methods.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMBodyComponent implements MBodyComponent {
  // The provider fields are not final because initialize fills them after construction. The number
  // suffixes follow the order of the worker map below, so factoryProvider2 belongs to
  // BloodPressureTrackingWorker, not to the second worker alphabetically.
  private Provider<NotifyWorker.Factory> factoryProvider;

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

  private Provider<BloodPressureTrackingWorker.Factory> factoryProvider2;

  private Provider<SupplementTrackingWorker.Factory> factoryProvider20;

  private Provider<MealNoteTrackingWorker.Factory> factoryProvider21;

  private Provider<ChatMessagesWorker.Factory> factoryProvider22;

  private Provider<DownloadAssetsWorker.Factory> factoryProvider23;

  private Provider<BloodSugarTrackingWorker.Factory> factoryProvider3;

  private Provider<GoalsTrackingWorker.Factory> factoryProvider4;

  private Provider<HeartRateVariabilityTrackingWorker.Factory> factoryProvider5;

  private Provider<PurchaseTrackingWorker.Factory> factoryProvider6;

  private Provider<TemperatureTrackingWorker.Factory> factoryProvider7;

  private Provider<BodyTrackingWorker.Factory> factoryProvider8;

  private Provider<ConditionTrackingWorker.Factory> factoryProvider9;

  private Provider<SharedPreferences> getAppPreferencesProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<GoogleFitSDK> provideGoogleFitSdkProvider;

  private Provider<HttpMBodyInterceptor> provideHttpMbodyInterceptorProvider;

  private Provider<HttpResponseInterceptor> provideHttpResponseInterceptorProvider;

  private Provider<LocalBroadcastManager> provideLocalBroadcastManagerProvider;

  private Provider<MBodyRestApi> provideMBodyApiProvider;

  private Provider<MBodyApplication> provideMBodyAppProvider;

  private Provider<MBodyDocumentsRestApi> provideMBodyDocumentsRestApiProvider;

  private Provider<MBodyVimeoApi> provideMBodyVimeoApiProvider;

  private Provider<MBodyYoutubeApi> provideMBodyYoutubeApiProvider;

  private Provider<Handler> provideMainThreadHandlerProvider;

  private Provider<NotificationPublisher> provideNotificationPublisherProvider;

  private Provider<Gson> provideObjectMapperProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<List<Interceptor>> provideOkHttpInterceptorsProvider;

  private Provider<List<Interceptor>> provideOkHttpNetworkInterceptorsProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<UserModel> provideUserModelProvider;

  private Provider<OkHttpClient> provideVimeoOkHttpProvider;

  private Provider<String> providesBaseUrlProvider;

  private Provider<Preference<String>> providesBloodSugarUnitSystemProvider;

  private Provider<Context> providesContextProvider;

  private Provider<Preference<String>> providesCurrentClientEnableProvider;

  private Provider<Preference<String>> providesDeviceTokenProvider;

  private Provider<Preference<Boolean>> providesFingerprintSignInEnableProvider;

  private Provider<HtmlFormatter> providesHtmlFormatterProvider;

  private Provider<InputHelper> providesInputHelperProvider;

  private Provider<LeakCanaryProxy> providesLeakCanaryProxyProvider;

  private Provider<MBodyDatabase> providesMBodyDatabaseProvider;

  private Provider<OkHttp3Downloader> providesOkHttp3DownloaderProvider;

  private Provider<Preference<Boolean>> providesPushNotificationsEnableProvider;

  private Provider<PlanRemindersHelper> providesRemindersHelperProvider;

  // Despite its name, this field is typed for ReportsDetailViewModel, and the view model map
  // registers it under that class.
  private Provider<ReportsDetailViewModel> providesReportsViewModelProvider;

  private Provider<RxSharedPreferences> providesRxPreferencesProvider;

  private Provider<HtmlFormatter> providesSupplementHtmlFormatterProvider;

  private Provider<SupplementsDetailRemindersHelper> providesSupplementsDetailRemindersHelperProvider;

  private Provider<TimeHelper> providesTimeHelperProvider;

  private Provider<UIAnimator> providesUIAnimatorProvider;

  private Provider<EMBUnitSystem> providesUnitSystemProvider;

  // The Preference<String> form of the unit system goes to inputHelper, while
  // providesUnitSystemProvider holds the EMBUnitSystem form.
  private Provider<Preference<String>> providesUnitSystemProvider2;

  private Provider<UrlCreator> providesUrlCreatorProvider;

  private Provider<ReportsViewModel> reportsViewModelProvider;

  private final MBodyModule mBodyModule;

  private final DeveloperSettingsModule developerSettingsModule;

  private final NetworkModule networkModule;

  private final OkHttpInterceptorsModule okHttpInterceptorsModule;

  private final ApiModule apiModule;

  // Only the five modules that the private methods below call into are kept as fields, and they
  // are assigned before initialize runs. SettingsModule, GoogleFitModule and ReportsModule are
  // passed to initialize alone and are not kept.
  private DaggerMBodyComponent(ApiModule apiModuleParam, NetworkModule networkModuleParam,
      OkHttpInterceptorsModule okHttpInterceptorsModuleParam, MBodyModule mBodyModuleParam,
      DeveloperSettingsModule developerSettingsModuleParam, SettingsModule settingsModuleParam,
      GoogleFitModule googleFitModuleParam, ReportsModule reportsModuleParam) {
    this.mBodyModule = mBodyModuleParam;
    this.developerSettingsModule = developerSettingsModuleParam;
    this.networkModule = networkModuleParam;
    this.okHttpInterceptorsModule = okHttpInterceptorsModuleParam;
    this.apiModule = apiModuleParam;
    initialize(apiModuleParam, networkModuleParam, okHttpInterceptorsModuleParam, mBodyModuleParam, developerSettingsModuleParam, settingsModuleParam, googleFitModuleParam, reportsModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private Map<Class<? extends Worker>, Provider<ChildWorkerFactory>> mapOfClassOfAndProviderOfChildWorkerFactory(
      ) {
    // Each worker class maps to the provider of its own factory; a worker class that is not a key
    // here has no factory in this map. Every provider is cast to a raw Provider because a Provider
    // of a concrete Factory type is not a Provider<ChildWorkerFactory> under Java's generics. The
    // 23 passed to newMapBuilder matches the 23 entries and only sizes the map, so it should be
    // kept in step when workers are added or removed.
    return MapBuilder.<Class<? extends Worker>, Provider<ChildWorkerFactory>>newMapBuilder(23).put(NotifyWorker.class, ((Provider) factoryProvider)).put(BloodPressureTrackingWorker.class, ((Provider) factoryProvider2)).put(BloodSugarTrackingWorker.class, ((Provider) factoryProvider3)).put(GoalsTrackingWorker.class, ((Provider) factoryProvider4)).put(HeartRateVariabilityTrackingWorker.class, ((Provider) factoryProvider5)).put(PurchaseTrackingWorker.class, ((Provider) factoryProvider6)).put(TemperatureTrackingWorker.class, ((Provider) factoryProvider7)).put(BodyTrackingWorker.class, ((Provider) factoryProvider8)).put(ConditionTrackingWorker.class, ((Provider) factoryProvider9)).put(CustomPlannedMealTrackingWorker.class, ((Provider) factoryProvider10)).put(EliminationTrackingWorker.class, ((Provider) factoryProvider11)).put(ExerciseTrackingWorker.class, ((Provider) factoryProvider12)).put(IntermittentFastingTrackingWorker.class, ((Provider) factoryProvider13)).put(MedicationTrackingWorker.class, ((Provider) factoryProvider14)).put(MeditationTrackingWorker.class, ((Provider) factoryProvider15)).put(NotesTrackingWorker.class, ((Provider) factoryProvider16)).put(NutritionTrackingWorker.class, ((Provider) factoryProvider17)).put(PlannedMealTrackingWorker.class, ((Provider) factoryProvider18)).put(SleepTrackingWorker.class, ((Provider) factoryProvider19)).put(SupplementTrackingWorker.class, ((Provider) factoryProvider20)).put(MealNoteTrackingWorker.class, ((Provider) factoryProvider21)).put(ChatMessagesWorker.class, ((Provider) factoryProvider22)).put(DownloadAssetsWorker.class, ((Provider) factoryProvider23)).build();
  }

  // None of these private methods cache their result. Each call builds a new object from whatever
  // the providers return at that moment.
  private PlanSelector planSelector() {
    return MBodyModule_ProvidesPlanSelectorFactory.providesPlanSelector(mBodyModule, provideUserModelProvider.get(), providesRxPreferencesProvider.get());
  }

  private FirebaseEventsLogger firebaseEventsLogger() {
    return MBodyModule_ProvideFirebaseEventsLoggerFactory.provideFirebaseEventsLogger(mBodyModule, provideMBodyAppProvider.get(), getAppPreferencesProvider.get());
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
      ) {
    // Only these two view model classes are keys, so the factory built from this map has providers
    // for ReportsViewModel and ReportsDetailViewModel alone. The raw casts bridge the concrete
    // provider types to Provider<ViewModel>.
    return (Map) MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(ReportsViewModel.class, ((Provider) reportsViewModelProvider)).put(ReportsDetailViewModel.class, ((Provider) providesReportsViewModelProvider)).build();
  }

  // A new ViewModelFactory and a new backing map are built on every call.
  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
  }

  private XAxisFormatter xAxisFormatter() {
    return new XAxisFormatter(providesTimeHelperProvider.get());
  }

  private NewVersionChecker newVersionChecker() {
    return MBodyModule_ProvideNewVersionCheckerFactory.provideNewVersionChecker(mBodyModule, provideMBodyApiProvider.get());
  }

  private NewTrackChecker newTrackChecker() {
    // Depends on the database, the user model and the application, all taken from their providers
    // at call time.
    return MBodyModule_ProvidesNewTrackCheckerFactory.providesNewTrackChecker(mBodyModule, providesMBodyDatabaseProvider.get(), provideUserModelProvider.get(), provideMBodyAppProvider.get());
  }

  // Builds a new ChatModel on each call from the current REST API and user model.
  private ChatModel chatModel() {
    return ApiModule_ProvideChatModelFactory.provideChatModel(apiModule, provideMBodyApiProvider.get(), provideUserModelProvider.get());
  }

  // Reads the general unit system from RxSharedPreferences on each call. namedEMBUnitSystem reads
  // the glucose unit system instead, so the two can differ.
  private EMBUnitSystem eMBUnitSystem() {
    return MBodyModule_ProvidesUnitSystemFactory.providesUnitSystem(mBodyModule, providesRxPreferencesProvider.get());
  }

  // Built from the general unit-system preference, not from the blood sugar one that
  // namedInputHelper uses.
  private InputHelper inputHelper() {
    return MBodyModule_ProvidesInputHelperFactory.providesInputHelper(mBodyModule, providesUnitSystemProvider2.get());
  }

  private UrlUtils urlUtils() {
    return MBodyModule_ProvidesUrlUtilsFactory.providesUrlUtils(mBodyModule, getAppPreferencesProvider.get());
  }

  // Takes the general unit system and input helper. The glucose-specific pair from
  // namedEMBUnitSystem and namedInputHelper is not used here, and each argument is rebuilt on
  // every call.
  private MedicationHelper medicationHelper() {
    return MBodyModule_ProvidesMedicationHelperFactory.providesMedicationHelper(mBodyModule, provideMBodyAppProvider.get(), eMBUnitSystem(), inputHelper());
  }

  // Separate from eMBUnitSystem even though both return EMBUnitSystem. This one comes from the
  // glucose unit-system provider method.
  private EMBUnitSystem namedEMBUnitSystem() {
    return MBodyModule_ProvidesGlucoseUnitSystemFactory.providesGlucoseUnitSystem(mBodyModule, providesRxPreferencesProvider.get());
  }

  // Built from the blood sugar unit-system preference, so its units follow that setting rather
  // than the general one.
  private InputHelper namedInputHelper() {
    return MBodyModule_ProvidesBloodSugarInputHelperFactory.providesBloodSugarInputHelper(mBodyModule, providesBloodSugarUnitSystemProvider.get());
  }

}

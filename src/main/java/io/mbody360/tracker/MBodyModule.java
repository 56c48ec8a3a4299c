/*
 * Supplies app-wide objects that all hang off the single MBodyApplication passed to the
 * constructor: the application under three types, storage, threading, image loading, formatters,
 * reminder helpers and unit-aware input helpers. Bindings marked @Singleton are built once per
 * component and shared. The others run their method on every injection, so each receiver gets its
 * own object, and the unit systems reflect the stored preference at that moment.
 */
package io.mbody360.tracker;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.biometric.BiometricPrompt;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.Provides;

import io.mbody360.tracker.api.MBodyRestApi;
import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.checkers.AppLifecycleObserver;
import io.mbody360.tracker.checkers.NewTrackChecker;
import io.mbody360.tracker.checkers.NewVersionChecker;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.main.others.MedicationHelper;
import io.mbody360.tracker.main.others.TimeHelper;
import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.notifications.NotificationPublisher;
import io.mbody360.tracker.notifications.helper.PlanRemindersHelper;
import io.mbody360.tracker.notifications.helper.SupplementsDetailRemindersHelper;
import io.mbody360.tracker.ui.animations.UIAnimator;
import io.mbody360.tracker.ui.formatters.HtmlFormatter;
import io.mbody360.tracker.ui.other.InputHelper;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.utils.FirebaseEventsLogger;
import io.mbody360.tracker.utils.SharedPrefsConstants;
import io.mbody360.tracker.utils.UrlUtils;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * App-wide bindings built around the one MBodyApplication instance. The Builder requires this
 * module because it has no no-argument constructor.
 */
@dagger.Module
public class MBodyModule {
  /**
   * Kept for the module's lifetime and returned as MBodyApplication, Application and Context, so
   * all three bindings are one object.
   */
  private final MBodyApplication app;

  public MBodyModule(MBodyApplication app) {
    this.app = app;
  }

  @Provides
  @Singleton
  public MBodyApplication provideMBodyApp() {
    return app;
  }

  @Provides
  @Singleton
  public Application provideApplication() {
    return app;
  }

  @Provides
  @Singleton
  public Context providesContext() {
    return app;
  }

  @Provides
  @Singleton
  public SharedPreferences getAppPreferences() {
    // The file name comes from the app_name string resource, so renaming or translating that
    // string makes the app read a different, empty preference file.
    return app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE);
  }

  @Provides
  @Singleton
  public LocalBroadcastManager provideLocalBroadcastManager() {
    return LocalBroadcastManager.getInstance(app);
  }

  @Provides
  @Singleton
  public Gson provideObjectMapper() {
    return new Gson();
  }

  @Provides
  @Singleton
  public MBodyDatabase providesMBodyDatabase() {
    // A legacy plain database is encrypted into the current file before the first open.
    MBodyDatabase.Companion.checkIfDatabaseIsEncrypted(app);
    // @Singleton makes this method, check included, run once per component, so every injected
    // class shares one database instance.
    return MBodyDatabase.Companion.getInstance(app);
  }

  @Provides
  @Singleton
  public Handler provideMainThreadHandler() {
    // Runnables posted to this shared handler run on the main thread, whichever thread posts them.
    return new Handler(Looper.getMainLooper());
  }

  @Provides
  @Singleton
  public Picasso providePicasso(Application application, OkHttp3Downloader downloader) {
    // The downloader is taken from the graph, so image requests go through that downloader rather
    // than a default one.
    return new Picasso.Builder(application).downloader(downloader).build();
  }

  @Provides
  @Singleton
  public TimeHelper providesTimeHelper() {
    return new TimeHelper();
  }

  @Provides
  @Singleton
  public UIAnimator providesUIAnimator(MBodyApplication application) {
    return new UIAnimator(application);
  }

  @Provides
  @Singleton
  public HtmlFormatter providesHtmlFormatter(Application application) {
    return new HtmlFormatter();
  }

  @Provides
  @Singleton
  @Named("supplement_html_formatter")
  public HtmlFormatter providesSupplementHtmlFormatter(Application application) {
    // The qualifier makes this a second, separate singleton; code asking for a plain HtmlFormatter
    // never receives this instance.
    return new HtmlFormatter();
  }

  @Provides
  @Singleton
  public NotificationPublisher provideNotificationPublisher(Application application) {
    return new NotificationPublisher(application);
  }

  @Provides
  @Singleton
  public PlanRemindersHelper providesRemindersHelper(Application app, MBodyDatabase db) {
    return new PlanRemindersHelper(app, db);
  }

  @Provides
  @Singleton
  public SupplementsDetailRemindersHelper providesSupplementsDetailRemindersHelper(
      Application app, MBodyDatabase db) {
    return new SupplementsDetailRemindersHelper(app, db);
  }

  /**
   * Unscoped, so each receiver gets a new logger built on the shared app preferences.
   */
  @Provides
  public FirebaseEventsLogger provideFirebaseEventsLogger(
      MBodyApplication application, SharedPreferences sharedPreferences) {
    return new FirebaseEventsLogger(application, sharedPreferences);
  }

  @Provides
  public NewVersionChecker provideNewVersionChecker(MBodyRestApi api) {
    return new NewVersionChecker(api);
  }

  @Provides
  public NewTrackChecker providesNewTrackChecker(
      MBodyDatabase db, UserModel userModel, MBodyApplication application) {
    return new NewTrackChecker(db, userModel, application);
  }

  /**
   * Unscoped, so MBodyComponent.appLifecycleObserver() gets a new observer on every call.
   */
  @Provides
  public AppLifecycleObserver providesAppLifecycleObserver(UserModel userModel) {
    return new AppLifecycleObserver(userModel);
  }

  @Provides
  public PlanSelector providesPlanSelector(UserModel userModel, RxSharedPreferences prefs) {
    return new PlanSelector(userModel, prefs);
  }

  @Provides
  public UrlUtils providesUrlUtils(SharedPreferences sharedPreferences) {
    return new UrlUtils();
  }

  /**
   * The unit system stored under UNIT_SYSTEM_KEY; imperial until the user picks metric.
   */
  @Provides
  public EMBUnitSystem providesUnitSystem(RxSharedPreferences prefs) {
    return unitSystem(prefs, SharedPrefsConstants.UNIT_SYSTEM_KEY);
  }

  @Provides
  @Named("BloodSugar")
  public EMBUnitSystem providesGlucoseUnitSystem(RxSharedPreferences prefs) {
    // Same logic keyed by BLOOD_SUGAR_UNITS_KEY, so glucose units are stored and defaulted
    // independently of the main unit system.
    return unitSystem(prefs, SharedPrefsConstants.BLOOD_SUGAR_UNITS_KEY);
  }

  private static EMBUnitSystem unitSystem(RxSharedPreferences prefs, String key) {
    // Read synchronously at injection time; an object injected before the user changes units keeps
    // the old value.
    String name = prefs.getString(key, EMBUnitSystem.IMPERIAL.getName()).get();
    // Only an exact match of METRIC's name selects METRIC. A stored METRIC name gives METRIC,
    // while a missing key (which yields the IMPERIAL default), an IMPERIAL name or any other
    // string, such as a misspelt or differently cased one, gives IMPERIAL.
    return EMBUnitSystem.METRIC.getName().equals(name) ? EMBUnitSystem.METRIC : EMBUnitSystem.IMPERIAL;
  }

  /**
   * The "UnitSystem" preference comes from another module in the graph; the helper receives the
   * Preference object itself rather than a value read now.
   */
  @Provides
  public InputHelper providesInputHelper(@Named("UnitSystem") Preference<String> pref) {
    return new InputHelper(pref);
  }

  @Provides
  @Named("BloodSugar")
  public InputHelper providesBloodSugarInputHelper(@Named("BloodSugar") Preference<String> pref) {
    // The BloodSugar qualifier sits on both the result and the argument, so this helper is always
    // paired with the blood-sugar preference and never with the general one.
    return new InputHelper(pref);
  }

  @Provides
  public MedicationHelper providesMedicationHelper(
      MBodyApplication context, EMBUnitSystem unitSystem, InputHelper inputHelper) {
    // Built fresh each time with the current unit system and the unqualified InputHelper, so it
    // follows the general unit setting, not the blood-sugar one.
    return new MedicationHelper(context, unitSystem, inputHelper);
  }

  @Provides
  public BiometricPrompt.PromptInfo.Builder provideBiometricPromptBuilder() {
    // Unscoped, so each receiver gets its own builder, and settings made on one do not reach
    // another.
    return new BiometricPrompt.PromptInfo.Builder();
  }
}

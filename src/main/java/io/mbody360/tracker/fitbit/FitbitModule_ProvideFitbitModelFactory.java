/*
 * Factory that builds a FitbitModel through FitbitModule.provideFitbitModel, which constructs it
 * from the preferences and the database. get() resolves its three providers on every call, in the
 * order api, preferences, database. Nothing is cached, so each get() yields a new FitbitModel, and
 * checkNotNullFromProvides throws if the module returned null.
 */
package io.mbody360.tracker.fitbit;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import io.mbody360.tracker.db.MBodyDatabase;
import it.obleria.fitbit.FitbitApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FitbitModule_ProvideFitbitModelFactory implements Factory<FitbitModel> {
  private final FitbitModule module;

  private final Provider<FitbitApi> fitbitApiProvider;

  private final Provider<RxSharedPreferences> prefsProvider;

  private final Provider<MBodyDatabase> dbProvider;

  public FitbitModule_ProvideFitbitModelFactory(
      FitbitModule module,
      Provider<FitbitApi> fitbitApiProvider,
      Provider<RxSharedPreferences> prefsProvider,
      Provider<MBodyDatabase> dbProvider) {
    this.module = module;
    this.fitbitApiProvider = fitbitApiProvider;
    this.prefsProvider = prefsProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public FitbitModel get() {
    // A provider that throws stops the model from being built. If fitbitApiProvider is a
    // FitbitModule_ProvideFitbitApiFactory, this call also builds a new Retrofit.
    return provideFitbitModel(module, fitbitApiProvider.get(), prefsProvider.get(), dbProvider.get());
  }

  public static FitbitModule_ProvideFitbitModelFactory create(
      FitbitModule module,
      Provider<FitbitApi> fitbitApiProvider,
      Provider<RxSharedPreferences> prefsProvider,
      Provider<MBodyDatabase> dbProvider) {
    return new FitbitModule_ProvideFitbitModelFactory(module, fitbitApiProvider, prefsProvider, dbProvider);
  }

  public static FitbitModel provideFitbitModel(
      FitbitModule instance,
      FitbitApi fitbitApi,
      RxSharedPreferences prefs,
      MBodyDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideFitbitModel(fitbitApi, prefs, db));
  }
}

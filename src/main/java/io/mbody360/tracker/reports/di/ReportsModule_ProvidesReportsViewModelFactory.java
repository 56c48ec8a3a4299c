/*
 * Supplies ReportsDetailViewModel instances to Dagger by delegating to
 * ReportsModule.providesReportsViewModel. The object made by create holds the module and one
 * Provider per dependency. Each get() pulls a value from every provider, in the order user model,
 * unit system, input helper, time helper, preferences, and passes them to the static
 * providesReportsViewModel. That static method can also be called directly with ready values.
 * Preconditions.checkNotNullFromProvides rejects a null from the module method, so a null fails
 * here rather than where the view model is first used.
 */
package io.mbody360.tracker.reports.di;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.main.others.TimeHelper;
import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.reports.viewmodels.ReportsDetailViewModel;
import io.mbody360.tracker.ui.other.InputHelper;

import javax.inject.Provider;

public final class ReportsModule_ProvidesReportsViewModelFactory implements Factory<ReportsDetailViewModel> {
  private final ReportsModule module;

  private final Provider<UserModel> userModelProvider;

  private final Provider<EMBUnitSystem> unitSystemProvider;

  private final Provider<InputHelper> inputHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<RxSharedPreferences> prefsProvider;

  public ReportsModule_ProvidesReportsViewModelFactory(
      ReportsModule module,
      Provider<UserModel> userModelProvider,
      Provider<EMBUnitSystem> unitSystemProvider,
      Provider<InputHelper> inputHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<RxSharedPreferences> prefsProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
    this.unitSystemProvider = unitSystemProvider;
    this.inputHelperProvider = inputHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ReportsDetailViewModel get() {
    // No caching here: every call builds a new view model, and the dependencies it receives are
    // whatever each provider returns at that moment.
    return providesReportsViewModel(
        module,
        userModelProvider.get(),
        unitSystemProvider.get(),
        inputHelperProvider.get(),
        timeHelperProvider.get(),
        prefsProvider.get());
  }

  public static ReportsModule_ProvidesReportsViewModelFactory create(
      ReportsModule module,
      Provider<UserModel> userModelProvider,
      Provider<EMBUnitSystem> unitSystemProvider,
      Provider<InputHelper> inputHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<RxSharedPreferences> prefsProvider) {
    return new ReportsModule_ProvidesReportsViewModelFactory(
        module,
        userModelProvider,
        unitSystemProvider,
        inputHelperProvider,
        timeHelperProvider,
        prefsProvider);
  }

  public static ReportsDetailViewModel providesReportsViewModel(
      ReportsModule instance,
      UserModel userModel,
      EMBUnitSystem unitSystem,
      InputHelper inputHelper,
      TimeHelper timeHelper,
      RxSharedPreferences prefs) {
    return Preconditions.checkNotNullFromProvides(instance.providesReportsViewModel(
        userModel,
        unitSystem,
        inputHelper,
        timeHelper,
        prefs));
  }
}

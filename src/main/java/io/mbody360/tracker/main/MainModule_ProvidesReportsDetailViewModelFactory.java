/*
 * Builds a ReportsDetailViewModel from five dependencies: user model, unit system, input helper,
 * time helper and RxSharedPreferences. Each dependency is fetched from its own provider and passed
 * to MainModule's providesReportsDetailViewModel. get is the path Dagger uses. The static
 * providesReportsDetailViewModel can also be called with ready-made values and rejects a null
 * result. create and the constructor only store the module and the five providers.
 */
package io.mbody360.tracker.main;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.main.others.TimeHelper;
import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.reports.viewmodels.ReportsDetailViewModel;
import io.mbody360.tracker.ui.other.InputHelper;

import javax.inject.Provider;

public final class MainModule_ProvidesReportsDetailViewModelFactory implements Factory<ReportsDetailViewModel> {
  private final MainModule module;

  private final Provider<UserModel> userModelProvider;

  /**
   * Supplies the EMBUnitSystem that the module method receives as sunSystem.
   */
  private final Provider<EMBUnitSystem> unitSystemProvider;

  private final Provider<InputHelper> inputHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  /**
   * Supplies the unqualified RxSharedPreferences binding.
   */
  private final Provider<RxSharedPreferences> preferencesProvider;

  /**
   * The providers must be passed in this exact order (user model, unit system, input helper, time
   * helper, preferences). It matches both get and the module method's parameters.
   */
  public MainModule_ProvidesReportsDetailViewModelFactory(MainModule module,
      Provider<UserModel> userModelProvider, Provider<EMBUnitSystem> unitSystemProvider,
      Provider<InputHelper> inputHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
    this.unitSystemProvider = unitSystemProvider;
    this.inputHelperProvider = inputHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ReportsDetailViewModel get() {
    // Each call fetches all five dependencies again, in field order, and builds a new view model
    // because the module method is unscoped.
    return providesReportsDetailViewModel(module, userModelProvider.get(), unitSystemProvider.get(), inputHelperProvider.get(), timeHelperProvider.get(), preferencesProvider.get());
  }

  public static MainModule_ProvidesReportsDetailViewModelFactory create(MainModule module,
      Provider<UserModel> userModelProvider, Provider<EMBUnitSystem> unitSystemProvider,
      Provider<InputHelper> inputHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<RxSharedPreferences> preferencesProvider) {
    return new MainModule_ProvidesReportsDetailViewModelFactory(module, userModelProvider, unitSystemProvider, inputHelperProvider, timeHelperProvider, preferencesProvider);
  }

  public static ReportsDetailViewModel providesReportsDetailViewModel(MainModule instance,
      UserModel userModel, EMBUnitSystem unitSystem, InputHelper inputHelper,
      TimeHelper timeHelper, RxSharedPreferences preferences) {
    // checkNotNullFromProvides throws if the module returns null, so a null view model fails here
    // instead of in the reports detail screen.
    return Preconditions.checkNotNullFromProvides(instance.providesReportsDetailViewModel(userModel, unitSystem, inputHelper, timeHelper, preferences));
  }
}

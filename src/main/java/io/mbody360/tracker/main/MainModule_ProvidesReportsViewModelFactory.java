/*
 * Builds a ReportsViewModel by passing a user model and a TimeHelper, taken from providers, to
 * MainModule's providesReportsViewModel. get fetches both values and routes them through the
 * static method, which rejects a null result. The constructor and create only capture the module
 * and the providers.
 */
package io.mbody360.tracker.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.main.others.TimeHelper;
import io.mbody360.tracker.reports.viewmodels.ReportsViewModel;

import javax.inject.Provider;

public final class MainModule_ProvidesReportsViewModelFactory implements Factory<ReportsViewModel> {
  private final MainModule module;

  private final Provider<UserModel> userModelProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  public MainModule_ProvidesReportsViewModelFactory(MainModule module,
      Provider<UserModel> userModelProvider, Provider<TimeHelper> timeHelperProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public ReportsViewModel get() {
    // Nothing is cached: each call asks both providers again and gets a new view model from the
    // unscoped module method.
    return providesReportsViewModel(module, userModelProvider.get(), timeHelperProvider.get());
  }

  public static MainModule_ProvidesReportsViewModelFactory create(MainModule module,
      Provider<UserModel> userModelProvider, Provider<TimeHelper> timeHelperProvider) {
    return new MainModule_ProvidesReportsViewModelFactory(module, userModelProvider, timeHelperProvider);
  }

  public static ReportsViewModel providesReportsViewModel(MainModule instance, UserModel userModel,
      TimeHelper timeHelper) {
    // Throws if the module method returns null, so the failure appears at injection time.
    return Preconditions.checkNotNullFromProvides(instance.providesReportsViewModel(userModel, timeHelper));
  }
}

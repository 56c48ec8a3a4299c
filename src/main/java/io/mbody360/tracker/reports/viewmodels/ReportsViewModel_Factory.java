/*
 * Creates ReportsViewModel for Dagger. get pulls a user model and a time helper from the stored
 * providers on each call and passes them to newInstance, which calls the constructor. create only
 * wraps the providers, so nothing is resolved until get, and every get returns a new view model.
 */
package io.mbody360.tracker.reports.viewmodels;

import dagger.internal.Factory;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.main.others.TimeHelper;

import javax.inject.Provider;

public final class ReportsViewModel_Factory implements Factory<ReportsViewModel> {
  private final Provider<UserModel> userModelProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  public ReportsViewModel_Factory(
      Provider<UserModel> userModelProvider,
      Provider<TimeHelper> timeHelperProvider) {
    this.userModelProvider = userModelProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public ReportsViewModel get() {
    return newInstance(userModelProvider.get(), timeHelperProvider.get());
  }

  public static ReportsViewModel_Factory create(
      Provider<UserModel> userModelProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new ReportsViewModel_Factory(userModelProvider, timeHelperProvider);
  }

  public static ReportsViewModel newInstance(UserModel userModel, TimeHelper timeHelper) {
    return new ReportsViewModel(userModel, timeHelper);
  }
}

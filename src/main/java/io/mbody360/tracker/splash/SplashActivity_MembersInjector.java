/*
 * Sets a SplashActivity's presenter and new-version checker from two Providers. injectMembers
 * fetches the presenter first and then the checker, passing each to a static method that assigns
 * the field directly, so both fields must stay visible to this package. If the presenter Provider
 * throws, neither field is set.
 */
package io.mbody360.tracker.splash;

import dagger.MembersInjector;

import io.mbody360.tracker.checkers.NewVersionChecker;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  private final Provider<NewVersionChecker> newVersionCheckerProvider;

  public SplashActivity_MembersInjector(
      Provider<SplashPresenter> presenterProvider,
      Provider<NewVersionChecker> newVersionCheckerProvider) {
    this.presenterProvider = presenterProvider;
    this.newVersionCheckerProvider = newVersionCheckerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> presenterProvider,
      Provider<NewVersionChecker> newVersionCheckerProvider) {
    return new SplashActivity_MembersInjector(presenterProvider, newVersionCheckerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each call asks the Provider again; whether that yields a new SplashPresenter depends on that
    // Provider.
    injectPresenter(instance, presenterProvider.get());
    injectNewVersionChecker(instance, newVersionCheckerProvider.get());
  }

  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNewVersionChecker(
      SplashActivity instance,
      NewVersionChecker newVersionChecker) {
    instance.newVersionChecker = newVersionChecker;
  }
}

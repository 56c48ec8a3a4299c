/*
 * Builds a CountDownPresenter by passing a user model and a UrlCreator, fetched from providers, to
 * MainModule's providesCountDownPresenter. get pulls both values on each call and routes them
 * through the static method, which rejects a null result. create and the constructor only capture
 * the module and the providers.
 */
package io.mbody360.tracker.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.main.ui.presenters.CountDownPresenter;
import io.mbody360.tracker.network.UrlCreator;

import javax.inject.Provider;

public final class MainModule_ProvidesCountDownPresenterFactory implements Factory<CountDownPresenter> {
  private final MainModule module;

  private final Provider<UserModel> modelProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  public MainModule_ProvidesCountDownPresenterFactory(MainModule module,
      Provider<UserModel> modelProvider, Provider<UrlCreator> urlCreatorProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.urlCreatorProvider = urlCreatorProvider;
  }

  @Override
  public CountDownPresenter get() {
    // Every call asks both providers again and creates a new presenter through the unscoped module
    // method.
    return providesCountDownPresenter(module, modelProvider.get(), urlCreatorProvider.get());
  }

  public static MainModule_ProvidesCountDownPresenterFactory create(MainModule module,
      Provider<UserModel> modelProvider, Provider<UrlCreator> urlCreatorProvider) {
    return new MainModule_ProvidesCountDownPresenterFactory(module, modelProvider, urlCreatorProvider);
  }

  public static CountDownPresenter providesCountDownPresenter(MainModule instance,
      UserModel model, UrlCreator urlCreator) {
    // Throws if the module returns null, so a missing presenter surfaces during injection.
    return Preconditions.checkNotNullFromProvides(instance.providesCountDownPresenter(model, urlCreator));
  }
}

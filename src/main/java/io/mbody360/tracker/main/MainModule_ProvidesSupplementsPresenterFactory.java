/*
 * Builds a SupplementsPresenter by passing a user model, a URL helper and an application context,
 * each fetched from a provider, to MainModule's providesSupplementsPresenter. get is the injection
 * path. The static providesSupplementsPresenter also accepts ready-made values and rejects a null
 * result. create and the constructor only capture the module and the three providers.
 */
package io.mbody360.tracker.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.more.ui.presenter.SupplementsPresenter;
import io.mbody360.tracker.utils.UrlUtils;

import javax.inject.Provider;

public final class MainModule_ProvidesSupplementsPresenterFactory implements Factory<SupplementsPresenter> {
  private final MainModule module;

  private final Provider<UserModel> modelProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  /**
   * Supplies the unqualified Context binding, which the module method takes as appContext.
   */
  private final Provider<Context> contextProvider;

  public MainModule_ProvidesSupplementsPresenterFactory(MainModule module,
      Provider<UserModel> modelProvider, Provider<UrlUtils> urlUtilsProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SupplementsPresenter get() {
    // Every call fetches the three dependencies again and builds a new presenter, because the
    // module method has no scope.
    return providesSupplementsPresenter(module, modelProvider.get(), urlUtilsProvider.get(), contextProvider.get());
  }

  public static MainModule_ProvidesSupplementsPresenterFactory create(MainModule module,
      Provider<UserModel> modelProvider, Provider<UrlUtils> urlUtilsProvider,
      Provider<Context> contextProvider) {
    return new MainModule_ProvidesSupplementsPresenterFactory(module, modelProvider, urlUtilsProvider, contextProvider);
  }

  public static SupplementsPresenter providesSupplementsPresenter(MainModule instance,
      UserModel model, UrlUtils urlUtils, Context appContext) {
    // checkNotNullFromProvides throws if the module returns null, so the failure appears during
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.providesSupplementsPresenter(model, urlUtils, appContext));
  }
}

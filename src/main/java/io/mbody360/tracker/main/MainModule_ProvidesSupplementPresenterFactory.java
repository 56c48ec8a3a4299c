/*
 * Builds a SupplementPresenter from four dependencies: user model, HTML formatter, URL helper and
 * application context. Each is fetched from a provider and passed to MainModule's
 * providesSupplementPresenter. get is the injection path. The static providesSupplementPresenter
 * accepts ready-made values and rejects a null result. create and the constructor only store the
 * module and the providers.
 */
package io.mbody360.tracker.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.more.ui.presenter.SupplementPresenter;
import io.mbody360.tracker.ui.formatters.HtmlFormatter;
import io.mbody360.tracker.utils.UrlUtils;

import javax.inject.Provider;

public final class MainModule_ProvidesSupplementPresenterFactory implements Factory<SupplementPresenter> {
  private final MainModule module;

  private final Provider<UserModel> modelProvider;

  /**
   * The module method's parameter carries the supplement_html_formatter name. This provider
   * therefore stands for that named binding, not for any HtmlFormatter.
   */
  private final Provider<HtmlFormatter> formatterProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  /**
   * Supplies the unqualified Context binding that the module method receives as appContext.
   */
  private final Provider<Context> contextProvider;

  public MainModule_ProvidesSupplementPresenterFactory(MainModule module,
      Provider<UserModel> modelProvider, Provider<HtmlFormatter> formatterProvider,
      Provider<UrlUtils> urlUtilsProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.formatterProvider = formatterProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SupplementPresenter get() {
    // Every call fetches all four dependencies again, in field order, and creates a new presenter
    // through the unscoped module method.
    return providesSupplementPresenter(module, modelProvider.get(), formatterProvider.get(), urlUtilsProvider.get(), contextProvider.get());
  }

  public static MainModule_ProvidesSupplementPresenterFactory create(MainModule module,
      Provider<UserModel> modelProvider, Provider<HtmlFormatter> formatterProvider,
      Provider<UrlUtils> urlUtilsProvider, Provider<Context> contextProvider) {
    return new MainModule_ProvidesSupplementPresenterFactory(module, modelProvider, formatterProvider, urlUtilsProvider, contextProvider);
  }

  public static SupplementPresenter providesSupplementPresenter(MainModule instance,
      UserModel model, HtmlFormatter formatter, UrlUtils urlUtils, Context appContext) {
    // Throws if the module returns null, so a missing presenter surfaces during injection instead
    // of on the supplement screen.
    return Preconditions.checkNotNullFromProvides(instance.providesSupplementPresenter(model, formatter, urlUtils, appContext));
  }
}

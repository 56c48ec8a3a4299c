/*
 * Produces a PlanPresenter by passing the database, user model and HTML formatter from their
 * Providers to PlanActivity.PlanModule.providePlanPresenter. get() resolves all three Providers
 * and calls the module on every invocation, so only a caller that caches the result reuses a
 * presenter.
 */
package io.mbody360.tracker.main.ui.activities;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.db.MBodyDatabase;
import io.mbody360.tracker.main.ui.presenters.PlanPresenter;
import io.mbody360.tracker.ui.formatters.HtmlFormatter;

import javax.inject.Provider;

public final class PlanActivity_PlanModule_ProvidePlanPresenterFactory implements Factory<PlanPresenter> {
  /**
   * Held directly rather than through a Provider, because providePlanPresenter is an instance
   * method of the module.
   */
  private final PlanActivity.PlanModule module;

  private final Provider<MBodyDatabase> dbProvider;

  private final Provider<UserModel> modelProvider;

  private final Provider<HtmlFormatter> formatterProvider;

  public PlanActivity_PlanModule_ProvidePlanPresenterFactory(
      PlanActivity.PlanModule module,
      Provider<MBodyDatabase> dbProvider,
      Provider<UserModel> modelProvider,
      Provider<HtmlFormatter> formatterProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.modelProvider = modelProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public PlanPresenter get() {
    return providePlanPresenter(
        module,
        dbProvider.get(),
        modelProvider.get(),
        formatterProvider.get());
  }

  public static PlanActivity_PlanModule_ProvidePlanPresenterFactory create(
      PlanActivity.PlanModule module,
      Provider<MBodyDatabase> dbProvider,
      Provider<UserModel> modelProvider,
      Provider<HtmlFormatter> formatterProvider) {
    return new PlanActivity_PlanModule_ProvidePlanPresenterFactory(
        module,
        dbProvider,
        modelProvider,
        formatterProvider);
  }

  public static PlanPresenter providePlanPresenter(
      PlanActivity.PlanModule instance,
      MBodyDatabase db,
      UserModel model,
      HtmlFormatter formatter) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands out a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePlanPresenter(
        db,
        model,
        formatter));
  }
}

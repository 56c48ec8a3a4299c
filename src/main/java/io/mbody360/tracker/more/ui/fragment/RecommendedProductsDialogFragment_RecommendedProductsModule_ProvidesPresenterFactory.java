/*
 * Supplies RecommendedProductsPresenter to Dagger from the module nested in
 * RecommendedProductsDialogFragment. Each get takes a FirebaseEventsLogger from its provider and
 * hands it to the module's providesPresenter. Nothing is cached here, so every call yields
 * whatever the module returns.
 */
package io.mbody360.tracker.more.ui.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.more.ui.presenter.RecommendedProductsPresenter;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class RecommendedProductsDialogFragment_RecommendedProductsModule_ProvidesPresenterFactory implements Factory<RecommendedProductsPresenter> {
  /**
   * The nested module instance; its providesPresenter decides which presenter is built.
   */
  private final RecommendedProductsDialogFragment.RecommendedProductsModule module;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  public RecommendedProductsDialogFragment_RecommendedProductsModule_ProvidesPresenterFactory(
      RecommendedProductsDialogFragment.RecommendedProductsModule module,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider) {
    this.module = module;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
  }

  @Override
  public RecommendedProductsPresenter get() {
    return providesPresenter(module, firebaseEventsLoggerProvider.get());
  }

  /**
   * Builds a factory around the given module and provider; neither is called until get runs.
   */
  public static RecommendedProductsDialogFragment_RecommendedProductsModule_ProvidesPresenterFactory create(
      RecommendedProductsDialogFragment.RecommendedProductsModule module,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider) {
    return new RecommendedProductsDialogFragment_RecommendedProductsModule_ProvidesPresenterFactory(
        module,
        firebaseEventsLoggerProvider);
  }

  public static RecommendedProductsPresenter providesPresenter(
      RecommendedProductsDialogFragment.RecommendedProductsModule instance,
      FirebaseEventsLogger firebaseEventsLogger) {
    // Throws instead of returning null when providesPresenter gives null, so injection sites never
    // receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(firebaseEventsLogger));
  }
}

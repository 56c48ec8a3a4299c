/*
 * Supplies RecommendedProductsPresenter by handing a TrackModel from modelProvider to
 * TrackModule.providesRecommendedProductsPresenter, with no presenter stored between calls.
 */
package io.mbody360.tracker.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.track.presenters.RecommendedProductsPresenter;

import javax.inject.Provider;

public final class TrackModule_ProvidesRecommendedProductsPresenterFactory implements Factory<RecommendedProductsPresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> modelProvider;

  public TrackModule_ProvidesRecommendedProductsPresenterFactory(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RecommendedProductsPresenter get() {
    // The model provider is consulted on every call; the factory holds only the module and that
    // provider.
    return providesRecommendedProductsPresenter(module, modelProvider.get());
  }

  public static TrackModule_ProvidesRecommendedProductsPresenterFactory create(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    return new TrackModule_ProvidesRecommendedProductsPresenterFactory(module, modelProvider);
  }

  public static RecommendedProductsPresenter providesRecommendedProductsPresenter(
      TrackModule instance,
      TrackModel model) {
    // A null presenter from the module is not passed on; the check throws NullPointerException
    // instead.
    return Preconditions.checkNotNullFromProvides(instance.providesRecommendedProductsPresenter(
        model));
  }
}

/*
 * Supplies MyProductsPresenter by handing a TrackModel from modelProvider to
 * TrackModule.providesMyProductsPresenter. get() delegates to the static method below, which adds
 * the non-null check on the result.
 */
package io.mbody360.tracker.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.track.presenters.MyProductsPresenter;

import javax.inject.Provider;

public final class TrackModule_ProvidesMyProductsPresenterFactory implements Factory<MyProductsPresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> modelProvider;

  public TrackModule_ProvidesMyProductsPresenterFactory(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyProductsPresenter get() {
    // The TrackModel is read from the provider on each call, so whether presenters share one model
    // depends on how that provider is bound.
    return providesMyProductsPresenter(module, modelProvider.get());
  }

  public static TrackModule_ProvidesMyProductsPresenterFactory create(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    return new TrackModule_ProvidesMyProductsPresenterFactory(module, modelProvider);
  }

  public static MyProductsPresenter providesMyProductsPresenter(
      TrackModule instance,
      TrackModel model) {
    return Preconditions.checkNotNullFromProvides(instance.providesMyProductsPresenter(model));
  }
}

/*
 * Supplies a NutritionPresenter through TrackModule.providesNutritionCategoriesPresenter. The
 * factory and the module method carry the categories name, but the bound type is
 * NutritionPresenter. Each get() fetches a TrackModel from modelProvider first.
 */
package io.mbody360.tracker.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.track.presenters.NutritionPresenter;

import javax.inject.Provider;

public final class TrackModule_ProvidesNutritionCategoriesPresenterFactory implements Factory<NutritionPresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> modelProvider;

  public TrackModule_ProvidesNutritionCategoriesPresenterFactory(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NutritionPresenter get() {
    // Delegates to the static method, so injection through get() and direct static calls share the
    // same null check.
    return providesNutritionCategoriesPresenter(module, modelProvider.get());
  }

  public static TrackModule_ProvidesNutritionCategoriesPresenterFactory create(
      TrackModule module,
      Provider<TrackModel> modelProvider) {
    return new TrackModule_ProvidesNutritionCategoriesPresenterFactory(module, modelProvider);
  }

  public static NutritionPresenter providesNutritionCategoriesPresenter(
      TrackModule instance,
      TrackModel model) {
    return Preconditions.checkNotNullFromProvides(instance.providesNutritionCategoriesPresenter(
        model));
  }
}

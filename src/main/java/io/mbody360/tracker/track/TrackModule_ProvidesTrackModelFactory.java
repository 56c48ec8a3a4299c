/*
 * Supplies TrackModel, the type each presenter factory in this package requests through its
 * modelProvider. It does this by passing a UserModel to TrackModule.providesTrackModel; here
 * modelProvider yields a UserModel, not a TrackModel.
 */
package io.mbody360.tracker.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.api.UserModel;

import javax.inject.Provider;

public final class TrackModule_ProvidesTrackModelFactory implements Factory<TrackModel> {
  private final TrackModule module;

  private final Provider<UserModel> modelProvider;

  public TrackModule_ProvidesTrackModelFactory(
      TrackModule module,
      Provider<UserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TrackModel get() {
    return providesTrackModel(module, modelProvider.get());
  }

  public static TrackModule_ProvidesTrackModelFactory create(
      TrackModule module,
      Provider<UserModel> modelProvider) {
    return new TrackModule_ProvidesTrackModelFactory(module, modelProvider);
  }

  public static TrackModel providesTrackModel(TrackModule instance, UserModel model) {
    // A null TrackModel from the module is rejected with NullPointerException rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providesTrackModel(model));
  }
}

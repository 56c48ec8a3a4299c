/*
 * Fills the trackModel and timeHelper fields of an IntermittentFastingTimerService from two
 * providers. injectMembers asks each provider once per call and assigns the result. The static
 * inject methods set a single field directly, with no provider involved.
 */
package io.mbody360.tracker.track.services;

import dagger.MembersInjector;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.main.others.TimeHelper;

import javax.inject.Provider;

public final class IntermittentFastingTimerService_MembersInjector implements MembersInjector<IntermittentFastingTimerService> {
  private final Provider<TrackModel> trackModelProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  public IntermittentFastingTimerService_MembersInjector(
      Provider<TrackModel> trackModelProvider, Provider<TimeHelper> timeHelperProvider) {
    this.trackModelProvider = trackModelProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  public static MembersInjector<IntermittentFastingTimerService> create(
      Provider<TrackModel> trackModelProvider, Provider<TimeHelper> timeHelperProvider) {
    return new IntermittentFastingTimerService_MembersInjector(
        trackModelProvider, timeHelperProvider);
  }

  @Override
  public void injectMembers(IntermittentFastingTimerService instance) {
    // Order matters only in that both fields are set before injectMembers returns; each call
    // fetches new values from the providers.
    injectTrackModel(instance, trackModelProvider.get());
    injectTimeHelper(instance, timeHelperProvider.get());
  }

  public static void injectTrackModel(
      IntermittentFastingTimerService instance, TrackModel trackModel) {
    // Writes the field directly, so it must be visible from this package.
    instance.trackModel = trackModel;
  }

  public static void injectTimeHelper(
      IntermittentFastingTimerService instance, TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }
}

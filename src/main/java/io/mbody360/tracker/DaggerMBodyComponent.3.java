/*
 * Implements MBodyComponent with a nested TrackComponent implementation that keeps the TrackModule
 * it is handed and builds its own FitbitModule.
 */
package io.mbody360.tracker;

import io.mbody360.tracker.fitbit.FitbitModule;
import io.mbody360.tracker.track.TrackComponent;
import io.mbody360.tracker.track.TrackModule;

public final class DaggerMBodyComponent implements MBodyComponent {
  private final class TrackComponentImpl implements TrackComponent {
    private final TrackModule trackModule;

    private final FitbitModule fitbitModule;

    private TrackComponentImpl(TrackModule trackModule) {
      this.trackModule = trackModule;
      // A new FitbitModule is made per instance, not passed in, so no two TrackComponentImpl
      // objects share one.
      this.fitbitModule = new FitbitModule();
    }
  }
}

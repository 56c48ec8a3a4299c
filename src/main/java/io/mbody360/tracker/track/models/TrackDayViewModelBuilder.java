/*
 * Chainable setters for the day header row model: text takes the day number and plan length as a
 * pair, plus ids.
 */
package io.mbody360.tracker.track.models;

import kotlin.Pair;

public interface TrackDayViewModelBuilder {
  TrackDayViewModelBuilder text(Pair<Integer, Integer> text);

  TrackDayViewModelBuilder id(long id);

  TrackDayViewModelBuilder id(Number... ids);

  TrackDayViewModelBuilder id(CharSequence key);

  TrackDayViewModelBuilder id(CharSequence key, long id);
}

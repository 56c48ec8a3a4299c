/*
 * Chained setters for the body parameter summary row: min, avg and max texts, plus four ways to
 * give the item its Epoxy id, from a long, numbers, a text key, or a key with a long.
 */
package io.mbody360.tracker.track.models;

public interface BodyParameterSummaryViewModelBuilder {
  BodyParameterSummaryViewModelBuilder min(CharSequence min);

  BodyParameterSummaryViewModelBuilder avg(CharSequence avg);

  BodyParameterSummaryViewModelBuilder max(CharSequence max);

  BodyParameterSummaryViewModelBuilder id(long id);

  BodyParameterSummaryViewModelBuilder id(Number... ids);

  BodyParameterSummaryViewModelBuilder id(CharSequence key);

  BodyParameterSummaryViewModelBuilder id(CharSequence key, long id);
}

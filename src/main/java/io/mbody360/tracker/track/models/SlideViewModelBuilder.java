/*
 * Id setters for the slide row model, each returning the builder for chaining.
 */
package io.mbody360.tracker.track.models;

public interface SlideViewModelBuilder {
  SlideViewModelBuilder id(long id);

  SlideViewModelBuilder id(Number... ids);

  SlideViewModelBuilder id(CharSequence key);

  SlideViewModelBuilder id(CharSequence key, long id);
}

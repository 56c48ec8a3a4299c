/*
 * Chainable id setters for the Epoxy model that shows a FastingView, each returning the builder.
 */
package io.mbody360.tracker.more.ui.models;

public interface FastingViewModelBuilder {
  FastingViewModelBuilder id(long id);

  FastingViewModelBuilder id(Number... ids);

  FastingViewModelBuilder id(CharSequence key);

  FastingViewModelBuilder id(CharSequence key, long id);
}

/*
 * Chainable setters for a text input row model: an int text, a CharSequence value, and the usual
 * id overloads.
 */
package io.mbody360.tracker.track.models;

public interface TextInputViewModelBuilder {
  TextInputViewModelBuilder text(int text);

  TextInputViewModelBuilder value(CharSequence value);

  TextInputViewModelBuilder id(long id);

  TextInputViewModelBuilder id(Number... ids);

  TextInputViewModelBuilder id(CharSequence key);

  TextInputViewModelBuilder id(CharSequence key, long id);
}

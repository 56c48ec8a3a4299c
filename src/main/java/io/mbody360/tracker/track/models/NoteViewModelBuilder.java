/*
 * Id setters for the note row model, each returning the builder for chaining.
 */
package io.mbody360.tracker.track.models;

public interface NoteViewModelBuilder {
  NoteViewModelBuilder id(long id);

  NoteViewModelBuilder id(Number... ids);

  NoteViewModelBuilder id(CharSequence key);

  NoteViewModelBuilder id(CharSequence key, long id);
}

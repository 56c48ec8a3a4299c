/*
 * Sets the presenter field of a MoodGraphFragment: injectMembers takes one MoodPresenter from the
 * provider passed to the constructor or to create, and passes it to the static injectPresenter,
 * which assigns the field.
 */
package io.mbody360.tracker.track.fragments.graphs;

import dagger.MembersInjector;

import io.mbody360.tracker.track.presenters.graphs.MoodPresenter;

import javax.inject.Provider;

public final class MoodGraphFragment_MembersInjector implements MembersInjector<MoodGraphFragment> {
  private final Provider<MoodPresenter> presenterProvider;

  public MoodGraphFragment_MembersInjector(Provider<MoodPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MoodGraphFragment> create(
      Provider<MoodPresenter> presenterProvider) {
    return new MoodGraphFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MoodGraphFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MoodGraphFragment instance, MoodPresenter presenter) {
    // Writes the field directly, which the lateinit property exposes to Java.
    instance.presenter = presenter;
  }
}

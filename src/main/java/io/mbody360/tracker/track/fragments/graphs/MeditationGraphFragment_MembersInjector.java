/*
 * Fills the presenter field of a MeditationGraphFragment. injectMembers takes a presenter from the
 * provider given at construction and hands it to injectPresenter, which writes the field directly;
 * the static injectPresenter can also be called with a presenter obtained some other way.
 */
package io.mbody360.tracker.track.fragments.graphs;

import dagger.MembersInjector;

import io.mbody360.tracker.track.presenters.graphs.MeditationPresenter;

import javax.inject.Provider;

public final class MeditationGraphFragment_MembersInjector implements MembersInjector<MeditationGraphFragment> {
  private final Provider<MeditationPresenter> presenterProvider;

  public MeditationGraphFragment_MembersInjector(Provider<MeditationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MeditationGraphFragment> create(
      Provider<MeditationPresenter> presenterProvider) {
    return new MeditationGraphFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MeditationGraphFragment instance) {
    // The provider is asked again on every injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MeditationGraphFragment instance,
      MeditationPresenter presenter) {
    instance.presenter = presenter;
  }
}

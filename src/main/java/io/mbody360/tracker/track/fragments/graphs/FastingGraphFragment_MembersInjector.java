/*
 * Fills FastingGraphFragment's presenter field. injectMembers takes one FastingPresenter from the
 * provider on each call and writes it into the fragment through injectPresenter. create builds the
 * injector from the provider. The fragment's presenter field must stay non-private for the direct
 * assignment to compile.
 */
package io.mbody360.tracker.track.fragments.graphs;

import dagger.MembersInjector;

import io.mbody360.tracker.track.presenters.graphs.FastingPresenter;

import javax.inject.Provider;

public final class FastingGraphFragment_MembersInjector implements MembersInjector<FastingGraphFragment> {
  private final Provider<FastingPresenter> presenterProvider;

  public FastingGraphFragment_MembersInjector(Provider<FastingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FastingGraphFragment> create(
      Provider<FastingPresenter> presenterProvider) {
    return new FastingGraphFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FastingGraphFragment instance) {
    // The provider is asked at injection time, not when the injector is built.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FastingGraphFragment instance, FastingPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Injects a SleepPresenter into a SleepGraphFragment. The provider is stored once at construction;
 * each injectMembers call fetches a presenter from it and passes it to injectPresenter, which
 * assigns the fragment's field.
 */
package io.mbody360.tracker.track.fragments.graphs;

import dagger.MembersInjector;

import io.mbody360.tracker.track.presenters.graphs.SleepPresenter;

import javax.inject.Provider;

public final class SleepGraphFragment_MembersInjector implements MembersInjector<SleepGraphFragment> {
  private final Provider<SleepPresenter> presenterProvider;

  public SleepGraphFragment_MembersInjector(Provider<SleepPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SleepGraphFragment> create(
      Provider<SleepPresenter> presenterProvider) {
    // Same as calling the constructor, but returned as the MembersInjector interface.
    return new SleepGraphFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SleepGraphFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SleepGraphFragment instance, SleepPresenter presenter) {
    instance.presenter = presenter;
  }
}

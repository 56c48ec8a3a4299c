/*
 * Fills ExerciseGraphFragment's presenter field. injectMembers takes one ExercisePresenter from
 * the provider on each call and writes it into the fragment through injectPresenter. create builds
 * the injector from the provider. The fragment's presenter field must stay non-private for the
 * direct assignment to compile.
 */
package io.mbody360.tracker.track.fragments.graphs;

import dagger.MembersInjector;

import io.mbody360.tracker.track.presenters.graphs.ExercisePresenter;

import javax.inject.Provider;

public final class ExerciseGraphFragment_MembersInjector implements MembersInjector<ExerciseGraphFragment> {
  private final Provider<ExercisePresenter> presenterProvider;

  public ExerciseGraphFragment_MembersInjector(Provider<ExercisePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExerciseGraphFragment> create(
      Provider<ExercisePresenter> presenterProvider) {
    return new ExerciseGraphFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExerciseGraphFragment instance) {
    // The provider is asked at injection time, not when the injector is built.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExerciseGraphFragment instance, ExercisePresenter presenter) {
    instance.presenter = presenter;
  }
}

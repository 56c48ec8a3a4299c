/*
 * Wraps TrackModule.providesQuickLinksPresenter as a Dagger Factory holding the module and
 * providers for TrackModel, TimeHelper and SharedPreferences. The presenter it yields gets no day
 * number. The module instance is still needed because the provides method is an instance method.
 */
package io.mbody360.tracker.track;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.main.others.TimeHelper;
import io.mbody360.tracker.track.presenters.QuickLinksPresenter;

import javax.inject.Provider;

public final class TrackModule_ProvidesQuickLinksPresenterFactory implements Factory<QuickLinksPresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> trackModelProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<SharedPreferences> spProvider;

  public TrackModule_ProvidesQuickLinksPresenterFactory(
      TrackModule module,
      Provider<TrackModel> trackModelProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<SharedPreferences> spProvider) {
    this.module = module;
    this.trackModelProvider = trackModelProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.spProvider = spProvider;
  }

  @Override
  public QuickLinksPresenter get() {
    // Values are passed in the module method's order (model, time helper, preferences). The module
    // then reorders them, putting SharedPreferences before TimeHelper for the constructor.
    return providesQuickLinksPresenter(
        module, trackModelProvider.get(), timeHelperProvider.get(), spProvider.get());
  }

  public static TrackModule_ProvidesQuickLinksPresenterFactory create(
      TrackModule module,
      Provider<TrackModel> trackModelProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<SharedPreferences> spProvider) {
    return new TrackModule_ProvidesQuickLinksPresenterFactory(
        module, trackModelProvider, timeHelperProvider, spProvider);
  }

  public static QuickLinksPresenter providesQuickLinksPresenter(
      TrackModule instance, TrackModel trackModel, TimeHelper timeHelper, SharedPreferences sp) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.providesQuickLinksPresenter(trackModel, timeHelper, sp));
  }
}

/*
 * Supplies TrackDayPresenter, the presenter in this package built from the most inputs: a
 * TrackModel, a UrlCreator, SharedPreferences and a TimeHelper. get() resolves each from its
 * provider and passes them, in that order, with the stored TrackModule to
 * providesTrackDayPresenter. The constructor and create only record the five references.
 */
package io.mbody360.tracker.track;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.main.others.TimeHelper;
import io.mbody360.tracker.network.UrlCreator;
import io.mbody360.tracker.track.presenters.TrackDayPresenter;

import javax.inject.Provider;

public final class TrackModule_ProvidesTrackDayPresenterFactory implements Factory<TrackDayPresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> modelProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  public TrackModule_ProvidesTrackDayPresenterFactory(
      TrackModule module,
      Provider<TrackModel> modelProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<SharedPreferences> spProvider,
      Provider<TimeHelper> timeHelperProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.urlCreatorProvider = urlCreatorProvider;
    this.spProvider = spProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public TrackDayPresenter get() {
    // Providers are called in argument order (model, urlCreator, sp, timeHelper) on every get().
    // If one throws, the ones after it and the module method are skipped.
    return providesTrackDayPresenter(
        module,
        modelProvider.get(),
        urlCreatorProvider.get(),
        spProvider.get(),
        timeHelperProvider.get());
  }

  public static TrackModule_ProvidesTrackDayPresenterFactory create(
      TrackModule module,
      Provider<TrackModel> modelProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<SharedPreferences> spProvider,
      Provider<TimeHelper> timeHelperProvider) {
    // Static counterpart of the constructor; like it, it resolves none of the four providers.
    return new TrackModule_ProvidesTrackDayPresenterFactory(
        module,
        modelProvider,
        urlCreatorProvider,
        spProvider,
        timeHelperProvider);
  }

  public static TrackDayPresenter providesTrackDayPresenter(
      TrackModule instance,
      TrackModel model,
      UrlCreator urlCreator,
      SharedPreferences sp,
      TimeHelper timeHelper) {
    // The inputs pass through untouched. Only the built TrackDayPresenter is checked, and a null
    // from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesTrackDayPresenter(
        model,
        urlCreator,
        sp,
        timeHelper));
  }
}

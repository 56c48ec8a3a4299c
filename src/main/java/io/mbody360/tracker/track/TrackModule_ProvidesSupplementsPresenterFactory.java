/*
 * Supplies TrackSupplementsPresenter, which needs three inputs: a TrackModel, UrlUtils and an
 * Android Context. get() resolves all three from their providers and passes them, with the stored
 * module, to TrackModule.providesSupplementsPresenter. The factory stores only providers, so no
 * dependency is resolved before get().
 */
package io.mbody360.tracker.track;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.track.presenters.TrackSupplementsPresenter;
import io.mbody360.tracker.utils.UrlUtils;

import javax.inject.Provider;

public final class TrackModule_ProvidesSupplementsPresenterFactory implements Factory<TrackSupplementsPresenter> {
  private final TrackModule module;

  private final Provider<TrackModel> modelProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<Context> contextProvider;

  public TrackModule_ProvidesSupplementsPresenterFactory(
      TrackModule module,
      Provider<TrackModel> modelProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackSupplementsPresenter get() {
    // Java evaluates arguments left to right, so the model is fetched before UrlUtils and the
    // Context. If any provider throws, the later providers and the module method are not called.
    return providesSupplementsPresenter(
        module,
        modelProvider.get(),
        urlUtilsProvider.get(),
        contextProvider.get());
  }

  public static TrackModule_ProvidesSupplementsPresenterFactory create(
      TrackModule module,
      Provider<TrackModel> modelProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<Context> contextProvider) {
    return new TrackModule_ProvidesSupplementsPresenterFactory(
        module,
        modelProvider,
        urlUtilsProvider,
        contextProvider);
  }

  public static TrackSupplementsPresenter providesSupplementsPresenter(
      TrackModule instance,
      TrackModel model,
      UrlUtils urlUtils,
      Context context) {
    // The three inputs reach the module unchanged; only the returned presenter is null-checked.
    return Preconditions.checkNotNullFromProvides(instance.providesSupplementsPresenter(
        model,
        urlUtils,
        context));
  }
}

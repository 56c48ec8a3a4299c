/*
 * Injects a VideosActivity from five Providers. The handler, plan selector and events logger are
 * set through BaseActivity_MembersInjector, then presenter and picasso are set directly. Providers
 * are resolved only inside injectMembers, once per field on each call.
 */
package io.mbody360.tracker.main.ui.activities;

import android.os.Handler;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.mbody360.tracker.main.ui.presenters.VideosPresenter;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

/**
 * Stateless apart from its Providers, so the same instance can inject every VideosActivity.
 */
public final class VideosActivity_MembersInjector implements MembersInjector<VideosActivity> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<PlanSelector> planSelectorProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<VideosPresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Stores the Providers without checking them. A null Provider shows up only as an exception
   * during injectMembers.
   */
  public VideosActivity_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<VideosPresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.planSelectorProvider = planSelectorProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.presenterProvider = presenterProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static MembersInjector<VideosActivity> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<VideosPresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    return new VideosActivity_MembersInjector(
        mainThreadHandlerProvider,
        planSelectorProvider,
        firebaseEventsLoggerProvider,
        presenterProvider,
        picassoProvider);
  }

  /**
   * Base-class fields are set before presenter and picasso. If a get() throws, the fields after it
   * stay unset.
   */
  @Override
  public void injectMembers(VideosActivity instance) {
    BaseActivity_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelectorProvider.get());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(
        instance,
        firebaseEventsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Replaces whatever presenter the activity held before.
   */
  public static void injectPresenter(VideosActivity instance, VideosPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Assigns the image loader the activity uses.
   */
  public static void injectPicasso(VideosActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}

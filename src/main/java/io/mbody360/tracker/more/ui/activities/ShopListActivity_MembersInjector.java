/*
 * Fills a ShopListActivity's injected fields from seven providers. The base activity's three
 * fields go through its injector, then the view modifier, presenter, HTML formatter and Picasso
 * image loader are assigned directly. Each injectMembers call queries every provider once, base
 * fields first.
 */
package io.mbody360.tracker.more.ui.activities;

import android.os.Handler;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.mbody360.tracker.more.ui.presenter.ShopListPresenter;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.formatters.HtmlFormatter;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.ui.views.ViewModifier;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Named;
import javax.inject.Provider;

public final class ShopListActivity_MembersInjector implements MembersInjector<ShopListActivity> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<PlanSelector> planSelectorProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<ViewModifier> viewModifierProvider;

  private final Provider<ShopListPresenter> presenterProvider;

  private final Provider<HtmlFormatter> formatterProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Only keeps the providers; no dependency is created at construction time.
   */
  public ShopListActivity_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider,
      Provider<ShopListPresenter> presenterProvider,
      Provider<HtmlFormatter> formatterProvider,
      Provider<Picasso> picassoProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.planSelectorProvider = planSelectorProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.viewModifierProvider = viewModifierProvider;
    this.presenterProvider = presenterProvider;
    this.formatterProvider = formatterProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Static factory that returns the same injector as the constructor, with the same parameter
   * order.
   */
  public static MembersInjector<ShopListActivity> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider,
      Provider<ShopListPresenter> presenterProvider,
      Provider<HtmlFormatter> formatterProvider,
      Provider<Picasso> picassoProvider) {
    return new ShopListActivity_MembersInjector(
        mainThreadHandlerProvider,
        planSelectorProvider,
        firebaseEventsLoggerProvider,
        viewModifierProvider,
        presenterProvider,
        formatterProvider,
        picassoProvider);
  }

  /**
   * Sets the base activity fields before this activity's own four; the order of these calls
   * decides which provider's get() runs first.
   */
  @Override
  public void injectMembers(ShopListActivity instance) {
    BaseActivity_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelectorProvider.get());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(instance, firebaseEventsLoggerProvider.get());
    injectViewModifier(instance, viewModifierProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFormatter(instance, formatterProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * The name qualifier mirrors the target field's, so the component supplies the ViewModifier
   * bound under main_activity_view_modifier.
   */
  @Named("main_activity_view_modifier")
  public static void injectViewModifier(ShopListActivity instance, ViewModifier viewModifier) {
    instance.viewModifier = viewModifier;
  }

  public static void injectPresenter(ShopListActivity instance, ShopListPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Direct field writes like this one let a single dependency, here the HTML formatter, be
   * injected on its own.
   */
  public static void injectFormatter(ShopListActivity instance, HtmlFormatter formatter) {
    instance.formatter = formatter;
  }

  /**
   * Sets the Picasso instance the activity uses to load images.
   */
  public static void injectPicasso(ShopListActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}

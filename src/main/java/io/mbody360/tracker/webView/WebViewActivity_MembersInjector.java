/*
 * Fills a WebViewActivity's injected fields from four providers. The main-thread Handler, plan
 * selector and events logger go into fields inherited from BaseActivity, through
 * BaseActivity_MembersInjector's setters. The view modifier goes into the activity's own field.
 * Each injectMembers call asks every provider for a value at that moment.
 */
package io.mbody360.tracker.webView;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.ui.views.ViewModifier;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Named;
import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<PlanSelector> planSelectorProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<ViewModifier> viewModifierProvider;

  public WebViewActivity_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider) {
    // Holding providers rather than values lets each injection take whatever the providers return
    // at that time.
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.planSelectorProvider = planSelectorProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.viewModifierProvider = viewModifierProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider) {
    return new WebViewActivity_MembersInjector(
        mainThreadHandlerProvider,
        planSelectorProvider,
        firebaseEventsLoggerProvider,
        viewModifierProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    BaseActivity_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelectorProvider.get());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(
        instance,
        firebaseEventsLoggerProvider.get());
    injectViewModifier(instance, viewModifierProvider.get());
  }

  /**
   * It is static and public, so a caller holding a ready modifier can set the field without an
   * injector instance. It assigns the activity's field directly, which Kotlin exposes for a
   * lateinit property.
   */
  @Named("main_activity_view_modifier")
  public static void injectViewModifier(WebViewActivity instance, ViewModifier viewModifier) {
    instance.viewModifier = viewModifier;
  }
}

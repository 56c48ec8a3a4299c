/*
 * Fills a ReportsFragment's injected fields from four Providers. The main-thread Handler and the
 * Firebase events logger come first and belong to BaseFragment; the fragment's own
 * viewModelFactory and xAxisFormatter follow. The constructor and create only store the providers:
 * nothing is fetched until injectMembers, which takes one value from each provider per call, in
 * that fixed order. The fragment requests injection in onCreateView. The lateinit fields must be
 * set before onViewCreated reads viewModelFactory, or that read throws
 * UninitializedPropertyAccessException.
 */
package io.mbody360.tracker.reports.fragments;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.reports.utils.XAxisFormatter;
import io.mbody360.tracker.ui.fragments.BaseFragment_MembersInjector;
import io.mbody360.tracker.utils.FirebaseEventsLogger;
import io.mbody360.tracker.viewmodels.factory.ViewModelFactory;

import javax.inject.Provider;

public final class ReportsFragment_MembersInjector implements MembersInjector<ReportsFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<XAxisFormatter> xAxisFormatterProvider;

  public ReportsFragment_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<XAxisFormatter> xAxisFormatterProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.xAxisFormatterProvider = xAxisFormatterProvider;
  }

  public static MembersInjector<ReportsFragment> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<XAxisFormatter> xAxisFormatterProvider) {
    return new ReportsFragment_MembersInjector(
        mainThreadHandlerProvider,
        firebaseEventsLoggerProvider,
        viewModelFactoryProvider,
        xAxisFormatterProvider);
  }

  @Override
  public void injectMembers(ReportsFragment instance) {
    BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseEventsLogger(
        instance,
        firebaseEventsLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectXAxisFormatter(instance, xAxisFormatterProvider.get());
  }

  /**
   * This is static so a value can be set without an injector instance. It writes the property's
   * backing field directly, which works because a public Kotlin lateinit property exposes its
   * field as public.
   */
  public static void injectViewModelFactory(
      ReportsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectXAxisFormatter(ReportsFragment instance, XAxisFormatter xAxisFormatter) {
    instance.xAxisFormatter = xAxisFormatter;
  }
}

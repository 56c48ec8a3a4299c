/*
 * Fills a ChartFragment's injected fields from three Providers. injectMembers sets the main-thread
 * Handler and the Firebase events logger through BaseFragment_MembersInjector's static setters,
 * then sets the fragment's own xAxisFormatter. The static injectXAxisFormatter writes the field
 * directly, so that field must stay reachable from this package.
 */
package io.mbody360.tracker.reports.fragments;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.reports.utils.XAxisFormatter;
import io.mbody360.tracker.ui.fragments.BaseFragment_MembersInjector;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class ChartFragment_MembersInjector implements MembersInjector<ChartFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<XAxisFormatter> xAxisFormatterProvider;

  public ChartFragment_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<XAxisFormatter> xAxisFormatterProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.xAxisFormatterProvider = xAxisFormatterProvider;
  }

  public static MembersInjector<ChartFragment> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<XAxisFormatter> xAxisFormatterProvider) {
    return new ChartFragment_MembersInjector(
        mainThreadHandlerProvider,
        firebaseEventsLoggerProvider,
        xAxisFormatterProvider);
  }

  /**
   * The base-class fields are set first and the subclass field last. Each provider's get() runs
   * once per call, so the fragment keeps the instances that were current at injection time.
   */
  @Override
  public void injectMembers(ChartFragment instance) {
    BaseFragment_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseEventsLogger(
        instance,
        firebaseEventsLoggerProvider.get());
    injectXAxisFormatter(instance, xAxisFormatterProvider.get());
  }

  public static void injectXAxisFormatter(ChartFragment instance, XAxisFormatter xAxisFormatter) {
    instance.xAxisFormatter = xAxisFormatter;
  }
}

/*
 * Supplies an HtmlFormatter by calling MBodyModule's providesHtmlFormatter with the Application
 * taken from its provider. Each get() fetches the Application again and passes it with the module
 * to the static helper. That helper rejects a null result, and the factory keeps no instance of
 * its own.
 */
package io.mbody360.tracker;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.ui.formatters.HtmlFormatter;

import javax.inject.Provider;

public final class MBodyModule_ProvidesHtmlFormatterFactory implements Factory<HtmlFormatter> {
  private final MBodyModule module;

  private final Provider<Application> applicationProvider;

  public MBodyModule_ProvidesHtmlFormatterFactory(
      MBodyModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HtmlFormatter get() {
    // The provider is queried here on each call, never in the constructor.
    return providesHtmlFormatter(module, applicationProvider.get());
  }

  public static MBodyModule_ProvidesHtmlFormatterFactory create(
      MBodyModule module,
      Provider<Application> applicationProvider) {
    return new MBodyModule_ProvidesHtmlFormatterFactory(module, applicationProvider);
  }

  public static HtmlFormatter providesHtmlFormatter(MBodyModule instance, Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesHtmlFormatter(application));
  }
}

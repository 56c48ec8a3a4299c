/*
 * Supplies an HtmlFormatter through MBodyModule's providesSupplementHtmlFormatter. This is a
 * second binding of the same type as the plain formatter factory, reached through a different
 * module method. Each get() draws the Application from its provider and passes it with the module
 * to the static helper.
 */
package io.mbody360.tracker;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.ui.formatters.HtmlFormatter;

import javax.inject.Provider;

public final class MBodyModule_ProvidesSupplementHtmlFormatterFactory implements Factory<HtmlFormatter> {
  private final MBodyModule module;

  private final Provider<Application> applicationProvider;

  public MBodyModule_ProvidesSupplementHtmlFormatterFactory(
      MBodyModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HtmlFormatter get() {
    return providesSupplementHtmlFormatter(module, applicationProvider.get());
  }

  public static MBodyModule_ProvidesSupplementHtmlFormatterFactory create(
      MBodyModule module,
      Provider<Application> applicationProvider) {
    return new MBodyModule_ProvidesSupplementHtmlFormatterFactory(module, applicationProvider);
  }

  public static HtmlFormatter providesSupplementHtmlFormatter(
      MBodyModule instance,
      Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesSupplementHtmlFormatter(
        application));
  }
}

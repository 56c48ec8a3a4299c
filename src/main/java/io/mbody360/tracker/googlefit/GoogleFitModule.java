/*
 * Dagger module giving one GoogleFitSDK per component, built from the MBodyApplication.
 */
package io.mbody360.tracker.googlefit;

import dagger.Provides;

import io.mbody360.tracker.MBodyApplication;

import javax.inject.Singleton;

@dagger.Module
public class GoogleFitModule {

  @Provides
  @Singleton
  public GoogleFitSDK provideGoogleFitSdk(MBodyApplication application) {
    return new GoogleFitSDK(application);
  }
}

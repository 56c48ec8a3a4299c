/*
 * Supplies a UIAnimator from MBodyModule's providesUIAnimator, which takes the concrete
 * MBodyApplication rather than a plain Application. Each get() resolves the application from its
 * provider and passes it with the module to the static helper.
 */
package io.mbody360.tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.ui.animations.UIAnimator;

import javax.inject.Provider;

public final class MBodyModule_ProvidesUIAnimatorFactory implements Factory<UIAnimator> {
  private final MBodyModule module;

  /**
   * Typed to MBodyApplication, so the graph must bind that subclass, not just
   * android.app.Application.
   */
  private final Provider<MBodyApplication> applicationProvider;

  public MBodyModule_ProvidesUIAnimatorFactory(
      MBodyModule module,
      Provider<MBodyApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UIAnimator get() {
    return providesUIAnimator(module, applicationProvider.get());
  }

  public static MBodyModule_ProvidesUIAnimatorFactory create(
      MBodyModule module,
      Provider<MBodyApplication> applicationProvider) {
    return new MBodyModule_ProvidesUIAnimatorFactory(module, applicationProvider);
  }

  public static UIAnimator providesUIAnimator(MBodyModule instance, MBodyApplication application) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesUIAnimator(application));
  }
}

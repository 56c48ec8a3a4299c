/*
 * Wraps MBodyModule.providesAppLifecycleObserver as a Dagger Factory holding the module and a
 * UserModel provider. get() pulls the UserModel on every call and passes it to the static
 * providesAppLifecycleObserver, which builds the observer through the module and throws a
 * NullPointerException on a null result.
 */
package io.mbody360.tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.checkers.AppLifecycleObserver;

import javax.inject.Provider;

public final class MBodyModule_ProvidesAppLifecycleObserverFactory implements Factory<AppLifecycleObserver> {
  private final MBodyModule module;

  private final Provider<UserModel> userModelProvider;

  public MBodyModule_ProvidesAppLifecycleObserverFactory(
      MBodyModule module,
      Provider<UserModel> userModelProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public AppLifecycleObserver get() {
    // Every call yields a new observer around the UserModel the provider returns.
    return providesAppLifecycleObserver(module, userModelProvider.get());
  }

  public static MBodyModule_ProvidesAppLifecycleObserverFactory create(
      MBodyModule module,
      Provider<UserModel> userModelProvider) {
    return new MBodyModule_ProvidesAppLifecycleObserverFactory(module, userModelProvider);
  }

  public static AppLifecycleObserver providesAppLifecycleObserver(
      MBodyModule instance,
      UserModel userModel) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppLifecycleObserver(userModel));
  }
}

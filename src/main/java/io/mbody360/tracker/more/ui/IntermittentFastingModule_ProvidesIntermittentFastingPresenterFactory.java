/*
 * Produces IntermittentFastingPresenter instances for Dagger. Each get call takes a UserModel from
 * its provider and passes it through the module's provides method. Nothing is cached here, so
 * every call yields what that method returns, which is a fresh presenter. The static helpers let
 * callers build the factory, or run the provides method directly with a module and a UserModel
 * they already hold.
 */
package io.mbody360.tracker.more.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.more.ui.presenter.IntermittentFastingPresenter;

import javax.inject.Provider;

public final class IntermittentFastingModule_ProvidesIntermittentFastingPresenterFactory implements Factory<IntermittentFastingPresenter> {
  private final IntermittentFastingModule module;

  private final Provider<UserModel> userModelProvider;

  public IntermittentFastingModule_ProvidesIntermittentFastingPresenterFactory(
      IntermittentFastingModule module,
      Provider<UserModel> userModelProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public IntermittentFastingPresenter get() {
    return providesIntermittentFastingPresenter(module, userModelProvider.get());
  }

  public static IntermittentFastingModule_ProvidesIntermittentFastingPresenterFactory create(
      IntermittentFastingModule module,
      Provider<UserModel> userModelProvider) {
    return new IntermittentFastingModule_ProvidesIntermittentFastingPresenterFactory(
        module,
        userModelProvider);
  }

  public static IntermittentFastingPresenter providesIntermittentFastingPresenter(
      IntermittentFastingModule instance,
      UserModel userModel) {
    // checkNotNullFromProvides throws if the module method returns null, so a non-nullable
    // provides method can never hand null to an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesIntermittentFastingPresenter(
        userModel));
  }
}

/*
 * Dagger module that builds a new IntermittentFastingPresenter around whatever UserModel the
 * enclosing component supplies.
 */
package io.mbody360.tracker.more.ui;

import dagger.Provides;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.more.ui.presenter.IntermittentFastingPresenter;

@dagger.Module
public class IntermittentFastingModule {

  @Provides
  public IntermittentFastingPresenter providesIntermittentFastingPresenter(UserModel userModel) {
    return new IntermittentFastingPresenter(userModel);
  }
}

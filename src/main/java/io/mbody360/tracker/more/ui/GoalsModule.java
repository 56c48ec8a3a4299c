/*
 * A Dagger module that provides a GoalsPresenter built on UserModel. It has no scope, so each
 * injection gets a new presenter.
 */
package io.mbody360.tracker.more.ui;

import dagger.Provides;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.more.ui.presenter.GoalsPresenter;

@dagger.Module
public class GoalsModule {

  @Provides
  public GoalsPresenter providesGoalsPresenter(UserModel userModel) {
    return new GoalsPresenter(userModel);
  }
}

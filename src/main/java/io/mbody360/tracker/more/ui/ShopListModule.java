/*
 * Dagger module supplying a new ShopListPresenter, wired to the UserModel taken from the enclosing
 * component's graph.
 */
package io.mbody360.tracker.more.ui;

import dagger.Provides;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.more.ui.presenter.ShopListPresenter;

@dagger.Module
public class ShopListModule {

  @Provides
  public ShopListPresenter providesShopListPresenter(UserModel userModel) {
    return new ShopListPresenter(userModel);
  }
}

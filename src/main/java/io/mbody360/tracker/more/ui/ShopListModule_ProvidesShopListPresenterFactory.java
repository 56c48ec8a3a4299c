/*
 * Supplies ShopListPresenter instances to Dagger. Each get call fetches a UserModel from the
 * provider and routes it through the module's provides method, so no presenter is cached or shared
 * here. The static create and provides helpers do the same work without needing an instance of
 * this class.
 */
package io.mbody360.tracker.more.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.more.ui.presenter.ShopListPresenter;

import javax.inject.Provider;

public final class ShopListModule_ProvidesShopListPresenterFactory implements Factory<ShopListPresenter> {
  /**
   * Module whose provides method builds each presenter; it is called on every get.
   */
  private final ShopListModule module;

  private final Provider<UserModel> userModelProvider;

  public ShopListModule_ProvidesShopListPresenterFactory(
      ShopListModule module,
      Provider<UserModel> userModelProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public ShopListPresenter get() {
    return providesShopListPresenter(module, userModelProvider.get());
  }

  public static ShopListModule_ProvidesShopListPresenterFactory create(
      ShopListModule module,
      Provider<UserModel> userModelProvider) {
    return new ShopListModule_ProvidesShopListPresenterFactory(module, userModelProvider);
  }

  public static ShopListPresenter providesShopListPresenter(
      ShopListModule instance,
      UserModel userModel) {
    // Throws rather than passing null on to the injection site when the module method returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesShopListPresenter(userModel));
  }
}

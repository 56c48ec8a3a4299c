/*
 * Dagger factory that builds a DocumentsPresenter by handing a UserModel from its provider to
 * MainModule.providesDocumentsPresenter.
 */
package io.mbody360.tracker.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.more.ui.presenter.DocumentsPresenter;

import javax.inject.Provider;

public final class MainModule_ProvidesDocumentsPresenterFactory implements Factory<DocumentsPresenter> {
  private final MainModule module;

  private final Provider<UserModel> userModelProvider;

  public MainModule_ProvidesDocumentsPresenterFactory(
      MainModule module,
      Provider<UserModel> userModelProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public DocumentsPresenter get() {
    // The UserModel is requested on every get, so whether it is a shared or a fresh object depends
    // on how that binding is scoped.
    return providesDocumentsPresenter(module, userModelProvider.get());
  }

  public static MainModule_ProvidesDocumentsPresenterFactory create(
      MainModule module,
      Provider<UserModel> userModelProvider) {
    return new MainModule_ProvidesDocumentsPresenterFactory(module, userModelProvider);
  }

  public static DocumentsPresenter providesDocumentsPresenter(
      MainModule instance,
      UserModel userModel) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesDocumentsPresenter(userModel));
  }
}

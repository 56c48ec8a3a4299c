/*
 * Sets the presenter field of a RecommendedProductsDialogFragment, asking the provider for a value
 * on each injectMembers call. The static injectPresenter writes the field directly for callers
 * that already hold a presenter.
 */
package io.mbody360.tracker.more.ui.fragment;

import dagger.MembersInjector;

import io.mbody360.tracker.more.ui.presenter.RecommendedProductsPresenter;

import javax.inject.Provider;

public final class RecommendedProductsDialogFragment_MembersInjector implements MembersInjector<RecommendedProductsDialogFragment> {
  private final Provider<RecommendedProductsPresenter> presenterProvider;

  public RecommendedProductsDialogFragment_MembersInjector(
      Provider<RecommendedProductsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecommendedProductsDialogFragment> create(
      Provider<RecommendedProductsPresenter> presenterProvider) {
    return new RecommendedProductsDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecommendedProductsDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      RecommendedProductsDialogFragment instance,
      RecommendedProductsPresenter presenter) {
    // Writes the field directly, so the fragment's presenter field must be reachable from this
    // package.
    instance.presenter = presenter;
  }
}

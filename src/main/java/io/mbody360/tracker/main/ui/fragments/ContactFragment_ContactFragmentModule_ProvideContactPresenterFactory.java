/*
 * Builds a ContactPresenter on demand by pulling a TrackModel and a UrlCreator from their
 * providers and passing them to ContactFragmentModule.provideContactPresenter. The static
 * provideContactPresenter runs the same null-checked construction with instances that are already
 * in hand, without going through providers.
 */
package io.mbody360.tracker.main.ui.fragments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.main.ui.presenters.ContactPresenter;
import io.mbody360.tracker.network.UrlCreator;

import javax.inject.Provider;

public final class ContactFragment_ContactFragmentModule_ProvideContactPresenterFactory implements Factory<ContactPresenter> {
  private final ContactFragment.ContactFragmentModule module;

  private final Provider<TrackModel> modelProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  public ContactFragment_ContactFragmentModule_ProvideContactPresenterFactory(
      ContactFragment.ContactFragmentModule module, Provider<TrackModel> modelProvider,
      Provider<UrlCreator> urlCreatorProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.urlCreatorProvider = urlCreatorProvider;
  }

  @Override
  public ContactPresenter get() {
    // Each call asks both providers again and reruns the module method, so whether callers share
    // one presenter depends on the module and the providers.
    return provideContactPresenter(module, modelProvider.get(), urlCreatorProvider.get());
  }

  public static ContactFragment_ContactFragmentModule_ProvideContactPresenterFactory create(
      ContactFragment.ContactFragmentModule module, Provider<TrackModel> modelProvider,
      Provider<UrlCreator> urlCreatorProvider) {
    return new ContactFragment_ContactFragmentModule_ProvideContactPresenterFactory(module, modelProvider, urlCreatorProvider);
  }

  public static ContactPresenter provideContactPresenter(ContactFragment.ContactFragmentModule instance,
      TrackModel model, UrlCreator urlCreator) {
    // Throws if the module method returns null, so get() never hands out a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideContactPresenter(model, urlCreator));
  }
}

/*
 * Supplies a TrackModel by taking a UserModel from its provider and passing it to
 * ContactFragmentModule.providesTrackModel. The static variant does the same with a UserModel that
 * is already in hand.
 */
package io.mbody360.tracker.main.ui.fragments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.TrackModel;
import io.mbody360.tracker.api.UserModel;

import javax.inject.Provider;

public final class ContactFragment_ContactFragmentModule_ProvidesTrackModelFactory implements Factory<TrackModel> {
  private final ContactFragment.ContactFragmentModule module;

  private final Provider<UserModel> modelProvider;

  public ContactFragment_ContactFragmentModule_ProvidesTrackModelFactory(
      ContactFragment.ContactFragmentModule module, Provider<UserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TrackModel get() {
    // The UserModel is fetched and the module method is rerun on every call.
    return providesTrackModel(module, modelProvider.get());
  }

  public static ContactFragment_ContactFragmentModule_ProvidesTrackModelFactory create(
      ContactFragment.ContactFragmentModule module, Provider<UserModel> modelProvider) {
    return new ContactFragment_ContactFragmentModule_ProvidesTrackModelFactory(module, modelProvider);
  }

  public static TrackModel providesTrackModel(ContactFragment.ContactFragmentModule instance,
      UserModel model) {
    // Throws if the module returns null, rather than passing null on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesTrackModel(model));
  }
}

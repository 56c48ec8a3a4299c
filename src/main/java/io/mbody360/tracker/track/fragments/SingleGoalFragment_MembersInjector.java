/*
 * Injects a SingleGoalFragment with four dependencies. Two of them, the main-thread handler and
 * the events logger, are base-fragment fields set through the base injector. The unit system and
 * input helper belong to this fragment. injectMembers asks every provider for a value on each call
 * and assigns the fields in that order. The two static methods each set one subclass field and can
 * be called alone.
 */
package io.mbody360.tracker.track.fragments;

import android.os.Handler;

import dagger.MembersInjector;

import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.ui.fragments.BaseFragment_MembersInjector;
import io.mbody360.tracker.ui.other.InputHelper;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class SingleGoalFragment_MembersInjector implements MembersInjector<SingleGoalFragment> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<EMBUnitSystem> unitSystemProvider;

  private final Provider<InputHelper> inputHelperProvider;

  public SingleGoalFragment_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<EMBUnitSystem> unitSystemProvider,
      Provider<InputHelper> inputHelperProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.unitSystemProvider = unitSystemProvider;
    this.inputHelperProvider = inputHelperProvider;
  }

  /**
   * Builds the injector with the four providers in the same order the constructor takes them.
   */
  public static MembersInjector<SingleGoalFragment> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<EMBUnitSystem> unitSystemProvider,
      Provider<InputHelper> inputHelperProvider) {
    return new SingleGoalFragment_MembersInjector(
        mainThreadHandlerProvider,
        firebaseEventsLoggerProvider,
        unitSystemProvider,
        inputHelperProvider);
  }

  @Override
  public void injectMembers(SingleGoalFragment instance) {
    BaseFragment_MembersInjector.injectMainThreadHandler(
        instance, mainThreadHandlerProvider.get());
    BaseFragment_MembersInjector.injectFirebaseEventsLogger(
        instance, firebaseEventsLoggerProvider.get());
    // The subclass fields are set after the base-class ones, unit system first and then input
    // helper.
    injectUnitSystem(instance, unitSystemProvider.get());
    injectInputHelper(instance, inputHelperProvider.get());
  }

  public static void injectUnitSystem(SingleGoalFragment instance, EMBUnitSystem unitSystem) {
    // Direct write, so unitSystem must be visible within this package and not final.
    instance.unitSystem = unitSystem;
  }

  public static void injectInputHelper(SingleGoalFragment instance, InputHelper inputHelper) {
    // Same direct write for inputHelper, with the same visibility requirement.
    instance.inputHelper = inputHelper;
  }
}

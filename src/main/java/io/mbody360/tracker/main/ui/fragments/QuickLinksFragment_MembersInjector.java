/*
 * Fills a QuickLinksFragment's six dependencies, each from its own provider: the quick-links
 * presenter, unit system, input helper, URL creator, SharedPreferences and time helper. Unlike the
 * fragment injectors that go through BaseFragment_MembersInjector, this one sets no Handler or
 * event logger. Each injectMembers call asks every provider exactly once, in the order the fields
 * are listed. The static inject methods let any single field be set with a ready value.
 */
package io.mbody360.tracker.main.ui.fragments;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import io.mbody360.tracker.main.others.TimeHelper;
import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.network.UrlCreator;
import io.mbody360.tracker.track.presenters.QuickLinksPresenter;
import io.mbody360.tracker.ui.other.InputHelper;

import javax.inject.Provider;

public final class QuickLinksFragment_MembersInjector implements MembersInjector<QuickLinksFragment> {
  private final Provider<QuickLinksPresenter> quickLinksPresenterProvider;

  private final Provider<EMBUnitSystem> unitSystemProvider;

  private final Provider<InputHelper> inputHelperProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  public QuickLinksFragment_MembersInjector(
      Provider<QuickLinksPresenter> quickLinksPresenterProvider,
      Provider<EMBUnitSystem> unitSystemProvider, Provider<InputHelper> inputHelperProvider,
      Provider<UrlCreator> urlCreatorProvider, Provider<SharedPreferences> spProvider,
      Provider<TimeHelper> timeHelperProvider) {
    this.quickLinksPresenterProvider = quickLinksPresenterProvider;
    this.unitSystemProvider = unitSystemProvider;
    this.inputHelperProvider = inputHelperProvider;
    this.urlCreatorProvider = urlCreatorProvider;
    this.spProvider = spProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  public static MembersInjector<QuickLinksFragment> create(
      Provider<QuickLinksPresenter> quickLinksPresenterProvider,
      Provider<EMBUnitSystem> unitSystemProvider, Provider<InputHelper> inputHelperProvider,
      Provider<UrlCreator> urlCreatorProvider, Provider<SharedPreferences> spProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new QuickLinksFragment_MembersInjector(quickLinksPresenterProvider, unitSystemProvider, inputHelperProvider, urlCreatorProvider, spProvider, timeHelperProvider);
  }

  @Override
  public void injectMembers(QuickLinksFragment instance) {
    // The presenter is requested first, so if its provider fails, none of the six fields are
    // assigned.
    injectQuickLinksPresenter(instance, quickLinksPresenterProvider.get());
    injectUnitSystem(instance, unitSystemProvider.get());
    injectInputHelper(instance, inputHelperProvider.get());
    injectUrlCreator(instance, urlCreatorProvider.get());
    injectSp(instance, spProvider.get());
    injectTimeHelper(instance, timeHelperProvider.get());
  }

  public static void injectQuickLinksPresenter(QuickLinksFragment instance,
      QuickLinksPresenter quickLinksPresenter) {
    instance.quickLinksPresenter = quickLinksPresenter;
  }

  public static void injectUnitSystem(QuickLinksFragment instance,
      EMBUnitSystem unitSystem) {
    instance.unitSystem = unitSystem;
  }

  public static void injectInputHelper(QuickLinksFragment instance,
      InputHelper inputHelper) {
    instance.inputHelper = inputHelper;
  }

  public static void injectUrlCreator(QuickLinksFragment instance,
      UrlCreator urlCreator) {
    instance.urlCreator = urlCreator;
  }

  public static void injectSp(QuickLinksFragment instance, SharedPreferences sp) {
    // Each setter is a plain write to a non-private field, so these fields must stay visible to
    // this package. A value already present is replaced without a check, and null is stored as
    // given.
    instance.sp = sp;
  }

  public static void injectTimeHelper(QuickLinksFragment instance,
      TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }
}

/*
 * Sets the seven injectable fields of a MedicationProductsActivity from Providers. The three
 * inherited from BaseActivity go through BaseActivity_MembersInjector. Then presenter, picasso,
 * urlCreator and unitSystem are set by the static methods here. Each Provider is resolved once per
 * injectMembers call, at injection time rather than when the injector is built.
 */
package io.mbody360.tracker.main.ui.activities;

import android.os.Handler;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.network.UrlCreator;
import io.mbody360.tracker.track.presenters.MedicationSelectionPresenter;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

/**
 * Keeps only Providers, so one instance can serve every activity it injects.
 */
public final class MedicationProductsActivity_MembersInjector implements MembersInjector<MedicationProductsActivity> {
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<PlanSelector> planSelectorProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<MedicationSelectionPresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  private final Provider<EMBUnitSystem> unitSystemProvider;

  /**
   * Stores the Providers in the order injectMembers reads them. Nothing is checked for null here,
   * so a null Provider only fails at injection.
   */
  public MedicationProductsActivity_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<MedicationSelectionPresenter> presenterProvider,
      Provider<Picasso> picassoProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<EMBUnitSystem> unitSystemProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.planSelectorProvider = planSelectorProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.presenterProvider = presenterProvider;
    this.picassoProvider = picassoProvider;
    this.urlCreatorProvider = urlCreatorProvider;
    this.unitSystemProvider = unitSystemProvider;
  }

  /**
   * Static equivalent of the constructor; its argument order must match the constructor's.
   */
  public static MembersInjector<MedicationProductsActivity> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<MedicationSelectionPresenter> presenterProvider,
      Provider<Picasso> picassoProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<EMBUnitSystem> unitSystemProvider) {
    return new MedicationProductsActivity_MembersInjector(
        mainThreadHandlerProvider,
        planSelectorProvider,
        firebaseEventsLoggerProvider,
        presenterProvider,
        picassoProvider,
        urlCreatorProvider,
        unitSystemProvider);
  }

  /**
   * Base-class fields are set first, then the activity's own. If a Provider throws, the later
   * lateinit fields stay unset, and reading them throws UninitializedPropertyAccessException.
   */
  @Override
  public void injectMembers(MedicationProductsActivity instance) {
    BaseActivity_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelectorProvider.get());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(
        instance,
        firebaseEventsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectUrlCreator(instance, urlCreatorProvider.get());
    injectUnitSystem(instance, unitSystemProvider.get());
  }

  /**
   * Writes the Kotlin lateinit property's backing field directly. A lateinit property exposes that
   * field with the visibility of its setter, which lets this Java code assign it.
   */
  public static void injectPresenter(
      MedicationProductsActivity instance,
      MedicationSelectionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPicasso(MedicationProductsActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectUrlCreator(MedicationProductsActivity instance, UrlCreator urlCreator) {
    instance.urlCreator = urlCreator;
  }

  /**
   * The activity passes unitSystem to its list controller and to every NewProductDialog, so the
   * value injected here is the one all of them use.
   */
  public static void injectUnitSystem(
      MedicationProductsActivity instance,
      EMBUnitSystem unitSystem) {
    instance.unitSystem = unitSystem;
  }
}

/*
 * Fills the @Inject fields of MedicationSelectionActivity. injectMembers first sets the three
 * BaseActivity fields through BaseActivity_MembersInjector, then the six fields declared on the
 * activity, each from its own provider. Each static inject method assigns one field and can be
 * used on its own. The holder stores providers only, so every injectMembers call resolves each
 * dependency again.
 */
package io.mbody360.tracker.track.activities;

import android.os.Handler;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.mbody360.tracker.main.others.MedicationHelper;
import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.network.UrlCreator;
import io.mbody360.tracker.track.presenters.MedicationSelectionPresenter;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.other.InputHelper;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Provider;

public final class MedicationSelectionActivity_MembersInjector implements MembersInjector<MedicationSelectionActivity> {
  /**
   * The first three providers serve fields of BaseActivity and the remaining six serve
   * MedicationSelectionActivity's own; the constructor and create keep that parameter order.
   */
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<PlanSelector> planSelectorProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<MedicationSelectionPresenter> presenterProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<InputHelper> inputHelperProvider;

  private final Provider<EMBUnitSystem> unitSystemProvider;

  private final Provider<MedicationHelper> medicationHelperProvider;

  public MedicationSelectionActivity_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<MedicationSelectionPresenter> presenterProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<Picasso> picassoProvider,
      Provider<InputHelper> inputHelperProvider,
      Provider<EMBUnitSystem> unitSystemProvider,
      Provider<MedicationHelper> medicationHelperProvider) {
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.planSelectorProvider = planSelectorProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.presenterProvider = presenterProvider;
    this.urlCreatorProvider = urlCreatorProvider;
    this.picassoProvider = picassoProvider;
    this.inputHelperProvider = inputHelperProvider;
    this.unitSystemProvider = unitSystemProvider;
    this.medicationHelperProvider = medicationHelperProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<MedicationSelectionActivity> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<MedicationSelectionPresenter> presenterProvider,
      Provider<UrlCreator> urlCreatorProvider,
      Provider<Picasso> picassoProvider,
      Provider<InputHelper> inputHelperProvider,
      Provider<EMBUnitSystem> unitSystemProvider,
      Provider<MedicationHelper> medicationHelperProvider) {
    return new MedicationSelectionActivity_MembersInjector(
        mainThreadHandlerProvider,
        planSelectorProvider,
        firebaseEventsLoggerProvider,
        presenterProvider,
        urlCreatorProvider,
        picassoProvider,
        inputHelperProvider,
        unitSystemProvider,
        medicationHelperProvider);
  }

  @Override
  public void injectMembers(MedicationSelectionActivity instance) {
    // Inherited fields are set before the activity's own, and each provider's get() runs once per
    // injectMembers call, so providers that are not scoped give every activity instance new
    // objects.
    BaseActivity_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelectorProvider.get());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(
        instance,
        firebaseEventsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectUrlCreator(instance, urlCreatorProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectInputHelper(instance, inputHelperProvider.get());
    injectUnitSystem(instance, unitSystemProvider.get());
    injectMedicationHelper(instance, medicationHelperProvider.get());
  }

  /**
   * Each static setter writes the field directly. This works because a Kotlin lateinit var exposes
   * its backing field with the property's visibility. Once the field is set, reading the property
   * no longer throws UninitializedPropertyAccessException.
   */
  public static void injectPresenter(
      MedicationSelectionActivity instance,
      MedicationSelectionPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Values are stored as given; unlike the provides factories, no null check is made on injected
   * members.
   */
  public static void injectUrlCreator(MedicationSelectionActivity instance, UrlCreator urlCreator) {
    instance.urlCreator = urlCreator;
  }

  public static void injectPicasso(MedicationSelectionActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectInputHelper(
      MedicationSelectionActivity instance,
      InputHelper inputHelper) {
    instance.inputHelper = inputHelper;
  }

  public static void injectUnitSystem(
      MedicationSelectionActivity instance,
      EMBUnitSystem unitSystem) {
    instance.unitSystem = unitSystem;
  }

  public static void injectMedicationHelper(
      MedicationSelectionActivity instance,
      MedicationHelper medicationHelper) {
    instance.medicationHelper = medicationHelper;
  }
}

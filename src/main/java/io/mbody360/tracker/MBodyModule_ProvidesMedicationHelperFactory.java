/*
 * Supplies MedicationHelper objects to Dagger by delegating to
 * MBodyModule.providesMedicationHelper. get() resolves the application, unit system and
 * InputHelper providers in that order and passes the three values to the module method. The static
 * create and providesMedicationHelper methods let component code build this factory or call the
 * module directly. The factory holds only the module and providers, so any reuse of results comes
 * from how those providers are scoped.
 */
package io.mbody360.tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.main.others.MedicationHelper;
import io.mbody360.tracker.model.EMBUnitSystem;
import io.mbody360.tracker.ui.other.InputHelper;

import javax.inject.Provider;

public final class MBodyModule_ProvidesMedicationHelperFactory implements Factory<MedicationHelper> {
  private final MBodyModule module;

  private final Provider<MBodyApplication> contextProvider;

  private final Provider<EMBUnitSystem> unitSystemProvider;

  /**
   * Whether each get() sees a new InputHelper or a shared one depends on this provider; the
   * factory stores nothing but the provider reference.
   */
  private final Provider<InputHelper> inputHelperProvider;

  public MBodyModule_ProvidesMedicationHelperFactory(
      MBodyModule module,
      Provider<MBodyApplication> contextProvider,
      Provider<EMBUnitSystem> unitSystemProvider,
      Provider<InputHelper> inputHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.unitSystemProvider = unitSystemProvider;
    this.inputHelperProvider = inputHelperProvider;
  }

  @Override
  public MedicationHelper get() {
    // Arguments are resolved left to right, so the application is obtained before the unit system
    // and the InputHelper.
    return providesMedicationHelper(
        module, contextProvider.get(), unitSystemProvider.get(), inputHelperProvider.get());
  }

  public static MBodyModule_ProvidesMedicationHelperFactory create(
      MBodyModule module,
      Provider<MBodyApplication> contextProvider,
      Provider<EMBUnitSystem> unitSystemProvider,
      Provider<InputHelper> inputHelperProvider) {
    return new MBodyModule_ProvidesMedicationHelperFactory(
        module, contextProvider, unitSystemProvider, inputHelperProvider);
  }

  public static MedicationHelper providesMedicationHelper(
      MBodyModule instance,
      MBodyApplication context,
      EMBUnitSystem unitSystem,
      InputHelper inputHelper) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // failed or null build surfaces here and not at the injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.providesMedicationHelper(context, unitSystem, inputHelper));
  }
}

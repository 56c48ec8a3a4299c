/*
 * Wraps MBodyModule.provideBiometricPromptBuilder as a Dagger Factory; get() goes through the
 * static method, which fails with a NullPointerException if the module returns null.
 */
package io.mbody360.tracker;

import androidx.biometric.BiometricPrompt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MBodyModule_ProvideBiometricPromptBuilderFactory implements Factory<BiometricPrompt.PromptInfo.Builder> {
  private final MBodyModule module;

  public MBodyModule_ProvideBiometricPromptBuilderFactory(MBodyModule module) {
    this.module = module;
  }

  /**
   * Neither this class nor the module method keeps an instance, so each get() returns a different,
   * new builder.
   */
  @Override
  public BiometricPrompt.PromptInfo.Builder get() {
    return provideBiometricPromptBuilder(module);
  }

  public static MBodyModule_ProvideBiometricPromptBuilderFactory create(MBodyModule module) {
    return new MBodyModule_ProvideBiometricPromptBuilderFactory(module);
  }

  public static BiometricPrompt.PromptInfo.Builder provideBiometricPromptBuilder(
      MBodyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricPromptBuilder());
  }
}

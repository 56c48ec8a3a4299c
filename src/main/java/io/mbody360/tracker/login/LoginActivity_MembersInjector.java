/*
 * Fills the injectable fields of a LoginActivity: a view modifier, a UI animator, the login
 * presenter, an events logger, a biometric prompt builder and shared preferences. injectMembers
 * asks each provider for one value, in a fixed order, and writes it straight into the activity
 * through a static setter per field. Those setters can also be called one by one with a value
 * already in hand. Nothing is read back, so the activity must not touch these fields before
 * injectMembers has run.
 */
package io.mbody360.tracker.login;

import androidx.biometric.BiometricPrompt;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.MembersInjector;

import io.mbody360.tracker.ui.animations.UIAnimator;
import io.mbody360.tracker.ui.views.ViewModifier;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Named;
import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ViewModifier> viewModifierProvider;

  private final Provider<UIAnimator> uiAnimatorProvider;

  private final Provider<LoginPresenter> presenterProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<BiometricPrompt.PromptInfo.Builder> biometricPromptBuilderProvider;

  private final Provider<RxSharedPreferences> prefsProvider;

  public LoginActivity_MembersInjector(
      Provider<ViewModifier> viewModifierProvider,
      Provider<UIAnimator> uiAnimatorProvider,
      Provider<LoginPresenter> presenterProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<BiometricPrompt.PromptInfo.Builder> biometricPromptBuilderProvider,
      Provider<RxSharedPreferences> prefsProvider) {
    this.viewModifierProvider = viewModifierProvider;
    this.uiAnimatorProvider = uiAnimatorProvider;
    this.presenterProvider = presenterProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.biometricPromptBuilderProvider = biometricPromptBuilderProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ViewModifier> viewModifierProvider,
      Provider<UIAnimator> uiAnimatorProvider,
      Provider<LoginPresenter> presenterProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<BiometricPrompt.PromptInfo.Builder> biometricPromptBuilderProvider,
      Provider<RxSharedPreferences> prefsProvider) {
    return new LoginActivity_MembersInjector(
        viewModifierProvider,
        uiAnimatorProvider,
        presenterProvider,
        firebaseEventsLoggerProvider,
        biometricPromptBuilderProvider,
        prefsProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Every get() happens here, once per injection, so an unscoped provider hands each injected
    // activity its own instance, presenter included.
    injectViewModifier(instance, viewModifierProvider.get());
    injectUiAnimator(instance, uiAnimatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFirebaseEventsLogger(instance, firebaseEventsLoggerProvider.get());
    injectBiometricPromptBuilder(instance, biometricPromptBuilderProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  @Named("main_activity_view_modifier")
  public static void injectViewModifier(LoginActivity instance, ViewModifier viewModifier) {
    instance.viewModifier = viewModifier;
  }

  public static void injectUiAnimator(LoginActivity instance, UIAnimator uiAnimator) {
    instance.uiAnimator = uiAnimator;
  }

  public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFirebaseEventsLogger(
      LoginActivity instance,
      FirebaseEventsLogger firebaseEventsLogger) {
    instance.firebaseEventsLogger = firebaseEventsLogger;
  }

  public static void injectBiometricPromptBuilder(
      LoginActivity instance,
      BiometricPrompt.PromptInfo.Builder biometricPromptBuilder) {
    instance.biometricPromptBuilder = biometricPromptBuilder;
  }

  public static void injectPrefs(LoginActivity instance, RxSharedPreferences prefs) {
    // Plain field writes like this one need each target field to be visible from this package.
    instance.prefs = prefs;
  }
}

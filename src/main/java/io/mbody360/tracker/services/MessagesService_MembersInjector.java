/*
 * Fills the four injectable fields of a MessagesService: three Preference handles (one Boolean,
 * two Strings) and a UserModel. The constructor or create() stores one Provider per field.
 * injectMembers then calls each Provider's get() in declaration order and hands the result to the
 * matching static inject method, which writes the field directly. Those static methods take only
 * the instance and a value, so they can also be called alone to set a single field.
 */
package io.mbody360.tracker.services;

import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import io.mbody360.tracker.api.UserModel;

import javax.inject.Provider;

public final class MessagesService_MembersInjector implements MembersInjector<MessagesService> {
  private final Provider<Preference<Boolean>> pushNotificationsEnableProvider;

  private final Provider<Preference<String>> deviceTokenProvider;

  private final Provider<Preference<String>> currentClientProvider;

  private final Provider<UserModel> userModelProvider;

  public MessagesService_MembersInjector(
      Provider<Preference<Boolean>> pushNotificationsEnableProvider,
      Provider<Preference<String>> deviceTokenProvider,
      Provider<Preference<String>> currentClientProvider,
      Provider<UserModel> userModelProvider) {
    this.pushNotificationsEnableProvider = pushNotificationsEnableProvider;
    this.deviceTokenProvider = deviceTokenProvider;
    this.currentClientProvider = currentClientProvider;
    this.userModelProvider = userModelProvider;
  }

  public static MembersInjector<MessagesService> create(
      Provider<Preference<Boolean>> pushNotificationsEnableProvider,
      Provider<Preference<String>> deviceTokenProvider,
      Provider<Preference<String>> currentClientProvider,
      Provider<UserModel> userModelProvider) {
    return new MessagesService_MembersInjector(
        pushNotificationsEnableProvider,
        deviceTokenProvider,
        currentClientProvider,
        userModelProvider);
  }

  @Override
  public void injectMembers(MessagesService instance) {
    // Each get() runs at injection time, so a Provider that throws stops injection there: earlier
    // fields stay assigned and the later ones are left unset.
    injectPushNotificationsEnable(instance, pushNotificationsEnableProvider.get());
    injectDeviceToken(instance, deviceTokenProvider.get());
    injectCurrentClient(instance, currentClientProvider.get());
    injectUserModel(instance, userModelProvider.get());
  }

  public static void injectPushNotificationsEnable(
      MessagesService instance,
      Preference<Boolean> pushNotificationsEnable) {
    // Direct assignment needs MessagesService's fields to be visible within this package, so they
    // cannot be made private.
    instance.pushNotificationsEnable = pushNotificationsEnable;
  }

  public static void injectDeviceToken(MessagesService instance, Preference<String> deviceToken) {
    instance.deviceToken = deviceToken;
  }

  public static void injectCurrentClient(
      MessagesService instance,
      Preference<String> currentClient) {
    instance.currentClient = currentClient;
  }

  public static void injectUserModel(MessagesService instance, UserModel userModel) {
    instance.userModel = userModel;
  }
}

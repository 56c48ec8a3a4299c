/*
 * Supplies ChatModel instances for Dagger by forwarding the REST API and UserModel to
 * ApiModule.provideChatModel. get() resolves both providers on each call and builds a new
 * ChatModel each time, because neither the factory nor the module method keeps one.
 */
package io.mbody360.tracker.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideChatModelFactory implements Factory<ChatModel> {
  private final ApiModule module;

  private final Provider<MBodyRestApi> apiProvider;

  private final Provider<UserModel> modelProvider;

  public ApiModule_ProvideChatModelFactory(
      ApiModule module, Provider<MBodyRestApi> apiProvider, Provider<UserModel> modelProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChatModel get() {
    // The API provider is resolved before the UserModel provider, matching the parameter order of
    // the module method.
    return provideChatModel(module, apiProvider.get(), modelProvider.get());
  }

  public static ApiModule_ProvideChatModelFactory create(
      ApiModule module, Provider<MBodyRestApi> apiProvider, Provider<UserModel> modelProvider) {
    return new ApiModule_ProvideChatModelFactory(module, apiProvider, modelProvider);
  }

  public static ChatModel provideChatModel(
      ApiModule instance, MBodyRestApi api, UserModel model) {
    // A null ChatModel from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChatModel(api, model));
  }
}

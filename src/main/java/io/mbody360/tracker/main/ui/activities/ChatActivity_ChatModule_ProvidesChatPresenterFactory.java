/*
 * Dagger factory for ChatPresenter. Each get takes a ChatModel and a UrlCreator from their
 * providers and passes them to ChatActivity.ChatModule.providesChatPresenter, which constructs the
 * presenter. The static create stores the providers without reading them. The static
 * providesChatPresenter lets a caller supply the values directly.
 */
package io.mbody360.tracker.main.ui.activities;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.mbody360.tracker.api.ChatModel;
import io.mbody360.tracker.main.ui.presenters.ChatPresenter;
import io.mbody360.tracker.network.UrlCreator;

import javax.inject.Provider;

public final class ChatActivity_ChatModule_ProvidesChatPresenterFactory implements Factory<ChatPresenter> {
  private final ChatActivity.ChatModule module;

  private final Provider<ChatModel> chatModelProvider;

  private final Provider<UrlCreator> urlCreatorProvider;

  public ChatActivity_ChatModule_ProvidesChatPresenterFactory(
      ChatActivity.ChatModule module,
      Provider<ChatModel> chatModelProvider,
      Provider<UrlCreator> urlCreatorProvider) {
    this.module = module;
    this.chatModelProvider = chatModelProvider;
    this.urlCreatorProvider = urlCreatorProvider;
  }

  @Override
  public ChatPresenter get() {
    // The providers are read on every call, so each presenter gets the values as of that call.
    return providesChatPresenter(module, chatModelProvider.get(), urlCreatorProvider.get());
  }

  public static ChatActivity_ChatModule_ProvidesChatPresenterFactory create(
      ChatActivity.ChatModule module,
      Provider<ChatModel> chatModelProvider,
      Provider<UrlCreator> urlCreatorProvider) {
    return new ChatActivity_ChatModule_ProvidesChatPresenterFactory(
        module,
        chatModelProvider,
        urlCreatorProvider);
  }

  public static ChatPresenter providesChatPresenter(
      ChatActivity.ChatModule instance,
      ChatModel chatModel,
      UrlCreator urlCreator) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesChatPresenter(
        chatModel,
        urlCreator));
  }
}

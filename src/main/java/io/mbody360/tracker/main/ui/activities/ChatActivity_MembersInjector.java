/*
 * Fills the @Inject fields of a ChatActivity from seven providers, reading each provider once per
 * injectMembers call. It first sets the three BaseActivity fields through
 * BaseActivity_MembersInjector, then ChatActivity's own view modifier, Picasso, presenter and
 * UserModel. The static inject methods let a component set these fields one at a time with values
 * it already holds.
 */
package io.mbody360.tracker.main.ui.activities;

import android.os.Handler;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.mbody360.tracker.api.UserModel;
import io.mbody360.tracker.main.ui.presenters.ChatPresenter;
import io.mbody360.tracker.ui.activities.BaseActivity_MembersInjector;
import io.mbody360.tracker.ui.other.PlanSelector;
import io.mbody360.tracker.ui.views.ViewModifier;
import io.mbody360.tracker.utils.FirebaseEventsLogger;

import javax.inject.Named;
import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  /**
   * The first three providers feed BaseActivity's fields; the remaining four feed ChatActivity's
   * own.
   */
  private final Provider<Handler> mainThreadHandlerProvider;

  private final Provider<PlanSelector> planSelectorProvider;

  private final Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider;

  private final Provider<ViewModifier> viewModifierProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<ChatPresenter> presenterProvider;

  private final Provider<UserModel> userModelProvider;

  public ChatActivity_MembersInjector(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider,
      Provider<Picasso> picassoProvider,
      Provider<ChatPresenter> presenterProvider,
      Provider<UserModel> userModelProvider) {
    // Only stores the providers; none is read until injectMembers runs.
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.planSelectorProvider = planSelectorProvider;
    this.firebaseEventsLoggerProvider = firebaseEventsLoggerProvider;
    this.viewModifierProvider = viewModifierProvider;
    this.picassoProvider = picassoProvider;
    this.presenterProvider = presenterProvider;
    this.userModelProvider = userModelProvider;
  }

  public static MembersInjector<ChatActivity> create(
      Provider<Handler> mainThreadHandlerProvider,
      Provider<PlanSelector> planSelectorProvider,
      Provider<FirebaseEventsLogger> firebaseEventsLoggerProvider,
      Provider<ViewModifier> viewModifierProvider,
      Provider<Picasso> picassoProvider,
      Provider<ChatPresenter> presenterProvider,
      Provider<UserModel> userModelProvider) {
    return new ChatActivity_MembersInjector(
        mainThreadHandlerProvider,
        planSelectorProvider,
        firebaseEventsLoggerProvider,
        viewModifierProvider,
        picassoProvider,
        presenterProvider,
        userModelProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // Superclass fields are set before subclass fields, in line with Dagger's rule of injecting
    // supertype members first.
    BaseActivity_MembersInjector.injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    BaseActivity_MembersInjector.injectPlanSelector(instance, planSelectorProvider.get());
    BaseActivity_MembersInjector.injectFirebaseEventsLogger(
        instance,
        firebaseEventsLoggerProvider.get());
    injectViewModifier(instance, viewModifierProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectUserModel(instance, userModelProvider.get());
  }

  @Named("main_activity_view_modifier")
  public static void injectViewModifier(ChatActivity instance, ViewModifier viewModifier) {
    instance.viewModifier = viewModifier;
  }

  public static void injectPicasso(ChatActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * Stores whatever the provider returns, replacing any presenter set by an earlier injection.
   */
  public static void injectPresenter(ChatActivity instance, ChatPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserModel(ChatActivity instance, UserModel userModel) {
    instance.userModel = userModel;
  }
}

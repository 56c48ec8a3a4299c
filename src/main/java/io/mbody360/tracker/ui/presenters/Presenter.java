package io.mbody360.tracker.ui.presenters;

import androidx.annotation.Nullable;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the screens' presenters: holds the bound view while it is bound and drops the
 * subscriptions registered for it when it unbinds.
 */
public abstract class Presenter<V> {
  private final CompositeSubscription subscriptions = new CompositeSubscription();

  @Nullable
  private volatile V view;

  public void bindView(V view) {
    this.view = view;
  }

  public void unbindView(V view) {
    if (this.view == view) {
      this.view = null;
    }
    subscriptions.clear();
  }

  @Nullable
  protected V view() {
    return view;
  }

  protected final void unsubscribeOnUnbindView(Subscription... toUnsubscribe) {
    for (Subscription subscription : toUnsubscribe) {
      subscriptions.add(subscription);
    }
  }
}

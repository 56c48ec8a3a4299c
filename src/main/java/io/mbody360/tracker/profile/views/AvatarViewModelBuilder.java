/*
 * Chainable setters for the avatar row's Epoxy model. Each call returns the builder, so text,
 * avatar, listener and id calls can follow one another; AvatarViewModel_ implements it.
 */
package io.mbody360.tracker.profile.views;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AvatarViewModelBuilder {
  AvatarViewModelBuilder text(CharSequence text);

  AvatarViewModelBuilder shouldShowEditButton(boolean shouldShowEditButton);

  AvatarViewModelBuilder avatar(Uri avatar);

  AvatarViewModelBuilder listener(Function0<Unit> listener);

  AvatarViewModelBuilder id(long id);

  AvatarViewModelBuilder id(Number... ids);

  AvatarViewModelBuilder id(CharSequence key);

  AvatarViewModelBuilder id(CharSequence key, long id);
}

/*
 * Dagger subcomponent that injects a ShopListActivity from the bindings of ShopListModule.
 */
package io.mbody360.tracker.more.ui;

import dagger.Subcomponent;

import io.mbody360.tracker.more.ui.activities.ShopListActivity;

@Subcomponent(modules = ShopListModule.class)
public interface ShopListComponent {
  void inject(ShopListActivity activity);
}

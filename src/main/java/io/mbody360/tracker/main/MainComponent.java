/*
 * Dagger subcomponent that supplies MainModule and FitbitModule bindings to the main activities,
 * the countdown fragment and a dialog. Each inject method fills the @Inject fields of one type.
 * MainActivity reaches it through appComponent().plus(MainModule()), so the parent component's
 * bindings are also available to these types.
 */
package io.mbody360.tracker.main;

import dagger.Subcomponent;

import io.mbody360.tracker.fitbit.FitbitModule;
import io.mbody360.tracker.main.ui.activities.MainActivity;
import io.mbody360.tracker.main.ui.activities.RecommendedProductDetailsActivity;
import io.mbody360.tracker.main.ui.activities.VideosActivity;
import io.mbody360.tracker.main.ui.fragments.CountDownFragment;
import io.mbody360.tracker.more.ui.activities.DocumentsActivity;
import io.mbody360.tracker.more.ui.activities.SupplementActivity;
import io.mbody360.tracker.more.ui.activities.SupplementsActivity;
import io.mbody360.tracker.ui.dialogs.CustomDialog;

@Subcomponent(modules = {MainModule.class, FitbitModule.class})
public interface MainComponent {
  void inject(MainActivity activity);

  void inject(VideosActivity activity);

  void inject(CountDownFragment fragment);

  void inject(DocumentsActivity activity);

  void inject(SupplementsActivity activity);

  void inject(SupplementActivity activity);

  void inject(RecommendedProductDetailsActivity activity);

  void inject(CustomDialog dialog);
}

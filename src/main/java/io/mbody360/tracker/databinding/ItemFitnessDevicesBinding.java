/*
 * Binds the item_fitness_devices layout, a LinearLayout holding two SwitchCompat toggles, their
 * two label TextViews and a ProgressBar, to typed final fields. The inflate overloads create the
 * view tree and pass it to bind. bind finds the five children by id in a fixed order. A view
 * missing from the layout surfaces at bind time as an exception naming its id, not later as a null
 * field. The root is exposed only through getRoot(), with no separate public root field.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.mbody360.tracker.R;

public final class ItemFitnessDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat importFitbit;

  @NonNull
  public final SwitchCompat importGoogleFit;

  @NonNull
  public final TextView labelImportFit;

  @NonNull
  public final TextView labelImportFitbit;

  @NonNull
  public final ProgressBar loadingImportGoogleFit;

  private ItemFitnessDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat importFitbit, @NonNull SwitchCompat importGoogleFit,
      @NonNull TextView labelImportFit, @NonNull TextView labelImportFitbit,
      @NonNull ProgressBar loadingImportGoogleFit) {
    this.rootView = rootView;
    this.importFitbit = importFitbit;
    this.importGoogleFit = importGoogleFit;
    this.labelImportFit = labelImportFit;
    this.labelImportFitbit = labelImportFitbit;
    this.loadingImportGoogleFit = loadingImportGoogleFit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFitnessDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root gets no parent-derived layout parameters, and
    // the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFitnessDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent contributes only layout parameters. The explicit addView
    // that follows attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fitness_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitnessDevicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The five lookups run in the order the fields are declared, each setting id first. For
    // example, if import_google_fit and label_import_fitbit are both absent, the break happens at
    // import_google_fit and that is the id reported.
    missingId: {
      id = R.id.import_fitbit;
      SwitchCompat importFitbit = ViewBindings.findChildViewById(rootView, id);
      if (importFitbit == null) {
        break missingId;
      }

      id = R.id.import_google_fit;
      SwitchCompat importGoogleFit = ViewBindings.findChildViewById(rootView, id);
      if (importGoogleFit == null) {
        break missingId;
      }

      id = R.id.label_import_fit;
      TextView labelImportFit = ViewBindings.findChildViewById(rootView, id);
      if (labelImportFit == null) {
        break missingId;
      }

      id = R.id.label_import_fitbit;
      TextView labelImportFitbit = ViewBindings.findChildViewById(rootView, id);
      if (labelImportFitbit == null) {
        break missingId;
      }

      id = R.id.loading_import_google_fit;
      ProgressBar loadingImportGoogleFit = ViewBindings.findChildViewById(rootView, id);
      if (loadingImportGoogleFit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five children were found. A root of
      // another type therefore fails with ClassCastException only when no child is missing.
      return new ItemFitnessDevicesBinding((LinearLayout) rootView, importFitbit, importGoogleFit,
          labelImportFit, labelImportFitbit, loadingImportGoogleFit);
    }
    // The failing id is turned into its full resource name, for example
    // io.mbody360.tracker:id/import_fitbit, and the exception carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

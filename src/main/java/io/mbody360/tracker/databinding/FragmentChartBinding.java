/*
 * Gives typed access to the fragment_chart layout under a ConstraintLayout root: an MPAndroidChart
 * LineChart, a RoundedBarChart, a toggle image and two text views. bind finds them in a fixed
 * order and returns them as public final fields, or throws naming the first id it cannot find. The
 * holder adds no behaviour beyond keeping these references; all chart setup is left to callers.
 */
package io.mbody360.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import io.mbody360.tracker.R;
import io.mbody360.tracker.reports.utils.RoundedBarChart;

public final class FragmentChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A MPAndroidChart line chart; only the reference is kept here.
   */
  @NonNull
  public final LineChart fragmentChartLineChart;

  @NonNull
  public final ImageView fragmentChartTypeToggle;

  /**
   * Typed as RoundedBarChart, so the view under id reportBarChart must be that class or a
   * subclass. Any other type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final RoundedBarChart reportBarChart;

  @NonNull
  public final TextView tvMonthYear;

  @NonNull
  public final TextView tvValueLabel;

  private FragmentChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart fragmentChartLineChart, @NonNull ImageView fragmentChartTypeToggle,
      @NonNull RoundedBarChart reportBarChart, @NonNull TextView tvMonthYear,
      @NonNull TextView tvValueLabel) {
    this.rootView = rootView;
    this.fragmentChartLineChart = fragmentChartLineChart;
    this.fragmentChartTypeToggle = fragmentChartTypeToggle;
    this.reportBarChart = reportBarChart;
    this.tvMonthYear = tvMonthYear;
    this.tvValueLabel = tvValueLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here. Attaching is done below, and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The search order is line chart, toggle, bar chart, month/year text, value text. When several
    // are absent, the earliest in that order is the one reported.
    missingId: {
      id = R.id.fragment_chart_line_chart;
      LineChart fragmentChartLineChart = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChartLineChart == null) {
        break missingId;
      }

      id = R.id.fragment_chart_type_toggle;
      ImageView fragmentChartTypeToggle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChartTypeToggle == null) {
        break missingId;
      }

      // The id names mix snake_case and camelCase; each R.id constant matches its name in the
      // layout exactly. Renaming an id in the layout changes the constant this line needs.
      id = R.id.reportBarChart;
      RoundedBarChart reportBarChart = ViewBindings.findChildViewById(rootView, id);
      if (reportBarChart == null) {
        break missingId;
      }

      id = R.id.tvMonthYear;
      TextView tvMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthYear == null) {
        break missingId;
      }

      id = R.id.tvValueLabel;
      TextView tvValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvValueLabel == null) {
        break missingId;
      }

      // Built only after every lookup succeeds, so no partly filled holder can escape.
      return new FragmentChartBinding((ConstraintLayout) rootView, fragmentChartLineChart,
          fragmentChartTypeToggle, reportBarChart, tvMonthYear, tvValueLabel);
    }
    // id still holds the failed lookup here. For example, a layout without tvValueLabel yields a
    // message ending in id/tvValueLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pie-chart container layout into typed fields: a chart, two text views and the root
 * itself. inflate creates the layout and passes its root to bind. bind looks up the chart and the
 * two texts by id in that order and throws an exception naming the first one that is absent.
 */
package com.zenrivio.pdc.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.github.mikephil.charting.charts.PieChart;
import com.zenrivio.pdc.ui.R;

public final class PdcBrokersChartContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root view; bind fills it by casting the root, not by searching the
   * children.
   */
  @NonNull
  public final RelativeLayout pieChartContainer;

  @NonNull
  public final PieChart pieChartView;

  @NonNull
  public final TextView tvDataBrokersCount;

  @NonNull
  public final TextView tvInfoFound;

  private PdcBrokersChartContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pieChartContainer, @NonNull PieChart pieChartView,
      @NonNull TextView tvDataBrokersCount, @NonNull TextView tvInfoFound) {
    this.rootView = rootView;
    this.pieChartContainer = pieChartContainer;
    this.pieChartView = pieChartView;
    this.tvDataBrokersCount = tvDataBrokersCount;
    this.tvInfoFound = tvInfoFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdcBrokersChartContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdcBrokersChartContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind receives the layout root rather than the parent.
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.pdc_brokers_chart_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdcBrokersChartContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException before any missing children are checked.
      RelativeLayout pieChartContainer = (RelativeLayout) rootView;

      id = R.id.pieChartView;
      PieChart pieChartView = ViewBindings.findChildViewById(rootView, id);
      if (pieChartView == null) {
        break missingId;
      }

      id = R.id.tvDataBrokersCount;
      TextView tvDataBrokersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDataBrokersCount == null) {
        break missingId;
      }

      id = R.id.tvInfoFound;
      TextView tvInfoFound = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoFound == null) {
        break missingId;
      }

      return new PdcBrokersChartContainerBinding((RelativeLayout) rootView, pieChartContainer,
          pieChartView, tvDataBrokersCount, tvInfoFound);
    }
    // Reached only through a break, when id holds the first of pieChartView, tvDataBrokersCount or
    // tvInfoFound that was not found; its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

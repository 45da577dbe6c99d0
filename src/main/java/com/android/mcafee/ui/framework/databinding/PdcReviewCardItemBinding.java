/*
 * Gives typed access to a review card built from the pdc_review_card_item layout under a CardView
 * root. The card holds an action button, a more-options image, title, description and
 * estimated-time texts, and a nested chart binding. inflate creates the tree detached, optionally
 * adds it to a parent, then calls bind. bind finds six child views in order and wraps the chart
 * view in PdcBrokersChartContainerBinding. If a view is missing, bind fails with a
 * NullPointerException naming the first missing id.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.zenrivio.pdc.ui.databinding.PdcBrokersChartContainerBinding;

public final class PdcReviewCardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnCardAction;

  @NonNull
  public final TextView cardEstimationTime;

  @NonNull
  public final ImageView imgMoreOptions;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final TextView itemTitle;

  /**
   * The chart is an included layout, so its inner views are reached through this nested binding.
   */
  @NonNull
  public final PdcBrokersChartContainerBinding pdcBrokersChart;

  private PdcReviewCardItemBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnCardAction, @NonNull TextView cardEstimationTime,
      @NonNull ImageView imgMoreOptions, @NonNull TextView itemDesc, @NonNull TextView itemTitle,
      @NonNull PdcBrokersChartContainerBinding pdcBrokersChart) {
    this.rootView = rootView;
    this.btnCardAction = btnCardAction;
    this.cardEstimationTime = cardEstimationTime;
    this.imgMoreOptions = imgMoreOptions;
    this.itemDesc = itemDesc;
    this.itemTitle = itemTitle;
    this.pdcBrokersChart = pdcBrokersChart;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdcReviewCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the card gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdcReviewCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned root is the card itself. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.pdc_review_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdcReviewCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, so when several views are missing the error names the
    // earliest one. For example, if both itemDesc and pdcBrokersChart are missing, itemDesc is
    // reported.
    missingId: {
      id = R.id.btn_card_action;
      MaterialButton btnCardAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCardAction == null) {
        break missingId;
      }

      id = R.id.card_estimation_time;
      TextView cardEstimationTime = ViewBindings.findChildViewById(rootView, id);
      if (cardEstimationTime == null) {
        break missingId;
      }

      id = R.id.img_more_options;
      ImageView imgMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreOptions == null) {
        break missingId;
      }

      id = R.id.itemDesc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.pdcBrokersChart;
      // Looked up as a View because it is the root of the included layout, and then bound
      // separately.
      View pdcBrokersChart = ViewBindings.findChildViewById(rootView, id);
      if (pdcBrokersChart == null) {
        break missingId;
      }
      PdcBrokersChartContainerBinding binding_pdcBrokersChart = PdcBrokersChartContainerBinding.bind(pdcBrokersChart);

      return new PdcReviewCardItemBinding((CardView) rootView, btnCardAction, cardEstimationTime,
          imgMoreOptions, itemDesc, itemTitle, binding_pdcBrokersChart);
    }
    // Resolved only after a break, using the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

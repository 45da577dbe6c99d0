/*
 * Wraps item_catalog_plan, a row under a RelativeLayout root with a radio button, plan name and
 * price texts, a divider and a nested RecyclerView. inflate builds the row, and bind resolves the
 * five views in order, throwing with the name of the first missing ID. The imported widget View
 * type shadows android.view.View, so the platform type is written out in full wherever any generic
 * view is meant.
 */
package com.zenrivio.sdk.billingui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;
import com.zenrivio.sdk.billingui.R;

public final class ItemCatalogPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This View is the imported widget type, not android.view.View.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RadioButton rbPlan;

  /**
   * A list inside the row, so each row binding carries its own separate RecyclerView instance.
   */
  @NonNull
  public final RecyclerView rvCatalogPlan;

  @NonNull
  public final TextView textPlanName;

  @NonNull
  public final TextView textPlanPrice;

  private ItemCatalogPlanBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull RadioButton rbPlan, @NonNull RecyclerView rvCatalogPlan,
      @NonNull TextView textPlanName, @NonNull TextView textPlanPrice) {
    this.rootView = rootView;
    this.divider = divider;
    this.rbPlan = rbPlan;
    this.rvCatalogPlan = rvCatalogPlan;
    this.textPlanName = textPlanName;
    this.textPlanPrice = textPlanPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the row root because attachToRoot is false; attaching is done by hand.
    // A true attachToParent with a null parent throws at addView.
    android.view.View root = inflater.inflate(R.layout.item_catalog_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogPlanBinding bind(@NonNull android.view.View rootView) {
    int id;
    // Lookups run divider, rb_plan, rv_catalog_plan, text_plan_name, text_plan_price; the first
    // one not found ends the block, and id still names it for the message below.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rb_plan;
      RadioButton rbPlan = ViewBindings.findChildViewById(rootView, id);
      if (rbPlan == null) {
        break missingId;
      }

      id = R.id.rv_catalog_plan;
      RecyclerView rvCatalogPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalogPlan == null) {
        break missingId;
      }

      id = R.id.text_plan_name;
      TextView textPlanName = ViewBindings.findChildViewById(rootView, id);
      if (textPlanName == null) {
        break missingId;
      }

      id = R.id.text_plan_price;
      TextView textPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPlanPrice == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout root is not the widget package's
      // RelativeLayout.
      return new ItemCatalogPlanBinding((RelativeLayout) rootView, divider, rbPlan, rvCatalogPlan,
          textPlanName, textPlanPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

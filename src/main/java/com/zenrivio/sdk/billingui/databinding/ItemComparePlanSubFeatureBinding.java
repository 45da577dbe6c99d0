/*
 * Binds the item_compare_plan_sub_feature layout to three text views: a sub title, and text values
 * for basic and advanced. Unlike the feature rows, it has no image views. inflate builds the row
 * and hands it to bind, and bind can also wrap a row that already exists. Lookups run
 * advanced_value, then basic_value, then txt_feature_sub_title, and the first absent id stops
 * binding with an exception.
 */
package com.zenrivio.sdk.billingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.sdk.billingui.R;

public final class ItemComparePlanSubFeatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView advancedValue;

  @NonNull
  public final TextView basicValue;

  @NonNull
  public final TextView txtFeatureSubTitle;

  /**
   * Callers cannot build one with unchecked views, because only bind calls this, and only after
   * all three lookups pass.
   */
  private ItemComparePlanSubFeatureBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView advancedValue, @NonNull TextView basicValue,
      @NonNull TextView txtFeatureSubTitle) {
    this.rootView = rootView;
    this.advancedValue = advancedValue;
    this.basicValue = basicValue;
    this.txtFeatureSubTitle = txtFeatureSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComparePlanSubFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComparePlanSubFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row. parent only supplies layout params,
    // and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_compare_plan_sub_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComparePlanSubFeatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.advanced_value;
      TextView advancedValue = ViewBindings.findChildViewById(rootView, id);
      if (advancedValue == null) {
        break missingId;
      }

      id = R.id.basic_value;
      TextView basicValue = ViewBindings.findChildViewById(rootView, id);
      if (basicValue == null) {
        break missingId;
      }

      id = R.id.txt_feature_sub_title;
      TextView txtFeatureSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFeatureSubTitle == null) {
        break missingId;
      }

      // The row's root must be the imported RelativeLayout type, or this cast throws.
      return new ItemComparePlanSubFeatureBinding((RelativeLayout) rootView, advancedValue,
          basicValue, txtFeatureSubTitle);
    }
    // If only txt_feature_sub_title is absent, the two earlier lookups succeeded, so id names that
    // last view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

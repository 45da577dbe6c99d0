/*
 * Wraps item_compare_plan_divider, holding its RelativeLayout root and two LinearLayout
 * containers, advanced_value and basic_value. bind finds both below the root in that order and
 * throws a NullPointerException naming the first one absent. inflate only builds the tree before
 * calling bind, so every instance has both containers non-null.
 */
package com.zenrivio.sdk.billingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.zenrivio.sdk.billingui.R;

public final class ItemComparePlanDividerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout advancedValue;

  @NonNull
  public final LinearLayout basicValue;

  private ItemComparePlanDividerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout advancedValue, @NonNull LinearLayout basicValue) {
    this.rootView = rootView;
    this.advancedValue = advancedValue;
    this.basicValue = basicValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComparePlanDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComparePlanDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this root; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_compare_plan_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComparePlanDividerBinding bind(@NonNull View rootView) {
    int id;
    // If advanced_value is missing, basic_value is never looked up and the message names
    // advanced_value.
    missingId: {
      id = R.id.advanced_value;
      LinearLayout advancedValue = ViewBindings.findChildViewById(rootView, id);
      if (advancedValue == null) {
        break missingId;
      }

      id = R.id.basic_value;
      LinearLayout basicValue = ViewBindings.findChildViewById(rootView, id);
      if (basicValue == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not the widget package's RelativeLayout.
      return new ItemComparePlanDividerBinding((RelativeLayout) rootView, advancedValue, basicValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

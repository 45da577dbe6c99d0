/*
 * Turns one item_compare_plan_feature row into typed view references: a feature title, plus a text
 * view and an image view for each of the basic and advanced values. Both inflate overloads end in
 * bind, and bind can also be called on a row that was inflated elsewhere. bind looks up every
 * required child by id in a fixed order and stops at the first one that is absent. The returned
 * object holds only those references and the root.
 */
package com.zenrivio.sdk.billingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.sdk.billingui.R;

public final class ItemComparePlanFeatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView advancedValue;

  @NonNull
  public final ImageView advancedValueImage;

  @NonNull
  public final TextView basicValue;

  @NonNull
  public final ImageView basicValueImage;

  @NonNull
  public final TextView txtFeatureTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemComparePlanFeatureBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView advancedValue, @NonNull ImageView advancedValueImage,
      @NonNull TextView basicValue, @NonNull ImageView basicValueImage,
      @NonNull TextView txtFeatureTitle) {
    this.rootView = rootView;
    this.advancedValue = advancedValue;
    this.advancedValueImage = advancedValueImage;
    this.basicValue = basicValue;
    this.basicValueImage = basicValueImage;
    this.txtFeatureTitle = txtFeatureTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComparePlanFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no container layout params and stays detached, so the caller
    // must add getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComparePlanFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the row rather than the parent, and the
    // parent only supplies layout params. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_compare_plan_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComparePlanFeatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.advanced_value;
      TextView advancedValue = ViewBindings.findChildViewById(rootView, id);
      if (advancedValue == null) {
        break missingId;
      }

      id = R.id.advanced_value_image;
      ImageView advancedValueImage = ViewBindings.findChildViewById(rootView, id);
      if (advancedValueImage == null) {
        break missingId;
      }

      id = R.id.basic_value;
      TextView basicValue = ViewBindings.findChildViewById(rootView, id);
      if (basicValue == null) {
        break missingId;
      }

      id = R.id.basic_value_image;
      ImageView basicValueImage = ViewBindings.findChildViewById(rootView, id);
      if (basicValueImage == null) {
        break missingId;
      }

      id = R.id.txt_feature_title;
      TextView txtFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFeatureTitle == null) {
        break missingId;
      }

      // The layout's root must be the imported RelativeLayout type, or this cast throws
      // ClassCastException.
      return new ItemComparePlanFeatureBinding((RelativeLayout) rootView, advancedValue,
          advancedValueImage, basicValue, basicValueImage, txtFeatureTitle);
    }
    // Example: if basic_value and txt_feature_title are both absent, id still holds basic_value's
    // id, so only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

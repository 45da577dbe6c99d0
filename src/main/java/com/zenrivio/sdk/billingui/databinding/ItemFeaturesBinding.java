/*
 * Binds the item_features layout, a LinearLayout row holding an availability image and a feature
 * title. inflate builds the row and passes it to bind. bind looks up the image and the title by id
 * and throws, naming the first one not found. The root is exposed twice: as getRoot() and as
 * planExploreFeatureParent.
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
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.sdk.billingui.R;

public final class ItemFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFeatureAvailable;

  /**
   * This is the same object as the root, because bind assigns rootView here rather than a
   * looked-up child.
   */
  @NonNull
  public final LinearLayout planExploreFeatureParent;

  @NonNull
  public final TextView txtFeatureTitle;

  private ItemFeaturesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFeatureAvailable, @NonNull LinearLayout planExploreFeatureParent,
      @NonNull TextView txtFeatureTitle) {
    this.rootView = rootView;
    this.imgFeatureAvailable = imgFeatureAvailable;
    this.planExploreFeatureParent = planExploreFeatureParent;
    this.txtFeatureTitle = txtFeatureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the row is returned rather than the parent. attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_feature_available;
      ImageView imgFeatureAvailable = ViewBindings.findChildViewById(rootView, id);
      if (imgFeatureAvailable == null) {
        break missingId;
      }

      // There is no lookup or null check here. findChildViewById searches only the root's
      // children, so the root itself is taken directly.
      LinearLayout planExploreFeatureParent = (LinearLayout) rootView;

      id = R.id.txt_feature_title;
      TextView txtFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFeatureTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so both fields end up as the same
      // LinearLayout.
      return new ItemFeaturesBinding((LinearLayout) rootView, imgFeatureAvailable,
          planExploreFeatureParent, txtFeatureTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

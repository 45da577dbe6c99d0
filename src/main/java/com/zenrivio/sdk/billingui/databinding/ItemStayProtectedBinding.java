/*
 * Binds the item_stay_protected layout to an icon image and a title text under a ConstraintLayout
 * root. inflate builds the row and passes it to bind. bind finds the icon first, then the title,
 * and throws, naming the first one missing.
 */
package com.zenrivio.sdk.billingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.sdk.billingui.R;

public final class ItemStayProtectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFeatureIcon;

  @NonNull
  public final TextView txtFeatureTitle;

  /**
   * Private, so only bind calls it, and only after both lookups returned views.
   */
  private ItemStayProtectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFeatureIcon, @NonNull TextView txtFeatureTitle) {
    this.rootView = rootView;
    this.imgFeatureIcon = imgFeatureIcon;
    this.txtFeatureTitle = txtFeatureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStayProtectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, which leaves the row detached with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStayProtectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row is returned. When attachToParent is true the row is added
    // by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_stay_protected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStayProtectedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_feature_icon;
      ImageView imgFeatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFeatureIcon == null) {
        break missingId;
      }

      id = R.id.txt_feature_title;
      TextView txtFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFeatureTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not the imported ConstraintLayout type, even when
      // both children were found.
      return new ItemStayProtectedBinding((ConstraintLayout) rootView, imgFeatureIcon,
          txtFeatureTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

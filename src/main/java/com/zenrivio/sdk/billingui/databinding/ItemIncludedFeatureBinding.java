/*
 * Binds the item_included_feature layout to an icon image, a description text and a title text
 * under a ConstraintLayout root. It has the same field names and order as the every-day benefits
 * binding but uses a separate layout. inflate passes the row to bind, and bind can also wrap a row
 * that is already inflated. Lookups run icon, description, title, and the first absent view stops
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

import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.sdk.billingui.R;

public final class ItemIncludedFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFeatureIcon;

  @NonNull
  public final TextView txtFeatureDesc;

  @NonNull
  public final TextView txtFeatureTitle;

  /**
   * Reached only from bind, so every field is a non-null view found in this row.
   */
  private ItemIncludedFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFeatureIcon, @NonNull TextView txtFeatureDesc,
      @NonNull TextView txtFeatureTitle) {
    this.rootView = rootView;
    this.imgFeatureIcon = imgFeatureIcon;
    this.txtFeatureDesc = txtFeatureDesc;
    this.txtFeatureTitle = txtFeatureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncludedFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncludedFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the row, and parent only supplies layout
    // params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_included_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncludedFeatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_feature_icon;
      ImageView imgFeatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFeatureIcon == null) {
        break missingId;
      }

      id = R.id.txt_feature_desc;
      TextView txtFeatureDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtFeatureDesc == null) {
        break missingId;
      }

      id = R.id.txt_feature_title;
      TextView txtFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFeatureTitle == null) {
        break missingId;
      }

      return new ItemIncludedFeatureBinding((ConstraintLayout) rootView, imgFeatureIcon,
          txtFeatureDesc, txtFeatureTitle);
    }
    // Example: a row that has the icon but lacks txt_feature_desc never reaches the title lookup,
    // so the message names txt_feature_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

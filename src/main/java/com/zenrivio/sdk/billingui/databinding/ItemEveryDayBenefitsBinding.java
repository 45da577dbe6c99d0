/*
 * Binds the item_every_day_benefits layout, whose root is a ConstraintLayout, to an icon image, a
 * description text and a title text. Both inflate overloads inflate the layout and pass it to
 * bind. bind resolves the children by id in the order icon, description, title, and throws on the
 * first one not found. The binding keeps only these references and the root.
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

public final class ItemEveryDayBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFeatureIcon;

  @NonNull
  public final TextView txtFeatureDesc;

  @NonNull
  public final TextView txtFeatureTitle;

  /**
   * Private, so instances exist only after bind has confirmed that each view is present.
   */
  private ItemEveryDayBenefitsBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemEveryDayBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the row has no container
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEveryDayBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The manual addView below is the only way the
    // row gets attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_every_day_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEveryDayBenefitsBinding bind(@NonNull View rootView) {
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

      // The root must be the imported ConstraintLayout type, or this cast throws
      // ClassCastException.
      return new ItemEveryDayBenefitsBinding((ConstraintLayout) rootView, imgFeatureIcon,
          txtFeatureDesc, txtFeatureTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

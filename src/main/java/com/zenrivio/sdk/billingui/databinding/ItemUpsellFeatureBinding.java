/*
 * Binds the item_upsell_feature layout to a title image and five text views (title, title value,
 * title link value, sub title and sub title value) under a RelativeLayout root. inflate builds the
 * row and always ends in bind, and bind can also wrap an existing row. bind checks all six ids in
 * the same order as the constructor arguments and throws on the first one that is absent.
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

public final class ItemUpsellFeatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView txtFeatureSubTitle;

  @NonNull
  public final TextView txtFeatureSubTitleValue;

  @NonNull
  public final TextView txtFeatureTitle;

  @NonNull
  public final TextView txtFeatureTitleLinkValue;

  @NonNull
  public final TextView txtFeatureTitleValue;

  /**
   * Argument order matches the lookup order in bind. Each argument is a view that bind found, and
   * the constructor is private, so there is no other way to create an instance.
   */
  private ItemUpsellFeatureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView titleImage, @NonNull TextView txtFeatureSubTitle,
      @NonNull TextView txtFeatureSubTitleValue, @NonNull TextView txtFeatureTitle,
      @NonNull TextView txtFeatureTitleLinkValue, @NonNull TextView txtFeatureTitleValue) {
    this.rootView = rootView;
    this.titleImage = titleImage;
    this.txtFeatureSubTitle = txtFeatureSubTitle;
    this.txtFeatureSubTitleValue = txtFeatureSubTitleValue;
    this.txtFeatureTitle = txtFeatureTitle;
    this.txtFeatureTitleLinkValue = txtFeatureTitleLinkValue;
    this.txtFeatureTitleValue = txtFeatureTitleValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpsellFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the row stays detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpsellFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the row itself is returned. With attachToParent true
    // the row is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_upsell_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpsellFeatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.txt_feature_sub_title;
      TextView txtFeatureSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFeatureSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_feature_sub_title_value;
      TextView txtFeatureSubTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFeatureSubTitleValue == null) {
        break missingId;
      }

      id = R.id.txt_feature_title;
      TextView txtFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFeatureTitle == null) {
        break missingId;
      }

      id = R.id.txt_feature_title_link_value;
      TextView txtFeatureTitleLinkValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFeatureTitleLinkValue == null) {
        break missingId;
      }

      // Checked last, so a layout missing only txt_feature_title_value passes five lookups before
      // failing here.
      id = R.id.txt_feature_title_value;
      TextView txtFeatureTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFeatureTitleValue == null) {
        break missingId;
      }

      // The root must be the imported RelativeLayout type; any other root type throws
      // ClassCastException at this cast.
      return new ItemUpsellFeatureBinding((RelativeLayout) rootView, titleImage,
          txtFeatureSubTitle, txtFeatureSubTitleValue, txtFeatureTitle, txtFeatureTitleLinkValue,
          txtFeatureTitleValue);
    }
    // Example: if txt_feature_sub_title and txt_feature_title_link_value are both missing, the
    // break after the second lookup leaves id at that view's value, so the message names
    // txt_feature_sub_title only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

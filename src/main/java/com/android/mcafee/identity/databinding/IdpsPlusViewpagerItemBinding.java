/*
 * Gives typed access to the four views of the idps_plus_viewpager_item layout, whose root is a
 * ConstraintLayout. inflate builds the tree and delegates to bind. bind finds each child by id in
 * a fixed order. It then either builds the binding or throws, naming the first id it could not
 * find, so no field of a built instance is null.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class IdpsPlusViewpagerItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout root to be this ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dwsImages;

  @NonNull
  public final RelativeLayout dwsInfoContainer;

  @NonNull
  public final TextView dwsInfoDesc1;

  @NonNull
  public final TextView dwsTitle;

  private IdpsPlusViewpagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dwsImages, @NonNull RelativeLayout dwsInfoContainer,
      @NonNull TextView dwsInfoDesc1, @NonNull TextView dwsTitle) {
    this.rootView = rootView;
    this.dwsImages = dwsImages;
    this.dwsInfoContainer = dwsInfoContainer;
    this.dwsInfoDesc1 = dwsInfoDesc1;
    this.dwsTitle = dwsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdpsPlusViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdpsPlusViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so the inflater returns
    // the inflated root rather than the parent. The root is added below, and bind always receives
    // it.
    View root = inflater.inflate(R.layout.idps_plus_viewpager_item, parent, false);
    // Requires a non-null parent when true; a null one fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdpsPlusViewpagerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order fixes which id is reported. With both dws_images and dws_title absent, the
      // break happens at dws_images and only that name appears in the message.
      id = R.id.dws_images;
      ImageView dwsImages = ViewBindings.findChildViewById(rootView, id);
      if (dwsImages == null) {
        break missingId;
      }

      id = R.id.dws_info_container;
      RelativeLayout dwsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (dwsInfoContainer == null) {
        break missingId;
      }

      id = R.id.dws_info_desc1;
      TextView dwsInfoDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (dwsInfoDesc1 == null) {
        break missingId;
      }

      id = R.id.dws_title;
      TextView dwsTitle = ViewBindings.findChildViewById(rootView, id);
      if (dwsTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new IdpsPlusViewpagerItemBinding((ConstraintLayout) rootView, dwsImages,
          dwsInfoContainer, dwsInfoDesc1, dwsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

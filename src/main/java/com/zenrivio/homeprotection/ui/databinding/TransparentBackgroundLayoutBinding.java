/*
 * Binds the transparent_background_layout layout, whose FrameLayout root contains two images and a
 * text view. inflate builds the views and passes the root to bind, which can also wrap a root
 * inflated elsewhere. The root is exposed both through getRoot and as
 * transparentBackgroundConstraints. The three children are found by id, and any absent one makes
 * bind throw.
 */
package com.zenrivio.homeprotection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.FrameLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.homeprotection.ui.R;

public final class TransparentBackgroundLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ImageView ivSwipeDelete;

  /**
   * Refers to the same FrameLayout as rootView; bind takes it by casting the root, not by a
   * lookup.
   */
  @NonNull
  public final FrameLayout transparentBackgroundConstraints;

  @NonNull
  public final TextView tvDevicesTitle;

  private TransparentBackgroundLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivHand, @NonNull ImageView ivSwipeDelete,
      @NonNull FrameLayout transparentBackgroundConstraints, @NonNull TextView tvDevicesTitle) {
    this.rootView = rootView;
    this.ivHand = ivHand;
    this.ivSwipeDelete = ivSwipeDelete;
    this.transparentBackgroundConstraints = transparentBackgroundConstraints;
    this.tvDevicesTitle = tvDevicesTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransparentBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransparentBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is done below with addView so
    // that bind always gets the layout root.
    View root = inflater.inflate(R.layout.transparent_background_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransparentBackgroundLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivHand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.ivSwipeDelete;
      ImageView ivSwipeDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeDelete == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, because findChildViewById looks only below
      // the root; a root that is not a FrameLayout throws ClassCastException here, after ivHand
      // and ivSwipeDelete were found.
      FrameLayout transparentBackgroundConstraints = (FrameLayout) rootView;

      id = R.id.tvDevicesTitle;
      TextView tvDevicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicesTitle == null) {
        break missingId;
      }

      return new TransparentBackgroundLayoutBinding((FrameLayout) rootView, ivHand, ivSwipeDelete,
          transparentBackgroundConstraints, tvDevicesTitle);
    }
    // The message names the first missing id; with ivHand and ivSwipeDelete present but
    // tvDevicesTitle absent, the name ends in ":id/tvDevicesTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the secure home platform settings layout in typed references to its list, progress overlay
 * and toolbar. Both inflate overloads lead into bind, which checks the four looked-up children in
 * order and only then calls the private constructor. As a result, no instance exists with a
 * required view missing.
 */
package com.zenrivio.homeprotection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.RelativeLayout;
import com.zenrivio.homeprotection.ui.R;

public final class FragmentSecureHomePlatformSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView deviceListRecyclerView;

  @NonNull
  public final AnimationLayoutBinding imgProgress;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RelativeLayout rlProgressLayout;

  @NonNull
  public final PpsToolbarBinding toolbar;

  private FragmentSecureHomePlatformSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deviceListRecyclerView,
      @NonNull AnimationLayoutBinding imgProgress, @NonNull ConstraintLayout layout,
      @NonNull RelativeLayout rlProgressLayout, @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.deviceListRecyclerView = deviceListRecyclerView;
    this.imgProgress = imgProgress;
    this.layout = layout;
    this.rlProgressLayout = rlProgressLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecureHomePlatformSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecureHomePlatformSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so the inflated root, not the parent, goes to
    // bind. The addView below does the attaching, and it throws NullPointerException if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_secure_home_platform_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecureHomePlatformSettingsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.deviceListRecyclerView;
      // The RecyclerView is stored directly. If the view with this ID is another class, the typed
      // assignment throws ClassCastException instead of reporting the view as missing.
      RecyclerView deviceListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceListRecyclerView == null) {
        break missingId;
      }

      id = R.id.imgProgress;
      View imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }
      AnimationLayoutBinding binding_imgProgress = AnimationLayoutBinding.bind(imgProgress);

      // This cast sits after the imgProgress check. A root lacking deviceListRecyclerView or
      // imgProgress therefore reports the missing ID first, and only after that can a root that is
      // not a ConstraintLayout fail with ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      return new FragmentSecureHomePlatformSettingsBinding((ConstraintLayout) rootView,
          deviceListRecyclerView, binding_imgProgress, layout, rlProgressLayout, binding_toolbar);
    }
    // Reached only through a break, when id holds the first absent view's ID; that ID becomes the
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

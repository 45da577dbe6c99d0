/*
 * Binds the my-devices screen layout to typed view fields. Each inflate overload inflates
 * R.layout.my_devices_fragment without attaching it, optionally adds the root to the parent
 * itself, and then hands the root to bind. bind looks up twelve child views by id and wraps the
 * toolbar view in its own PpsToolbarBinding. The instance never changes after construction:
 * callers reach the views through the public final fields and the root through getRoot. If any
 * view is absent, bind throws rather than returning a partial binding.
 */
package com.android.mcafee.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.usermanagement.R;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class MyDevicesFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvBannerMyDevices;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivErrorBannerMyDevices;

  @NonNull
  public final LinearLayout llMyDevicesContainer;

  @NonNull
  public final RelativeLayout rlProtectADevice;

  @NonNull
  public final RecyclerView rvMyDevices;

  /**
   * Holds the nested binding built from the view with id toolbar, not that view itself.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvDescBannerMyDevices;

  @NonNull
  public final TextView tvDismissBannerMyDevices;

  @NonNull
  public final TextView tvProtectADevice;

  @NonNull
  public final TextView tvTitleBannerMyDevices;

  @NonNull
  public final TextView tvTitleProtectedDevices;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private MyDevicesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvBannerMyDevices, @NonNull ImageView ivAddDevice,
      @NonNull ImageView ivErrorBannerMyDevices, @NonNull LinearLayout llMyDevicesContainer,
      @NonNull RelativeLayout rlProtectADevice, @NonNull RecyclerView rvMyDevices,
      @NonNull PpsToolbarBinding toolbar, @NonNull TextView tvDescBannerMyDevices,
      @NonNull TextView tvDismissBannerMyDevices, @NonNull TextView tvProtectADevice,
      @NonNull TextView tvTitleBannerMyDevices, @NonNull TextView tvTitleProtectedDevices) {
    this.rootView = rootView;
    this.cvBannerMyDevices = cvBannerMyDevices;
    this.ivAddDevice = ivAddDevice;
    this.ivErrorBannerMyDevices = ivErrorBannerMyDevices;
    this.llMyDevicesContainer = llMyDevicesContainer;
    this.rlProtectADevice = rlProtectADevice;
    this.rvMyDevices = rvMyDevices;
    this.toolbar = toolbar;
    this.tvDescBannerMyDevices = tvDescBannerMyDevices;
    this.tvDismissBannerMyDevices = tvDismissBannerMyDevices;
    this.tvProtectADevice = tvProtectADevice;
    this.tvTitleBannerMyDevices = tvTitleBannerMyDevices;
    this.tvTitleProtectedDevices = tvTitleProtectedDevices;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.my_devices_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDevicesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the missing view's id. That
    // skips the constructor and falls through to the throw below, while a fully successful pass
    // returns from inside the block.
    missingId: {
      id = R.id.cvBanner_myDevices;
      CardView cvBannerMyDevices = ViewBindings.findChildViewById(rootView, id);
      if (cvBannerMyDevices == null) {
        break missingId;
      }

      id = R.id.ivAddDevice;
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.ivErrorBanner_myDevices;
      ImageView ivErrorBannerMyDevices = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorBannerMyDevices == null) {
        break missingId;
      }

      id = R.id.llMyDevicesContainer;
      LinearLayout llMyDevicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMyDevicesContainer == null) {
        break missingId;
      }

      id = R.id.rlProtectADevice;
      RelativeLayout rlProtectADevice = ViewBindings.findChildViewById(rootView, id);
      if (rlProtectADevice == null) {
        break missingId;
      }

      id = R.id.rvMyDevices;
      RecyclerView rvMyDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvMyDevices == null) {
        break missingId;
      }

      // Looked up as a plain View, because it is turned into a nested binding rather than stored
      // directly.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the toolbar is found, before the text views after
      // it are checked.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tvDescBanner_myDevices;
      TextView tvDescBannerMyDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvDescBannerMyDevices == null) {
        break missingId;
      }

      id = R.id.tvDismissBanner_myDevices;
      TextView tvDismissBannerMyDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvDismissBannerMyDevices == null) {
        break missingId;
      }

      id = R.id.tvProtectADevice;
      TextView tvProtectADevice = ViewBindings.findChildViewById(rootView, id);
      if (tvProtectADevice == null) {
        break missingId;
      }

      id = R.id.tvTitleBanner_myDevices;
      TextView tvTitleBannerMyDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBannerMyDevices == null) {
        break missingId;
      }

      id = R.id.tvTitle_ProtectedDevices;
      TextView tvTitleProtectedDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProtectedDevices == null) {
        break missingId;
      }

      // The passed root is cast to RelativeLayout, so a root of another view type fails here with
      // ClassCastException.
      return new MyDevicesFragmentBinding((RelativeLayout) rootView, cvBannerMyDevices, ivAddDevice,
          ivErrorBannerMyDevices, llMyDevicesContainer, rlProtectADevice, rvMyDevices,
          binding_toolbar, tvDescBannerMyDevices, tvDismissBannerMyDevices, tvProtectADevice,
          tvTitleBannerMyDevices, tvTitleProtectedDevices);
    }
    // Only the first missing view in lookup order is reported. For example, if both ivAddDevice
    // and rvMyDevices are absent, the message names ivAddDevice's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

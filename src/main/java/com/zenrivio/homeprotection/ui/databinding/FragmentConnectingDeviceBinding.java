/*
 * Binds the connecting-device screen: three animation views, two images, a start button, two
 * layouts, two text views and an included error layout. Unlike the other bindings here, one field
 * is itself an ErrorLayoutBinding, built by calling ErrorLayoutBinding.bind on the included view.
 * The error panel's children are therefore reached through errorLayoutConnectingDevice rather than
 * directly. The inflate overloads and bind follow the same path as the other bindings, but the
 * root here is a LinearLayout.
 */
package com.zenrivio.homeprotection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.homeprotection.ui.R;

public final class FragmentConnectingDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LottieAnimationView dottedAnimation;

  @NonNull
  public final LottieAnimationView dottedAnimation2;

  /**
   * Holds a nested binding, not a view: its getRoot() gives the included error layout's root, and
   * its own fields give that layout's children.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayoutConnectingDevice;

  @NonNull
  public final MaterialButton getStartedButton;

  @NonNull
  public final LottieAnimationView ivRouterConnector;

  @NonNull
  public final ImageView ivServerConnector;

  @NonNull
  public final ImageView ivWifiDeviceConnector;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final RelativeLayout linearOne;

  @NonNull
  public final TextView tvConnectionsDesc;

  @NonNull
  public final TextView tvTitle;

  private FragmentConnectingDeviceBinding(@NonNull LinearLayout root,
      @NonNull LottieAnimationView dottedAnimation,
      @NonNull LottieAnimationView dottedAnimation2,
      @NonNull ErrorLayoutBinding errorLayoutConnectingDevice,
      @NonNull MaterialButton getStartedButton, @NonNull LottieAnimationView ivRouterConnector,
      @NonNull ImageView ivServerConnector, @NonNull ImageView ivWifiDeviceConnector,
      @NonNull LinearLayout lin, @NonNull RelativeLayout linearOne,
      @NonNull TextView tvConnectionsDesc, @NonNull TextView tvTitle) {
    this.root = root;
    this.dottedAnimation = dottedAnimation;
    this.dottedAnimation2 = dottedAnimation2;
    this.errorLayoutConnectingDevice = errorLayoutConnectingDevice;
    this.getStartedButton = getStartedButton;
    this.ivRouterConnector = ivRouterConnector;
    this.ivServerConnector = ivServerConnector;
    this.ivWifiDeviceConnector = ivWifiDeviceConnector;
    this.lin = lin;
    this.linearOne = linearOne;
    this.tvConnectionsDesc = tvConnectionsDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentConnectingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller is responsible for placing getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the LinearLayout root that bind
    // casts. A true attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_connecting_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectingDeviceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dottedAnimation;
      LottieAnimationView dottedAnimation = ViewBindings.findChildViewById(rootView, id);
      if (dottedAnimation == null) {
        break missingId;
      }

      id = R.id.dottedAnimation2;
      LottieAnimationView dottedAnimation2 = ViewBindings.findChildViewById(rootView, id);
      if (dottedAnimation2 == null) {
        break missingId;
      }

      id = R.id.errorLayoutConnectingDevice;
      // Fetched as a plain View because its concrete type is checked only inside
      // ErrorLayoutBinding.bind, which casts it to RelativeLayout.
      View errorLayoutConnectingDevice = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutConnectingDevice == null) {
        break missingId;
      }
      // If the included layout lacks one of its own children, this nested bind throws directly.
      // The message then names the inner id, such as tvErrorDesc, not errorLayoutConnectingDevice,
      // and the lookups after this one never run.
      ErrorLayoutBinding binding_errorLayoutConnectingDevice = ErrorLayoutBinding.bind(errorLayoutConnectingDevice);

      id = R.id.getStartedButton;
      MaterialButton getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.ivRouterConnector;
      LottieAnimationView ivRouterConnector = ViewBindings.findChildViewById(rootView, id);
      if (ivRouterConnector == null) {
        break missingId;
      }

      id = R.id.ivServerConnector;
      ImageView ivServerConnector = ViewBindings.findChildViewById(rootView, id);
      if (ivServerConnector == null) {
        break missingId;
      }

      id = R.id.ivWifiDeviceConnector;
      ImageView ivWifiDeviceConnector = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiDeviceConnector == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.linearOne;
      RelativeLayout linearOne = ViewBindings.findChildViewById(rootView, id);
      if (linearOne == null) {
        break missingId;
      }

      id = R.id.tvConnectionsDesc;
      TextView tvConnectionsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionsDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter order. Several arguments
      // share a type, so a swap such as ivServerConnector with ivWifiDeviceConnector would still
      // compile and bind the wrong views.
      return new FragmentConnectingDeviceBinding((LinearLayout) rootView, dottedAnimation,
          dottedAnimation2, binding_errorLayoutConnectingDevice, getStartedButton,
          ivRouterConnector, ivServerConnector, ivWifiDeviceConnector, lin, linearOne,
          tvConnectionsDesc, tvTitle);
    }
    // Example: if both dotted animations and the error layout are found but getStartedButton is
    // absent, id holds R.id.getStartedButton. The message names that id, and none of the later
    // views are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

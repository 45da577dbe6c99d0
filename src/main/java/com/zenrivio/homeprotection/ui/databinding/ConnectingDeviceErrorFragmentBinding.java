/*
 * Binds the connecting_device_error_fragment layout to typed fields: three Lottie animations, two
 * connector images, a start button, title and description texts, an inner LinearLayout and the
 * root. inflate creates the view tree detached, attaches it to the parent only when attachToParent
 * is true, and then calls bind. bind finds the required children in a fixed order and stops at the
 * first one missing, throwing a NullPointerException with its resource name. The root is exposed
 * twice, as the private root and as parentView.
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
import com.android.mcafee.widget.TextView;
import com.zenrivio.homeprotection.ui.R;

public final class ConnectingDeviceErrorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView dottedAnimation;

  @NonNull
  public final LottieAnimationView dottedAnimation2;

  @NonNull
  public final MaterialButton getStartedButton;

  @NonNull
  public final LottieAnimationView ivRouterConnector;

  @NonNull
  public final ImageView ivServerConnector;

  @NonNull
  public final ImageView ivWifiDeviceConnector;

  /**
   * lin is found by id as a child, while parentView is the root itself.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView tvConnectionsDesc;

  @NonNull
  public final TextView tvTitle;

  private ConnectingDeviceErrorFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView dottedAnimation,
      @NonNull LottieAnimationView dottedAnimation2, @NonNull MaterialButton getStartedButton,
      @NonNull LottieAnimationView ivRouterConnector, @NonNull ImageView ivServerConnector,
      @NonNull ImageView ivWifiDeviceConnector, @NonNull LinearLayout lin,
      @NonNull LinearLayout parentView, @NonNull TextView tvConnectionsDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dottedAnimation = dottedAnimation;
    this.dottedAnimation2 = dottedAnimation2;
    this.getStartedButton = getStartedButton;
    this.ivRouterConnector = ivRouterConnector;
    this.ivServerConnector = ivServerConnector;
    this.ivWifiDeviceConnector = ivWifiDeviceConnector;
    this.lin = lin;
    this.parentView = parentView;
    this.tvConnectionsDesc = tvConnectionsDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectingDeviceErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectingDeviceErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false here and handled by the explicit addView, so the inflater never
    // attaches on its own.
    View root = inflater.inflate(R.layout.connecting_device_error_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectingDeviceErrorFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so that its resource name can be reported.
    int id;
    // Lookups run in order, so only the first missing view is reported. For example, if both
    // tvConnectionsDesc and tvTitle are absent, id still holds R.id.tvConnectionsDesc when the
    // break happens, and the message names that view.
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

      // parentView is the root cast rather than a lookup, so it needs no null check; a root of
      // another type throws ClassCastException.
      LinearLayout parentView = (LinearLayout) rootView;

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

      // Arguments follow the constructor order, and rootView and parentView both receive the same
      // LinearLayout.
      return new ConnectingDeviceErrorFragmentBinding((LinearLayout) rootView, dottedAnimation,
          dottedAnimation2, getStartedButton, ivRouterConnector, ivServerConnector,
          ivWifiDeviceConnector, lin, parentView, tvConnectionsDesc, tvTitle);
    }
    // Only a break reaches this point; the message joins the fixed prefix with the resource name
    // from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

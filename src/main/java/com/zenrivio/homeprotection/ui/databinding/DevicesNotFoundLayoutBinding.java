/*
 * Gives typed, non-null access to the views of the devices-not-found layout: an image, an
 * animation, a swipe-refresh container, two linear layouts and a description text. Either inflate
 * overload inflates the layout and passes its root to bind. bind resolves every child by id and
 * then either builds the binding or throws, naming the first missing id.
 */
package com.zenrivio.homeprotection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.homeprotection.ui.R;

public final class DevicesNotFoundLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivHomeProtection;

  @NonNull
  public final LinearLayout loadingPullToRefresh;

  @NonNull
  public final LottieAnimationView pullToRefresh;

  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshHomeProtection;

  @NonNull
  public final TextView tvHomeProtectionDesc;

  /**
   * Private, so bind is the only way to create an instance, and each argument is a view bind has
   * already found non-null.
   */
  private DevicesNotFoundLayoutBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivHomeProtection, @NonNull LinearLayout loadingPullToRefresh,
      @NonNull LottieAnimationView pullToRefresh, @NonNull LinearLayout scrollView,
      @NonNull SwipeRefreshLayout swipeRefreshHomeProtection,
      @NonNull TextView tvHomeProtectionDesc) {
    this.root = root;
    this.ivHomeProtection = ivHomeProtection;
    this.loadingPullToRefresh = loadingPullToRefresh;
    this.pullToRefresh = pullToRefresh;
    this.scrollView = scrollView;
    this.swipeRefreshHomeProtection = swipeRefreshHomeProtection;
    this.tvHomeProtectionDesc = tvHomeProtectionDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DevicesNotFoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesNotFoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching, when asked, happens by hand on the next line, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.devices_not_found_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesNotFoundLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivHomeProtection;
      ImageView ivHomeProtection = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeProtection == null) {
        break missingId;
      }

      id = R.id.loading_pull_to_refresh;
      LinearLayout loadingPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (loadingPullToRefresh == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      LottieAnimationView pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      LinearLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshHomeProtection;
      SwipeRefreshLayout swipeRefreshHomeProtection = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHomeProtection == null) {
        break missingId;
      }

      id = R.id.tvHomeProtectionDesc;
      TextView tvHomeProtectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeProtectionDesc == null) {
        break missingId;
      }

      // The root must itself be this RelativeLayout type, or the cast throws ClassCastException
      // here.
      return new DevicesNotFoundLayoutBinding((RelativeLayout) rootView, ivHomeProtection,
          loadingPullToRefresh, pullToRefresh, scrollView, swipeRefreshHomeProtection,
          tvHomeProtectionDesc);
    }
    // Example: if ivHomeProtection is found but loading_pull_to_refresh is not, id still holds
    // R.id.loading_pull_to_refresh, and the message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the device_list_layout resource, whose root is a SwipeRefreshLayout holding the device
 * RecyclerView, a loading container, a Lottie pull-to-refresh animation and a ConstraintLayout.
 * inflate creates the layout detached and attaches it when asked. bind looks each child up by id
 * and throws a NullPointerException naming the first one missing. CoachMarkLayoutBinding calls
 * bind on its deviceListLayout child, so these ids must also exist inside that included view.
 */
package com.zenrivio.homeprotection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mcafee.widget.LinearLayout;
import com.zenrivio.homeprotection.ui.R;

public final class DeviceListLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView deviceListRecyclerView;

  @NonNull
  public final LinearLayout loadingPullToRefresh;

  @NonNull
  public final LottieAnimationView pullToRefresh;

  @NonNull
  public final ConstraintLayout scrollView2;

  /**
   * This is the same object as rootView, so getRoot and this field return one SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshHomeProtectionDeviceList;

  private DeviceListLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView deviceListRecyclerView,
      @NonNull LinearLayout loadingPullToRefresh, @NonNull LottieAnimationView pullToRefresh,
      @NonNull ConstraintLayout scrollView2,
      @NonNull SwipeRefreshLayout swipeRefreshHomeProtectionDeviceList) {
    this.rootView = rootView;
    this.deviceListRecyclerView = deviceListRecyclerView;
    this.loadingPullToRefresh = loadingPullToRefresh;
    this.pullToRefresh = pullToRefresh;
    this.scrollView2 = scrollView2;
    this.swipeRefreshHomeProtectionDeviceList = swipeRefreshHomeProtectionDeviceList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does that only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.device_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so that its resource name can be reported.
    int id;
    missingId: {
      id = R.id.deviceListRecyclerView;
      RecyclerView deviceListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceListRecyclerView == null) {
        break missingId;
      }

      // Resource names here use underscores (loading_pull_to_refresh, scrollView_2) while the
      // fields use camel case, and the error message reports the resource name.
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

      id = R.id.scrollView_2;
      ConstraintLayout scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // The root doubles as swipeRefreshHomeProtectionDeviceList; the cast throws
      // ClassCastException if the root is another view type.
      SwipeRefreshLayout swipeRefreshHomeProtectionDeviceList = (SwipeRefreshLayout) rootView;

      return new DeviceListLayoutBinding((SwipeRefreshLayout) rootView, deviceListRecyclerView,
          loadingPullToRefresh, pullToRefresh, scrollView2, swipeRefreshHomeProtectionDeviceList);
    }
    // id still holds the id of the failed lookup, so if only scrollView_2 is absent the message
    // names R.id.scrollView_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

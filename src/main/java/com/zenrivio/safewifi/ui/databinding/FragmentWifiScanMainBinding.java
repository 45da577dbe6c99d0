/*
 * Binds the Wi-Fi scan screen layout: a scroll view, scan title, status and result texts, two
 * containers, a label named wifiSsic, and nested bindings for the toolbar and the scan-progress
 * animation. Both inflate methods end in bind, which resolves all nine children by id in a fixed
 * order, and throws on the first one that is missing.
 */
package com.zenrivio.safewifi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.TextView;
import com.zenrivio.safewifi.ui.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentWifiScanMainBinding implements ViewBinding {
  /**
   * The root is the platform RelativeLayout, while scanResultRl and wifiScanProgressbar use the
   * widget-package RelativeLayout. That is why those two are written with full names.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView checkingWifiScrollView;

  /**
   * This is a nested binding for an included animation layout; its views are reached through its
   * own fields.
   */
  @NonNull
  public final AnimationLayoutBinding imgScanProgress;

  @NonNull
  public final TextView scanResult;

  @NonNull
  public final com.android.mcafee.widget.RelativeLayout scanResultRl;

  @NonNull
  public final TextView scanStatusText;

  @NonNull
  public final TextView scanTitle;

  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final com.android.mcafee.widget.RelativeLayout wifiScanProgressbar;

  @NonNull
  public final TextView wifiSsic;

  private FragmentWifiScanMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView checkingWifiScrollView, @NonNull AnimationLayoutBinding imgScanProgress,
      @NonNull TextView scanResult, @NonNull com.android.mcafee.widget.RelativeLayout scanResultRl,
      @NonNull TextView scanStatusText, @NonNull TextView scanTitle,
      @NonNull PpsToolbarBinding toolbar,
      @NonNull com.android.mcafee.widget.RelativeLayout wifiScanProgressbar,
      @NonNull TextView wifiSsic) {
    this.rootView = rootView;
    this.checkingWifiScrollView = checkingWifiScrollView;
    this.imgScanProgress = imgScanProgress;
    this.scanResult = scanResult;
    this.scanResultRl = scanResultRl;
    this.scanStatusText = scanStatusText;
    this.scanTitle = scanTitle;
    this.toolbar = toolbar;
    this.wifiScanProgressbar = wifiScanProgressbar;
    this.wifiSsic = wifiSsic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiScanMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiScanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflated root, not the parent, is returned and bound. The parent is
    // still used to resolve the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_wifi_scan_main, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiScanMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id names the first missing child. If
      // checking_wifi_scrollView is present but imgScanProgress is absent, the message reports
      // imgScanProgress.
      id = R.id.checking_wifi_scrollView;
      ScrollView checkingWifiScrollView = ViewBindings.findChildViewById(rootView, id);
      if (checkingWifiScrollView == null) {
        break missingId;
      }

      id = R.id.imgScanProgress;
      View imgScanProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgScanProgress == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested binding is always given a real
      // view.
      AnimationLayoutBinding binding_imgScanProgress = AnimationLayoutBinding.bind(imgScanProgress);

      id = R.id.scan_result;
      TextView scanResult = ViewBindings.findChildViewById(rootView, id);
      if (scanResult == null) {
        break missingId;
      }

      id = R.id.scan_result_rl;
      com.android.mcafee.widget.RelativeLayout scanResultRl =
          ViewBindings.findChildViewById(rootView, id);
      if (scanResultRl == null) {
        break missingId;
      }

      id = R.id.scan_status_text;
      TextView scanStatusText = ViewBindings.findChildViewById(rootView, id);
      if (scanStatusText == null) {
        break missingId;
      }

      id = R.id.scan_title;
      TextView scanTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.wifi_scan_progressbar;
      com.android.mcafee.widget.RelativeLayout wifiScanProgressbar =
          ViewBindings.findChildViewById(rootView, id);
      if (wifiScanProgressbar == null) {
        break missingId;
      }

      id = R.id.wifi_ssic;
      TextView wifiSsic = ViewBindings.findChildViewById(rootView, id);
      if (wifiSsic == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a platform RelativeLayout.
      return new FragmentWifiScanMainBinding((RelativeLayout) rootView, checkingWifiScrollView,
          binding_imgScanProgress, scanResult, scanResultRl, scanStatusText, scanTitle,
          binding_toolbar, wifiScanProgressbar, wifiSsic);
    }
    // Converts the failing id into its resource name for the message, then throws instead of
    // returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the Wi-Fi settings screen, whose root is a NestedScrollView: an icon with its background
 * view, a title, a RecyclerView of features and a nested toolbar binding. Both inflate methods end
 * in bind, which resolves the five children in order and builds the object only when all are
 * present.
 */
package com.zenrivio.safewifi.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;
import com.zenrivio.safewifi.ui.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentWifiSettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This View is the widget-package class imported above, so the platform view is written as
   * android.view.View throughout this file.
   */
  @NonNull
  public final View settingIconBg;

  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * No adapter or layout manager is set here; whoever uses the binding must supply both before the
   * list shows items.
   */
  @NonNull
  public final RecyclerView wifiSettingFeatures;

  @NonNull
  public final ImageView wifiSettingIcon;

  private FragmentWifiSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull View settingIconBg, @NonNull PpsToolbarBinding toolbar, @NonNull TextView tvTitle,
      @NonNull RecyclerView wifiSettingFeatures, @NonNull ImageView wifiSettingIcon) {
    this.rootView = rootView;
    this.settingIconBg = settingIconBg;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.wifiSettingFeatures = wifiSettingFeatures;
    this.wifiSettingIcon = wifiSettingIcon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind works on the new root rather than on the parent;
    // attachment, if asked for, is done by hand below.
    android.view.View root = inflater.inflate(R.layout.fragment_wifi_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiSettingBinding bind(@NonNull android.view.View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id first, so a break leaves id naming the first missing child in this
      // order: setting_icon_bg, toolbar, tv_title, wifi_setting_features, wifi_setting_icon.
      id = R.id.setting_icon_bg;
      View settingIconBg = ViewBindings.findChildViewById(rootView, id);
      if (settingIconBg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      android.view.View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wifi_setting_features;
      RecyclerView wifiSettingFeatures = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingFeatures == null) {
        break missingId;
      }

      id = R.id.wifi_setting_icon;
      ImageView wifiSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView, even when all five
      // children were found.
      return new FragmentWifiSettingBinding((NestedScrollView) rootView, settingIconBg,
          binding_toolbar, tvTitle, wifiSettingFeatures, wifiSettingIcon);
    }
    // Builds the error text from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

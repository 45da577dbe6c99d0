/*
 * Declares the data-binding contract for one settings list item: six view references plus a
 * bindable VSMSettingsModel. Static factories inflate or bind the item layout through
 * ViewDataBinding. The concrete subclass supplies setItemModel and the rebinding logic; callers
 * set the model, and the base class pushes its values into the views. Each inflate and bind
 * overload without a component argument delegates to the variant that takes DataBindingUtil's
 * default component.
 */
package com.zenrivio.vsm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vsm.ui.R;
import com.zenrivio.vsm.ui.model.VSMSettingsModel;

public abstract class VsmSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCardArrowIcon;

  @NonNull
  public final ImageView imgCardIcon;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final LottieAnimationView vsmFileScanOnOffSwitch;

  /**
   * Holds the model last passed to setItemModel and stays null until one is set. It is protected
   * so the subclass can store it and read it during binding.
   */
  @Bindable
  protected VSMSettingsModel mItemModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The views arrive
   * already located by the subclass.
   */
  protected VsmSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCardArrowIcon, ImageView imgCardIcon, TextView itemDesc, TextView itemTitle,
      TextView tvAllow, LottieAnimationView vsmFileScanOnOffSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCardArrowIcon = imgCardArrowIcon;
    this.imgCardIcon = imgCardIcon;
    this.itemDesc = itemDesc;
    this.itemTitle = itemTitle;
    this.tvAllow = tvAllow;
    this.vsmFileScanOnOffSwitch = vsmFileScanOnOffSwitch;
  }

  public abstract void setItemModel(@Nullable VSMSettingsModel itemModel);

  @Nullable
  public VSMSettingsModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static VsmSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VsmSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VsmSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the item layout, passing attachToRoot through to inflation, and
    // returns the binding instance for that layout.
    return ViewDataBinding.<VsmSettingItemBinding>inflateInternal(inflater, R.layout.vsm_setting_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VsmSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VsmSettingItemBinding>inflateInternal(inflater, R.layout.vsm_setting_item, null, false, component);
  }

  public static VsmSettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VsmSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind builds the binding registered for this layout id. The cast assumes the
    // view came from the item layout.
    return (VsmSettingItemBinding)bind(component, view, R.layout.vsm_setting_item);
  }
}

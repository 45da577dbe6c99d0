/*
 * Declares the data-binding contract for one row of the Wi-Fi settings list, built from the
 * wifi_setting_list_item layout. The row has an animated switch, two images, a title and a
 * subtitle, plus one bindable WifiSettingModel. Callers create it through an inflate or bind
 * overload; all of them end in ViewDataBinding and return the layout's concrete subclass. Callers
 * then call setWifiItemModel, and the subclass writes the model's icons and strings into the
 * views.
 */
package com.zenrivio.safewifi.ui.databinding;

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
import com.zenrivio.safewifi.ui.R;
import com.zenrivio.safewifi.ui.viewmodel.WifiSettingModel;

public abstract class WifiSettingListItemBinding extends ViewDataBinding {
  /**
   * The model is not bound to this view, so its animation state is left to whoever holds the
   * binding.
   */
  @NonNull
  public final LottieAnimationView autoOnOffSwitch;

  @NonNull
  public final ImageView imgCardIcon;

  @NonNull
  public final ImageView imgCardSecIcon;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemsubText;

  /**
   * Set only through the subclass setter. Null is allowed and leaves every bound view empty on the
   * next rebind.
   */
  @Bindable
  protected WifiSettingModel mWifiItemModel;

  protected WifiSettingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView autoOnOffSwitch, ImageView imgCardIcon, ImageView imgCardSecIcon,
      TextView itemTitle, TextView itemsubText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoOnOffSwitch = autoOnOffSwitch;
    this.imgCardIcon = imgCardIcon;
    this.imgCardSecIcon = imgCardSecIcon;
    this.itemTitle = itemTitle;
    this.itemsubText = itemsubText;
  }

  public abstract void setWifiItemModel(@Nullable WifiSettingModel wifiItemModel);

  @Nullable
  public WifiSettingModel getWifiItemModel() {
    return mWifiItemModel;
  }

  /**
   * root supplies layout parameters, and attachToRoot chooses whether the inflated row is also
   * added to it. The library's default component is used.
   */
  @NonNull
  public static WifiSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WifiSettingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WifiSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WifiSettingListItemBinding>inflateInternal(inflater, R.layout.wifi_setting_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WifiSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WifiSettingListItemBinding>inflateInternal(inflater, R.layout.wifi_setting_list_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from wifi_setting_list_item instead of creating a new one.
   */
  public static WifiSettingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WifiSettingListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WifiSettingListItemBinding)bind(component, view, R.layout.wifi_setting_list_item);
  }
}

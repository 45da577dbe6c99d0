/*
 * Declares the data-binding contract for one row of the trusted Wi-Fi list. It holds three views
 * from the trusted_wifi_list_item layout as final fields, plus one bindable TrustedWifiListModel
 * variable. Callers obtain an instance through an inflate or bind overload. Each overload hands
 * off to ViewDataBinding and returns the concrete subclass for that layout. Callers then push a
 * model through setWifiItemModel, and the subclass copies its values into the views.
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

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.safewifi.ui.R;
import com.zenrivio.safewifi.ui.viewmodel.TrustedWifiListModel;

public abstract class TrustedWifiListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCardSecIcon;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemsubText;

  /**
   * Written only by the subclass setter, and read back by getWifiItemModel and by the subclass
   * when it rebinds. Null means no model is set, and a rebind then leaves the row's text empty.
   */
  @Bindable
  protected TrustedWifiListModel mWifiItemModel;

  protected TrustedWifiListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCardSecIcon, TextView itemTitle, TextView itemsubText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCardSecIcon = imgCardSecIcon;
    this.itemTitle = itemTitle;
    this.itemsubText = itemsubText;
  }

  public abstract void setWifiItemModel(@Nullable TrustedWifiListModel wifiItemModel);

  @Nullable
  public TrustedWifiListModel getWifiItemModel() {
    return mWifiItemModel;
  }

  /**
   * Uses the library's default binding component. root supplies layout parameters, and
   * attachToRoot decides whether the inflated row is also added to it.
   */
  @NonNull
  public static TrustedWifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrustedWifiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrustedWifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrustedWifiListItemBinding>inflateInternal(inflater, R.layout.trusted_wifi_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TrustedWifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrustedWifiListItemBinding>inflateInternal(inflater, R.layout.trusted_wifi_list_item, null, false, component);
  }

  /**
   * Binds a view already inflated from trusted_wifi_list_item using the default component, instead
   * of inflating a new one.
   */
  public static TrustedWifiListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrustedWifiListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TrustedWifiListItemBinding)bind(component, view, R.layout.trusted_wifi_list_item);
  }
}

/*
 * Declares the typed view fields and the itemModel variable for one row of the device list, and
 * leaves setItemModel to a concrete subclass that schedules the rebind. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.my_devices_list_item and a binding component. The short overloads supply
 * DataBindingUtil.getDefaultComponent() as that component.
 */
package com.android.mcafee.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.usermanagement.R;
import com.android.mcafee.usermanagement.mydevices.MyDevicesDataModel;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public abstract class MyDevicesListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llDeviceDetails;

  @NonNull
  public final RelativeLayout rlMyDevicesItem;

  @NonNull
  public final TextView tvDeviceDetails;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Holds the last model handed to setItemModel. It is null until one is set and is read when
   * bindings execute.
   */
  @Bindable
  protected MyDevicesDataModel mItemModel;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for change
   * listeners.
   */
  protected MyDevicesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeviceIcon, ImageView ivNext, LinearLayout llDeviceDetails,
      RelativeLayout rlMyDevicesItem, TextView tvDeviceDetails, TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivNext = ivNext;
    this.llDeviceDetails = llDeviceDetails;
    this.rlMyDevicesItem = rlMyDevicesItem;
    this.tvDeviceDetails = tvDeviceDetails;
    this.tvDeviceName = tvDeviceName;
  }

  /**
   * Implementations store the model and request a rebind, so the views change when bindings next
   * execute, not during this call.
   */
  public abstract void setItemModel(@Nullable MyDevicesDataModel itemModel);

  @Nullable
  public MyDevicesDataModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static MyDevicesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the global default component, which DataBindingUtil returns as null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyDevicesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDevicesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path reaches this call with the same layout, so the overloads differ only in
    // parent, attach flag and component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_devices_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyDevicesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_devices_list_item, null, false, component);
  }

  public static MyDevicesListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyDevicesListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.my_devices_list_item.
    return (MyDevicesListItemBinding)bind(component, view, R.layout.my_devices_list_item);
  }
}

/*
 * Declares the data-binding type for the vpn_setting_list_item layout, exposing the arrow and card
 * icon images, the title text and a bindable vpnItemModel. Static inflate and bind helpers route
 * through ViewDataBinding. VpnSettingListItemBindingImpl provides setVpnItemModel and copies the
 * model's title and icon into the views.
 */
package com.zenrivio.vpn.ui.databinding;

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
import com.zenrivio.vpn.ui.R;
import com.zenrivio.vpn.ui.viewmodel.VpnSettingsModel;

public abstract class VpnSettingListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView imgCardIcon;

  @NonNull
  public final TextView itemTitle;

  /**
   * Read by getVpnItemModel and by the subclass when it rebinds; written through setVpnItemModel.
   */
  @Bindable
  protected VpnSettingsModel mVpnItemModel;

  /**
   * The three views arrive already located by the subclass's constructor.
   */
  protected VpnSettingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowRight, ImageView imgCardIcon, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowRight = arrowRight;
    this.imgCardIcon = imgCardIcon;
    this.itemTitle = itemTitle;
  }

  /**
   * Abstract so the subclass can mark the binding dirty and schedule a rebind when the model
   * changes.
   */
  public abstract void setVpnItemModel(@Nullable VpnSettingsModel vpnItemModel);

  @Nullable
  public VpnSettingsModel getVpnItemModel() {
    return mVpnItemModel;
  }

  @NonNull
  public static VpnSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VpnSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit binding component; the plain overloads pass the default one here.
    return ViewDataBinding.<VpnSettingListItemBinding>inflateInternal(inflater, R.layout.vpn_setting_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static VpnSettingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VpnSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<VpnSettingListItemBinding>inflateInternal(inflater, R.layout.vpn_setting_list_item, null, false, component);
  }

  public static VpnSettingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VpnSettingListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a vpn_setting_list_item layout; ViewDataBinding.bind chooses the
    // binding by that layout id.
    return (VpnSettingListItemBinding)bind(component, view, R.layout.vpn_setting_list_item);
  }
}

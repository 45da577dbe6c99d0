/*
 * Declares the data-binding type for the vpn_protect_me_setting_list_item layout: typed references
 * to a radio button, a title, a description and a container, plus a bindable itemModel variable.
 * The static inflate and bind helpers route through ViewDataBinding.
 * VpnProtectMeSettingListItemBindingImpl in this package supplies setItemModel and the view update
 * step.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;
import com.zenrivio.vpn.ui.viewmodel.VpnProtectMeSettingModel;

public abstract class VpnProtectMeSettingListItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbnSelectedItem;

  @NonNull
  public final TextView tvVpnSettingProtectDesc;

  @NonNull
  public final RelativeLayout vpnProtectSettingContainer;

  @NonNull
  public final TextView vpnSettingTitle;

  /**
   * Held here so getItemModel can read it; the subclass writes it through setItemModel.
   */
  @Bindable
  protected VpnProtectMeSettingModel mItemModel;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the subclass passes 0.
   */
  protected VpnProtectMeSettingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbnSelectedItem, TextView tvVpnSettingProtectDesc,
      RelativeLayout vpnProtectSettingContainer, TextView vpnSettingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbnSelectedItem = rbnSelectedItem;
    this.tvVpnSettingProtectDesc = tvVpnSettingProtectDesc;
    this.vpnProtectSettingContainer = vpnProtectSettingContainer;
    this.vpnSettingTitle = vpnSettingTitle;
  }

  /**
   * Abstract because the subclass decides what storing a new model does to the views.
   */
  public abstract void setItemModel(@Nullable VpnProtectMeSettingModel itemModel);

  @Nullable
  public VpnProtectMeSettingModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static VpnProtectMeSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit binding component; the non-deprecated overloads call it with the
   * default.
   */
  @Deprecated
  @NonNull
  public static VpnProtectMeSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VpnProtectMeSettingListItemBinding>inflateInternal(inflater, R.layout.vpn_protect_me_setting_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static VpnProtectMeSettingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VpnProtectMeSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no layout params from a container.
    return ViewDataBinding.<VpnProtectMeSettingListItemBinding>inflateInternal(inflater, R.layout.vpn_protect_me_setting_list_item, null, false, component);
  }

  /**
   * view must be the root of an inflated vpn_protect_me_setting_list_item layout; the cast below
   * relies on that.
   */
  public static VpnProtectMeSettingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VpnProtectMeSettingListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class by the layout id, and the result is cast to
    // this abstract type.
    return (VpnProtectMeSettingListItemBinding)bind(component, view, R.layout.vpn_protect_me_setting_list_item);
  }
}

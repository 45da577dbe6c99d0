/*
 * Declares the data-binding contract for a settings row: three view fields and the bindable
 * mItemModel, with the abstract setItemModel left to a concrete subclass. The static inflate and
 * bind methods delegate to ViewDataBinding.inflateInternal and bind with
 * R.layout.identity_setting_item. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.identity.R;
import com.android.mcafee.identity.ui.data.IdentitySettingsModel;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;

public abstract class IdentitySettingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCardArrowIcon;

  @NonNull
  public final ImageView imgCardIcon;

  @NonNull
  public final TextView itemTitle;

  @Bindable
  protected IdentitySettingsModel mItemModel;

  protected IdentitySettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCardArrowIcon, ImageView imgCardIcon, TextView itemTitle) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // setting-item implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCardArrowIcon = imgCardArrowIcon;
    this.imgCardIcon = imgCardIcon;
    this.itemTitle = itemTitle;
  }

  public abstract void setItemModel(@Nullable IdentitySettingsModel itemModel);

  @Nullable
  public IdentitySettingsModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static IdentitySettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the four-argument overload does
    // the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IdentitySettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static IdentitySettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IdentitySettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IdentitySettingItemBinding>inflateInternal(inflater, R.layout.identity_setting_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IdentitySettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IdentitySettingItemBinding>inflateInternal(inflater, R.layout.identity_setting_item, null, false, component);
  }

  @Deprecated
  public static IdentitySettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from identity_setting_item, since the base
    // bind resolves the binding from that layout id.
    return (IdentitySettingItemBinding)bind(component, view, R.layout.identity_setting_item);
  }
}

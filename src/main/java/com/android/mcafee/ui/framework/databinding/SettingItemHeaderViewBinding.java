/*
 * Declares the data-binding holder for a settings header row, exposing the header TextView, its
 * LinearLayout container and a bindable SettingDataModel. setHeaderModel is left to the concrete
 * binding, and getHeaderModel returns whatever model was last stored. Every static bind and
 * inflate overload goes through ViewDataBinding with the setting_item_header_view layout. When no
 * component is given, DataBindingUtil's default is used, and each result is cast back to this
 * type.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.ui.dashboard.settings.SettingDataModel;
import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;

public abstract class SettingItemHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemHeader;

  @NonNull
  public final LinearLayout itemHeaderContainer;

  /**
   * Written by the subclass's setHeaderModel and null until a model is assigned.
   */
  @Bindable
  protected SettingDataModel mHeaderModel;

  protected SettingItemHeaderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemHeader, LinearLayout itemHeaderContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHeader = itemHeader;
    this.itemHeaderContainer = itemHeaderContainer;
  }

  /**
   * Implementations store the model in mHeaderModel and schedule a rebind so that the header text
   * follows it.
   */
  public abstract void setHeaderModel(@Nullable SettingDataModel headerModel);

  @Nullable
  public SettingDataModel getHeaderModel() {
    return mHeaderModel;
  }

  public static SettingItemHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingItemHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view.
    return (SettingItemHeaderViewBinding)bind(component, view, R.layout.setting_item_header_view);
  }

  @Deprecated
  @NonNull
  public static SettingItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SettingItemHeaderViewBinding)inflateInternal(inflater, R.layout.setting_item_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static SettingItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return (SettingItemHeaderViewBinding)inflateInternal(inflater, R.layout.setting_item_header_view, null, false, component);
  }
}

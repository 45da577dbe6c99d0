/*
 * Defines the typed handle for the setting list item layout: five view references plus a bindable
 * SettingDataModel, with factory methods that inflate or bind the setting_list_item_view layout.
 * Every inflate and bind overload ends in a ViewDataBinding library routine given that layout ID,
 * and the library returns the concrete subclass registered for it. Callers then supply the model
 * through setItemModel, which subclasses implement to store it and schedule a rebind.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.ui.dashboard.settings.SettingDataModel;
import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;

public abstract class SettingListItemViewBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView imgCardIcon;

  @NonNull
  public final ImageView imgCardRightArrow;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout settingItemContainer;

  @Bindable
  protected SettingDataModel mItemModel;

  /**
   * Subclasses pass views they have already located; the count of observed local fields is handed
   * to the base class unchanged.
   */
  protected SettingListItemViewBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
      View bottomDivider, ImageView imgCardIcon, ImageView imgCardRightArrow, TextView itemTitle,
      LinearLayout settingItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.imgCardIcon = imgCardIcon;
    this.imgCardRightArrow = imgCardRightArrow;
    this.itemTitle = itemTitle;
    this.settingItemContainer = settingItemContainer;
  }

  public abstract void setItemModel(@Nullable SettingDataModel itemModel);

  @Nullable
  public SettingDataModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static SettingListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, so callers that never registered one through
    // DataBindingUtil can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here or in the next method; the library inflates the layout
    // and builds the matching binding subclass.
    return ViewDataBinding.<SettingListItemViewBinding>inflateInternal(inflater, R.layout.setting_list_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<SettingListItemViewBinding>inflateInternal(inflater, R.layout.setting_list_item_view, null, false, component);
  }

  public static SettingListItemViewBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingListItemViewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast holds only when the view came from this
    // same layout.
    return (SettingListItemViewBinding)bind(component, view, R.layout.setting_list_item_view);
  }
}

/*
 * Defines the data-binding type for pdc_setting_item rows. It holds typed references to two
 * images, a title and the row container, plus a bindable PDCSettingModel variable. The class is
 * abstract: its inflate and bind factories pass the layout id to the data-binding runtime. The
 * runtime returns a concrete subclass that implements setItemModel. Overloads without a component
 * argument use DataBindingUtil's default component, and the overloads that take one are
 * deprecated.
 */
package com.zenrivio.pdc.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.pdc.ui.R;
import com.zenrivio.pdc.ui.model.PDCSettingModel;

public abstract class PdcSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCardArrowIcon;

  @NonNull
  public final ImageView imgCardIcon;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout pdcSettingItemParent;

  /**
   * getItemModel returns whatever the concrete subclass last stored here through setItemModel,
   * which may be null.
   */
  @Bindable
  protected PDCSettingModel mItemModel;

  protected PdcSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCardArrowIcon, ImageView imgCardIcon, TextView itemTitle,
      LinearLayout pdcSettingItemParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCardArrowIcon = imgCardArrowIcon;
    this.imgCardIcon = imgCardIcon;
    this.itemTitle = itemTitle;
    this.pdcSettingItemParent = pdcSettingItemParent;
  }

  /**
   * Implemented by the concrete binding; the annotation allows a null model.
   */
  public abstract void setItemModel(@Nullable PDCSettingModel itemModel);

  @Nullable
  public PDCSettingModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static PdcSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdcSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root's layout_ attributes are not resolved
    // against any container.
    return ViewDataBinding.<PdcSettingItemBinding>inflateInternal(inflater, R.layout.pdc_setting_item, null, false, component);
  }

  @NonNull
  public static PdcSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdcSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates pdc_setting_item and returns the binding for it, typed here as this
    // abstract class.
    return ViewDataBinding.<PdcSettingItemBinding>inflateInternal(inflater, R.layout.pdc_setting_item, root, attachToRoot, component);
  }

  public static PdcSettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdcSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the runtime can pick the concrete binding for pdc_setting_item; the
    // result is cast to this type.
    return (PdcSettingItemBinding)bind(component, view, R.layout.pdc_setting_item);
  }
}

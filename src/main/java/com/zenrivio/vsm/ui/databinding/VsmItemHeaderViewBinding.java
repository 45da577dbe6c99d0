/*
 * Declares the data-binding class for the vsm_item_header_view layout. It exposes the header text
 * and its container and carries one bindable VSMSettingsModel. The class is abstract, so
 * setHeaderModel comes from a concrete subclass, and the static factories obtain that instance
 * through ViewDataBinding using the layout id. The overloads without a component only add
 * DataBindingUtil's default component and forward to the deprecated versions that take one.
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

import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vsm.ui.R;
import com.zenrivio.vsm.ui.model.VSMSettingsModel;

public abstract class VsmItemHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemHeader;

  @NonNull
  public final LinearLayout itemHeaderContainer;

  @Bindable
  protected VSMSettingsModel mHeaderModel;

  protected VsmItemHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemHeader, LinearLayout itemHeaderContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHeader = itemHeader;
    this.itemHeaderContainer = itemHeaderContainer;
  }

  public abstract void setHeaderModel(@Nullable VSMSettingsModel headerModel);

  @Nullable
  public VSMSettingsModel getHeaderModel() {
    return mHeaderModel;
  }

  @NonNull
  public static VsmItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VsmItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static VsmItemHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VsmItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding that the data-binding
    // library made for it; root and attachToRoot keep the meaning they have in LayoutInflater.
    return ViewDataBinding.<VsmItemHeaderViewBinding>inflateInternal(inflater, R.layout.vsm_item_header_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VsmItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VsmItemHeaderViewBinding>inflateInternal(inflater, R.layout.vsm_item_header_view, null, false, component);
  }

  @Deprecated
  public static VsmItemHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout id; the cast expects a view inflated
    // from vsm_item_header_view.
    return (VsmItemHeaderViewBinding)bind(component, view, R.layout.vsm_item_header_view);
  }
}

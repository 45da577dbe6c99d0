/*
 * Abstract data-binding base class for the header item layout, with its container view and a
 * bindable header model. Overloads that take no component pass DataBindingUtil's default component
 * to the deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with this
 * layout's id, and the data binding library maps that id to a concrete subclass. Setting the model
 * is left to that subclass through the abstract setHeaderModel.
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
import com.android.mcafee.widget.LinearLayout;

public abstract class IdentityItemHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemHeaderContainer;

  @Bindable
  protected IdentitySettingsModel mHeaderModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; it is passed
   * straight through to ViewDataBinding.
   */
  protected IdentityItemHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemHeaderContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHeaderContainer = itemHeaderContainer;
  }

  public abstract void setHeaderModel(@Nullable IdentitySettingsModel headerModel);

  @Nullable
  public IdentitySettingsModel getHeaderModel() {
    return mHeaderModel;
  }

  @NonNull
  public static IdentityItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IdentityItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the inflate overloads this one is not marked NonNull, and it delegates to the
   * component-taking bind below.
   */
  public static IdentityItemHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IdentityItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IdentityItemHeaderViewBinding>inflateInternal(inflater, R.layout.identity_item_header_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IdentityItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IdentityItemHeaderViewBinding>inflateInternal(inflater, R.layout.identity_item_header_view, null, false, component);
  }

  @Deprecated
  public static IdentityItemHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the data binding library returns a binding for this layout id when binding
    // the given view.
    return (IdentityItemHeaderViewBinding)bind(component, view, R.layout.identity_item_header_view);
  }
}

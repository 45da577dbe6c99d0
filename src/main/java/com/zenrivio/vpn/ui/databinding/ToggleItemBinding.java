/*
 * Declares typed fields for the title text, container and Lottie switch of the toggle_item layout
 * on top of ViewDataBinding. The class is abstract, so instances come back from the library calls
 * below rather than from new. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the three-argument bind with R.layout.toggle_item. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

public abstract class ToggleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final RelativeLayout settingItemContainer;

  @NonNull
  public final LottieAnimationView toggleSwitch;

  /**
   * Forwards the component, root and local field count to ViewDataBinding, then stores the three
   * views.
   */
  protected ToggleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemTitle, RelativeLayout settingItemContainer, LottieAnimationView toggleSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTitle = itemTitle;
    this.settingItemContainer = settingItemContainer;
    this.toggleSwitch = toggleSwitch;
  }

  @NonNull
  public static ToggleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which the two-argument overload then inflates with no parent,
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToggleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Delegates to inflateInternal with the toggle_item layout ID, passing parent and
    // attachToParent through unchanged.
    return ViewDataBinding.<ToggleItemBinding>inflateInternal(inflater, R.layout.toggle_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached: the parent is null and the attach flag is false.
    return ViewDataBinding.<ToggleItemBinding>inflateInternal(inflater, R.layout.toggle_item, null, false, component);
  }

  public static ToggleItemBinding bind(@NonNull View view) {
    // Fills in the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToggleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a ViewDataBinding matched to R.layout.toggle_item, which is cast
    // here to this type.
    return (ToggleItemBinding)bind(component, view, R.layout.toggle_item);
  }
}

/*
 * Abstract data-binding holder for the notifications_toggle_item layout, exposing its title text,
 * container and Lottie toggle as final fields. The non-deprecated bind and inflate overloads each
 * fetch DataBindingUtil's default component and forward to a deprecated overload that takes an
 * explicit component. That overload then calls ViewDataBinding's bind or inflateInternal with this
 * layout id and casts the result to this type. The concrete instance comes from the subclass,
 * which maps the layout's views into the constructor.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public abstract class NotificationsToggleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final RelativeLayout settingItemContainer;

  @NonNull
  public final LottieAnimationView toggleSwitch;

  /**
   * The local field count goes straight to ViewDataBinding, and the three views are stored as
   * given, with no null checks here.
   */
  protected NotificationsToggleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemTitle, RelativeLayout settingItemContainer, LottieAnimationView toggleSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTitle = itemTitle;
    this.settingItemContainer = settingItemContainer;
    this.toggleSwitch = toggleSwitch;
  }

  public static NotificationsToggleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsToggleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NotificationsToggleItemBinding)bind(component, view, R.layout.notifications_toggle_item);
  }

  @NonNull
  public static NotificationsToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationsToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NotificationsToggleItemBinding)inflateInternal(inflater, R.layout.notifications_toggle_item, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationsToggleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationsToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the view is inflated standalone and the caller
    // must add it to a hierarchy.
    return (NotificationsToggleItemBinding)inflateInternal(inflater, R.layout.notifications_toggle_item, null, false, component);
  }
}

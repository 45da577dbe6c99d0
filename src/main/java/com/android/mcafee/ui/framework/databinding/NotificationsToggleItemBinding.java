/*
 * Declares the data-binding holder for a notifications toggle row, with a title TextView, a
 * RelativeLayout container and a LottieAnimationView switch, each held in a final field. Every
 * static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with the
 * notifications_toggle_item layout. The overloads without a component argument pass
 * DataBindingUtil's default component. The library builds the concrete instance, so each result is
 * cast back to this type.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mcafee.ui.framework.R;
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
   * The base constructor records the root and the count of observed fields, then the three views
   * passed in by the subclass are stored for callers to read.
   */
  protected NotificationsToggleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemTitle, RelativeLayout settingItemContainer, LottieAnimationView toggleSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTitle = itemTitle;
    this.settingItemContainer = settingItemContainer;
    this.toggleSwitch = toggleSwitch;
  }

  /**
   * Shortcut that binds an already inflated view using the default binding component.
   */
  public static NotificationsToggleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationsToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsToggleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view.
    return (NotificationsToggleItemBinding)bind(component, view, R.layout.notifications_toggle_item);
  }

  @Deprecated
  @NonNull
  public static NotificationsToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NotificationsToggleItemBinding)inflateInternal(inflater, R.layout.notifications_toggle_item, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationsToggleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationsToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NotificationsToggleItemBinding)inflateInternal(inflater, R.layout.notifications_toggle_item, null, false, component);
  }
}

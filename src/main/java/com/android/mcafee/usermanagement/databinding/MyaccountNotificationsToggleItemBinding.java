/*
 * Declares the three typed view fields of a notification toggle row: a title, its container, and a
 * LottieAnimationView named toggleSwitch. The row binds no variables. The inflate and bind
 * overloads only route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.myaccount_notifications_toggle_item, and the short forms supply
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.android.mcafee.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mcafee.usermanagement.R;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public abstract class MyaccountNotificationsToggleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final RelativeLayout settingItemContainer;

  @NonNull
  public final LottieAnimationView toggleSwitch;

  /**
   * Each field is assigned once here from views the concrete subclass has mapped, and none is
   * reassigned afterwards.
   */
  protected MyaccountNotificationsToggleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemTitle, RelativeLayout settingItemContainer,
      LottieAnimationView toggleSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTitle = itemTitle;
    this.settingItemContainer = settingItemContainer;
    this.toggleSwitch = toggleSwitch;
  }

  @NonNull
  public static MyaccountNotificationsToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyaccountNotificationsToggleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyaccountNotificationsToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path reaches this call with the same layout, so the overloads differ only in
    // parent, attach flag and component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.myaccount_notifications_toggle_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyaccountNotificationsToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.myaccount_notifications_toggle_item, null, false, component);
  }

  public static MyaccountNotificationsToggleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyaccountNotificationsToggleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view comes from R.layout.myaccount_notifications_toggle_item.
    return (MyaccountNotificationsToggleItemBinding)bind(component, view, R.layout.myaccount_notifications_toggle_item);
  }
}

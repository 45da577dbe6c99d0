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
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

/**
 * Binding for an identity notification toggle row: title, subtitle, a Lottie switch and the image
 * shown in its place while the switch is disabled. It declares no variables.
 */
public abstract class IdNotificationsToggleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemSubTitle;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final RelativeLayout settingItemContainer;

  @NonNull
  public final LottieAnimationView toggleSwitch;

  @NonNull
  public final ImageView toggleSwitchDisableImage;

  protected IdNotificationsToggleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemSubTitle, TextView itemTitle,
      RelativeLayout settingItemContainer, LottieAnimationView toggleSwitch,
      ImageView toggleSwitchDisableImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSubTitle = itemSubTitle;
    this.itemTitle = itemTitle;
    this.settingItemContainer = settingItemContainer;
    this.toggleSwitch = toggleSwitch;
    this.toggleSwitchDisableImage = toggleSwitchDisableImage;
  }

  @NonNull
  public static IdNotificationsToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IdNotificationsToggleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdNotificationsToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.id_notifications_toggle_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IdNotificationsToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.id_notifications_toggle_item, null, false, component);
  }

  public static IdNotificationsToggleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IdNotificationsToggleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IdNotificationsToggleItemBinding)bind(component, view, R.layout.id_notifications_toggle_item);
  }
}

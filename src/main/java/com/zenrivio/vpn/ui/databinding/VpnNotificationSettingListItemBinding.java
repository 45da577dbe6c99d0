/*
 * Declares the data-binding contract for one row of the VPN notification settings list. It exposes
 * five row views and a bindable VpnNotificationModel. The static inflate and bind methods hand off
 * to ViewDataBinding, which returns the concrete subclass for this layout. That subclass
 * implements setItemModel and copies the model's values into the views.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;
import com.zenrivio.vpn.ui.viewmodel.VpnNotificationModel;

/**
 * Abstract, so every instance is a subclass that DataBindingUtil creates for this row layout
 * through inflateInternal or bind.
 */
public abstract class VpnNotificationSettingListItemBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView switchNotificationCheck;

  @NonNull
  public final TextView tvVpnNotificationDesc;

  @NonNull
  public final TextView tvVpnNotificationText;

  @NonNull
  public final LinearLayout vpnSettingContainer;

  @NonNull
  public final TextView vpnSettingTitle;

  /**
   * The row's current model. It is null until setItemModel is called, and the subclass reads it
   * when it rebinds.
   */
  @Bindable
  protected VpnNotificationModel mItemModel;

  protected VpnNotificationSettingListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView switchNotificationCheck,
      TextView tvVpnNotificationDesc, TextView tvVpnNotificationText,
      LinearLayout vpnSettingContainer, TextView vpnSettingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchNotificationCheck = switchNotificationCheck;
    this.tvVpnNotificationDesc = tvVpnNotificationDesc;
    this.tvVpnNotificationText = tvVpnNotificationText;
    this.vpnSettingContainer = vpnSettingContainer;
    this.vpnSettingTitle = vpnSettingTitle;
  }

  /**
   * Implementations store the model and schedule a rebind. null is allowed and clears the row's
   * bound text and icon.
   */
  public abstract void setItemModel(@Nullable VpnNotificationModel itemModel);

  @Nullable
  public VpnNotificationModel getItemModel() {
    return mItemModel;
  }

  /**
   * Uses the app-wide default binding component, which is null unless one has been installed
   * through DataBindingUtil.
   */
  @NonNull
  public static VpnNotificationSettingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VpnNotificationSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the row layout and binds it in one step. When root is non-null and attachToRoot is
   * false, root only supplies layout params.
   */
  @NonNull
  @Deprecated
  public static VpnNotificationSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VpnNotificationSettingListItemBinding>inflateInternal(inflater, R.layout.vpn_notification_setting_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row gets no layout params until a container such as a
   * RecyclerView adds it.
   */
  @NonNull
  @Deprecated
  public static VpnNotificationSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VpnNotificationSettingListItemBinding>inflateInternal(inflater, R.layout.vpn_notification_setting_list_item, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this row layout, using the default component.
   */
  public static VpnNotificationSettingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VpnNotificationSettingListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout ID and casts it. A view from another layout yields a
    // different binding type or an error.
    return (VpnNotificationSettingListItemBinding)bind(component, view, R.layout.vpn_notification_setting_list_item);
  }
}

/*
 * Declares the data-binding contract for the VPN notification settings screen. It exposes the
 * toolbar and error-banner bindings, three checkbox rows with their titles and descriptions, and a
 * RecyclerView for the notification options. No binding variables are declared, so callers fill
 * the views directly. inflate and bind hand off to ViewDataBinding, which returns the concrete
 * subclass for this layout.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.mcafee.framework.databinding.ErrorBannerLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

/**
 * Abstract, so every instance is the subclass created for this layout's ID through inflateInternal
 * or bind.
 */
public abstract class VpnNotificationsSettingsBinding extends ViewDataBinding {
  /**
   * A nested binding for the included error banner layout. Its views are reached through this
   * object.
   */
  @NonNull
  public final ErrorBannerLayoutBinding alertContainer;

  @NonNull
  public final CheckBox checkConnections;

  @NonNull
  public final CheckBox checkRecommendations;

  @NonNull
  public final CheckBox checkSecurityAlerts;

  @NonNull
  public final TextView recommendations;

  @NonNull
  public final TextView recommendationsDesc;

  @NonNull
  public final TextView recommended;

  @NonNull
  public final TextView securityAlerts;

  @NonNull
  public final TextView securityAlertsDesc;

  /**
   * A nested binding for the included toolbar layout, held the same way as the error banner.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView vpnConnections;

  @NonNull
  public final TextView vpnConnectionsDesc;

  @NonNull
  public final LinearLayout vpnNotificationsLayout;

  /**
   * The list of notification settings rows, which can hold items bound with the list-item binding.
   */
  @NonNull
  public final RecyclerView vpnNotificationsSettingList;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * other arguments are the views that the subclass found.
   */
  protected VpnNotificationsSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ErrorBannerLayoutBinding alertContainer, CheckBox checkConnections,
      CheckBox checkRecommendations, CheckBox checkSecurityAlerts, TextView recommendations,
      TextView recommendationsDesc, TextView recommended, TextView securityAlerts,
      TextView securityAlertsDesc, PpsToolbarBinding toolbar, TextView vpnConnections,
      TextView vpnConnectionsDesc, LinearLayout vpnNotificationsLayout,
      RecyclerView vpnNotificationsSettingList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertContainer = alertContainer;
    this.checkConnections = checkConnections;
    this.checkRecommendations = checkRecommendations;
    this.checkSecurityAlerts = checkSecurityAlerts;
    this.recommendations = recommendations;
    this.recommendationsDesc = recommendationsDesc;
    this.recommended = recommended;
    this.securityAlerts = securityAlerts;
    this.securityAlertsDesc = securityAlertsDesc;
    this.toolbar = toolbar;
    this.vpnConnections = vpnConnections;
    this.vpnConnectionsDesc = vpnConnectionsDesc;
    this.vpnNotificationsLayout = vpnNotificationsLayout;
    this.vpnNotificationsSettingList = vpnNotificationsSettingList;
  }

  /**
   * Uses the default binding component with no parent, so the root gets no layout params until it
   * is attached.
   */
  @NonNull
  public static VpnNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated root is added to root. With false, root only supplies
   * layout params.
   */
  @NonNull
  public static VpnNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates this settings layout and binds it in one step through inflateInternal, with an
   * explicit component.
   */
  @NonNull
  @Deprecated
  public static VpnNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VpnNotificationsSettingsBinding>inflateInternal(inflater, R.layout.vpn_notifications_settings, root, attachToRoot, component);
  }

  /**
   * The parentless form of the component overload, equivalent to passing null and false.
   */
  @NonNull
  @Deprecated
  public static VpnNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VpnNotificationsSettingsBinding>inflateInternal(inflater, R.layout.vpn_notifications_settings, null, false, component);
  }

  /**
   * Binds a view already inflated from this settings layout, using the default component.
   */
  public static VpnNotificationsSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VpnNotificationsSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout's ID and casts it to this type.
    return (VpnNotificationsSettingsBinding)bind(component, view, R.layout.vpn_notifications_settings);
  }
}

/*
 * Binds the notification-settings layout, whose LinearLayout root holds a toolbar and a
 * RecyclerView, to typed fields. inflate builds the tree and hands it to bind. bind checks the
 * toolbar first and the list second, and throws naming the first id it cannot find.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.LinearLayout;
import com.zenrivio.vpn.ui.R;

/**
 * fragment_vpn_notifications_settings binding
 */
public final class FragmentVpnNotificationsSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PpsToolbarBinding toolbar;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager, so the
   * caller must supply them.
   */
  @NonNull
  public final RecyclerView vpnNotificationsSettingList;

  private FragmentVpnNotificationsSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull PpsToolbarBinding toolbar, @NonNull RecyclerView vpnNotificationsSettingList) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.vpnNotificationsSettingList = vpnNotificationsSettingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVpnNotificationsSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVpnNotificationsSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is always the layout root; when
    // attachToParent is true the root is added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_vpn_notifications_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVpnNotificationsSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar id marks an included layout, so its view is wrapped in its own binding that
      // resolves the toolbar's inner views.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // If this list is absent, id still holds this value at the break, so the exception names
      // vpn_Notifications_setting_list.
      id = R.id.vpn_Notifications_setting_list;
      RecyclerView vpnNotificationsSettingList = ViewBindings.findChildViewById(rootView, id);
      if (vpnNotificationsSettingList == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout of the widget type imported here; a
      // root of another type fails at this point.
      return new FragmentVpnNotificationsSettingsBinding((LinearLayout) rootView, binding_toolbar,
          vpnNotificationsSettingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the vpn_protection_bottom_sheet layout in typed fields: a LinearLayout root with two
 * buttons, an icon and three text views. Either inflate overload builds the view tree and hands it
 * to bind. bind checks the six children in a fixed order and stops at the first one missing. It
 * returns either a binding whose six public fields all hold views from the inflated tree, or
 * throws an exception naming the missing id; no partial binding is returned.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;

public final class VpnProtectionBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBottomSheetGotIt;

  @NonNull
  public final MaterialButton btnBottomSheetSyncSubs;

  @NonNull
  public final ImageView imgVpnBandwidthIcon;

  @NonNull
  public final TextView vpnBandwidthStatusDesc;

  @NonNull
  public final TextView vpnBandwidthStatusTitle;

  @NonNull
  public final TextView vpnSyncText;

  private VpnProtectionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBottomSheetGotIt, @NonNull MaterialButton btnBottomSheetSyncSubs,
      @NonNull ImageView imgVpnBandwidthIcon, @NonNull TextView vpnBandwidthStatusDesc,
      @NonNull TextView vpnBandwidthStatusTitle, @NonNull TextView vpnSyncText) {
    this.rootView = rootView;
    this.btnBottomSheetGotIt = btnBottomSheetGotIt;
    this.btnBottomSheetSyncSubs = btnBottomSheetSyncSubs;
    this.imgVpnBandwidthIcon = imgVpnBandwidthIcon;
    this.vpnBandwidthStatusDesc = vpnBandwidthStatusDesc;
    this.vpnBandwidthStatusTitle = vpnBandwidthStatusTitle;
    this.vpnSyncText = vpnSyncText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpnProtectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attach false, so the root view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpnProtectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets its layout params apply while leaving attachment to
    // the check below.
    View root = inflater.inflate(R.layout.vpn_protection_bottom_sheet, parent, false);
    // A true flag with a null parent throws at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpnProtectionBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order sets which id is reported: if both buttons are missing, only
      // btn_bottom_sheet_got_it is named.
      id = R.id.btn_bottom_sheet_got_it;
      MaterialButton btnBottomSheetGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomSheetGotIt == null) {
        break missingId;
      }

      id = R.id.btn_bottom_sheet_sync_subs;
      MaterialButton btnBottomSheetSyncSubs = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomSheetSyncSubs == null) {
        break missingId;
      }

      id = R.id.img_vpn_bandwidth_icon;
      ImageView imgVpnBandwidthIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVpnBandwidthIcon == null) {
        break missingId;
      }

      id = R.id.vpn_bandwidth_status_desc;
      TextView vpnBandwidthStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (vpnBandwidthStatusDesc == null) {
        break missingId;
      }

      id = R.id.vpn_bandwidth_status_title;
      TextView vpnBandwidthStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (vpnBandwidthStatusTitle == null) {
        break missingId;
      }

      id = R.id.vpn_sync_text;
      TextView vpnSyncText = ViewBindings.findChildViewById(rootView, id);
      if (vpnSyncText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the
      // layout root is not this LinearLayout type.
      return new VpnProtectionBottomSheetBinding((LinearLayout) rootView, btnBottomSheetGotIt,
          btnBottomSheetSyncSubs, imgVpnBandwidthIcon, vpnBandwidthStatusDesc,
          vpnBandwidthStatusTitle, vpnSyncText);
    }
    // id holds whichever lookup failed last, for example R.id.vpn_sync_text when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed view holder for the vpn_bandwidth_bottom_sheet layout: a LinearLayout root with two
 * buttons, an icon and three text views held in final fields. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated root to bind. bind resolves all
 * six children by id before building the holder, so any returned instance has every field set.
 * Otherwise bind throws, naming the first missing id.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

public final class VpnBandwidthBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBottomSheetGotIt;

  @NonNull
  public final MaterialButton btnBottomSheetSync;

  @NonNull
  public final ImageView imgVpnBandwidthIcon;

  @NonNull
  public final TextView vpnBandwidthStatusDesc;

  @NonNull
  public final TextView vpnBandwidthStatusDescSecond;

  @NonNull
  public final TextView vpnBandwidthStatusTitle;

  private VpnBandwidthBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBottomSheetGotIt, @NonNull MaterialButton btnBottomSheetSync,
      @NonNull ImageView imgVpnBandwidthIcon, @NonNull TextView vpnBandwidthStatusDesc,
      @NonNull TextView vpnBandwidthStatusDescSecond, @NonNull TextView vpnBandwidthStatusTitle) {
    this.rootView = rootView;
    this.btnBottomSheetGotIt = btnBottomSheetGotIt;
    this.btnBottomSheetSync = btnBottomSheetSync;
    this.imgVpnBandwidthIcon = imgVpnBandwidthIcon;
    this.vpnBandwidthStatusDesc = vpnBandwidthStatusDesc;
    this.vpnBandwidthStatusDescSecond = vpnBandwidthStatusDescSecond;
    this.vpnBandwidthStatusTitle = vpnBandwidthStatusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpnBandwidthBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpnBandwidthBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vpn_bandwidth_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpnBandwidthBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error message: children are checked top to bottom, so if both
      // buttons were missing the message would name btn_bottom_sheet_got_it.
      id = R.id.btn_bottom_sheet_got_it;
      MaterialButton btnBottomSheetGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomSheetGotIt == null) {
        break missingId;
      }

      id = R.id.btn_bottom_sheet_sync;
      MaterialButton btnBottomSheetSync = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomSheetSync == null) {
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

      id = R.id.vpn_bandwidth_status_desc_second;
      TextView vpnBandwidthStatusDescSecond = ViewBindings.findChildViewById(rootView, id);
      if (vpnBandwidthStatusDescSecond == null) {
        break missingId;
      }

      id = R.id.vpn_bandwidth_status_title;
      TextView vpnBandwidthStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (vpnBandwidthStatusTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A root of any other view type fails
      // here with ClassCastException rather than with the missing-id error.
      return new VpnBandwidthBottomSheetBinding((LinearLayout) rootView, btnBottomSheetGotIt,
          btnBottomSheetSync, imgVpnBandwidthIcon, vpnBandwidthStatusDesc,
          vpnBandwidthStatusDescSecond, vpnBandwidthStatusTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which is then
    // added to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

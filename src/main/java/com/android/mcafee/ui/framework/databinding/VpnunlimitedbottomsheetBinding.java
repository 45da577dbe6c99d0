/*
 * Binds the vpnunlimitedbottomsheet layout: a LinearLayout root with one button, an icon and two
 * text views. inflate creates the view tree and bind looks up the four children by id in order.
 * bind then either returns a binding with all fields set or throws for the first id not found.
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

public final class VpnunlimitedbottomsheetBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so callers can treat the sheet root as a container
   * without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBottomSheetGotIt;

  @NonNull
  public final ImageView imgVpnBandwidthIcon;

  @NonNull
  public final TextView vpnBandwidthStatusDesc;

  @NonNull
  public final TextView vpnBandwidthStatusTitle;

  private VpnunlimitedbottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBottomSheetGotIt, @NonNull ImageView imgVpnBandwidthIcon,
      @NonNull TextView vpnBandwidthStatusDesc, @NonNull TextView vpnBandwidthStatusTitle) {
    this.rootView = rootView;
    this.btnBottomSheetGotIt = btnBottomSheetGotIt;
    this.imgVpnBandwidthIcon = imgVpnBandwidthIcon;
    this.vpnBandwidthStatusDesc = vpnBandwidthStatusDesc;
    this.vpnBandwidthStatusTitle = vpnBandwidthStatusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpnunlimitedbottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to add the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpnunlimitedbottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so any attaching happens once, in the branch below; that branch
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.vpnunlimitedbottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpnunlimitedbottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The first missing view stops the search and later lookups are skipped, so the error names
      // one id even when several are absent.
      id = R.id.btn_bottom_sheet_got_it;
      MaterialButton btnBottomSheetGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomSheetGotIt == null) {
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

      // Throws ClassCastException if the inflated root is not this LinearLayout type.
      return new VpnunlimitedbottomsheetBinding((LinearLayout) rootView, btnBottomSheetGotIt,
          imgVpnBandwidthIcon, vpnBandwidthStatusDesc, vpnBandwidthStatusTitle);
    }
    // For a missing img_vpn_bandwidth_icon, the message reads Missing required view with ID:
    // followed by its resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

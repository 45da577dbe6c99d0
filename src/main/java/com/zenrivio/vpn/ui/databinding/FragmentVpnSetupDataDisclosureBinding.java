/*
 * Binds the views of the VPN data disclosure layout to typed fields, so callers reach each view
 * without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up every required child by id in a fixed order and builds the binding through
 * the private constructor. The first absent child stops the lookup and raises a
 * NullPointerException naming that id, so a binding is only ever built with all of its views
 * present. The toolbar is wrapped in its own nested binding rather than held as a bare view.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

/**
 * Instances are immutable holders: every field is final and assigned once in the private
 * constructor, and the only way to get one is through inflate or bind.
 */
public final class FragmentVpnSetupDataDisclosureBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; in this class it is the same object as
   * frameLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout deviceSpecificInfoContainer;

  @NonNull
  public final CardView errorLayout;

  /**
   * Not looked up by id in bind; it is the root view cast to RelativeLayout, so it always refers
   * to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgOkCancel;

  @NonNull
  public final ImageView imgVpnConnectionInfoRightArrow;

  @NonNull
  public final ImageView imgVpnDeviceSpecificInfoRightArrow;

  @NonNull
  public final ImageView imgVpnNetworkInfoRightArrow;

  @NonNull
  public final LinearLayout llCtaPanel;

  @NonNull
  public final LinearLayout llVpnDataDisclosureContainer;

  @NonNull
  public final NestedScrollView scvVpnDataDisclosureScrollview;

  /**
   * Nested binding over the included toolbar view, built in bind only after that view was found.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final MaterialButton tvAcceptContinue;

  @NonNull
  public final TextView tvDataUsesDisclosureDesc1;

  @NonNull
  public final TextView tvDataUsesDisclosureDesc2;

  @NonNull
  public final TextView tvDeviceSpecificInfoDetails;

  @NonNull
  public final MaterialButton tvDontUseSecureVpn;

  @NonNull
  public final TextView tvVpnConnectionInfoDetails;

  @NonNull
  public final TextView tvVpnDataDisclosureDesc;

  @NonNull
  public final TextView tvVpnDataDisclosurePrivacy;

  @NonNull
  public final TextView tvVpnDataDisclosureTitle;

  @NonNull
  public final TextView tvVpnDataUsesDisclosureTitle;

  @NonNull
  public final TextView tvVpnNetworkInfoDetails;

  @NonNull
  public final LinearLayout vpnConnectionAnalyticsInfoContainer;

  @NonNull
  public final LinearLayout vpnNetworkInfoContainer;

  /**
   * Stores each reference as passed. bind is the only caller and supplies the arguments in this
   * same positional order, so adding a view means changing the fields, this parameter list and the
   * call in bind together.
   */
  private FragmentVpnSetupDataDisclosureBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout deviceSpecificInfoContainer, @NonNull CardView errorLayout,
      @NonNull RelativeLayout frameLayout, @NonNull ImageView imgDown,
      @NonNull ImageView imgOkCancel, @NonNull ImageView imgVpnConnectionInfoRightArrow,
      @NonNull ImageView imgVpnDeviceSpecificInfoRightArrow,
      @NonNull ImageView imgVpnNetworkInfoRightArrow, @NonNull LinearLayout llCtaPanel,
      @NonNull LinearLayout llVpnDataDisclosureContainer,
      @NonNull NestedScrollView scvVpnDataDisclosureScrollview, @NonNull PpsToolbarBinding toolbar,
      @NonNull MaterialButton tvAcceptContinue, @NonNull TextView tvDataUsesDisclosureDesc1,
      @NonNull TextView tvDataUsesDisclosureDesc2, @NonNull TextView tvDeviceSpecificInfoDetails,
      @NonNull MaterialButton tvDontUseSecureVpn, @NonNull TextView tvVpnConnectionInfoDetails,
      @NonNull TextView tvVpnDataDisclosureDesc, @NonNull TextView tvVpnDataDisclosurePrivacy,
      @NonNull TextView tvVpnDataDisclosureTitle, @NonNull TextView tvVpnDataUsesDisclosureTitle,
      @NonNull TextView tvVpnNetworkInfoDetails,
      @NonNull LinearLayout vpnConnectionAnalyticsInfoContainer,
      @NonNull LinearLayout vpnNetworkInfoContainer) {
    this.rootView = rootView;
    this.deviceSpecificInfoContainer = deviceSpecificInfoContainer;
    this.errorLayout = errorLayout;
    this.frameLayout = frameLayout;
    this.imgDown = imgDown;
    this.imgOkCancel = imgOkCancel;
    this.imgVpnConnectionInfoRightArrow = imgVpnConnectionInfoRightArrow;
    this.imgVpnDeviceSpecificInfoRightArrow = imgVpnDeviceSpecificInfoRightArrow;
    this.imgVpnNetworkInfoRightArrow = imgVpnNetworkInfoRightArrow;
    this.llCtaPanel = llCtaPanel;
    this.llVpnDataDisclosureContainer = llVpnDataDisclosureContainer;
    this.scvVpnDataDisclosureScrollview = scvVpnDataDisclosureScrollview;
    this.toolbar = toolbar;
    this.tvAcceptContinue = tvAcceptContinue;
    this.tvDataUsesDisclosureDesc1 = tvDataUsesDisclosureDesc1;
    this.tvDataUsesDisclosureDesc2 = tvDataUsesDisclosureDesc2;
    this.tvDeviceSpecificInfoDetails = tvDeviceSpecificInfoDetails;
    this.tvDontUseSecureVpn = tvDontUseSecureVpn;
    this.tvVpnConnectionInfoDetails = tvVpnConnectionInfoDetails;
    this.tvVpnDataDisclosureDesc = tvVpnDataDisclosureDesc;
    this.tvVpnDataDisclosurePrivacy = tvVpnDataDisclosurePrivacy;
    this.tvVpnDataDisclosureTitle = tvVpnDataDisclosureTitle;
    this.tvVpnDataUsesDisclosureTitle = tvVpnDataUsesDisclosureTitle;
    this.tvVpnNetworkInfoDetails = tvVpnNetworkInfoDetails;
    this.vpnConnectionAnalyticsInfoContainer = vpnConnectionAnalyticsInfoContainer;
    this.vpnNetworkInfoContainer = vpnNetworkInfoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to the constructor, which bind obtained by casting the view it was
    // given.
    return rootView;
  }

  @NonNull
  public static FragmentVpnSetupDataDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters have no parent to
    // be resolved against; the caller must add the returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVpnSetupDataDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the inflated root as the return value
    // instead of the parent, while a non-null parent still lets the inflater build layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.fragment_vpn_setup_data_disclosure, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a root added to the parent stays attached even if bind
    // then throws for a missing view.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well as one from inflate; the root must be this layout's
   * RelativeLayout, since it is cast below without a check.
   */
  @NonNull
  public static FragmentVpnSetupDataDisclosureBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so the reported id is the
      // earliest absent one. For example, if both img_down and tv_accept_continue were missing,
      // the exception would name img_down only.
      id = R.id.device_specific_info_container;
      // The generic result is cast to the declared widget type on assignment, so a view that has
      // this id but a different class fails with ClassCastException rather than producing null.
      LinearLayout deviceSpecificInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceSpecificInfoContainer == null) {
        break missingId;
      }

      id = R.id.error_layout;
      CardView errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // The root itself serves as frameLayout; it is cast rather than looked up, because the child
      // search does not match the root view.
      RelativeLayout frameLayout = (RelativeLayout) rootView;

      id = R.id.img_down;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.img_ok_cancel;
      ImageView imgOkCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgOkCancel == null) {
        break missingId;
      }

      id = R.id.img_vpn_connection_info_right_arrow;
      ImageView imgVpnConnectionInfoRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgVpnConnectionInfoRightArrow == null) {
        break missingId;
      }

      id = R.id.img_vpn_device_specific_info_right_arrow;
      ImageView imgVpnDeviceSpecificInfoRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgVpnDeviceSpecificInfoRightArrow == null) {
        break missingId;
      }

      id = R.id.img_vpn_network_info_right_arrow;
      ImageView imgVpnNetworkInfoRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgVpnNetworkInfoRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_cta_panel;
      LinearLayout llCtaPanel = ViewBindings.findChildViewById(rootView, id);
      if (llCtaPanel == null) {
        break missingId;
      }

      id = R.id.ll_vpn_data_disclosure_container;
      LinearLayout llVpnDataDisclosureContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVpnDataDisclosureContainer == null) {
        break missingId;
      }

      id = R.id.scv_vpn_data_disclosure_scrollview;
      NestedScrollView scvVpnDataDisclosureScrollview = ViewBindings.findChildViewById(rootView, id);
      if (scvVpnDataDisclosureScrollview == null) {
        break missingId;
      }

      // Looked up as a plain View and checked for null before the nested binding is made, so a
      // missing toolbar is reported under this id like any other view.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before the later lookups run, so any exception raised here comes before the checks
      // on the views listed after it.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tv_accept_continue;
      MaterialButton tvAcceptContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptContinue == null) {
        break missingId;
      }

      id = R.id.tv_data_uses_disclosure_desc1;
      TextView tvDataUsesDisclosureDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataUsesDisclosureDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_data_uses_disclosure_desc2;
      TextView tvDataUsesDisclosureDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataUsesDisclosureDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_device_specific_info_details;
      TextView tvDeviceSpecificInfoDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSpecificInfoDetails == null) {
        break missingId;
      }

      id = R.id.tv_dont_use_secure_vpn;
      MaterialButton tvDontUseSecureVpn = ViewBindings.findChildViewById(rootView, id);
      if (tvDontUseSecureVpn == null) {
        break missingId;
      }

      id = R.id.tv_vpn_connection_info_details;
      TextView tvVpnConnectionInfoDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnConnectionInfoDetails == null) {
        break missingId;
      }

      id = R.id.tv_vpn_data_disclosure_desc;
      TextView tvVpnDataDisclosureDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnDataDisclosureDesc == null) {
        break missingId;
      }

      id = R.id.tv_vpn_data_disclosure_privacy;
      TextView tvVpnDataDisclosurePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnDataDisclosurePrivacy == null) {
        break missingId;
      }

      id = R.id.tv_vpn_data_disclosure_title;
      TextView tvVpnDataDisclosureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnDataDisclosureTitle == null) {
        break missingId;
      }

      id = R.id.tv_vpn_data_uses_disclosure_title;
      TextView tvVpnDataUsesDisclosureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnDataUsesDisclosureTitle == null) {
        break missingId;
      }

      id = R.id.tv_vpn_network_info_details;
      TextView tvVpnNetworkInfoDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnNetworkInfoDetails == null) {
        break missingId;
      }

      id = R.id.vpn_connection_analytics_info_container;
      LinearLayout vpnConnectionAnalyticsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpnConnectionAnalyticsInfoContainer == null) {
        break missingId;
      }

      id = R.id.vpn_network_info_container;
      LinearLayout vpnNetworkInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpnNetworkInfoContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the same root object is passed both as rootView
      // and as frameLayout.
      return new FragmentVpnSetupDataDisclosureBinding((RelativeLayout) rootView,
          deviceSpecificInfoContainer, errorLayout, frameLayout, imgDown, imgOkCancel,
          imgVpnConnectionInfoRightArrow, imgVpnDeviceSpecificInfoRightArrow,
          imgVpnNetworkInfoRightArrow, llCtaPanel, llVpnDataDisclosureContainer,
          scvVpnDataDisclosureScrollview, binding_toolbar, tvAcceptContinue, tvDataUsesDisclosureDesc1,
          tvDataUsesDisclosureDesc2, tvDeviceSpecificInfoDetails, tvDontUseSecureVpn,
          tvVpnConnectionInfoDetails, tvVpnDataDisclosureDesc, tvVpnDataDisclosurePrivacy,
          tvVpnDataDisclosureTitle, tvVpnDataUsesDisclosureTitle, tvVpnNetworkInfoDetails,
          vpnConnectionAnalyticsInfoContainer, vpnNetworkInfoContainer);
    }
    // Control arrives here only through a break, so id holds the first missing view's id, which is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never returned partly filled: a caller either gets every view or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

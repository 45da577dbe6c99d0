/*
 * Connects the cellular-connection screen layout to typed fields, so callers reach its views
 * without repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind resolves each child by its resource id in a fixed order, then calls the private constructor
 * once with all of them. Every field is final and assigned only in that constructor, so a binding
 * always describes one specific inflated tree. If any required view is absent, bind throws instead
 * of returning a partly filled object.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

/**
 * fragment_vpn_cellular_network_connection_screen binding
 */
public final class FragmentVpnCellularNetworkConnectionScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the interface's View return type
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomCardLayout;

  @NonNull
  public final ImageView imgVpnCellular;

  @NonNull
  public final ImageView imgVpnInfoIcon;

  @NonNull
  public final ImageView imgVpnInfoRightIcon;

  @NonNull
  public final LinearLayout layoutTryagain;

  /**
   * Holds a nested binding rather than a view; the toolbar's own root view is reached through
   * toolbar.getRoot().
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final CardView topCardView;

  @NonNull
  public final TextView tryAgain;

  @NonNull
  public final TextView tvVpnInfoDesc;

  @NonNull
  public final TextView tvVpnInfoTitle;

  @NonNull
  public final CardView vpnInfoContainer;

  @NonNull
  public final LinearLayout vpnInfoContainerLayout;

  @NonNull
  public final TextView vpnStatusDescription;

  @NonNull
  public final TextView vpnStatusTitle;

  @NonNull
  public final TextView vpnWifiInfo;

  @NonNull
  public final LinearLayout vpntopContainer;

  /**
   * Private, so bind is the only way to construct the object, and every argument has already
   * passed its null check.
   */
  private FragmentVpnCellularNetworkConnectionScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomCardLayout, @NonNull ImageView imgVpnCellular,
      @NonNull ImageView imgVpnInfoIcon, @NonNull ImageView imgVpnInfoRightIcon,
      @NonNull LinearLayout layoutTryagain, @NonNull PpsToolbarBinding toolbar,
      @NonNull CardView topCardView, @NonNull TextView tryAgain, @NonNull TextView tvVpnInfoDesc,
      @NonNull TextView tvVpnInfoTitle, @NonNull CardView vpnInfoContainer,
      @NonNull LinearLayout vpnInfoContainerLayout, @NonNull TextView vpnStatusDescription,
      @NonNull TextView vpnStatusTitle, @NonNull TextView vpnWifiInfo,
      @NonNull LinearLayout vpntopContainer) {
    this.rootView = rootView;
    this.bottomCardLayout = bottomCardLayout;
    this.imgVpnCellular = imgVpnCellular;
    this.imgVpnInfoIcon = imgVpnInfoIcon;
    this.imgVpnInfoRightIcon = imgVpnInfoRightIcon;
    this.layoutTryagain = layoutTryagain;
    this.toolbar = toolbar;
    this.topCardView = topCardView;
    this.tryAgain = tryAgain;
    this.tvVpnInfoDesc = tvVpnInfoDesc;
    this.tvVpnInfoTitle = tvVpnInfoTitle;
    this.vpnInfoContainer = vpnInfoContainer;
    this.vpnInfoContainerLayout = vpnInfoContainerLayout;
    this.vpnStatusDescription = vpnStatusDescription;
    this.vpnStatusTitle = vpnStatusTitle;
    this.vpnWifiInfo = vpnWifiInfo;
    this.vpntopContainer = vpntopContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the root's layout parameters are
   * not resolved against any container and the tree stays detached.
   */
  @NonNull
  public static FragmentVpnCellularNetworkConnectionScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVpnCellularNetworkConnectionScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout parameters that suit it, but always with
    // attachToRoot false. The returned view is therefore the layout root itself rather than the
    // parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_vpn_cellular_network_connection_screen, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Must be given the RelativeLayout root of this layout; any other root type fails at the cast in
   * the return statement, and a root lacking any listed id fails with the exception at the end.
   */
  @NonNull
  public static FragmentVpnCellularNetworkConnectionScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so when a break leaves the block the variable still
      // names the view that was not found. Because the checks run in this order, if both
      // bottom_card_layout and toolbar are missing, only bottom_card_layout is reported.
      id = R.id.bottom_card_layout;
      LinearLayout bottomCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardLayout == null) {
        break missingId;
      }

      id = R.id.imgVpnCellular;
      ImageView imgVpnCellular = ViewBindings.findChildViewById(rootView, id);
      if (imgVpnCellular == null) {
        break missingId;
      }

      id = R.id.img_vpn_info_icon;
      ImageView imgVpnInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVpnInfoIcon == null) {
        break missingId;
      }

      id = R.id.img_vpn_info_right_icon;
      ImageView imgVpnInfoRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVpnInfoRightIcon == null) {
        break missingId;
      }

      id = R.id.layout_tryagain;
      LinearLayout layoutTryagain = ViewBindings.findChildViewById(rootView, id);
      if (layoutTryagain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is an included layout, so it is looked up as a plain View and wrapped by its
      // own binding, which resolves the views inside it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before the remaining views are checked; if a later view is missing, this toolbar
      // binding is discarded along with everything found so far.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.topCardView;
      CardView topCardView = ViewBindings.findChildViewById(rootView, id);
      if (topCardView == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      id = R.id.tv_vpn_info_desc;
      TextView tvVpnInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnInfoDesc == null) {
        break missingId;
      }

      id = R.id.tv_vpn_info_title;
      TextView tvVpnInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnInfoTitle == null) {
        break missingId;
      }

      id = R.id.vpn_info_container;
      CardView vpnInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpnInfoContainer == null) {
        break missingId;
      }

      id = R.id.vpn_info_container_layout;
      LinearLayout vpnInfoContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpnInfoContainerLayout == null) {
        break missingId;
      }

      id = R.id.vpn_status_description;
      TextView vpnStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (vpnStatusDescription == null) {
        break missingId;
      }

      id = R.id.vpn_status_title;
      TextView vpnStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (vpnStatusTitle == null) {
        break missingId;
      }

      id = R.id.vpn_wifi_info;
      TextView vpnWifiInfo = ViewBindings.findChildViewById(rootView, id);
      if (vpnWifiInfo == null) {
        break missingId;
      }

      id = R.id.vpntopContainer;
      LinearLayout vpntopContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpntopContainer == null) {
        break missingId;
      }

      return new FragmentVpnCellularNetworkConnectionScreenBinding((RelativeLayout) rootView,
          bottomCardLayout, imgVpnCellular, imgVpnInfoIcon, imgVpnInfoRightIcon, layoutTryagain,
          binding_toolbar, topCardView, tryAgain, tvVpnInfoDesc, tvVpnInfoTitle, vpnInfoContainer,
          vpnInfoContainerLayout, vpnStatusDescription, vpnStatusTitle, vpnWifiInfo, vpntopContainer);
    }
    // Turns the numeric id into its full resource name for the message; a missing topCardView, for
    // example, yields a name of the form package:id/topCardView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

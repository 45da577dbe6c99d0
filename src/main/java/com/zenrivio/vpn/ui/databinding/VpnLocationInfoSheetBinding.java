/*
 * Typed view holder for the vpn_location_info_sheet layout, exposing its LinearLayout root plus
 * eighteen final view fields: icons, arrows, text views and several nested containers. Either
 * inflate overload inflates the layout without attaching it and then calls bind. bind looks up
 * seventeen children by id in a fixed order and stops at the first null one, throwing with that
 * id's resource name. parentView is the only field not found by id: it is the root itself, so
 * getRoot() and parentView return the same object.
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
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

public final class VpnLocationInfoSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVpnLocationIcon;

  @NonNull
  public final ImageView imgVpnLocationInfoRightArrow;

  @NonNull
  public final ImageView imgVpnLocationIssueRightArrow;

  @NonNull
  public final LinearLayout locationPermissionContainer;

  /**
   * This is always the same LinearLayout object as rootView, because bind passes the root for both
   * constructor arguments.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView tvLocationPermissionAlertDesc;

  @NonNull
  public final TextView tvVpnLocationDesc;

  @NonNull
  public final TextView tvVpnLocationInfo;

  @NonNull
  public final TextView tvVpnLocationInfoDetails;

  @NonNull
  public final TextView tvVpnLocationIssueDetails;

  @NonNull
  public final TextView tvVpnLocationName;

  @NonNull
  public final TextView tvVpnLocationNameErrorText;

  @NonNull
  public final TextView tvVpnLocationTitle;

  @NonNull
  public final ImageView vpnHorizontalView;

  @NonNull
  public final TextView vpnInfoAction;

  @NonNull
  public final LinearLayout vpnLocationContainerLayout;

  @NonNull
  public final LinearLayout vpnLocationInfoContainer;

  @NonNull
  public final LinearLayout vpnLocationIssueContainer;

  /**
   * The parameters follow the same order as the lookups in bind, with the root given first and
   * again as parentView. They are stored without checks. The constructor is private and bind is
   * its only caller, so the non-null guarantee comes from bind's lookups.
   */
  private VpnLocationInfoSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVpnLocationIcon, @NonNull ImageView imgVpnLocationInfoRightArrow,
      @NonNull ImageView imgVpnLocationIssueRightArrow,
      @NonNull LinearLayout locationPermissionContainer, @NonNull LinearLayout parentView,
      @NonNull TextView tvLocationPermissionAlertDesc, @NonNull TextView tvVpnLocationDesc,
      @NonNull TextView tvVpnLocationInfo, @NonNull TextView tvVpnLocationInfoDetails,
      @NonNull TextView tvVpnLocationIssueDetails, @NonNull TextView tvVpnLocationName,
      @NonNull TextView tvVpnLocationNameErrorText, @NonNull TextView tvVpnLocationTitle,
      @NonNull ImageView vpnHorizontalView, @NonNull TextView vpnInfoAction,
      @NonNull LinearLayout vpnLocationContainerLayout,
      @NonNull LinearLayout vpnLocationInfoContainer,
      @NonNull LinearLayout vpnLocationIssueContainer) {
    this.rootView = rootView;
    this.imgVpnLocationIcon = imgVpnLocationIcon;
    this.imgVpnLocationInfoRightArrow = imgVpnLocationInfoRightArrow;
    this.imgVpnLocationIssueRightArrow = imgVpnLocationIssueRightArrow;
    this.locationPermissionContainer = locationPermissionContainer;
    this.parentView = parentView;
    this.tvLocationPermissionAlertDesc = tvLocationPermissionAlertDesc;
    this.tvVpnLocationDesc = tvVpnLocationDesc;
    this.tvVpnLocationInfo = tvVpnLocationInfo;
    this.tvVpnLocationInfoDetails = tvVpnLocationInfoDetails;
    this.tvVpnLocationIssueDetails = tvVpnLocationIssueDetails;
    this.tvVpnLocationName = tvVpnLocationName;
    this.tvVpnLocationNameErrorText = tvVpnLocationNameErrorText;
    this.tvVpnLocationTitle = tvVpnLocationTitle;
    this.vpnHorizontalView = vpnHorizontalView;
    this.vpnInfoAction = vpnInfoAction;
    this.vpnLocationContainerLayout = vpnLocationContainerLayout;
    this.vpnLocationInfoContainer = vpnLocationInfoContainer;
    this.vpnLocationIssueContainer = vpnLocationIssueContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpnLocationInfoSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpnLocationInfoSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and is added by addView only when attachToParent is true.
    // Passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.vpn_location_info_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpnLocationInfoSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it identifies exactly the child that was
    // not found. For example, if tv_vpn_location_info_details were absent, the seven lookups
    // before it would have succeeded and the message would name that id.
    missingId: {
      id = R.id.img_vpn_location_icon;
      ImageView imgVpnLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVpnLocationIcon == null) {
        break missingId;
      }

      id = R.id.img_vpn_location_info_right_arrow;
      ImageView imgVpnLocationInfoRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgVpnLocationInfoRightArrow == null) {
        break missingId;
      }

      id = R.id.img_vpn_location_issue_right_arrow;
      ImageView imgVpnLocationIssueRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgVpnLocationIssueRightArrow == null) {
        break missingId;
      }

      id = R.id.locationPermissionContainer;
      LinearLayout locationPermissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionContainer == null) {
        break missingId;
      }

      // The root view itself is exposed as parentView.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.tvLocationPermissionAlertDesc;
      TextView tvLocationPermissionAlertDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermissionAlertDesc == null) {
        break missingId;
      }

      id = R.id.tv_vpn_location_desc;
      TextView tvVpnLocationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnLocationDesc == null) {
        break missingId;
      }

      id = R.id.tv_vpn_location_info;
      TextView tvVpnLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnLocationInfo == null) {
        break missingId;
      }

      id = R.id.tv_vpn_location_info_details;
      TextView tvVpnLocationInfoDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnLocationInfoDetails == null) {
        break missingId;
      }

      id = R.id.tv_vpn_location_issue_details;
      TextView tvVpnLocationIssueDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnLocationIssueDetails == null) {
        break missingId;
      }

      id = R.id.tvVpnLocationName;
      TextView tvVpnLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnLocationName == null) {
        break missingId;
      }

      id = R.id.tvVpnLocationName_error_text;
      TextView tvVpnLocationNameErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnLocationNameErrorText == null) {
        break missingId;
      }

      id = R.id.tv_vpn_location_title;
      TextView tvVpnLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnLocationTitle == null) {
        break missingId;
      }

      // The field is declared as an ImageView, so the element with this id must be that widget
      // type for the generic lookup's result to be assigned. Otherwise a ClassCastException is
      // thrown instead of the missing-id error.
      id = R.id.vpn_horizontal_view;
      ImageView vpnHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (vpnHorizontalView == null) {
        break missingId;
      }

      id = R.id.vpn_info_action;
      TextView vpnInfoAction = ViewBindings.findChildViewById(rootView, id);
      if (vpnInfoAction == null) {
        break missingId;
      }

      // The three trailing lookups resolve nested LinearLayout containers. Because they are
      // checked last, a layout missing both a container and an earlier text view reports the text
      // view.
      id = R.id.vpn_location_container_layout;
      LinearLayout vpnLocationContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpnLocationContainerLayout == null) {
        break missingId;
      }

      id = R.id.vpn_location_info_container;
      LinearLayout vpnLocationInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpnLocationInfoContainer == null) {
        break missingId;
      }

      id = R.id.vpn_location_issue_container;
      LinearLayout vpnLocationIssueContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpnLocationIssueContainer == null) {
        break missingId;
      }

      // If the inflated root is not a LinearLayout, the earlier cast for parentView has already
      // thrown ClassCastException, so this cast only runs on a LinearLayout root.
      return new VpnLocationInfoSheetBinding((LinearLayout) rootView, imgVpnLocationIcon,
          imgVpnLocationInfoRightArrow, imgVpnLocationIssueRightArrow, locationPermissionContainer,
          parentView, tvLocationPermissionAlertDesc, tvVpnLocationDesc, tvVpnLocationInfo,
          tvVpnLocationInfoDetails, tvVpnLocationIssueDetails, tvVpnLocationName,
          tvVpnLocationNameErrorText, tvVpnLocationTitle, vpnHorizontalView, vpnInfoAction,
          vpnLocationContainerLayout, vpnLocationInfoContainer, vpnLocationIssueContainer);
    }
    // Resolving the name needs the root's Resources, and it lets the error text carry the readable
    // id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

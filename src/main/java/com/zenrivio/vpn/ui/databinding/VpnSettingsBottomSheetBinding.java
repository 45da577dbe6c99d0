/*
 * Binds the VPN settings bottom sheet layout to typed fields, so callers can reach each child view
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up nine child views by id in a fixed order and hands them, with the root, to the
 * private constructor. If any child is absent, bind stops at the first missing one and throws with
 * that id's resource name, so a binding is only built when every field has a view.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

/**
 * Holds the root and nine child views, all final and set once by the constructor, which only bind
 * calls.
 */
public final class VpnSettingsBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * LinearLayout, so the layout's root element must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * imgVpnIcon and vpnSwitchView are Lottie animation views, so callers can drive animations in
   * them rather than only set static images.
   */
  @NonNull
  public final LottieAnimationView imgVpnIcon;

  @NonNull
  public final ImageView imgVpnSettingStatus;

  @NonNull
  public final LinearLayout vpnOnOffLayout;

  @NonNull
  public final TextView vpnSettingText;

  @NonNull
  public final LinearLayout vpnSettingsLayout;

  @NonNull
  public final TextView vpnSettingsStatusDesc;

  @NonNull
  public final TextView vpnSettingsStatusText;

  @NonNull
  public final TextView vpnSettingsStatusTitle;

  @NonNull
  public final LottieAnimationView vpnSwitchView;

  private VpnSettingsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView imgVpnIcon, @NonNull ImageView imgVpnSettingStatus,
      @NonNull LinearLayout vpnOnOffLayout, @NonNull TextView vpnSettingText,
      @NonNull LinearLayout vpnSettingsLayout, @NonNull TextView vpnSettingsStatusDesc,
      @NonNull TextView vpnSettingsStatusText, @NonNull TextView vpnSettingsStatusTitle,
      @NonNull LottieAnimationView vpnSwitchView) {
    this.rootView = rootView;
    this.imgVpnIcon = imgVpnIcon;
    this.imgVpnSettingStatus = imgVpnSettingStatus;
    this.vpnOnOffLayout = vpnOnOffLayout;
    this.vpnSettingText = vpnSettingText;
    this.vpnSettingsLayout = vpnSettingsLayout;
    this.vpnSettingsStatusDesc = vpnSettingsStatusDesc;
    this.vpnSettingsStatusText = vpnSettingsStatusText;
    this.vpnSettingsStatusTitle = vpnSettingsStatusTitle;
    this.vpnSwitchView = vpnSwitchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root element's layout params are not
   * resolved against any container.
   */
  @NonNull
  public static VpnSettingsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpnSettingsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // explicit addView below does the attaching; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.vpn_settings_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpnSettingsBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that on a break it still holds the id that was not found;
      // for example, if img_vpn_icon is found but img_vpn_setting_status is not, the exception
      // names img_vpn_setting_status.
      id = R.id.img_vpn_icon;
      LottieAnimationView imgVpnIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVpnIcon == null) {
        break missingId;
      }

      id = R.id.img_vpn_setting_status;
      ImageView imgVpnSettingStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgVpnSettingStatus == null) {
        break missingId;
      }

      id = R.id.vpn_on_off_layout;
      LinearLayout vpnOnOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpnOnOffLayout == null) {
        break missingId;
      }

      id = R.id.vpn_setting_text;
      TextView vpnSettingText = ViewBindings.findChildViewById(rootView, id);
      if (vpnSettingText == null) {
        break missingId;
      }

      id = R.id.vpn_settings_layout;
      LinearLayout vpnSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpnSettingsLayout == null) {
        break missingId;
      }

      id = R.id.vpn_settings_status_desc;
      TextView vpnSettingsStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (vpnSettingsStatusDesc == null) {
        break missingId;
      }

      id = R.id.vpn_settings_status_text;
      TextView vpnSettingsStatusText = ViewBindings.findChildViewById(rootView, id);
      if (vpnSettingsStatusText == null) {
        break missingId;
      }

      id = R.id.vpn_settings_status_title;
      TextView vpnSettingsStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (vpnSettingsStatusTitle == null) {
        break missingId;
      }

      id = R.id.vpnSwitchView;
      LottieAnimationView vpnSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (vpnSwitchView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast needs the view passed to
      // bind to be a LinearLayout.
      return new VpnSettingsBottomSheetBinding((LinearLayout) rootView, imgVpnIcon,
          imgVpnSettingStatus, vpnOnOffLayout, vpnSettingText, vpnSettingsLayout,
          vpnSettingsStatusDesc, vpnSettingsStatusText, vpnSettingsStatusTitle, vpnSwitchView);
    }
    // Only reached through a break, so id holds the missing view's id, and getResourceName turns
    // it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

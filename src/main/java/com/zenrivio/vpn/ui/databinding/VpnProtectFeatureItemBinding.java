/*
 * Wraps an inflated vpn_protect_feature_item layout in an object with typed fields for its icon,
 * title, description and divider. The inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by id and either returns the binding or throws, naming the first view
 * it could not find. getRoot hands back the outer LinearLayout.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;
import com.zenrivio.vpn.ui.R;

public final class VpnProtectFeatureItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVpnProtectIcon;

  @NonNull
  public final TextView tvVpnProtectDesc;

  @NonNull
  public final TextView tvVpnProtectTitle;

  @NonNull
  public final View vpnDividerLine;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private VpnProtectFeatureItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVpnProtectIcon, @NonNull TextView tvVpnProtectDesc,
      @NonNull TextView tvVpnProtectTitle, @NonNull View vpnDividerLine) {
    this.rootView = rootView;
    this.imgVpnProtectIcon = imgVpnProtectIcon;
    this.tvVpnProtectDesc = tvVpnProtectDesc;
    this.tvVpnProtectTitle = tvVpnProtectTitle;
    this.vpnDividerLine = vpnDividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpnProtectFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpnProtectFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the inflated root rather than the parent. Attaching is done separately
    // by addView, so parent must be non-null whenever attachToParent is true.
    android.view.View root = inflater.inflate(R.layout.vpn_protect_feature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpnProtectFeatureItemBinding bind(@NonNull android.view.View rootView) {
    // id is set before each lookup, so after a break it holds the id of the view that was not
    // found and the error can name it.
    int id;
    missingId: {
      id = R.id.img_vpn_protect_icon;
      // findChildViewById searches the root's descendants, so each of these views must sit below
      // the root LinearLayout.
      ImageView imgVpnProtectIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVpnProtectIcon == null) {
        break missingId;
      }

      id = R.id.tv_vpn_protect_desc;
      TextView tvVpnProtectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnProtectDesc == null) {
        break missingId;
      }

      id = R.id.tv_vpn_protect_title;
      TextView tvVpnProtectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnProtectTitle == null) {
        break missingId;
      }

      id = R.id.vpn_divider_line;
      View vpnDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vpnDividerLine == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout of this widget type; otherwise it
      // throws ClassCastException.
      return new VpnProtectFeatureItemBinding((LinearLayout) rootView, imgVpnProtectIcon,
          tvVpnProtectDesc, tvVpnProtectTitle, vpnDividerLine);
    }
    // getResourceName turns the int id into the resource's full name, so the message reports a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

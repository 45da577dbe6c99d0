/*
 * Typed view holder for the vpn_ar_not_enabled_layout resource, with a LinearLayout root and four
 * required children kept in final fields. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up each child by id and builds the holder through the private
 * constructor. If any lookup returns null, bind throws a NullPointerException naming that id, so
 * no holder with a null field is ever built.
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

public final class VpnArNotEnabledLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arNotEnabledDesc;

  @NonNull
  public final ImageView arNotEnabledIcon;

  @NonNull
  public final TextView arNotEnabledTitle;

  @NonNull
  public final MaterialButton btnEnableAr;

  private VpnArNotEnabledLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arNotEnabledDesc, @NonNull ImageView arNotEnabledIcon,
      @NonNull TextView arNotEnabledTitle, @NonNull MaterialButton btnEnableAr) {
    this.rootView = rootView;
    this.arNotEnabledDesc = arNotEnabledDesc;
    this.arNotEnabledIcon = arNotEnabledIcon;
    this.arNotEnabledTitle = arNotEnabledTitle;
    this.btnEnableAr = btnEnableAr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpnArNotEnabledLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpnArNotEnabledLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the root is added
    // here by addView, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.vpn_ar_not_enabled_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpnArNotEnabledLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a failing one breaks out of the labeled block while id still
    // holds its resource id. For example, a missing icon leaves id at R.id.ar_not_enabled_icon
    // even though the description was found.
    missingId: {
      id = R.id.ar_not_enabled_desc;
      TextView arNotEnabledDesc = ViewBindings.findChildViewById(rootView, id);
      if (arNotEnabledDesc == null) {
        break missingId;
      }

      id = R.id.ar_not_enabled_icon;
      ImageView arNotEnabledIcon = ViewBindings.findChildViewById(rootView, id);
      if (arNotEnabledIcon == null) {
        break missingId;
      }

      id = R.id.ar_not_enabled_title;
      TextView arNotEnabledTitle = ViewBindings.findChildViewById(rootView, id);
      if (arNotEnabledTitle == null) {
        break missingId;
      }

      id = R.id.btn_enable_ar;
      MaterialButton btnEnableAr = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableAr == null) {
        break missingId;
      }

      return new VpnArNotEnabledLayoutBinding((LinearLayout) rootView, arNotEnabledDesc,
          arNotEnabledIcon, arNotEnabledTitle, btnEnableAr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

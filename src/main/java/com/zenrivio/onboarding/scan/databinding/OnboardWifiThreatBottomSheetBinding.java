/*
 * Binds the onboard_wifi_threat_bottom_sheet layout, whose root is a NestedScrollView. The holder
 * exposes two buttons, a container linear layout, a threat-type text and an image. Both inflate
 * methods create the root and optionally attach it, then call bind, which checks each child ID in
 * order. bind either returns a fully populated holder or throws an exception that names the first
 * missing ID.
 */
package com.zenrivio.onboarding.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.zenrivio.onboarding.scan.R;

public final class OnboardWifiThreatBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the scroll view type rather than plain
   * View.
   */
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final MaterialButton gotItBtn;

  @NonNull
  public final MaterialButton ignoreThisBtn;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView tvThreatTypeName;

  @NonNull
  public final ImageView vpnHorizontalView;

  private OnboardWifiThreatBottomSheetBinding(@NonNull NestedScrollView root,
      @NonNull MaterialButton gotItBtn, @NonNull MaterialButton ignoreThisBtn,
      @NonNull LinearLayout parentView, @NonNull TextView tvThreatTypeName,
      @NonNull ImageView vpnHorizontalView) {
    this.root = root;
    this.gotItBtn = gotItBtn;
    this.ignoreThisBtn = ignoreThisBtn;
    this.parentView = parentView;
    this.tvThreatTypeName = tvThreatTypeName;
    this.vpnHorizontalView = vpnHorizontalView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static OnboardWifiThreatBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardWifiThreatBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view while still letting parent supply
    // layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.onboard_wifi_threat_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardWifiThreatBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so whichever break fires, the value left behind is the ID
    // that returned null.
    missingId: {
      id = R.id.gotItBtn;
      MaterialButton gotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtn == null) {
        break missingId;
      }

      id = R.id.ignoreThisBtn;
      MaterialButton ignoreThisBtn = ViewBindings.findChildViewById(rootView, id);
      if (ignoreThisBtn == null) {
        break missingId;
      }

      id = R.id.parentView;
      LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.tvThreatTypeName;
      TextView tvThreatTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThreatTypeName == null) {
        break missingId;
      }

      // The field name vpnHorizontalView is taken from the layout ID vpn_horizontal_view.
      id = R.id.vpn_horizontal_view;
      ImageView vpnHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (vpnHorizontalView == null) {
        break missingId;
      }

      // This cast succeeds only when the layout's root really is a NestedScrollView; otherwise
      // ClassCastException is thrown here.
      return new OnboardWifiThreatBottomSheetBinding((NestedScrollView) rootView, gotItBtn,
          ignoreThisBtn, parentView, tvThreatTypeName, vpnHorizontalView);
    }
    // For example, if ignoreThisBtn is missing, the loop never reaches parentView, and the message
    // ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

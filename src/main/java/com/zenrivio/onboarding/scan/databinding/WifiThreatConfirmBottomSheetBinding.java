/*
 * Holds typed references to the views of the Wi-Fi threat confirm bottom sheet: two buttons, a
 * container, a text view and an image view under a NestedScrollView root. Both inflate methods end
 * in bind, which looks up the five children by id in order. bind throws on the first one that is
 * absent and only then calls the private constructor, so each public field is non-null.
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

public final class WifiThreatConfirmBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton ignoreThreatBtn;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView tvThreatTypeName;

  @NonNull
  public final ImageView vpnHorizontalView;

  /**
   * Stores the views that bind found without checking them, since bind is the only caller and has
   * already rejected nulls.
   */
  private WifiThreatConfirmBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton cancelBtn, @NonNull MaterialButton ignoreThreatBtn,
      @NonNull LinearLayout parentView, @NonNull TextView tvThreatTypeName,
      @NonNull ImageView vpnHorizontalView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.ignoreThreatBtn = ignoreThreatBtn;
    this.parentView = parentView;
    this.tvThreatTypeName = tvThreatTypeName;
    this.vpnHorizontalView = vpnHorizontalView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiThreatConfirmBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiThreatConfirmBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the sheet root itself; parent only
    // supplies layout params, and attaching happens next when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.wifi_threat_confirm_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiThreatConfirmBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // cancelBtn is checked first, so if it and any later view are both missing, only cancelBtn's
      // id is reported.
      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.ignoreThreatBtn;
      MaterialButton ignoreThreatBtn = ViewBindings.findChildViewById(rootView, id);
      if (ignoreThreatBtn == null) {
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

      id = R.id.vpn_horizontal_view;
      ImageView vpnHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (vpnHorizontalView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a NestedScrollView.
      return new WifiThreatConfirmBottomSheetBinding((NestedScrollView) rootView, cancelBtn,
          ignoreThreatBtn, parentView, tvThreatTypeName, vpnHorizontalView);
    }
    // Resolves the failing numeric id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout inflated from wifi_threat_bottom_sheet: a NestedScrollView root containing a
 * LinearLayout, a text view, two buttons and an image. inflate always builds the view detached and
 * then adds it to the parent only when asked. bind resolves the five required children by id and
 * throws a NullPointerException with the resource name of the first one not found.
 */
package com.zenrivio.vsm.ui.databinding;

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
import com.zenrivio.vsm.ui.R;

public final class WifiThreatBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A child LinearLayout found by id inside the root, distinct from the root itself.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final MaterialButton switchSecureNtwkBtn;

  @NonNull
  public final TextView tvThreatTypeName;

  @NonNull
  public final MaterialButton useMobileNtwBtn;

  @NonNull
  public final ImageView vpnHorizontalView;

  /**
   * Private so that instances exist only after bind has found every view.
   */
  private WifiThreatBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout parentView, @NonNull MaterialButton switchSecureNtwkBtn,
      @NonNull TextView tvThreatTypeName, @NonNull MaterialButton useMobileNtwBtn,
      @NonNull ImageView vpnHorizontalView) {
    this.rootView = rootView;
    this.parentView = parentView;
    this.switchSecureNtwkBtn = switchSecureNtwkBtn;
    this.tvThreatTypeName = tvThreatTypeName;
    this.useMobileNtwBtn = useMobileNtwBtn;
    this.vpnHorizontalView = vpnHorizontalView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiThreatBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiThreatBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so a parent is required whenever
    // attaching.
    View root = inflater.inflate(R.layout.wifi_threat_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiThreatBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with its id kept for the
    // message.
    missingId: {
      id = R.id.parentView;
      LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.switchSecureNtwkBtn;
      MaterialButton switchSecureNtwkBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchSecureNtwkBtn == null) {
        break missingId;
      }

      id = R.id.tvThreatTypeName;
      TextView tvThreatTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThreatTypeName == null) {
        break missingId;
      }

      id = R.id.useMobileNtwBtn;
      MaterialButton useMobileNtwBtn = ViewBindings.findChildViewById(rootView, id);
      if (useMobileNtwBtn == null) {
        break missingId;
      }

      // The id vpn_horizontal_view is stored in the camel-cased field vpnHorizontalView.
      id = R.id.vpn_horizontal_view;
      ImageView vpnHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (vpnHorizontalView == null) {
        break missingId;
      }

      // The cast assumes the root view is a NestedScrollView.
      return new WifiThreatBottomSheetBinding((NestedScrollView) rootView, parentView,
          switchSecureNtwkBtn, tvThreatTypeName, useMobileNtwBtn, vpnHorizontalView);
    }
    // getResourceName converts the failing numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

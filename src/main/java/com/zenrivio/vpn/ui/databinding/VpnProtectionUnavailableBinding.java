/*
 * Binds the vpn_protection_unavailable layout, a LinearLayout root holding two images, a nested
 * LinearLayout, three text views and a got-it button. inflate creates the tree and hands it to
 * bind. bind looks up six descendants by id in a fixed order and either returns the binding or
 * throws, naming the first absent view. parentView and getRoot both give the root itself.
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

public final class VpnProtectionUnavailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView10;

  /**
   * Not a separate view: bind assigns the root LinearLayout here, the same object as rootView.
   */
  @NonNull
  public final LinearLayout parentView;

  /**
   * The view with id relativeLayout2 is read as this LinearLayout type, so the layout must declare
   * it with that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout relativeLayout2;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textViewVpnProtectionUnavailable1;

  @NonNull
  public final TextView textViewVpnProtectionUnavailable2;

  @NonNull
  public final ImageView vpnHorizontalView;

  @NonNull
  public final MaterialButton vpnProtectionUnavailableGotIt;

  /**
   * Private; bind is the only caller, so all eight fields are known to be non-null.
   */
  private VpnProtectionUnavailableBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView10, @NonNull LinearLayout parentView,
      @NonNull LinearLayout relativeLayout2, @NonNull TextView textView11,
      @NonNull TextView textViewVpnProtectionUnavailable1,
      @NonNull TextView textViewVpnProtectionUnavailable2, @NonNull ImageView vpnHorizontalView,
      @NonNull MaterialButton vpnProtectionUnavailableGotIt) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.parentView = parentView;
    this.relativeLayout2 = relativeLayout2;
    this.textView11 = textView11;
    this.textViewVpnProtectionUnavailable1 = textViewVpnProtectionUnavailable1;
    this.textViewVpnProtectionUnavailable2 = textViewVpnProtectionUnavailable2;
    this.vpnHorizontalView = vpnHorizontalView;
    this.vpnProtectionUnavailableGotIt = vpnProtectionUnavailableGotIt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpnProtectionUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpnProtectionUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent,
    // yet returns the root rather than parent.
    View root = inflater.inflate(R.layout.vpn_protection_unavailable, parent, false);
    if (attachToParent) {
      // Adds the returned root to parent; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpnProtectionUnavailableBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it identifies the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      // Taken directly because findChildViewById only searches below rootView and could never
      // return the root itself.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.relativeLayout2;
      LinearLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      // Lookups stop at the first failure; later ids are not checked, so only one missing view is
      // reported per call.
      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView_vpn_protection_unavailable_1;
      TextView textViewVpnProtectionUnavailable1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewVpnProtectionUnavailable1 == null) {
        break missingId;
      }

      id = R.id.textView_vpn_protection_unavailable_2;
      TextView textViewVpnProtectionUnavailable2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewVpnProtectionUnavailable2 == null) {
        break missingId;
      }

      id = R.id.vpn_horizontal_view;
      ImageView vpnHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (vpnHorizontalView == null) {
        break missingId;
      }

      id = R.id.vpn_protection_unavailable_got_it;
      MaterialButton vpnProtectionUnavailableGotIt = ViewBindings.findChildViewById(rootView, id);
      if (vpnProtectionUnavailableGotIt == null) {
        break missingId;
      }

      // The root appears twice in the result: once as rootView for getRoot and once as the public
      // parentView field.
      return new VpnProtectionUnavailableBinding((LinearLayout) rootView, imageView10, parentView,
          relativeLayout2, textView11, textViewVpnProtectionUnavailable1,
          textViewVpnProtectionUnavailable2, vpnHorizontalView, vpnProtectionUnavailableGotIt);
    }
    // Trace: if textView11 is absent, the block breaks with id = R.id.textView11, and the
    // exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the VPN setup error screen layout to typed fields. inflate hands the inflated
 * root to bind, which checks each child in a fixed order and throws NullPointerException naming
 * the first absent id. Because of that check, the private constructor only ever receives views
 * that were found, with the toolbar wrapped in its own nested binding.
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
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

/**
 * Immutable holder created only through inflate or bind; getRoot returns the RelativeLayout that
 * bind passed in.
 */
public final class FragmentVpnSetupErrorScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final MaterialButton btnWillDoLater;

  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView vpnErrorDesc1;

  @NonNull
  public final TextView vpnErrorDesc2;

  @NonNull
  public final TextView vpnErrorDesc3;

  @NonNull
  public final ImageView vpnErrorIcon;

  @NonNull
  public final TextView vpnErrorTitle;

  private FragmentVpnSetupErrorScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnTryAgain, @NonNull MaterialButton btnWillDoLater,
      @NonNull PpsToolbarBinding toolbar, @NonNull TextView vpnErrorDesc1,
      @NonNull TextView vpnErrorDesc2, @NonNull TextView vpnErrorDesc3,
      @NonNull ImageView vpnErrorIcon, @NonNull TextView vpnErrorTitle) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.btnWillDoLater = btnWillDoLater;
    this.toolbar = toolbar;
    this.vpnErrorDesc1 = vpnErrorDesc1;
    this.vpnErrorDesc2 = vpnErrorDesc2;
    this.vpnErrorDesc3 = vpnErrorDesc3;
    this.vpnErrorIcon = vpnErrorIcon;
    this.vpnErrorTitle = vpnErrorTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVpnSetupErrorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVpnSetupErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off so that the root is returned. A true attachToParent then adds
    // the root to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_vpn_setup_error_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be this layout's RelativeLayout root, because it is cast without a check
   * when the binding is built.
   */
  @NonNull
  public static FragmentVpnSetupErrorScreenBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Order decides what is reported: with both btnTryAgain and vpnErrorTitle absent, the
      // exception names btnTryAgain.
      id = R.id.btnTryAgain;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.btnWillDoLater;
      MaterialButton btnWillDoLater = ViewBindings.findChildViewById(rootView, id);
      if (btnWillDoLater == null) {
        break missingId;
      }

      // Found as a plain View and checked here, then wrapped in a nested binding before the
      // description views are looked up.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.vpnErrorDesc1;
      TextView vpnErrorDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (vpnErrorDesc1 == null) {
        break missingId;
      }

      id = R.id.vpnErrorDesc2;
      TextView vpnErrorDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (vpnErrorDesc2 == null) {
        break missingId;
      }

      id = R.id.vpnErrorDesc3;
      TextView vpnErrorDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (vpnErrorDesc3 == null) {
        break missingId;
      }

      id = R.id.vpnErrorIcon;
      ImageView vpnErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (vpnErrorIcon == null) {
        break missingId;
      }

      id = R.id.vpnErrorTitle;
      TextView vpnErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (vpnErrorTitle == null) {
        break missingId;
      }

      return new FragmentVpnSetupErrorScreenBinding((RelativeLayout) rootView, btnTryAgain,
          btnWillDoLater, binding_toolbar, vpnErrorDesc1, vpnErrorDesc2, vpnErrorDesc3, vpnErrorIcon,
          vpnErrorTitle);
    }
    // Only a break reaches this line, with id still set to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

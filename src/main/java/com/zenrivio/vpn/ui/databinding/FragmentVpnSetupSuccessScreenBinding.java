/*
 * Binds the fragment_vpn_setup_success_screen layout, a RelativeLayout root holding buttons, text
 * views, an image, a CardView group, a ConstraintLayout and an included toolbar. The inflate
 * overloads hand the new tree to bind. bind resolves eleven child IDs in a fixed order, wraps the
 * toolbar view in a PpsToolbarBinding and builds a binding whose fields are final. The first ID it
 * cannot find is reported in a NullPointerException. The root itself fills two fields, rootView
 * and relativeLayout3.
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
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

public final class FragmentVpnSetupSuccessScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton gotIt;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView locationPermissionDesc;

  @NonNull
  public final CardView locationPermissionLayout;

  @NonNull
  public final TextView locationPermissionTitle;

  @NonNull
  public final MaterialButton mayBeLater;

  /**
   * Not looked up: bind passes the cast root here, so this is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * Typed as ConstraintLayout, as found under R.id.relativeLayout4 in bind.
   */
  @NonNull
  public final ConstraintLayout relativeLayout4;

  @NonNull
  public final MaterialButton setupAutoConnect;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  /**
   * A nested binding over the included toolbar view, not the view itself.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  /**
   * Private; bind is the only caller, and it passes arguments in this declared order, so both
   * RelativeLayout parameters receive the root.
   */
  private FragmentVpnSetupSuccessScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton gotIt, @NonNull ImageView imageView10,
      @NonNull TextView locationPermissionDesc, @NonNull CardView locationPermissionLayout,
      @NonNull TextView locationPermissionTitle, @NonNull MaterialButton mayBeLater,
      @NonNull RelativeLayout relativeLayout3, @NonNull ConstraintLayout relativeLayout4,
      @NonNull MaterialButton setupAutoConnect, @NonNull TextView textView11,
      @NonNull TextView textView13, @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.gotIt = gotIt;
    this.imageView10 = imageView10;
    this.locationPermissionDesc = locationPermissionDesc;
    this.locationPermissionLayout = locationPermissionLayout;
    this.locationPermissionTitle = locationPermissionTitle;
    this.mayBeLater = mayBeLater;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.setupAutoConnect = setupAutoConnect;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVpnSetupSuccessScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVpnSetupSuccessScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand, so bind always receives the layout's
    // own root rather than the parent; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_vpn_setup_success_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root containing all eleven IDs; lookups stop at the first one that
   * is absent.
   */
  @NonNull
  public static FragmentVpnSetupSuccessScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Example: if every view up to may_be_later resolves but relativeLayout4 is absent, the break
    // leaves id as R.id.relativeLayout4, and later IDs such as setup_auto_connect and toolbar are
    // never checked.
    missingId: {
      id = R.id.got_it;
      MaterialButton gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.location_permission_desc;
      TextView locationPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionDesc == null) {
        break missingId;
      }

      id = R.id.location_permission_layout;
      CardView locationPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionLayout == null) {
        break missingId;
      }

      id = R.id.location_permission_title;
      TextView locationPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionTitle == null) {
        break missingId;
      }

      id = R.id.may_be_later;
      MaterialButton mayBeLater = ViewBindings.findChildViewById(rootView, id);
      if (mayBeLater == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      ConstraintLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.setup_auto_connect;
      MaterialButton setupAutoConnect = ViewBindings.findChildViewById(rootView, id);
      if (setupAutoConnect == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, because it only serves as the root handed to the toolbar binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the toolbar view is found, so an absent toolbar is reported under its own
      // ID before PpsToolbarBinding.bind is reached.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // The cast happens only once every lookup succeeds, and the root is passed again in the
      // relativeLayout3 slot.
      return new FragmentVpnSetupSuccessScreenBinding((RelativeLayout) rootView, gotIt, imageView10,
          locationPermissionDesc, locationPermissionLayout, locationPermissionTitle, mayBeLater,
          (RelativeLayout) rootView, relativeLayout4, setupAutoConnect, textView11, textView13,
          binding_toolbar);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the kill-switch error bottom sheet from
 * fragment_kill_switch_error_bottom_sheet: two buttons, a title, a description and an image under
 * a linear-layout root. bind looks up five children by id, reuses the root itself as parentView
 * without any lookup, and returns the binding or throws naming the first id not found.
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

public final class FragmentKillSwitchErrorBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelRestartVpnBtn;

  @NonNull
  public final TextView desc;

  /**
   * Refers to the same object as rootView, so it can never cause a missing-view error, and changes
   * made through it act on the root.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final MaterialButton restartVpnBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vpnHorizontalView;

  private FragmentKillSwitchErrorBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelRestartVpnBtn, @NonNull TextView desc,
      @NonNull LinearLayout parentView, @NonNull MaterialButton restartVpnBtn,
      @NonNull TextView title, @NonNull ImageView vpnHorizontalView) {
    this.rootView = rootView;
    this.cancelRestartVpnBtn = cancelRestartVpnBtn;
    this.desc = desc;
    this.parentView = parentView;
    this.restartVpnBtn = restartVpnBtn;
    this.title = title;
    this.vpnHorizontalView = vpnHorizontalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKillSwitchErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKillSwitchErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root; addView below attaches it only when asked,
    // and a null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_kill_switch_error_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKillSwitchErrorBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id, which the
    // error path then turns into a name.
    missingId: {
      id = R.id.cancelRestartVpnBtn;
      MaterialButton cancelRestartVpnBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelRestartVpnBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The root layout doubles as parentView.
      LinearLayout parentView = (LinearLayout) rootView;

      // parentView came from a cast and not a lookup, so id still held desc until this line moves
      // it on to restartVpnBtn before the next check.
      id = R.id.restartVpnBtn;
      MaterialButton restartVpnBtn = ViewBindings.findChildViewById(rootView, id);
      if (restartVpnBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vpn_horizontal_view;
      ImageView vpnHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (vpnHorizontalView == null) {
        break missingId;
      }

      // Receives the root twice, as rootView and as parentView; a root of any other type would
      // already have thrown ClassCastException at the parentView cast above.
      return new FragmentKillSwitchErrorBottomSheetBinding((LinearLayout) rootView,
          cancelRestartVpnBtn, desc, parentView, restartVpnBtn, title, vpnHorizontalView);
    }
    // Example: if only restartVpnBtn is missing, cancelRestartVpnBtn and desc pass, parentView is
    // taken from the root, and the message names restartVpnBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the Wi-Fi instruction screen built from
 * fragment_disconnect_wifi_instructions: a button, a scroll view, several text views and a toolbar
 * under a relative-layout root. Both inflate overloads end in bind. bind checks the children one
 * by one in a fixed order, builds the nested toolbar binding once the toolbar view is found, and
 * passes all of it to the private constructor. A missing child stops the lookups and is reported
 * by resource name.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

public final class FragmentDisconnectWifiInstructionsBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out as the widget RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnInstructionsGotIt;

  /**
   * The platform ScrollView, while the text views and button here come from the widget package.
   */
  @NonNull
  public final ScrollView idbScrollView;

  @NonNull
  public final TextView instructionFour;

  @NonNull
  public final TextView instructionOne;

  @NonNull
  public final TextView instructionTwo;

  /**
   * Nested binding for the toolbar, built from the view found under R.id.toolbar.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvTakeDeepLabel;

  @NonNull
  public final TextView tvWifiNotConnected;

  @NonNull
  public final TextView unsafeWifiTitle;

  private FragmentDisconnectWifiInstructionsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnInstructionsGotIt, @NonNull ScrollView idbScrollView,
      @NonNull TextView instructionFour, @NonNull TextView instructionOne,
      @NonNull TextView instructionTwo, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView tvTakeDeepLabel, @NonNull TextView tvWifiNotConnected,
      @NonNull TextView unsafeWifiTitle) {
    this.rootView = rootView;
    this.btnInstructionsGotIt = btnInstructionsGotIt;
    this.idbScrollView = idbScrollView;
    this.instructionFour = instructionFour;
    this.instructionOne = instructionOne;
    this.instructionTwo = instructionTwo;
    this.toolbar = toolbar;
    this.tvTakeDeepLabel = tvTakeDeepLabel;
    this.tvWifiNotConnected = tvWifiNotConnected;
    this.unsafeWifiTitle = unsafeWifiTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisconnectWifiInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters apply and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisconnectWifiInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the inflater returns the layout root and not the parent; attaching is left
    // to addView below, which throws a NullPointerException if attachToParent is true but parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_disconnect_wifi_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisconnectWifiInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the
    // first child that was not found.
    missingId: {
      id = R.id.btnInstructionsGotIt;
      MaterialButton btnInstructionsGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnInstructionsGotIt == null) {
        break missingId;
      }

      id = R.id.idb_scrollView;
      ScrollView idbScrollView = ViewBindings.findChildViewById(rootView, id);
      if (idbScrollView == null) {
        break missingId;
      }

      id = R.id.instructionFour;
      TextView instructionFour = ViewBindings.findChildViewById(rootView, id);
      if (instructionFour == null) {
        break missingId;
      }

      id = R.id.instructionOne;
      TextView instructionOne = ViewBindings.findChildViewById(rootView, id);
      if (instructionOne == null) {
        break missingId;
      }

      id = R.id.instructionTwo;
      TextView instructionTwo = ViewBindings.findChildViewById(rootView, id);
      if (instructionTwo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is located as a plain view; only after the null check is it wrapped by the
      // toolbar binding's bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tv_take_deep_label;
      TextView tvTakeDeepLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeDeepLabel == null) {
        break missingId;
      }

      id = R.id.tv_wifi_not_connected;
      TextView tvWifiNotConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiNotConnected == null) {
        break missingId;
      }

      id = R.id.unsafe_wifi_title;
      TextView unsafeWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (unsafeWifiTitle == null) {
        break missingId;
      }

      // The cast requires the root to be the widget RelativeLayout and throws ClassCastException
      // otherwise, even after every lookup has succeeded.
      return new FragmentDisconnectWifiInstructionsBinding((RelativeLayout) rootView,
          btnInstructionsGotIt, idbScrollView, instructionFour, instructionOne, instructionTwo,
          binding_toolbar, tvTakeDeepLabel, tvWifiNotConnected, unsafeWifiTitle);
    }
    // Example: with btnInstructionsGotIt present but idb_scrollView absent, the second lookup
    // breaks and the message names idb_scrollView; the later views, the toolbar among them, are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of one permission-setup layout to final typed fields. The inflate methods create
 * the layout and pass its root to bind, and bind checks each of the layout's views in a fixed
 * order. A complete binding is returned only when every view is present; otherwise bind throws,
 * naming the first missing ID. Unlike the other bindings here, this layout has no nested toolbar
 * binding.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentNotificationPermissionSetupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView breachDetailTextview;

  @NonNull
  public final TextView breachDetailTextview1;

  @NonNull
  public final ImageView breachImage;

  @NonNull
  public final TextView breachTitle;

  @NonNull
  public final MaterialButton btnNoThanks;

  @NonNull
  public final MaterialButton btnTurnOnNotifications;

  @NonNull
  public final LinearLayout notificationBtnContainer;

  @NonNull
  public final ScrollView notificationContainer;

  /**
   * Reachable only through bind, which passes in views already checked to be non-null.
   */
  private FragmentNotificationPermissionSetupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView breachDetailTextview, @NonNull TextView breachDetailTextview1,
      @NonNull ImageView breachImage, @NonNull TextView breachTitle,
      @NonNull MaterialButton btnNoThanks, @NonNull MaterialButton btnTurnOnNotifications,
      @NonNull LinearLayout notificationBtnContainer,
      @NonNull ScrollView notificationContainer) {
    this.rootView = rootView;
    this.breachDetailTextview = breachDetailTextview;
    this.breachDetailTextview1 = breachDetailTextview1;
    this.breachImage = breachImage;
    this.breachTitle = breachTitle;
    this.btnNoThanks = btnNoThanks;
    this.btnTurnOnNotifications = btnTurnOnNotifications;
    this.notificationBtnContainer = notificationBtnContainer;
    this.notificationContainer = notificationContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationPermissionSetupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), leaving the view detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationPermissionSetupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the inflater returns the layout's own root, which bind
    // needs; any attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_notification_permission_setup, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationPermissionSetupBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block and is reported by ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below while id
    // keeps the failing resource ID.
    missingId: {
      id = R.id.breach_detail_textview;
      TextView breachDetailTextview = ViewBindings.findChildViewById(rootView, id);
      if (breachDetailTextview == null) {
        break missingId;
      }

      id = R.id.breach_detail_textview1;
      TextView breachDetailTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (breachDetailTextview1 == null) {
        break missingId;
      }

      id = R.id.breach_image;
      ImageView breachImage = ViewBindings.findChildViewById(rootView, id);
      if (breachImage == null) {
        break missingId;
      }

      id = R.id.breach_title;
      TextView breachTitle = ViewBindings.findChildViewById(rootView, id);
      if (breachTitle == null) {
        break missingId;
      }

      id = R.id.btnNoThanks;
      MaterialButton btnNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnNoThanks == null) {
        break missingId;
      }

      id = R.id.btnTurnOnNotifications;
      MaterialButton btnTurnOnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOnNotifications == null) {
        break missingId;
      }

      id = R.id.notificationBtnContainer;
      LinearLayout notificationBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationBtnContainer == null) {
        break missingId;
      }

      id = R.id.notificationContainer;
      // The scroll container is checked last; with all earlier views present, a missing
      // notificationContainer is the ID reported.
      ScrollView notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be the custom RelativeLayout; any other root
      // type throws ClassCastException instead of the missing-view error.
      return new FragmentNotificationPermissionSetupBinding((RelativeLayout) rootView,
          breachDetailTextview, breachDetailTextview1, breachImage, breachTitle, btnNoThanks,
          btnTurnOnNotifications, notificationBtnContainer, notificationContainer);
    }
    // Runs only after a break; for example, a missing btnNoThanks yields a message ending in that
    // ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

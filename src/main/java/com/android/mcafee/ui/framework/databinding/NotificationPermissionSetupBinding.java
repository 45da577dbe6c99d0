/*
 * Binds notification_permission_setup, a RelativeLayout screen with two buttons, a cancel image, a
 * permission image and three text views, to typed fields. Inflation always goes through bind,
 * which looks up seven children by id in a fixed order and throws naming the first one absent. One
 * field, parentView, is not looked up at all: it is the root itself. As a result, parentView and
 * getRoot() return the same object.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class NotificationPermissionSetupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnNoThanks;

  @NonNull
  public final MaterialButton btnTurnOnNotifications;

  @NonNull
  public final ImageView pageCancelImage;

  /**
   * Not a child view: bind assigns the root here, so code holding either reference changes the
   * same layout.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final TextView permissionDetailTextview;

  @NonNull
  public final ImageView permissionImage;

  @NonNull
  public final TextView permissionTitle;

  @NonNull
  public final TextView permissionTitleTextview1;

  /**
   * Private. bind is its only caller and passes the root twice, once as rootView and once as
   * parentView.
   */
  private NotificationPermissionSetupBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnNoThanks, @NonNull MaterialButton btnTurnOnNotifications,
      @NonNull ImageView pageCancelImage, @NonNull RelativeLayout parentView,
      @NonNull TextView permissionDetailTextview, @NonNull ImageView permissionImage,
      @NonNull TextView permissionTitle, @NonNull TextView permissionTitleTextview1) {
    this.rootView = rootView;
    this.btnNoThanks = btnNoThanks;
    this.btnTurnOnNotifications = btnTurnOnNotifications;
    this.pageCancelImage = pageCancelImage;
    this.parentView = parentView;
    this.permissionDetailTextview = permissionDetailTextview;
    this.permissionImage = permissionImage;
    this.permissionTitle = permissionTitle;
    this.permissionTitleTextview1 = permissionTitleTextview1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPermissionSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated unattached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPermissionSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root rather than parent. The
    // addView below then attaches it if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_permission_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPermissionSetupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id holds the one that was missing.
    int id;
    // When several ids are absent, only the first one in this order is reported.
    missingId: {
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

      id = R.id.page_cancel_image;
      ImageView pageCancelImage = ViewBindings.findChildViewById(rootView, id);
      if (pageCancelImage == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type fails with ClassCastException
      // only after the first three lookups have passed. If any of those three is missing, the
      // NullPointerException below is thrown instead.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.permission_detail_textview;
      TextView permissionDetailTextview = ViewBindings.findChildViewById(rootView, id);
      if (permissionDetailTextview == null) {
        break missingId;
      }

      id = R.id.permission_image;
      ImageView permissionImage = ViewBindings.findChildViewById(rootView, id);
      if (permissionImage == null) {
        break missingId;
      }

      id = R.id.permission_title;
      TextView permissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitle == null) {
        break missingId;
      }

      id = R.id.permission_title_textview1;
      TextView permissionTitleTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitleTextview1 == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their view.
      return new NotificationPermissionSetupBinding((RelativeLayout) rootView, btnNoThanks,
          btnTurnOnNotifications, pageCancelImage, parentView, permissionDetailTextview,
          permissionImage, permissionTitle, permissionTitleTextview1);
    }
    // Example: with page_cancel_image absent, id is R.id.page_cancel_image when the block breaks,
    // so the message ends with its package:id/page_cancel_image name and the parentView cast is
    // never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

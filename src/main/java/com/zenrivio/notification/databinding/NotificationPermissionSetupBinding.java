/*
 * Wraps the views of the notification_permission_setup layout in one object. It has typed fields
 * for two buttons, two images and three text views, plus the root RelativeLayout, which is exposed
 * both as getRoot() and as parentView. inflate builds the view tree and hands it to bind. bind
 * looks up each child by id and builds the binding only when all are found. Otherwise it throws,
 * naming the first id it could not find.
 */
package com.zenrivio.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.notification.R;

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
   * The same object as rootView: bind casts the root rather than looking up a child.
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
    // Passes a null parent, so the view is not attached, and the layout params on the XML root are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPermissionSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below. This way the result is
    // the layout's own root. With true, LayoutInflater would return the parent, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.notification_permission_setup, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPermissionSetupBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out while id still holds the id that was not
    // found. The code after the block turns that id into the error message.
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

      // No lookup here, since the root itself is the parent view. The cast fails with
      // ClassCastException if the layout root is not this RelativeLayout type.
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

      return new NotificationPermissionSetupBinding((RelativeLayout) rootView, btnNoThanks,
          btnTurnOnNotifications, pageCancelImage, parentView, permissionDetailTextview,
          permissionImage, permissionTitle, permissionTitleTextview1);
    }
    // getResourceName gives the full name, in the form package:type/entry. For example, a missing
    // btnNoThanks produces "<package>:id/btnNoThanks" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

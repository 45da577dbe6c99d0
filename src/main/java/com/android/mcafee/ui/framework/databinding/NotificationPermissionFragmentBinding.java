/*
 * Holds typed references to the five required children of notification_permission_fragment, a
 * RelativeLayout screen with an image, a title, a description and two buttons. Both inflate
 * overloads create the tree unattached and pass it to bind. bind resolves every child by id or
 * throws, naming the first one it could not find. The fields are final, so the holder reflects the
 * tree it was built from for its whole life.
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

public final class NotificationPermissionFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notifDesc;

  @NonNull
  public final ImageView notifImg;

  @NonNull
  public final MaterialButton notifNo;

  @NonNull
  public final TextView notifTitle;

  @NonNull
  public final MaterialButton notifYes;

  /**
   * Private, so only bind, after all five lookups succeed, can build an instance.
   */
  private NotificationPermissionFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notifDesc, @NonNull ImageView notifImg, @NonNull MaterialButton notifNo,
      @NonNull TextView notifTitle, @NonNull MaterialButton notifYes) {
    this.rootView = rootView;
    this.notifDesc = notifDesc;
    this.notifImg = notifImg;
    this.notifNo = notifNo;
    this.notifTitle = notifTitle;
    this.notifYes = notifYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params are not resolved against a container and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params while inflate still returns this
    // layout's root. Attaching happens afterwards only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.notification_permission_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPermissionFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id holds the one that was missing.
    int id;
    // The lookup order fixes which id is reported: when several are absent, only the first one in
    // this order is named.
    missingId: {
      id = R.id.notif_desc;
      TextView notifDesc = ViewBindings.findChildViewById(rootView, id);
      if (notifDesc == null) {
        break missingId;
      }

      id = R.id.notif_img;
      ImageView notifImg = ViewBindings.findChildViewById(rootView, id);
      if (notifImg == null) {
        break missingId;
      }

      id = R.id.notif_no;
      MaterialButton notifNo = ViewBindings.findChildViewById(rootView, id);
      if (notifNo == null) {
        break missingId;
      }

      id = R.id.notif_title;
      TextView notifTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifTitle == null) {
        break missingId;
      }

      id = R.id.notif_yes;
      MaterialButton notifYes = ViewBindings.findChildViewById(rootView, id);
      if (notifYes == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new NotificationPermissionFragmentBinding((RelativeLayout) rootView, notifDesc,
          notifImg, notifNo, notifTitle, notifYes);
    }
    // Example: if only notif_yes is absent, the first four lookups pass and id ends as
    // R.id.notif_yes. The exception message then ends with its name in package:id/notif_yes form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

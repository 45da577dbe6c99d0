/*
 * Binds custom_notification_badge_layout, whose FrameLayout root contains two badge TextViews.
 * bind requires both TextViews. The root is exposed twice, through getRoot and as the
 * parentFramelayout field, so the two always refer to the same object.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.TextView;

public final class CustomNotificationBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView notificationsBadge;

  @NonNull
  public final TextView notificationsBadge100;

  /**
   * Not looked up by ID: bind assigns the root itself here, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout parentFramelayout;

  @NonNull
  public static CustomNotificationBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both inflate overloads reach this call. attachToRoot stays false, so addView below can be
    // skipped when attachToParent is false, while parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.custom_notification_badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private CustomNotificationBadgeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView notificationsBadge, @NonNull TextView notificationsBadge100,
      @NonNull FrameLayout parentFramelayout) {
    this.rootView = rootView;
    this.notificationsBadge = notificationsBadge;
    this.notificationsBadge100 = notificationsBadge100;
    this.parentFramelayout = parentFramelayout;
  }

  @NonNull
  public static CustomNotificationBadgeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both badges are missing the error names notifications_badge.
      id = R.id.notifications_badge;
      TextView notificationsBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationsBadge == null) {
        break missingId;
      }

      id = R.id.notifications_badge_100;
      TextView notificationsBadge100 = ViewBindings.findChildViewById(rootView, id);
      if (notificationsBadge100 == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed. A root that is not a FrameLayout then
      // throws ClassCastException rather than the missing-view NullPointerException.
      FrameLayout parentFramelayout = (FrameLayout) rootView;

      return new CustomNotificationBadgeLayoutBinding((FrameLayout) rootView, notificationsBadge,
          notificationsBadge100, parentFramelayout);
    }
    // getResourceName turns the numeric id into a package-qualified name, such as the one for
    // notifications_badge_100, so the message identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

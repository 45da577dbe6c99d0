/*
 * Binds the notifications settings layout, a LinearLayout root holding a RecyclerView and a
 * toolbar, to typed fields. The inflate overloads build the tree and pass it to bind, which checks
 * the list before the toolbar and throws naming the first one missing.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.LinearLayout;

public final class FragmentIdentityNotificationsSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView identityNotificationList;

  @NonNull
  public final PpsToolbarBinding toolbar;

  private FragmentIdentityNotificationsSettingsBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView identityNotificationList, @NonNull PpsToolbarBinding toolbar) {
    this.root = root;
    this.identityNotificationList = identityNotificationList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentIdentityNotificationsSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentityNotificationsSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses R.layout.fragment_identity_notifications_settings; bind then expects both IDs below
    // that root.
    View root = inflater.inflate(R.layout.fragment_identity_notifications_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentityNotificationsSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.identityNotificationList;
      // Only located here; this binding sets no adapter or layout manager on the list.
      RecyclerView identityNotificationList = ViewBindings.findChildViewById(rootView, id);
      if (identityNotificationList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // The root cast also fixes getRoot's type; a layout rooted in another view type fails here
      // with a ClassCastException.
      return new FragmentIdentityNotificationsSettingsBinding((LinearLayout) rootView,
          identityNotificationList, binding_toolbar);
    }
    // Example: a layout lacking identityNotificationList stops at the first lookup, so the message
    // names that ID and the toolbar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the coach_mark_layout resource to typed fields. inflate creates the layout
 * unattached, adds it to the parent only when asked, and then hands the root to bind. bind looks
 * up each required child by id and wraps the coach mark, device list and toolbar children in their
 * own binding classes. It reuses the root ConstraintLayout as coachMarkLayout. If any child is
 * absent, bind throws a NullPointerException naming that resource, so a layout edit that drops or
 * renames an id fails at bind time.
 */
package com.zenrivio.homeprotection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.zenrivio.homeprotection.ui.R;

public final class CoachMarkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TransparentBackgroundLayoutBinding coachMark;

  @NonNull
  public final ConstraintLayout coachMarkLayout;

  @NonNull
  public final DeviceListLayoutBinding deviceListLayout;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final PpsToolbarBinding toolbar;

  private CoachMarkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransparentBackgroundLayoutBinding coachMark,
      @NonNull ConstraintLayout coachMarkLayout,
      @NonNull DeviceListLayoutBinding deviceListLayout, @NonNull ImageView ivCancel,
      @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.coachMark = coachMark;
    this.coachMarkLayout = coachMarkLayout;
    this.deviceListLayout = deviceListLayout;
    this.ivCancel = ivCancel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachMarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachMarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the explicit addView is the only attach point;
    // passing attachToParent true with a null parent throws from parent.addView.
    View root = inflater.inflate(R.layout.coach_mark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachMarkLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so that its resource name can be reported.
    int id;
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // missing.
    missingId: {
      id = R.id.coachMark;
      View coachMark = ViewBindings.findChildViewById(rootView, id);
      if (coachMark == null) {
        break missingId;
      }
      TransparentBackgroundLayoutBinding binding_coachMark = TransparentBackgroundLayoutBinding.bind(coachMark);

      // The root itself is the coachMarkLayout view, so no lookup is needed; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout coachMarkLayout = (ConstraintLayout) rootView;

      id = R.id.deviceListLayout;
      View deviceListLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceListLayout == null) {
        break missingId;
      }
      DeviceListLayoutBinding binding_deviceListLayout = DeviceListLayoutBinding.bind(deviceListLayout);

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      return new CoachMarkLayoutBinding((ConstraintLayout) rootView, binding_coachMark,
          coachMarkLayout, binding_deviceListLayout, ivCancel, binding_toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

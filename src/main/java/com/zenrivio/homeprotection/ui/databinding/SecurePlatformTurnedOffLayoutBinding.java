/*
 * Binds the secure_platform_turned_off_layout layout, a ConstraintLayout root with one required
 * image, ivHomeProtectionOff. inflate creates the views and passes the root to bind, and bind may
 * also be called on a root inflated elsewhere. bind either returns a binding with its image set or
 * throws.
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

import com.android.mcafee.widget.ImageView;
import com.zenrivio.homeprotection.ui.R;

public final class SecurePlatformTurnedOffLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeProtectionOff;

  private SecurePlatformTurnedOffLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomeProtectionOff) {
    this.rootView = rootView;
    this.ivHomeProtectionOff = ivHomeProtectionOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurePlatformTurnedOffLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML get no container to build
    // layout params, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurePlatformTurnedOffLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so root is the layout root that bind needs; attaching
    // happens below by hand.
    View root = inflater.inflate(R.layout.secure_platform_turned_off_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurePlatformTurnedOffLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so a failure here always reports ivHomeProtectionOff.
    missingId: {
      id = R.id.ivHomeProtectionOff;
      ImageView ivHomeProtectionOff = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeProtectionOff == null) {
        break missingId;
      }

      return new SecurePlatformTurnedOffLayoutBinding((ConstraintLayout) rootView,
          ivHomeProtectionOff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resolved name, which ends in
    // ":id/ivHomeProtectionOff".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

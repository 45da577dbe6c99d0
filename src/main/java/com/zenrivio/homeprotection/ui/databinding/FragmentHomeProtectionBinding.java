/*
 * Ties the home protection screen's layout to typed references, so callers reach its views without
 * looking them up by ID. Either inflate overload builds the view tree and hands it to bind. Bind
 * finds each required child, wraps included sub-layouts in their own binding objects and passes
 * everything to the private constructor. A binding is only built once all ten children are found;
 * otherwise bind throws before any instance exists.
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

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.RelativeLayout;
import com.zenrivio.homeprotection.ui.R;

public final class FragmentHomeProtectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoachMarkLayoutBinding coachMarkLayout;

  @NonNull
  public final DeviceListLayoutBinding deviceListLayout;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  /**
   * An included layout, kept as a nested AnimationLayoutBinding so its own views are reached
   * through it rather than through a plain View.
   */
  @NonNull
  public final AnimationLayoutBinding imgProgress;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * a child with this ID.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final DevicesNotFoundLayoutBinding noDevicesFoundLayout;

  @NonNull
  public final RelativeLayout rlProgressLayout;

  @NonNull
  public final SecurePlatformTurnedOffLayoutBinding securePlatformTurnedOffLayout;

  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final ZeroStateLayoutBinding zeroStateLayout;

  private FragmentHomeProtectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoachMarkLayoutBinding coachMarkLayout,
      @NonNull DeviceListLayoutBinding deviceListLayout,
      @NonNull ErrorLayoutBinding errorLayout, @NonNull AnimationLayoutBinding imgProgress,
      @NonNull ConstraintLayout layout, @NonNull DevicesNotFoundLayoutBinding noDevicesFoundLayout,
      @NonNull RelativeLayout rlProgressLayout,
      @NonNull SecurePlatformTurnedOffLayoutBinding securePlatformTurnedOffLayout,
      @NonNull PpsToolbarBinding toolbar, @NonNull ZeroStateLayoutBinding zeroStateLayout) {
    this.rootView = rootView;
    this.coachMarkLayout = coachMarkLayout;
    this.deviceListLayout = deviceListLayout;
    this.errorLayout = errorLayout;
    this.imgProgress = imgProgress;
    this.layout = layout;
    this.noDevicesFoundLayout = noDevicesFoundLayout;
    this.rlProgressLayout = rlProgressLayout;
    this.securePlatformTurnedOffLayout = securePlatformTurnedOffLayout;
    this.toolbar = toolbar;
    this.zeroStateLayout = zeroStateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached anywhere and gets no layout params
   * from a container.
   */
  @NonNull
  public static FragmentHomeProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind receives the layout's own root and not
    // the parent. The parent only supplies layout params, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_home_protection, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a ConstraintLayout holding every child looked up below; a root of
   * another type fails with ClassCastException at the cast.
   */
  @NonNull
  public static FragmentHomeProtectionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.coachMarkLayout;
      // Lookups run in a fixed order and id is set before each one, so on failure id still holds
      // that view's ID. For example, if errorLayout is absent, the first two lookups succeed, id
      // becomes R.id.errorLayout, and the break skips the rest, discarding the two bindings
      // already made.
      View coachMarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkLayout == null) {
        break missingId;
      }
      // The found view becomes the root handed to the included layout's own bind method, and only
      // the resulting nested binding is kept.
      CoachMarkLayoutBinding binding_coachMarkLayout = CoachMarkLayoutBinding.bind(coachMarkLayout);

      id = R.id.deviceListLayout;
      View deviceListLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceListLayout == null) {
        break missingId;
      }
      DeviceListLayoutBinding binding_deviceListLayout = DeviceListLayoutBinding.bind(deviceListLayout);

      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      id = R.id.imgProgress;
      View imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }
      AnimationLayoutBinding binding_imgProgress = AnimationLayoutBinding.bind(imgProgress);

      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.noDevicesFoundLayout;
      View noDevicesFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDevicesFoundLayout == null) {
        break missingId;
      }
      DevicesNotFoundLayoutBinding binding_noDevicesFoundLayout = DevicesNotFoundLayoutBinding.bind(noDevicesFoundLayout);

      id = R.id.rl_progress_layout;
      // This lookup is typed directly as the widget class. If the view with this ID is of another
      // class, the assignment throws ClassCastException rather than the missing-view exception.
      RelativeLayout rlProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      id = R.id.securePlatformTurnedOffLayout;
      View securePlatformTurnedOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (securePlatformTurnedOffLayout == null) {
        break missingId;
      }
      SecurePlatformTurnedOffLayoutBinding binding_securePlatformTurnedOffLayout = SecurePlatformTurnedOffLayoutBinding.bind(securePlatformTurnedOffLayout);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.zeroStateLayout;
      View zeroStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (zeroStateLayout == null) {
        break missingId;
      }
      ZeroStateLayoutBinding binding_zeroStateLayout = ZeroStateLayoutBinding.bind(zeroStateLayout);

      return new FragmentHomeProtectionBinding((ConstraintLayout) rootView, binding_coachMarkLayout,
          binding_deviceListLayout, binding_errorLayout, binding_imgProgress, layout,
          binding_noDevicesFoundLayout, rlProgressLayout, binding_securePlatformTurnedOffLayout,
          binding_toolbar, binding_zeroStateLayout);
    }
    // Turns the ID of the first absent view into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

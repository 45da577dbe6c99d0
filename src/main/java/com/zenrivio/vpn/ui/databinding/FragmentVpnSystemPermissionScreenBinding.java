/*
 * Binds the fragment_vpn_system_permission_screen layout: buttons, text views, an image, a
 * progress bar, a CardView, a ConstraintLayout and an included toolbar under a RelativeLayout
 * root. The inflate overloads pass the fresh tree to bind, which checks twelve child IDs in order
 * and wraps the toolbar in a PpsToolbarBinding. It then returns a binding with final fields, or
 * throws a NullPointerException naming the first ID it cannot find. The root fills both rootView
 * and frameLayout.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

public final class FragmentVpnSystemPermissionScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionsContainer;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final MaterialButton dontProtectMe;

  @NonNull
  public final CardView errorLayout;

  /**
   * Same object as rootView; bind casts the root into this field instead of looking it up.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ImageView imageView3;

  /**
   * A plain android.widget.ProgressBar, while the other widgets here come from the widget package.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  /**
   * A nested binding over the included toolbar view rather than the view itself.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView viewPermissionDesc2;

  /**
   * Private; bind supplies the arguments in this declared order, with the cast root in both the
   * rootView and frameLayout positions.
   */
  private FragmentVpnSystemPermissionScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionsContainer, @NonNull MaterialButton continueBtn,
      @NonNull MaterialButton dontProtectMe, @NonNull CardView errorLayout,
      @NonNull RelativeLayout frameLayout, @NonNull ImageView imageView3,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout relativeLayout2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView6,
      @NonNull PpsToolbarBinding toolbar, @NonNull TextView viewPermissionDesc2) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.continueBtn = continueBtn;
    this.dontProtectMe = dontProtectMe;
    this.errorLayout = errorLayout;
    this.frameLayout = frameLayout;
    this.imageView3 = imageView3;
    this.progressBar = progressBar;
    this.relativeLayout2 = relativeLayout2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.toolbar = toolbar;
    this.viewPermissionDesc2 = viewPermissionDesc2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVpnSystemPermissionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVpnSystemPermissionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; the
    // manual addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vpn_system_permission_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root with all twelve IDs beneath it; the first absent ID ends the
   * lookups.
   */
  @NonNull
  public static FragmentVpnSystemPermissionScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Example: if error_layout is present but imageView3 is absent, id holds R.id.imageView3 at
    // the break, and that name appears in the exception message.
    missingId: {
      id = R.id.actions_container;
      RelativeLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.dont_protect_me;
      MaterialButton dontProtectMe = ViewBindings.findChildViewById(rootView, id);
      if (dontProtectMe == null) {
        break missingId;
      }

      id = R.id.error_layout;
      CardView errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // The root is cast here, part way through the sequence: a root of another type throws
      // ClassCastException before imageView3 and the later IDs are looked up, and never reaches
      // the missing-ID message.
      RelativeLayout frameLayout = (RelativeLayout) rootView;

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the toolbar view is found, so an absent toolbar is reported by its own
      // ID.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // Checked after the toolbar, so if the toolbar is absent the presence of this view is never
      // tested.
      id = R.id.viewPermissionDesc2;
      TextView viewPermissionDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPermissionDesc2 == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as frameLayout.
      return new FragmentVpnSystemPermissionScreenBinding((RelativeLayout) rootView,
          actionsContainer, continueBtn, dontProtectMe, errorLayout, frameLayout, imageView3,
          progressBar, relativeLayout2, textView3, textView4, textView6, binding_toolbar,
          viewPermissionDesc2);
    }
    // getResourceName turns the last tried numeric ID into a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

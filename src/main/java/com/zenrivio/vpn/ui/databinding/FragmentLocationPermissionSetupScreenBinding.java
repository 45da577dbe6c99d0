/*
 * Wraps the location permission setup screen's inflated layout in an object with a typed, non-null
 * field for each of its named views, so callers never look views up by id themselves. Either
 * inflate method inflates the layout and hands the root to bind. bind searches for each required
 * view in a fixed order, wraps the toolbar in its own nested binding, and fails on the first view
 * it cannot find. The finished object keeps no other state beyond these references.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

public final class FragmentLocationPermissionSetupScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind passes the same object to frameLayout as
   * well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAskMeLater;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final LinearLayout ctaPanel;

  @NonNull
  public final CardView errorLayout;

  /**
   * Not searched for by id: bind fills it from the root itself, so this field and getRoot return
   * the same view.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ImageView ivAndroidPermissionGraphic;

  @NonNull
  public final ImageView ivOldPermissionGraphic;

  @NonNull
  public final LinearLayout llNewLocationPermissionDesc;

  @NonNull
  public final LinearLayout llOldLocationPermissionDesc;

  /**
   * Held as a LinearLayout because bind assigns whatever view carries R.id.relativeLayout2 to this
   * type.
   */
  @NonNull
  public final LinearLayout relativeLayout2;

  /**
   * A nested binding rather than a view, so the toolbar's own child views are reached through its
   * fields.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvLocationPermissionDesc1;

  @NonNull
  public final TextView tvLocationPermissionDesc2;

  @NonNull
  public final TextView tvLocationPermissionDesc3;

  @NonNull
  public final TextView tvLocationPermissionSubtitle;

  @NonNull
  public final TextView tvLocationPermissionTitle;

  @NonNull
  public final TextView tvOldLocationPermissionDesc;

  private FragmentLocationPermissionSetupScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAskMeLater, @NonNull MaterialButton btnContinue,
      @NonNull LinearLayout ctaPanel, @NonNull CardView errorLayout,
      @NonNull RelativeLayout frameLayout, @NonNull ImageView ivAndroidPermissionGraphic,
      @NonNull ImageView ivOldPermissionGraphic, @NonNull LinearLayout llNewLocationPermissionDesc,
      @NonNull LinearLayout llOldLocationPermissionDesc, @NonNull LinearLayout relativeLayout2,
      @NonNull PpsToolbarBinding toolbar, @NonNull TextView tvLocationPermissionDesc1,
      @NonNull TextView tvLocationPermissionDesc2, @NonNull TextView tvLocationPermissionDesc3,
      @NonNull TextView tvLocationPermissionSubtitle, @NonNull TextView tvLocationPermissionTitle,
      @NonNull TextView tvOldLocationPermissionDesc) {
    this.rootView = rootView;
    this.btnAskMeLater = btnAskMeLater;
    this.btnContinue = btnContinue;
    this.ctaPanel = ctaPanel;
    this.errorLayout = errorLayout;
    this.frameLayout = frameLayout;
    this.ivAndroidPermissionGraphic = ivAndroidPermissionGraphic;
    this.ivOldPermissionGraphic = ivOldPermissionGraphic;
    this.llNewLocationPermissionDesc = llNewLocationPermissionDesc;
    this.llOldLocationPermissionDesc = llOldLocationPermissionDesc;
    this.relativeLayout2 = relativeLayout2;
    this.toolbar = toolbar;
    this.tvLocationPermissionDesc1 = tvLocationPermissionDesc1;
    this.tvLocationPermissionDesc2 = tvLocationPermissionDesc2;
    this.tvLocationPermissionDesc3 = tvLocationPermissionDesc3;
    this.tvLocationPermissionSubtitle = tvLocationPermissionSubtitle;
    this.tvLocationPermissionTitle = tvLocationPermissionTitle;
    this.tvOldLocationPermissionDesc = tvOldLocationPermissionDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationPermissionSetupScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationPermissionSetupScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply layout params while attaching
    // stays a separate step; calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_location_permission_setup_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run the same way whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentLocationPermissionSetupScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so reaching the return means
    // every view was found. For example, if btn_ask_me_later is found but btn_continue is not, id
    // still holds R.id.btn_continue, and the later views are never searched.
    missingId: {
      id = R.id.btn_ask_me_later;
      MaterialButton btnAskMeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnAskMeLater == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cta_panel;
      LinearLayout ctaPanel = ViewBindings.findChildViewById(rootView, id);
      if (ctaPanel == null) {
        break missingId;
      }

      id = R.id.error_layout;
      CardView errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // Cast instead of looked up, because the root is the layout's outer view and not one of its
      // children; a root that is not this RelativeLayout type throws ClassCastException here.
      RelativeLayout frameLayout = (RelativeLayout) rootView;

      id = R.id.iv_android_permission_graphic;
      ImageView ivAndroidPermissionGraphic = ViewBindings.findChildViewById(rootView, id);
      if (ivAndroidPermissionGraphic == null) {
        break missingId;
      }

      id = R.id.iv_old_permission_graphic;
      ImageView ivOldPermissionGraphic = ViewBindings.findChildViewById(rootView, id);
      if (ivOldPermissionGraphic == null) {
        break missingId;
      }

      id = R.id.ll_new_location_permission_desc;
      LinearLayout llNewLocationPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (llNewLocationPermissionDesc == null) {
        break missingId;
      }

      id = R.id.ll_old_location_permission_desc;
      LinearLayout llOldLocationPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (llOldLocationPermissionDesc == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      LinearLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view has been found; the nested bind can still fail on its own
      // if a view inside the toolbar is missing.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tv_location_permission_desc1;
      TextView tvLocationPermissionDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermissionDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_location_permission_desc2;
      TextView tvLocationPermissionDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermissionDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_location_permission_desc3;
      TextView tvLocationPermissionDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermissionDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_location_permission_subtitle;
      TextView tvLocationPermissionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermissionSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_location_permission_title;
      TextView tvLocationPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tv_old_location_permission_desc;
      TextView tvOldLocationPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOldLocationPermissionDesc == null) {
        break missingId;
      }

      return new FragmentLocationPermissionSetupScreenBinding((RelativeLayout) rootView,
          btnAskMeLater, btnContinue, ctaPanel, errorLayout, frameLayout,
          ivAndroidPermissionGraphic, ivOldPermissionGraphic, llNewLocationPermissionDesc,
          llOldLocationPermissionDesc, relativeLayout2, binding_toolbar, tvLocationPermissionDesc1,
          tvLocationPermissionDesc2, tvLocationPermissionDesc3, tvLocationPermissionSubtitle,
          tvLocationPermissionTitle, tvOldLocationPermissionDesc);
    }
    // getResourceName gives a full name of the form package:id/entry, so a missing btn_continue is
    // reported with a name ending in id/btn_continue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the wifi location permission setup layout to typed, final fields, with a
 * RelativeLayout root. bind performs nineteen child lookups in a fixed order and throws at the
 * first one that fails. It fills one further field, frameLayout, with the root itself instead of a
 * lookup. Two fields, imgLoadProgress and toolbar, are nested bindings for included layouts, and
 * each is bound as soon as its view is found. The inflate overloads inflate the layout and pass
 * its root to bind, so every instance has all twenty public fields non-null.
 */
package com.zenrivio.safewifi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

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
import com.zenrivio.safewifi.ui.R;

public final class FragmentWifiLocationPermissionSetupScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnTellMeMore;

  /**
   * A platform ScrollView, not one of the imported widget classes, so the lookup casts the found
   * view to android.widget.ScrollView.
   */
  @NonNull
  public final ScrollView containerView;

  @NonNull
  public final LinearLayout ctaPanel;

  @NonNull
  public final CardView errorLayout;

  @NonNull
  public final RelativeLayout errorRl;

  /**
   * The same object as rootView and as the value getRoot returns, because bind assigns the root
   * here without any lookup.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  /**
   * Nested binding for the included progress layout; its children are reached through it.
   */
  @NonNull
  public final AnimationProgressbarLayoutBinding imgLoadProgress;

  @NonNull
  public final ImageView ivAndroidPermissionGraphic;

  @NonNull
  public final ImageView ivOldPermissionGraphic;

  @NonNull
  public final LinearLayout llNewLocationPermissionDesc;

  @NonNull
  public final LinearLayout llOldLocationPermissionDesc;

  @NonNull
  public final LinearLayout relativeLayout2;

  /**
   * Nested binding for the included toolbar layout.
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

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. frameLayout and
   * rootView receive the same object.
   */
  private FragmentWifiLocationPermissionSetupScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull MaterialButton btnTellMeMore,
      @NonNull ScrollView containerView, @NonNull LinearLayout ctaPanel,
      @NonNull CardView errorLayout, @NonNull RelativeLayout errorRl,
      @NonNull RelativeLayout frameLayout, @NonNull AnimationProgressbarLayoutBinding imgLoadProgress,
      @NonNull ImageView ivAndroidPermissionGraphic, @NonNull ImageView ivOldPermissionGraphic,
      @NonNull LinearLayout llNewLocationPermissionDesc,
      @NonNull LinearLayout llOldLocationPermissionDesc, @NonNull LinearLayout relativeLayout2,
      @NonNull PpsToolbarBinding toolbar, @NonNull TextView tvLocationPermissionDesc1,
      @NonNull TextView tvLocationPermissionDesc2, @NonNull TextView tvLocationPermissionDesc3,
      @NonNull TextView tvLocationPermissionSubtitle, @NonNull TextView tvLocationPermissionTitle,
      @NonNull TextView tvOldLocationPermissionDesc) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnTellMeMore = btnTellMeMore;
    this.containerView = containerView;
    this.ctaPanel = ctaPanel;
    this.errorLayout = errorLayout;
    this.errorRl = errorRl;
    this.frameLayout = frameLayout;
    this.imgLoadProgress = imgLoadProgress;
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
  public static FragmentWifiLocationPermissionSetupScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiLocationPermissionSetupScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind receives this layout's root even when a
    // parent is given. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_wifi_location_permission_setup_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiLocationPermissionSetupScreenBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being checked, so a break reports the first
    // missing view in this order. For example, if btn_continue is found but btn_tell_me_more is
    // not, the message names btn_tell_me_more and nothing after it is checked.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_tell_me_more;
      MaterialButton btnTellMeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnTellMeMore == null) {
        break missingId;
      }

      id = R.id.containerView;
      // The found view is cast to the platform ScrollView type, so a view with this id of another
      // type throws ClassCastException.
      ScrollView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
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

      id = R.id.error_rl;
      RelativeLayout errorRl = ViewBindings.findChildViewById(rootView, id);
      if (errorRl == null) {
        break missingId;
      }

      // No lookup is done here because ViewBindings.findChildViewById searches only below
      // rootView, never rootView itself. This cast also runs before imgLoadProgress is checked, so
      // a root of the wrong type throws ClassCastException at this point.
      RelativeLayout frameLayout = (RelativeLayout) rootView;

      id = R.id.imgLoadProgress;
      View imgLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadProgress == null) {
        break missingId;
      }
      // The nested bind checks the progress layout's own children and can throw before
      // iv_android_permission_graphic is looked up.
      AnimationProgressbarLayoutBinding binding_imgLoadProgress = AnimationProgressbarLayoutBinding.bind(imgLoadProgress);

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
      // Second nested bind; it can throw for a child missing from the toolbar layout even while
      // the text views below are still unchecked.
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

      // rootView is passed both as the root and, through frameLayout, as a field, so the two
      // references are the same object.
      return new FragmentWifiLocationPermissionSetupScreenBinding((RelativeLayout) rootView,
          btnContinue, btnTellMeMore, containerView, ctaPanel, errorLayout, errorRl, frameLayout,
          binding_imgLoadProgress, ivAndroidPermissionGraphic, ivOldPermissionGraphic,
          llNewLocationPermissionDesc, llOldLocationPermissionDesc, relativeLayout2, binding_toolbar,
          tvLocationPermissionDesc1, tvLocationPermissionDesc2, tvLocationPermissionDesc3,
          tvLocationPermissionSubtitle, tvLocationPermissionTitle, tvOldLocationPermissionDesc);
    }
    // getResourceName turns the id of the failed lookup into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

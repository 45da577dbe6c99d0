/*
 * Gives typed access to the views of the fragment_location_device_settings_setup_screen layout:
 * two buttons, a button panel, a graphic, two inner linear containers, an included toolbar and
 * five text labels. The inflate overloads create the root and pass it to bind, which checks each
 * required child by id in a fixed order and wraps the toolbar in its own binding. bind either
 * builds the instance or throws naming the first id it could not find. The frameLayout field is
 * the root itself rather than a child, so it needs no lookup and can never be the missing view.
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
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

public final class FragmentLocationDeviceSettingsSetupScreenBinding implements ViewBinding {
  /**
   * Root passed to bind; the frameLayout field refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAskMeLater;

  @NonNull
  public final MaterialButton btnGotIt;

  @NonNull
  public final LinearLayout ctaPanel;

  /**
   * Not a child: bind stores the root here, so this field and getRoot return the same view.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ImageView ivAndroidPermissionGraphic;

  @NonNull
  public final LinearLayout llNewLocationPermissionDesc;

  /**
   * Declared and looked up as a LinearLayout; a view of another type under this id makes the typed
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout relativeLayout2;

  /**
   * Binding of the included toolbar layout, not a view; its children are reached through it.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvLocationPermissionDesc1;

  @NonNull
  public final TextView tvLocationPermissionDesc4;

  @NonNull
  public final TextView tvLocationPermissionDesc5;

  @NonNull
  public final TextView tvLocationPermissionSubtitle;

  @NonNull
  public final TextView tvLocationPermissionTitle;

  /**
   * Private, so instances come only from bind, which passes only views it has already
   * null-checked.
   */
  private FragmentLocationDeviceSettingsSetupScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAskMeLater, @NonNull MaterialButton btnGotIt,
      @NonNull LinearLayout ctaPanel, @NonNull RelativeLayout frameLayout,
      @NonNull ImageView ivAndroidPermissionGraphic,
      @NonNull LinearLayout llNewLocationPermissionDesc, @NonNull LinearLayout relativeLayout2,
      @NonNull PpsToolbarBinding toolbar, @NonNull TextView tvLocationPermissionDesc1,
      @NonNull TextView tvLocationPermissionDesc4, @NonNull TextView tvLocationPermissionDesc5,
      @NonNull TextView tvLocationPermissionSubtitle,
      @NonNull TextView tvLocationPermissionTitle) {
    this.rootView = rootView;
    this.btnAskMeLater = btnAskMeLater;
    this.btnGotIt = btnGotIt;
    this.ctaPanel = ctaPanel;
    this.frameLayout = frameLayout;
    this.ivAndroidPermissionGraphic = ivAndroidPermissionGraphic;
    this.llNewLocationPermissionDesc = llNewLocationPermissionDesc;
    this.relativeLayout2 = relativeLayout2;
    this.toolbar = toolbar;
    this.tvLocationPermissionDesc1 = tvLocationPermissionDesc1;
    this.tvLocationPermissionDesc4 = tvLocationPermissionDesc4;
    this.tvLocationPermissionDesc5 = tvLocationPermissionDesc5;
    this.tvLocationPermissionSubtitle = tvLocationPermissionSubtitle;
    this.tvLocationPermissionTitle = tvLocationPermissionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationDeviceSettingsSetupScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationDeviceSettingsSetupScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done below, so attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_location_device_settings_setup_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationDeviceSettingsSetupScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so with both buttons absent only
      // btn_ask_me_later is reported.
      id = R.id.btn_ask_me_later;
      MaterialButton btnAskMeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnAskMeLater == null) {
        break missingId;
      }

      id = R.id.btn_got_it;
      MaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.cta_panel;
      LinearLayout ctaPanel = ViewBindings.findChildViewById(rootView, id);
      if (ctaPanel == null) {
        break missingId;
      }

      // The root is used directly and id is left untouched, so a failure in the next lookup still
      // reports its own id; a root of another widget type throws ClassCastException here before
      // any later lookup.
      RelativeLayout frameLayout = (RelativeLayout) rootView;

      id = R.id.iv_android_permission_graphic;
      ImageView ivAndroidPermissionGraphic = ViewBindings.findChildViewById(rootView, id);
      if (ivAndroidPermissionGraphic == null) {
        break missingId;
      }

      id = R.id.ll_new_location_permission_desc;
      LinearLayout llNewLocationPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (llNewLocationPermissionDesc == null) {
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
      // The toolbar is wrapped as soon as it is found, so its included children are bound before
      // any text label is checked.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tv_location_permission_desc1;
      TextView tvLocationPermissionDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermissionDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_location_permission_desc4;
      TextView tvLocationPermissionDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermissionDesc4 == null) {
        break missingId;
      }

      id = R.id.tv_location_permission_desc5;
      TextView tvLocationPermissionDesc5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermissionDesc5 == null) {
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

      return new FragmentLocationDeviceSettingsSetupScreenBinding((RelativeLayout) rootView,
          btnAskMeLater, btnGotIt, ctaPanel, frameLayout, ivAndroidPermissionGraphic,
          llNewLocationPermissionDesc, relativeLayout2, binding_toolbar, tvLocationPermissionDesc1,
          tvLocationPermissionDesc4, tvLocationPermissionDesc5, tvLocationPermissionSubtitle,
          tvLocationPermissionTitle);
    }
    // id holds the last id assigned, which is the failing lookup. With
    // tv_location_permission_desc4 absent, the message ends in that id's full resource name, and
    // the later subtitle and title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

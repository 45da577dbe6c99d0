/*
 * Gives typed access to the identity settings screen. inflate builds
 * R.layout.identity_settings_fragment, and bind fetches, by id, two separator views, the settings
 * RecyclerView, a header icon, a title TextView and the included toolbar. Lookups run in a fixed
 * order and stop at the first missing view, which bind reports through a NullPointerException
 * carrying its resource name. The toolbar view is wrapped in its own PpsToolbarBinding before the
 * result is built.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;

public final class IdentitySettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the View class imported from the widget package, not android.view.View. The inflate
   * and bind code therefore spells out android.view.View in full to keep the two apart.
   */
  @NonNull
  public final View identitySettingSeperator1;

  @NonNull
  public final View identitySettingSeperator2;

  /**
   * This binding only locates the list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView identitySettingsList;

  @NonNull
  public final ImageView imgIdentitySettingIcon;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final PpsToolbarBinding toolbar;

  private IdentitySettingsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View identitySettingSeperator1, @NonNull View identitySettingSeperator2,
      @NonNull RecyclerView identitySettingsList, @NonNull ImageView imgIdentitySettingIcon,
      @NonNull TextView screenTitle, @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.identitySettingSeperator1 = identitySettingSeperator1;
    this.identitySettingSeperator2 = identitySettingSeperator2;
    this.identitySettingsList = identitySettingsList;
    this.imgIdentitySettingIcon = imgIdentitySettingIcon;
    this.screenTitle = screenTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentitySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentitySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. It is added to parent
    // by hand when attachToParent is true, which needs a non-null parent.
    android.view.View root = inflater.inflate(R.layout.identity_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentitySettingsFragmentBinding bind(@NonNull android.view.View rootView) {
    int id;
    // id is assigned before every lookup, so after a break it identifies the missing view named in
    // the exception message.
    missingId: {
      id = R.id.identity_setting_seperator_1;
      View identitySettingSeperator1 = ViewBindings.findChildViewById(rootView, id);
      if (identitySettingSeperator1 == null) {
        break missingId;
      }

      id = R.id.identity_setting_seperator_2;
      View identitySettingSeperator2 = ViewBindings.findChildViewById(rootView, id);
      if (identitySettingSeperator2 == null) {
        break missingId;
      }

      id = R.id.identity_settings_List;
      // findChildViewById is generic, so the assignment decides the type. A view with this id but
      // a different class fails here with ClassCastException.
      RecyclerView identitySettingsList = ViewBindings.findChildViewById(rootView, id);
      if (identitySettingsList == null) {
        break missingId;
      }

      id = R.id.imgIdentitySettingIcon;
      ImageView imgIdentitySettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIdentitySettingIcon == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      android.view.View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found, wrapping it so its child views are reached
      // through the toolbar field.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      return new IdentitySettingsFragmentBinding((LinearLayout) rootView,
          identitySettingSeperator1, identitySettingSeperator2, identitySettingsList,
          imgIdentitySettingIcon, screenTitle, binding_toolbar);
    }
    // Converts the numeric id into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

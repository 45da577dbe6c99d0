/*
 * Holds typed references to the views of the location_permission_settings layout: a settings
 * button, three how-to list items, a linear layout, title and description text, and a nested
 * toolbar binding. Both inflate methods end in bind, which looks up each required child once and
 * builds the holder, whose fields are final. If any child is missing, construction stops with an
 * exception that names its resource.
 */
package com.zenrivio.onboarding.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.onboarding.scan.R;

public final class LocationPermissionSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final MaterialButton goToSettingBtn;

  @NonNull
  public final TextView howToListItem1;

  @NonNull
  public final TextView howToListItem2;

  @NonNull
  public final TextView howToListItem3;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * This is a nested binding rather than a raw view, and bind builds it from the view found under
   * R.id.toolbar.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private LocationPermissionSettingsBinding(@NonNull RelativeLayout root,
      @NonNull MaterialButton goToSettingBtn, @NonNull TextView howToListItem1,
      @NonNull TextView howToListItem2, @NonNull TextView howToListItem3,
      @NonNull LinearLayout linearLayout2, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.root = root;
    this.goToSettingBtn = goToSettingBtn;
    this.howToListItem1 = howToListItem1;
    this.howToListItem2 = howToListItem2;
    this.howToListItem3 = howToListItem3;
    this.linearLayout2 = linearLayout2;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LocationPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent to build layout params and never attaches
    // the view itself. Attaching happens below, so bind receives the same view either way. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.location_permission_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPermissionSettingsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so a break out of the labeled block leaves
    // it pointing at the view that was not found.
    int id;
    missingId: {
      id = R.id.go_to_setting_btn;
      MaterialButton goToSettingBtn = ViewBindings.findChildViewById(rootView, id);
      // The lookups run in a fixed order and stop at the first null. If both howToListItem2 and
      // tv_title were absent, only howToListItem2 would be reported.
      if (goToSettingBtn == null) {
        break missingId;
      }

      id = R.id.howToListItem1;
      TextView howToListItem1 = ViewBindings.findChildViewById(rootView, id);
      if (howToListItem1 == null) {
        break missingId;
      }

      id = R.id.howToListItem2;
      TextView howToListItem2 = ViewBindings.findChildViewById(rootView, id);
      if (howToListItem2 == null) {
        break missingId;
      }

      id = R.id.howToListItem3;
      TextView howToListItem3 = ViewBindings.findChildViewById(rootView, id);
      if (howToListItem3 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This method only checks that the toolbar view exists. Whatever PpsToolbarBinding.bind
      // needs inside it is checked by that call, and its failure passes straight through.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be this RelativeLayout type; any other root throws
      // ClassCastException even when every child was found.
      return new LocationPermissionSettingsBinding((RelativeLayout) rootView, goToSettingBtn,
          howToListItem1, howToListItem2, howToListItem3, linearLayout2, binding_toolbar, tvDesc,
          tvTitle);
    }
    // This line is reached only through a break. getResourceName turns the stored ID into a
    // package:type/entry name, such as one ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

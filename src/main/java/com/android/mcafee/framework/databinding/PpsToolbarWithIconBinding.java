/*
 * Inflates the toolbar layout that has a setting icon, subtitle and title, and wraps it in a
 * holder exposing those three views plus the Toolbar root. Both inflate overloads pass the new
 * view to bind. bind resolves each child by ID and only builds the holder through the private
 * constructor once all three are found; otherwise it throws with the name of the missing ID.
 */
package com.android.mcafee.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.Toolbar;

public final class PpsToolbarWithIconBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView imgSettingIcon;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public static PpsToolbarWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpsToolbarWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is always false. The
    // manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pps_toolbar_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  private PpsToolbarWithIconBinding(@NonNull Toolbar rootView, @NonNull ImageView imgSettingIcon,
      @NonNull TextView subTitle, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.imgSettingIcon = imgSettingIcon;
    this.subTitle = subTitle;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static PpsToolbarWithIconBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with its ID in id.
    int id;
    // Views are checked in the order icon, subtitle, title, and only the first missing one is
    // reported. For example, if both subTitle and toolbarTitle are absent, id still holds
    // R.id.subTitle when control leaves the block.
    missingId: {
      id = R.id.img_setting_icon;
      ImageView imgSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingIcon == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a Toolbar; any other type throws ClassCastException
      // here, after every lookup has succeeded.
      return new PpsToolbarWithIconBinding((Toolbar) rootView, imgSettingIcon, subTitle,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pps_toolbar layout, a toolbar root with a setting icon and two text views. It can be
 * used alone through inflate, or through bind on a toolbar already inside a larger layout, as
 * FragmentErrorSupportBinding does. Either way, bind looks up the three children in order and
 * throws a NullPointerException naming the first that is absent.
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

public final class PpsToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView imgSettingIcon;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView toolbarTitle;

  private PpsToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView imgSettingIcon,
      @NonNull TextView subTitle, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.imgSettingIcon = imgSettingIcon;
    this.subTitle = subTitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static PpsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. Attaching is left to the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.pps_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpsToolbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The id is underscored while the field is camel case, so a failure message shows
      // img_setting_icon.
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

      // When called from FragmentErrorSupportBinding.bind, a failure here or in the cast also
      // escapes from that method, naming this layout's id rather than the toolbar's.
      return new PpsToolbarBinding((Toolbar) rootView, imgSettingIcon, subTitle, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the device_list_item layout, a RelativeLayout row with arrow, computer, edit, OS-version
 * and new-device icons plus name and manufacturer texts. inflate builds the row detached and
 * attaches it only when attachToParent is true, then bind resolves every child by id in field
 * order. The root is exposed twice, privately through getRoot and publicly as layout. A missing
 * child stops binding with a NullPointerException that names its resource.
 */
package com.zenrivio.homeprotection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.homeprotection.ui.R;

public final class DeviceListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivComputer;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivOSVersion;

  /**
   * layout is the same object as the private rootView.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView newDeviceDetectedIcon;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvManufacturers;

  private DeviceListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivComputer, @NonNull ImageView ivEdit, @NonNull ImageView ivOSVersion,
      @NonNull RelativeLayout layout, @NonNull ImageView newDeviceDetectedIcon,
      @NonNull TextView tvDeviceName, @NonNull TextView tvManufacturers) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivComputer = ivComputer;
    this.ivEdit = ivEdit;
    this.ivOSVersion = ivOSVersion;
    this.layout = layout;
    this.newDeviceDetectedIcon = newDeviceDetectedIcon;
    this.tvDeviceName = tvDeviceName;
    this.tvManufacturers = tvManufacturers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params from it, while false
    // leaves attaching to the addView below.
    View root = inflater.inflate(R.layout.device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so that its resource name can be reported.
    int id;
    // Lookup order decides which id is reported: the first null lookup breaks out with id still
    // set to that view's id, and later views are not checked.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivComputer;
      ImageView ivComputer = ViewBindings.findChildViewById(rootView, id);
      if (ivComputer == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivOSVersion;
      ImageView ivOSVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivOSVersion == null) {
        break missingId;
      }

      // layout is the root cast rather than a child lookup, so it is never null here; a root of
      // another type throws ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.newDeviceDetectedIcon;
      ImageView newDeviceDetectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (newDeviceDetectedIcon == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvManufacturers;
      TextView tvManufacturers = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturers == null) {
        break missingId;
      }

      return new DeviceListItemBinding((RelativeLayout) rootView, ivArrow, ivComputer, ivEdit,
          ivOSVersion, layout, newDeviceDetectedIcon, tvDeviceName, tvManufacturers);
    }
    // Only a break reaches this point; getResourceName gives the full package:type/name of the
    // missing id, which concat appends to the prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

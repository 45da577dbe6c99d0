/*
 * Holds typed references into the protected_device_details layout: a button, an image, a relative
 * layout, two text views and an included toolbar exposed as its own binding. The inflate overloads
 * build the tree and pass it to bind. bind looks each view up under the root in a fixed order and
 * throws a NullPointerException naming the first missing id. The toolbar is found as a plain view
 * and then wrapped, so callers reach its contents through the toolbar field rather than through a
 * view field.
 */
package com.android.mcafee.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.usermanagement.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class ProtectedDeviceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final ImageView ivFrameMobile;

  @NonNull
  public final RelativeLayout protectDeviceDetailParent;

  /**
   * A nested binding over the included toolbar, not a view; its root is the view with id toolbar.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvTitleBanner;

  private ProtectedDeviceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEdit, @NonNull ImageView ivFrameMobile,
      @NonNull RelativeLayout protectDeviceDetailParent, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView tvDeviceName, @NonNull TextView tvTitleBanner) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.ivFrameMobile = ivFrameMobile;
    this.protectDeviceDetailParent = protectDeviceDetailParent;
    this.toolbar = toolbar;
    this.tvDeviceName = tvDeviceName;
    this.tvTitleBanner = tvTitleBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtectedDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtectedDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take the parent's layout params while
    // attaching stays under this method's control. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.protected_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtectedDeviceDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; the first null breaks out with id still set to it, and later
    // views are not searched.
    missingId: {
      id = R.id.btnEdit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.ivFrame_mobile;
      ImageView ivFrameMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameMobile == null) {
        break missingId;
      }

      id = R.id.protect_device_detail_parent;
      RelativeLayout protectDeviceDetailParent = ViewBindings.findChildViewById(rootView, id);
      if (protectDeviceDetailParent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as View because only the include's root is needed; the nested binding is built from
      // it on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found, so bind never receives null here.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvTitleBanner;
      TextView tvTitleBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBanner == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not this LinearLayout
      // type.
      return new ProtectedDeviceDetailsBinding((LinearLayout) rootView, btnEdit, ivFrameMobile,
          protectDeviceDetailParent, binding_toolbar, tvDeviceName, tvTitleBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

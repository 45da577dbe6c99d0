/*
 * Gives typed access to the views of the fragment_add_device layout, including its toolbar as a
 * nested PpsToolbarBinding. inflate produces the view tree and passes its root to bind. bind
 * resolves six children by id, takes the root RelativeLayout itself as addDeviceParent, then finds
 * the toolbar view and wraps it through PpsToolbarBinding.bind. The binding is built only after
 * every step succeeds; otherwise a NullPointerException names the first id that was not found.
 */
package com.android.mcafee.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.usermanagement.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentAddDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton adSendButton;

  @NonNull
  public final RelativeLayout addDeviceParent;

  @NonNull
  public final RelativeLayout btnSendEmailContainer;

  @NonNull
  public final TextView descriptionDetailText;

  @NonNull
  public final ImageView mobileImageLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView titleTextView;

  /**
   * A binding, not a view: the toolbar's own children are reached through it.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  /**
   * Private, and bind is the only caller, so every reference is non-null.
   */
  private FragmentAddDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton adSendButton, @NonNull RelativeLayout addDeviceParent,
      @NonNull RelativeLayout btnSendEmailContainer, @NonNull TextView descriptionDetailText,
      @NonNull ImageView mobileImageLayout, @NonNull ProgressBar progress,
      @NonNull TextView titleTextView, @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.adSendButton = adSendButton;
    this.addDeviceParent = addDeviceParent;
    this.btnSendEmailContainer = btnSendEmailContainer;
    this.descriptionDetailText = descriptionDetailText;
    this.mobileImageLayout = mobileImageLayout;
    this.progress = progress;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root rather than parent. When
    // attachToParent is true, addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDeviceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ad_send_button;
      MaterialButton adSendButton = ViewBindings.findChildViewById(rootView, id);
      if (adSendButton == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup; a root of another type throws ClassCastException
      // here.
      RelativeLayout addDeviceParent = (RelativeLayout) rootView;

      id = R.id.btnSendEmailContainer;
      RelativeLayout btnSendEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmailContainer == null) {
        break missingId;
      }

      id = R.id.descriptionDetailText;
      TextView descriptionDetailText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDetailText == null) {
        break missingId;
      }

      id = R.id.mobile_image_layout;
      ImageView mobileImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileImageLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and wrapped in its own binding on the next line. Whatever
      // PpsToolbarBinding.bind does with the toolbar's children lies outside this block's
      // missing-id report.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      return new FragmentAddDeviceBinding((RelativeLayout) rootView, adSendButton, addDeviceParent,
          btnSendEmailContainer, descriptionDetailText, mobileImageLayout, progress, titleTextView,
          binding_toolbar);
    }
    // Example: a layout lacking R.id.progress breaks out with id still set to it, so the message
    // carries that resource name, and titleTextView and the toolbar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

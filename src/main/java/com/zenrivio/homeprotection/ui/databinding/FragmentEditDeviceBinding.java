/*
 * Keeps direct references to the views of the edit device layout, such as the save button, the
 * name and type input fields and the list of device types. Callers create it through either
 * inflate method, which inflates the layout and passes the root on, or through bind on a root that
 * is already inflated. bind looks up each required view in a fixed order and wraps the included
 * error, progress and toolbar layouts in their own binding types. It either returns a binding
 * whose looked-up views are all present or throws, naming the first view it could not find.
 */
package com.zenrivio.homeprotection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.homeprotection.ui.R;

/**
 * All fields are final and are set only by the private constructor, which bind alone calls.
 */
public final class FragmentEditDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout deviceConstraintLayout;

  @NonNull
  public final ErrorLayoutBinding errorLayoutEditDevice;

  @NonNull
  public final EditText etDeviceName;

  @NonNull
  public final EditText etDeviceType;

  @NonNull
  public final AnimationLayoutBinding imgProgress;

  @NonNull
  public final ConstraintLayout innerLayout;

  /**
   * This field is filled from the view with resource ID layout, through the constructor parameter
   * layout2; the three spellings must be kept in step when renaming.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final RelativeLayout progressLayoutDeviceEdit;

  @NonNull
  public final RecyclerView rvDeviceType;

  /**
   * Filled from the ID scroll_view and typed as the widget RelativeLayout, so the lookup in bind
   * yields that type.
   */
  @NonNull
  public final RelativeLayout scrollView;

  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvEditTitle;

  @NonNull
  public final TextView tvMaxCharacter;

  /**
   * The argument order must match the single call in bind; a mismatch between two parameters of
   * the same type would compile but swap views silently.
   */
  private FragmentEditDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull ConstraintLayout deviceConstraintLayout,
      @NonNull ErrorLayoutBinding errorLayoutEditDevice, @NonNull EditText etDeviceName,
      @NonNull EditText etDeviceType, @NonNull AnimationLayoutBinding imgProgress,
      @NonNull ConstraintLayout innerLayout, @NonNull RelativeLayout layout2,
      @NonNull RelativeLayout progressLayoutDeviceEdit, @NonNull RecyclerView rvDeviceType,
      @NonNull RelativeLayout scrollView, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceType, @NonNull TextView tvEditTitle,
      @NonNull TextView tvMaxCharacter) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.deviceConstraintLayout = deviceConstraintLayout;
    this.errorLayoutEditDevice = errorLayoutEditDevice;
    this.etDeviceName = etDeviceName;
    this.etDeviceType = etDeviceType;
    this.imgProgress = imgProgress;
    this.innerLayout = innerLayout;
    this.layout_2 = layout2;
    this.progressLayoutDeviceEdit = progressLayoutDeviceEdit;
    this.rvDeviceType = rvDeviceType;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
    this.tvEditTitle = tvEditTitle;
    this.tvMaxCharacter = tvMaxCharacter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes from XML are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because LayoutInflater returns the parent, not the new root, when
    // it attaches. Attaching is done by hand below so that bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_edit_device, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of fragment_edit_device; another root type fails the
   * cast before the constructor call.
   */
  @NonNull
  public static FragmentEditDeviceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Each failed lookup breaks to the throw with id still set to the ID just tried. For example,
    // if btnSave is absent, the very first check breaks and the message names btnSave's ID.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.deviceConstraintLayout;
      ConstraintLayout deviceConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceConstraintLayout == null) {
        break missingId;
      }

      id = R.id.errorLayoutEditDevice;
      View errorLayoutEditDevice = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutEditDevice == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so a missing include is reported by ID instead
      // of failing inside the nested bind.
      ErrorLayoutBinding binding_errorLayoutEditDevice = ErrorLayoutBinding.bind(errorLayoutEditDevice);

      id = R.id.etDeviceName;
      EditText etDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceName == null) {
        break missingId;
      }

      id = R.id.etDeviceType;
      EditText etDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceType == null) {
        break missingId;
      }

      id = R.id.imgProgress;
      View imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }
      AnimationLayoutBinding binding_imgProgress = AnimationLayoutBinding.bind(imgProgress);

      id = R.id.innerLayout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // The ID is layout, while the local variable is layout2 and the field is layout_2.
      id = R.id.layout;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.progress_layout_device_edit;
      RelativeLayout progressLayoutDeviceEdit = ViewBindings.findChildViewById(rootView, id);
      if (progressLayoutDeviceEdit == null) {
        break missingId;
      }

      id = R.id.rvDeviceType;
      RecyclerView rvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceType == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      RelativeLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceType;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tvEditTitle;
      TextView tvEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTitle == null) {
        break missingId;
      }

      id = R.id.tvMaxCharacter;
      TextView tvMaxCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCharacter == null) {
        break missingId;
      }

      return new FragmentEditDeviceBinding((RelativeLayout) rootView, btnSave, deviceConstraintLayout,
          binding_errorLayoutEditDevice, etDeviceName, etDeviceType, binding_imgProgress,
          innerLayout, layout2, progressLayoutDeviceEdit, rvDeviceType, scrollView, binding_toolbar,
          tvDeviceName, tvDeviceType, tvEditTitle, tvMaxCharacter);
    }
    // The numeric ID becomes its full resource name for the message; any later missing views go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

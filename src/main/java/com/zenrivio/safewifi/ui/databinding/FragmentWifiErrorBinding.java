/*
 * Binds the views of the wifi error layout to typed, final fields, with a ConstraintLayout root.
 * The inflate overloads inflate the layout and pass its root to bind, and bind can also be called
 * directly on an inflated root. bind checks the required children in a fixed order and throws at
 * the first missing one, so every instance has all of its fields non-null.
 */
package com.zenrivio.safewifi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.zenrivio.safewifi.ui.R;

public final class FragmentWifiErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton goToSettingBtn;

  @NonNull
  public final ImageView imageView4;

  /**
   * Nested toolbar binding for the included layout, found under the id input_include.
   */
  @NonNull
  public final PpsToolbarBinding inputInclude;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private, so instances come only from bind, after all lookups have succeeded.
   */
  private FragmentWifiErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton goToSettingBtn, @NonNull ImageView imageView4,
      @NonNull PpsToolbarBinding inputInclude, @NonNull TextView textView5,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.goToSettingBtn = goToSettingBtn;
    this.imageView4 = imageView4;
    this.inputInclude = inputInclude;
    this.textView5 = textView5;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false so the same View can be passed to bind. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_wifi_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiErrorBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup that was just tried. A break therefore reports the
    // first missing view; if go_to_setting_btn is missing, no later view is checked.
    missingId: {
      id = R.id.go_to_setting_btn;
      MaterialButton goToSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToSettingBtn == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.input_include;
      View inputInclude = ViewBindings.findChildViewById(rootView, id);
      if (inputInclude == null) {
        break missingId;
      }
      // The nested bind runs before textView5 is looked up, so an error inside the toolbar layout
      // is raised even when later views are also missing.
      PpsToolbarBinding binding_inputInclude = PpsToolbarBinding.bind(inputInclude);

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout of the type imported here; any other type
      // throws ClassCastException.
      return new FragmentWifiErrorBinding((ConstraintLayout) rootView, goToSettingBtn, imageView4,
          binding_inputInclude, textView5, tvDesc);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the four views of the ar_not_enabled_layout (title, description, icon and an enable
 * button) to typed fields, with a LinearLayout root. inflate builds the layout and passes its root
 * to bind. bind looks up the views in order and returns a binding only when all four are present;
 * otherwise it throws, naming the first missing ID.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;

public final class ArNotEnabledLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arNotEnabledDesc;

  @NonNull
  public final ImageView arNotEnabledIcon;

  @NonNull
  public final TextView arNotEnabledTitle;

  @NonNull
  public final MaterialButton btnEnableAr;

  private ArNotEnabledLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arNotEnabledDesc, @NonNull ImageView arNotEnabledIcon,
      @NonNull TextView arNotEnabledTitle, @NonNull MaterialButton btnEnableAr) {
    this.rootView = rootView;
    this.arNotEnabledDesc = arNotEnabledDesc;
    this.arNotEnabledIcon = arNotEnabledIcon;
    this.arNotEnabledTitle = arNotEnabledTitle;
    this.btnEnableAr = btnEnableAr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArNotEnabledLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArNotEnabledLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, and the manual addView below still lets the method return a
    // binding for the inflated root. If attachToParent is true and the parent is null, a
    // NullPointerException is thrown.
    View root = inflater.inflate(R.layout.ar_not_enabled_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArNotEnabledLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error after the block can name it. For example, with no
    // btn_enable_ar child, the first three lookups succeed and id ends as R.id.btn_enable_ar. Its
    // resource name then goes into the message.
    int id;
    missingId: {
      id = R.id.ar_not_enabled_desc;
      TextView arNotEnabledDesc = ViewBindings.findChildViewById(rootView, id);
      if (arNotEnabledDesc == null) {
        break missingId;
      }

      id = R.id.ar_not_enabled_icon;
      ImageView arNotEnabledIcon = ViewBindings.findChildViewById(rootView, id);
      if (arNotEnabledIcon == null) {
        break missingId;
      }

      id = R.id.ar_not_enabled_title;
      TextView arNotEnabledTitle = ViewBindings.findChildViewById(rootView, id);
      if (arNotEnabledTitle == null) {
        break missingId;
      }

      id = R.id.btn_enable_ar;
      MaterialButton btnEnableAr = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableAr == null) {
        break missingId;
      }

      return new ArNotEnabledLayoutBinding((LinearLayout) rootView, arNotEnabledDesc,
          arNotEnabledIcon, arNotEnabledTitle, btnEnableAr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

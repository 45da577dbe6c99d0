/*
 * Holds typed references to the views of the fix-success layout: a title, a description, an action
 * button and a success icon. inflate inflates the layout and hands the root to bind. bind checks
 * the four children in order and returns a binding that wraps them, or throws naming the first
 * child it could not find.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class IdentityFixSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView breachSuccessDesc;

  @NonNull
  public final TextView breachSuccessTitle;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageView imgSuccessIcon;

  private IdentityFixSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView breachSuccessDesc, @NonNull TextView breachSuccessTitle,
      @NonNull MaterialButton btnAction, @NonNull ImageView imgSuccessIcon) {
    this.rootView = rootView;
    this.breachSuccessDesc = breachSuccessDesc;
    this.breachSuccessTitle = breachSuccessTitle;
    this.btnAction = btnAction;
    this.imgSuccessIcon = imgSuccessIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityFixSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentityFixSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; when attachToParent is true, the root
    // is added explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.identity_fix_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentityFixSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out with id still set to the failed view, so the error
    // message below can name it.
    missingId: {
      id = R.id.breachSuccessDesc;
      TextView breachSuccessDesc = ViewBindings.findChildViewById(rootView, id);
      if (breachSuccessDesc == null) {
        break missingId;
      }

      id = R.id.breachSuccessTitle;
      TextView breachSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (breachSuccessTitle == null) {
        break missingId;
      }

      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.imgSuccessIcon;
      ImageView imgSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccessIcon == null) {
        break missingId;
      }

      // The root is cast to the widget RelativeLayout with no check, so a layout with another root
      // type fails with ClassCastException.
      return new IdentityFixSuccessBinding((RelativeLayout) rootView, breachSuccessDesc,
          breachSuccessTitle, btnAction, imgSuccessIcon);
    }
    // Turns the failed id into its resource name, so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

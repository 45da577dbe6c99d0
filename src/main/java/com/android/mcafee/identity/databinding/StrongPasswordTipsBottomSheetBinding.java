/*
 * View-binding holder for the strong_password_tips_bottom_sheet layout, a LinearLayout root with a
 * button, a title and an image. inflate builds the layout detached, optionally adds it to the
 * parent, and calls bind. bind checks the three children in order and throws a
 * NullPointerException naming the first missing id. Otherwise it returns an instance whose fields
 * are all non-null.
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
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;

public final class StrongPasswordTipsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGotIt;

  /**
   * Refers to the root itself, filled by casting rather than by lookup.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView strongPasswordTipsTitle;

  @NonNull
  public final ImageView vpnHorizontalView;

  private StrongPasswordTipsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGotIt, @NonNull LinearLayout parentView,
      @NonNull TextView strongPasswordTipsTitle, @NonNull ImageView vpnHorizontalView) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.parentView = parentView;
    this.strongPasswordTipsTitle = strongPasswordTipsTitle;
    this.vpnHorizontalView = vpnHorizontalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrongPasswordTipsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrongPasswordTipsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the inflater from adding the view, so addView below is the only attach
    // step. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.strong_password_tips_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrongPasswordTipsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnGotIt;
      MaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      // There is no lookup for the root, so no missing-id check applies; a root of a different
      // type throws ClassCastException instead.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.strongPasswordTipsTitle;
      TextView strongPasswordTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (strongPasswordTipsTitle == null) {
        break missingId;
      }

      id = R.id.vpn_horizontal_view;
      ImageView vpnHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (vpnHorizontalView == null) {
        break missingId;
      }

      return new StrongPasswordTipsBottomSheetBinding((LinearLayout) rootView, btnGotIt, parentView,
          strongPasswordTipsTitle, vpnHorizontalView);
    }
    // Reached only through a break, with id set to the failed lookup, for example
    // R.id.strongPasswordTipsTitle if the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

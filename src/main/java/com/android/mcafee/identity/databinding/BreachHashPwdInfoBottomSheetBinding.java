/*
 * Holds typed references to the views of the breach_hash_pwd_info_bottom_sheet layout, whose root
 * is a RelativeLayout. Both inflate overloads inflate the layout detached, optionally add it to
 * the parent, then call bind. bind checks each required child by ID in a fixed order and throws a
 * NullPointerException naming the first one missing, so all fields are set once construction
 * succeeds. The root view is exposed twice: through getRoot and as parentView.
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

public final class BreachHashPwdInfoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootRelativeLayout;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final TextView pwdInfoDesc;

  @NonNull
  public final TextView pwdInfoTitle;

  @NonNull
  public final ImageView vpnHorizontalView;

  @NonNull
  public static BreachHashPwdInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreachHashPwdInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.breach_hash_pwd_info_bottom_sheet, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootRelativeLayout;
  }

  private BreachHashPwdInfoBottomSheetBinding(@NonNull RelativeLayout rootRelativeLayout,
      @NonNull MaterialButton btnClose, @NonNull RelativeLayout parentView,
      @NonNull TextView pwdInfoDesc, @NonNull TextView pwdInfoTitle,
      @NonNull ImageView vpnHorizontalView) {
    this.rootRelativeLayout = rootRelativeLayout;
    this.btnClose = btnClose;
    this.parentView = parentView;
    this.pwdInfoDesc = pwdInfoDesc;
    this.pwdInfoTitle = pwdInfoTitle;
    this.vpnHorizontalView = vpnHorizontalView;
  }

  @NonNull
  public static BreachHashPwdInfoBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // parentView is not looked up. It is the root cast to RelativeLayout, so this step never
      // breaks out with a missing ID, but a root of another type throws ClassCastException.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.pwdInfoDesc;
      TextView pwdInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (pwdInfoDesc == null) {
        break missingId;
      }

      id = R.id.pwdInfoTitle;
      TextView pwdInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (pwdInfoTitle == null) {
        break missingId;
      }

      // The field vpnHorizontalView comes from resource ID vpn_horizontal_view, and a failure
      // message names the resource, not the field.
      id = R.id.vpn_horizontal_view;
      ImageView vpnHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (vpnHorizontalView == null) {
        break missingId;
      }

      return new BreachHashPwdInfoBottomSheetBinding((RelativeLayout) rootView, btnClose,
          parentView, pwdInfoDesc, pwdInfoTitle, vpnHorizontalView);
    }
    // id still holds the ID of the lookup that failed. For example, if pwdInfoTitle is missing,
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the views of the fragment_create_account_primer layout. inflate
 * builds the view tree and hands its root to bind. bind looks up six children by ID in order and
 * creates the binding only when all are found; the first null result aborts with an exception
 * naming that ID. The root itself has no named field of its own and is reachable only through
 * getRoot.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.activation.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentCreateAccountPrimerBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast, so the layout root must be a RelativeLayout or
   * construction fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomBtnPanel;

  @NonNull
  public final MaterialButton btnCreateAccount;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imgMcafeeBrand;

  @NonNull
  public final ImageView letsGetStartedIcon;

  @NonNull
  public final TextView title;

  private FragmentCreateAccountPrimerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomBtnPanel, @NonNull MaterialButton btnCreateAccount,
      @NonNull TextView desc, @NonNull ImageView imgMcafeeBrand,
      @NonNull ImageView letsGetStartedIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomBtnPanel = bottomBtnPanel;
    this.btnCreateAccount = btnCreateAccount;
    this.desc = desc;
    this.imgMcafeeBrand = imgMcafeeBrand;
    this.letsGetStartedIcon = letsGetStartedIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountPrimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountPrimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_account_primer, parent, false);
    // Attaches by hand after an unattached inflate. With attachToParent true, parent must not be
    // null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountPrimerBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up; the throw after the labelled block reads it to
    // name the failure.
    int id;
    missingId: {
      id = R.id.bottomBtnPanel;
      RelativeLayout bottomBtnPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnPanel == null) {
        break missingId;
      }

      id = R.id.btnCreateAccount;
      // findChildViewById searches the descendants of the root, so these views may sit at any
      // depth, not only as direct children.
      MaterialButton btnCreateAccount = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imgMcafeeBrand;
      ImageView imgMcafeeBrand = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMcafeeBrand == null) {
        break missingId;
      }

      id = R.id.lets_get_started_icon;
      ImageView letsGetStartedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (letsGetStartedIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentCreateAccountPrimerBinding((RelativeLayout) rootView, bottomBtnPanel,
          btnCreateAccount, desc, imgMcafeeBrand, letsGetStartedIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if desc is absent, the break leaves id at R.id.desc, and its full resource name is
    // appended to the message of the NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

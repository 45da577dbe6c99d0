/*
 * Holds view binding for the credit monitoring setup info screen. bind looks up each required
 * child of the inflated tree by id, in a fixed order. It builds an instance only when all of them
 * are found, wrapping the toolbar child in its own binding. The first id that cannot be found ends
 * the search and raises a NullPointerException naming that id's resource. Both inflate overloads
 * inflate the layout, optionally attach it, and pass the root to bind.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class CreditMonitoringSetupInfoFragmentBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, so the layout's top-level view must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnActionsContainer;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final RelativeLayout checkContainer;

  @NonNull
  public final CheckBox chkProtectSecurity;

  @NonNull
  public final TextView protectSecurity;

  @NonNull
  public final ImageView restoreImg;

  @NonNull
  public final ImageView secureImage;

  @NonNull
  public final TextView secureMessage;

  @NonNull
  public final TextView setupTitle;

  /**
   * Holds the binding made by PpsToolbarBinding.bind over the view found under R.id.toolbar, not
   * that view itself.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView whyWeNeedInfo;

  private CreditMonitoringSetupInfoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnActionsContainer, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnConfirm, @NonNull RelativeLayout checkContainer,
      @NonNull CheckBox chkProtectSecurity, @NonNull TextView protectSecurity,
      @NonNull ImageView restoreImg, @NonNull ImageView secureImage, @NonNull TextView secureMessage,
      @NonNull TextView setupTitle, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView whyWeNeedInfo) {
    this.rootView = rootView;
    this.btnActionsContainer = btnActionsContainer;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.checkContainer = checkContainer;
    this.chkProtectSecurity = chkProtectSecurity;
    this.protectSecurity = protectSecurity;
    this.restoreImg = restoreImg;
    this.secureImage = secureImage;
    this.secureMessage = secureMessage;
    this.setupTitle = setupTitle;
    this.toolbar = toolbar;
    this.whyWeNeedInfo = whyWeNeedInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditMonitoringSetupInfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attach returns a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditMonitoringSetupInfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and parent only supplies layout parameters; attaching is done
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.credit_monitoring_setup_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditMonitoringSetupInfoFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id currently being sought so that the code after the labeled block can report
    // which lookup failed.
    int id;
    // Each failed lookup breaks out of this block, which skips the return and falls through to the
    // exception. Views are checked in the order written, and only the first missing one is
    // reported.
    missingId: {
      id = R.id.btnActionsContainer;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id.
      LinearLayout btnActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnActionsContainer == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.checkContainer;
      RelativeLayout checkContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkContainer == null) {
        break missingId;
      }

      id = R.id.chkProtectSecurity;
      CheckBox chkProtectSecurity = ViewBindings.findChildViewById(rootView, id);
      if (chkProtectSecurity == null) {
        break missingId;
      }

      id = R.id.protectSecurity;
      TextView protectSecurity = ViewBindings.findChildViewById(rootView, id);
      if (protectSecurity == null) {
        break missingId;
      }

      id = R.id.restoreImg;
      ImageView restoreImg = ViewBindings.findChildViewById(rootView, id);
      if (restoreImg == null) {
        break missingId;
      }

      id = R.id.secure_image;
      ImageView secureImage = ViewBindings.findChildViewById(rootView, id);
      if (secureImage == null) {
        break missingId;
      }

      id = R.id.secure_message;
      TextView secureMessage = ViewBindings.findChildViewById(rootView, id);
      if (secureMessage == null) {
        break missingId;
      }

      id = R.id.setup_title;
      TextView setupTitle = ViewBindings.findChildViewById(rootView, id);
      if (setupTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then wrapped by its own binding type before the
      // remaining lookup continues.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.why_we_need_info;
      TextView whyWeNeedInfo = ViewBindings.findChildViewById(rootView, id);
      if (whyWeNeedInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each constructor argument is non-null.
      return new CreditMonitoringSetupInfoFragmentBinding((RelativeLayout) rootView,
          btnActionsContainer, btnCancel, btnConfirm, checkContainer, chkProtectSecurity,
          protectSecurity, restoreImg, secureImage, secureMessage, setupTitle, binding_toolbar,
          whyWeNeedInfo);
    }
    // getResourceName returns the id's full name in package:type/entry form, for example a name
    // ending in id/btnCancel, which makes the failing view identifiable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

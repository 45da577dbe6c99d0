/*
 * Gives typed access to the views of the add-email bottom sheet layout without a data-binding
 * runtime. Both inflate overloads build the view tree and pass its root to bind(), which looks up
 * each required child by id and fails fast when one is absent. The finished object holds the root
 * plus ten view references; parentView and the root are the same LinearLayout.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextInputLayout;
import com.android.mcafee.widget.TextView;

public final class AddEmailBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addEmailTitle;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnLetsCheck;

  @NonNull
  public final CheckBox checkOlder;

  @NonNull
  public final TextInputLayout emailTIL;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView olderMessage;

  /**
   * Set from the root view itself rather than found by id, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView vpnHorizontalView;

  /**
   * Private, so bind() is the only way to create an instance, and each reference it receives has
   * already passed its null check.
   */
  private AddEmailBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addEmailTitle, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnLetsCheck, @NonNull CheckBox checkOlder,
      @NonNull TextInputLayout emailTIL, @NonNull EditText etEmail, @NonNull TextView olderMessage,
      @NonNull LinearLayout parentView, @NonNull ProgressBar progressBar,
      @NonNull ImageView vpnHorizontalView) {
    this.rootView = rootView;
    this.addEmailTitle = addEmailTitle;
    this.btnCancel = btnCancel;
    this.btnLetsCheck = btnLetsCheck;
    this.checkOlder = checkOlder;
    this.emailTIL = emailTIL;
    this.etEmail = etEmail;
    this.olderMessage = olderMessage;
    this.parentView = parentView;
    this.progressBar = progressBar;
    this.vpnHorizontalView = vpnHorizontalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddEmailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEmailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so inflate() returns the layout's own root rather
    // than the parent; attaching is done by hand below. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.add_email_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEmailBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failing one can be reported.
    int id;
    // A labeled block: each failed lookup breaks out to the code after it, where id still holds
    // the id that was not found.
    missingId: {
      id = R.id.add_email_title;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches.
      TextView addEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (addEmailTitle == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLetsCheck;
      MaterialButton btnLetsCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnLetsCheck == null) {
        break missingId;
      }

      id = R.id.check_older;
      CheckBox checkOlder = ViewBindings.findChildViewById(rootView, id);
      if (checkOlder == null) {
        break missingId;
      }

      id = R.id.emailTIL;
      TextInputLayout emailTIL = ViewBindings.findChildViewById(rootView, id);
      if (emailTIL == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.older_message;
      TextView olderMessage = ViewBindings.findChildViewById(rootView, id);
      if (olderMessage == null) {
        break missingId;
      }

      // No lookup here and id is not changed; the cast throws ClassCastException if the layout
      // root is not this LinearLayout.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vpn_horizontal_view;
      ImageView vpnHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (vpnHorizontalView == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and parentView point to
      // the same view.
      return new AddEmailBottomSheetBinding((LinearLayout) rootView, addEmailTitle, btnCancel,
          btnLetsCheck, checkOlder, emailTIL, etEmail, olderMessage, parentView, progressBar,
          vpnHorizontalView);
    }
    // Only reached through a break. It turns the numeric id into its resource name, for example
    // "package:id/etEmail", so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

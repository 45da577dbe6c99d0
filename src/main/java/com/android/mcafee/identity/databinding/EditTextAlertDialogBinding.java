/*
 * Binds a dialog layout made of header, body and button panels, a title, a description, an icon,
 * an email field with its input layout, three buttons and a progress bar. inflate builds the view
 * tree and passes its root to bind. bind takes the root itself as the dialog view, then looks up
 * twelve children by id in a fixed order and throws on the first one missing. A returned holder
 * therefore has only non-null fields, and its root and alertDialogView are the same object.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextInputLayout;
import com.android.mcafee.widget.TextView;

@SuppressWarnings("deprecation")
public final class EditTextAlertDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Same object as the root: bind assigns the root view to it rather than searching for a child,
   * so this field can never cause a missing-id error.
   */
  @NonNull
  public final RelativeLayout alertDialogView;

  @NonNull
  public final ScrollView bodyPanel;

  @NonNull
  public final LinearLayout buttonPanel;

  @NonNull
  public final TextView desc;

  /**
   * Looked up on its own from the root, just like etEmail; neither is found through the other.
   */
  @NonNull
  public final TextInputLayout emailTIL;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final LinearLayout headerPanel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialButton naturalButton;

  @NonNull
  public final MaterialButton primaryButton;

  /**
   * A plain framework ProgressBar, unlike the app's own widget classes used for the other fields.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView title;

  private EditTextAlertDialogBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout alertDialogView, @NonNull ScrollView bodyPanel,
      @NonNull LinearLayout buttonPanel, @NonNull TextView desc,
      @NonNull TextInputLayout emailTIL, @NonNull EditText etEmail,
      @NonNull LinearLayout headerPanel, @NonNull ImageView icon,
      @NonNull MaterialButton naturalButton, @NonNull MaterialButton primaryButton,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton secondaryButton,
      @NonNull TextView title) {
    this.root = root;
    this.alertDialogView = alertDialogView;
    this.bodyPanel = bodyPanel;
    this.buttonPanel = buttonPanel;
    this.desc = desc;
    this.emailTIL = emailTIL;
    this.etEmail = etEmail;
    this.headerPanel = headerPanel;
    this.icon = icon;
    this.naturalButton = naturalButton;
    this.primaryButton = primaryButton;
    this.progressBar = progressBar;
    this.secondaryButton = secondaryButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditTextAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the dialog root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated view, not the parent, is returned for bind.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.edit_text_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextAlertDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // If the first lookup fails, id is R.id.bodyPanel. Each later failure leaves id at that
    // child's own id.
    missingId: {
      // This cast runs before any lookup, so a root of the wrong class fails with a
      // ClassCastException before any child is checked.
      RelativeLayout alertDialogView = (RelativeLayout) rootView;

      id = R.id.bodyPanel;
      ScrollView bodyPanel = ViewBindings.findChildViewById(rootView, id);
      if (bodyPanel == null) {
        break missingId;
      }

      id = R.id.buttonPanel;
      LinearLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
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

      id = R.id.headerPanel;
      LinearLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.naturalButton;
      MaterialButton naturalButton = ViewBindings.findChildViewById(rootView, id);
      if (naturalButton == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as alertDialogView, so getRoot() and alertDialogView
      // return the same view.
      return new EditTextAlertDialogBinding((RelativeLayout) rootView, alertDialogView, bodyPanel,
          buttonPanel, desc, emailTIL, etEmail, headerPanel, icon, naturalButton, primaryButton,
          progressBar, secondaryButton, title);
    }
    // getResourceName turns the id left by the failed lookup into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

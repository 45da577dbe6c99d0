/*
 * Binds the alert_dialog layout to typed fields so callers can reach its header, body, pin entry,
 * resend-code and button views without id lookups. Both inflate overloads inflate the layout and
 * pass the result to bind. bind looks up each child by id in a fixed order and either builds the
 * binding with all of them or throws, naming the first id not found. The root view itself doubles
 * as alertDialogView, so the layout root must be the RelativeLayout widget type imported here.
 * Instances are immutable after construction.
 */
package com.android.mcafee.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.PinView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextInputLayout;
import com.android.mcafee.widget.TextView;

public final class AlertDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as alertDialogView.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout alertDialogView;

  @NonNull
  public final ProgressBar animationView;

  @NonNull
  public final ScrollView bodyPanel;

  @NonNull
  public final LinearLayout buttonPanel;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout headerPanel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialButton naturalButton;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextInputLayout pinViewTIL;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout resendCodeLayout;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvGetNewCode;

  @NonNull
  public final TextView tvSecurityCodeSent;

  @NonNull
  public final TextView verifyOtpResendCode;

  /**
   * Private so instances come only from bind, which calls it only after every looked-up view has
   * been found.
   */
  private AlertDialogBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout alertDialogView, @NonNull ProgressBar animationView,
      @NonNull ScrollView bodyPanel, @NonNull LinearLayout buttonPanel, @NonNull TextView desc,
      @NonNull LinearLayout headerPanel, @NonNull ImageView icon,
      @NonNull MaterialButton naturalButton, @NonNull PinView pinView,
      @NonNull TextInputLayout pinViewTIL, @NonNull MaterialButton primaryButton,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout resendCodeLayout,
      @NonNull MaterialButton secondaryButton, @NonNull TextView title,
      @NonNull TextView tvGetNewCode, @NonNull TextView tvSecurityCodeSent,
      @NonNull TextView verifyOtpResendCode) {
    this.root = root;
    this.alertDialogView = alertDialogView;
    this.animationView = animationView;
    this.bodyPanel = bodyPanel;
    this.buttonPanel = buttonPanel;
    this.desc = desc;
    this.headerPanel = headerPanel;
    this.icon = icon;
    this.naturalButton = naturalButton;
    this.pinView = pinView;
    this.pinViewTIL = pinViewTIL;
    this.primaryButton = primaryButton;
    this.progressBar = progressBar;
    this.resendCodeLayout = resendCodeLayout;
    this.secondaryButton = secondaryButton;
    this.title = title;
    this.tvGetNewCode = tvGetNewCode;
    this.tvSecurityCodeSent = tvSecurityCodeSent;
    this.verifyOtpResendCode = verifyOtpResendCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params on the layout's root tag are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done manually afterwards. With
    // attachToRoot true, inflate would return the parent instead of the layout root, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the @Nullable parameter only permits null together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    RelativeLayout alertDialogView = (RelativeLayout) rootView;

    // Declared outside the labeled block so its last value survives the break and can be read for
    // the error message below.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several views are missing. For example, if
      // both bodyPanel and title are absent, the error names bodyPanel because it is checked
      // first.
      id = R.id.animationView;
      ProgressBar animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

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

      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.pinViewTIL;
      TextInputLayout pinViewTIL = ViewBindings.findChildViewById(rootView, id);
      if (pinViewTIL == null) {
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

      id = R.id.resendCodeLayout;
      LinearLayout resendCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeLayout == null) {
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

      id = R.id.tvGetNewCode;
      TextView tvGetNewCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetNewCode == null) {
        break missingId;
      }

      id = R.id.tvSecurityCodeSent;
      TextView tvSecurityCodeSent = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityCodeSent == null) {
        break missingId;
      }

      id = R.id.verifyOtpResendCode;
      TextView verifyOtpResendCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtpResendCode == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded; rootView is passed twice, once as the private
      // root and once as alertDialogView.
      return new AlertDialogBinding((RelativeLayout) rootView, alertDialogView, animationView,
          bodyPanel, buttonPanel, desc, headerPanel, icon, naturalButton, pinView, pinViewTIL,
          primaryButton, progressBar, resendCodeLayout, secondaryButton, title, tvGetNewCode,
          tvSecurityCodeSent, verifyOtpResendCode);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

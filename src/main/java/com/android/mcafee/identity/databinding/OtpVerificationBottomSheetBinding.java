/*
 * View-binding holder for the otp_verification_bottom_sheet layout, whose root is a LinearLayout.
 * Either inflate overload ends in bind, which looks up each required child by id in a fixed order.
 * Once all are found, bind passes them with the root to the private constructor. The first lookup
 * that returns null aborts construction with a NullPointerException naming that view's resource,
 * so a returned instance holds non-null references in every field. Callers reach widgets through
 * the public fields and reach the root through getRoot.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.PinView;
import com.android.mcafee.widget.TextInputLayout;
import com.android.mcafee.widget.TextView;

public final class OtpVerificationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEmailOtpVerify;

  @NonNull
  public final PinView emailOtpPinview;

  @NonNull
  public final TextView errorPinview;

  /**
   * Not a separate child: bind fills it with the same object as the root, so parentView and
   * getRoot return one view.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilEmailOtp;

  @NonNull
  public final TextView tvGetNewCode;

  @NonNull
  public final TextView tvSecurityCodeSent;

  @NonNull
  public final TextView verifyOtpResendCode;

  @NonNull
  public final TextView verifyOtpSheetDesc;

  @NonNull
  public final TextView verifyOtpSheetDesc2;

  @NonNull
  public final TextView verifyOtpSheetTitle;

  @NonNull
  public final ImageView vpnHorizontalView;

  private OtpVerificationBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEmailOtpVerify, @NonNull PinView emailOtpPinview,
      @NonNull TextView errorPinview, @NonNull LinearLayout parentView,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout tilEmailOtp,
      @NonNull TextView tvGetNewCode, @NonNull TextView tvSecurityCodeSent,
      @NonNull TextView verifyOtpResendCode, @NonNull TextView verifyOtpSheetDesc,
      @NonNull TextView verifyOtpSheetDesc2, @NonNull TextView verifyOtpSheetTitle,
      @NonNull ImageView vpnHorizontalView) {
    this.rootView = rootView;
    this.btnEmailOtpVerify = btnEmailOtpVerify;
    this.emailOtpPinview = emailOtpPinview;
    this.errorPinview = errorPinview;
    this.parentView = parentView;
    this.progressBar = progressBar;
    this.tilEmailOtp = tilEmailOtp;
    this.tvGetNewCode = tvGetNewCode;
    this.tvSecurityCodeSent = tvSecurityCodeSent;
    this.verifyOtpResendCode = verifyOtpResendCode;
    this.verifyOtpSheetDesc = verifyOtpSheetDesc;
    this.verifyOtpSheetDesc2 = verifyOtpSheetDesc2;
    this.verifyOtpSheetTitle = verifyOtpSheetTitle;
    this.vpnHorizontalView = vpnHorizontalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpVerificationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpVerificationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view manually lets the parent supply layout
    // params while the root is still returned. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.otp_verification_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpVerificationBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break out with id still holding the resource that
    // was missing, so the message after the block names the first absent view in this order.
    missingId: {
      id = R.id.btnEmailOtpVerify;
      MaterialButton btnEmailOtpVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailOtpVerify == null) {
        break missingId;
      }

      id = R.id.emailOtpPinview;
      PinView emailOtpPinview = ViewBindings.findChildViewById(rootView, id);
      if (emailOtpPinview == null) {
        break missingId;
      }

      id = R.id.errorPinview;
      TextView errorPinview = ViewBindings.findChildViewById(rootView, id);
      if (errorPinview == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no null check applies. A root of another type
      // fails here with ClassCastException instead of the missing-view message.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilEmailOtp;
      TextInputLayout tilEmailOtp = ViewBindings.findChildViewById(rootView, id);
      if (tilEmailOtp == null) {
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

      id = R.id.verifyOtpSheetDesc;
      TextView verifyOtpSheetDesc = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtpSheetDesc == null) {
        break missingId;
      }

      id = R.id.verifyOtpSheetDesc2;
      TextView verifyOtpSheetDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtpSheetDesc2 == null) {
        break missingId;
      }

      id = R.id.verifyOtpSheetTitle;
      TextView verifyOtpSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtpSheetTitle == null) {
        break missingId;
      }

      id = R.id.vpn_horizontal_view;
      ImageView vpnHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (vpnHorizontalView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is cast again for the private
      // rootView field.
      return new OtpVerificationBottomSheetBinding((LinearLayout) rootView, btnEmailOtpVerify,
          emailOtpPinview, errorPinview, parentView, progressBar, tilEmailOtp, tvGetNewCode,
          tvSecurityCodeSent, verifyOtpResendCode, verifyOtpSheetDesc, verifyOtpSheetDesc2,
          verifyOtpSheetTitle, vpnHorizontalView);
    }
    // Example: if errorPinview is absent, id still equals R.id.errorPinview here, and the
    // exception text is the prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

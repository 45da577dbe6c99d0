/*
 * Holds typed references to the verify_phone_number_otp_bottom_sheet layout: thirteen views, among
 * them a PinView, a TextInputLayout, a ProgressBar and a button. inflate creates the tree and
 * hands it to bind. bind walks the ids in declaration order, casts the root for llRootView, and
 * builds the object only when all twelve lookups succeed. A missing view stops the walk and ends
 * in a NullPointerException carrying that view's resource name, so callers never get a partly
 * filled binding.
 */
package com.android.mcafee.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.usermanagement.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.PinView;
import com.android.mcafee.widget.TextInputLayout;
import com.android.mcafee.widget.TextView;

public final class VerifyPhoneNumberOtpBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnVerifyOtp;

  @NonNull
  public final ImageView ivBottomSheetDivider;

  @NonNull
  public final LinearLayout llResendCode;

  /**
   * Same object as getRoot; bind fills it from the root cast rather than by id lookup.
   */
  @NonNull
  public final LinearLayout llRootView;

  /**
   * A platform ProgressBar, unlike the widget classes used for the other fields.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PinView pvPhoneNumberOtp;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  @NonNull
  public final TextView tvContactSupport;

  @NonNull
  public final TextView tvGetNewCode;

  @NonNull
  public final TextView tvOtpSentStatus;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvVerifyOtpTitle;

  @NonNull
  public final TextView verifyNumberOtpSheetDesc;

  /**
   * Takes fourteen views in a fixed order that bind must match; swapping two arguments of the same
   * type would still compile but store the wrong views.
   */
  private VerifyPhoneNumberOtpBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnVerifyOtp, @NonNull ImageView ivBottomSheetDivider,
      @NonNull LinearLayout llResendCode, @NonNull LinearLayout llRootView,
      @NonNull ProgressBar progressBar, @NonNull PinView pvPhoneNumberOtp,
      @NonNull TextInputLayout tilPhoneNumber, @NonNull TextView tvContactSupport,
      @NonNull TextView tvGetNewCode, @NonNull TextView tvOtpSentStatus,
      @NonNull TextView tvResendCode, @NonNull TextView tvVerifyOtpTitle,
      @NonNull TextView verifyNumberOtpSheetDesc) {
    this.rootView = rootView;
    this.btnVerifyOtp = btnVerifyOtp;
    this.ivBottomSheetDivider = ivBottomSheetDivider;
    this.llResendCode = llResendCode;
    this.llRootView = llRootView;
    this.progressBar = progressBar;
    this.pvPhoneNumberOtp = pvPhoneNumberOtp;
    this.tilPhoneNumber = tilPhoneNumber;
    this.tvContactSupport = tvContactSupport;
    this.tvGetNewCode = tvGetNewCode;
    this.tvOtpSentStatus = tvOtpSentStatus;
    this.tvResendCode = tvResendCode;
    this.tvVerifyOtpTitle = tvVerifyOtpTitle;
    this.verifyNumberOtpSheetDesc = verifyNumberOtpSheetDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyPhoneNumberOtpBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller places getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyPhoneNumberOtpBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but with attach false; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.verify_phone_number_otp_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyPhoneNumberOtpBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labelled block leaves id holding the first missing view's id in lookup
    // order, for the message after the block.
    missingId: {
      id = R.id.btnVerifyOtp;
      MaterialButton btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.ivBottomSheetDivider;
      ImageView ivBottomSheetDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomSheetDivider == null) {
        break missingId;
      }

      id = R.id.llResendCode;
      LinearLayout llResendCode = ViewBindings.findChildViewById(rootView, id);
      if (llResendCode == null) {
        break missingId;
      }

      // Needs no null check since it is the root, but a ClassCastException is thrown here if the
      // root is a different type.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The generic result of findChildViewById is checked against the declared type on
      // assignment, so a view of another class with this id fails with ClassCastException.
      id = R.id.pvPhoneNumberOtp;
      PinView pvPhoneNumberOtp = ViewBindings.findChildViewById(rootView, id);
      if (pvPhoneNumberOtp == null) {
        break missingId;
      }

      id = R.id.tilPhoneNumber;
      TextInputLayout tilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvContactSupport;
      TextView tvContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSupport == null) {
        break missingId;
      }

      id = R.id.tvGetNewCode;
      TextView tvGetNewCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetNewCode == null) {
        break missingId;
      }

      id = R.id.tvOtpSentStatus;
      TextView tvOtpSentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpSentStatus == null) {
        break missingId;
      }

      id = R.id.tvResendCode;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tvVerifyOtpTitle;
      TextView tvVerifyOtpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyOtpTitle == null) {
        break missingId;
      }

      id = R.id.verifyNumberOtpSheetDesc;
      TextView verifyNumberOtpSheetDesc = ViewBindings.findChildViewById(rootView, id);
      if (verifyNumberOtpSheetDesc == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, which is why every field can be
      // marked NonNull.
      return new VerifyPhoneNumberOtpBottomSheetBinding((LinearLayout) rootView, btnVerifyOtp,
          ivBottomSheetDivider, llResendCode, llRootView, progressBar, pvPhoneNumberOtp,
          tilPhoneNumber, tvContactSupport, tvGetNewCode, tvOtpSentStatus, tvResendCode,
          tvVerifyOtpTitle, verifyNumberOtpSheetDesc);
    }
    // For example, if tvGetNewCode is absent, id is R.id.tvGetNewCode here and the message ends
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

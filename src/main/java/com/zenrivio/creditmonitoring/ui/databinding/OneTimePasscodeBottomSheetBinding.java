/*
 * Holds typed references to the views of the one_time_passcode_bottom_sheet layout, whose root is
 * a LinearLayout, using plain view binding. The layout holds verify and resend buttons, each with
 * a panel and a progress bar, plus a PinView, a text input layout, an error text, a title and an
 * image. Each inflate overload creates the tree and calls bind. bind resolves each id-based view
 * in a fixed order and fails on the first one it cannot find. The parentView field is the root
 * view itself, so it always refers to the same object as getRoot().
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.PinView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextInputLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

/**
 * The class is final, with a private constructor, so bind is the only way to get an instance. It
 * then holds the views for as long as the caller keeps the binding.
 */
public final class OneTimePasscodeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOtpVerify;

  @NonNull
  public final MaterialButton btnResendOTP;

  @NonNull
  public final TextView cbOnetimePasscodeTitle;

  @NonNull
  public final RelativeLayout continueBtnPanel;

  @NonNull
  public final TextInputLayout etFirstTIL;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView pinErrorView;

  @NonNull
  public final ProgressBar progressBarResend;

  @NonNull
  public final ProgressBar progressBarVerify;

  @NonNull
  public final PinView pvPhoneNumberOtp;

  @NonNull
  public final RelativeLayout resendBtnPanel;

  @NonNull
  public final ImageView vpnHorizontalView;

  private OneTimePasscodeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOtpVerify, @NonNull MaterialButton btnResendOTP,
      @NonNull TextView cbOnetimePasscodeTitle, @NonNull RelativeLayout continueBtnPanel,
      @NonNull TextInputLayout etFirstTIL, @NonNull LinearLayout parentView,
      @NonNull TextView pinErrorView, @NonNull ProgressBar progressBarResend,
      @NonNull ProgressBar progressBarVerify, @NonNull PinView pvPhoneNumberOtp,
      @NonNull RelativeLayout resendBtnPanel, @NonNull ImageView vpnHorizontalView) {
    // rootView and parentView receive the same LinearLayout from bind. The two names exist side by
    // side but point to one view.
    this.rootView = rootView;
    this.btnOtpVerify = btnOtpVerify;
    this.btnResendOTP = btnResendOTP;
    this.cbOnetimePasscodeTitle = cbOnetimePasscodeTitle;
    this.continueBtnPanel = continueBtnPanel;
    this.etFirstTIL = etFirstTIL;
    this.parentView = parentView;
    this.pinErrorView = pinErrorView;
    this.progressBarResend = progressBarResend;
    this.progressBarVerify = progressBarVerify;
    this.pvPhoneNumberOtp = pvPhoneNumberOtp;
    this.resendBtnPanel = resendBtnPanel;
    this.vpnHorizontalView = vpnHorizontalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneTimePasscodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the bottom sheet's root gets no container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneTimePasscodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the parent supply layout params and still
    // returns the sheet's own root to bind. If attachToParent is true with a null parent, the
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.one_time_passcode_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneTimePasscodeBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view. The checks
    // run btnOtpVerify, btnResendOTP, cb_onetime_passcode_title, continue_btn_panel, et_firstTIL,
    // pinErrorView, progressBarResend, progressBarVerify, pvPhoneNumberOtp, resend_btn_panel,
    // vpn_horizontal_view. If, say, the PinView is absent, every earlier lookup succeeds, the
    // break happens at pvPhoneNumberOtp, and the error names that id.
    missingId: {
      id = R.id.btnOtpVerify;
      MaterialButton btnOtpVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnOtpVerify == null) {
        break missingId;
      }

      id = R.id.btnResendOTP;
      MaterialButton btnResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOTP == null) {
        break missingId;
      }

      id = R.id.cb_onetime_passcode_title;
      TextView cbOnetimePasscodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbOnetimePasscodeTitle == null) {
        break missingId;
      }

      id = R.id.continue_btn_panel;
      RelativeLayout continueBtnPanel = ViewBindings.findChildViewById(rootView, id);
      if (continueBtnPanel == null) {
        break missingId;
      }

      id = R.id.et_firstTIL;
      TextInputLayout etFirstTIL = ViewBindings.findChildViewById(rootView, id);
      if (etFirstTIL == null) {
        break missingId;
      }

      // No lookup is done for parentView and id is left unchanged, so this field can never be
      // reported missing. A root that is not a LinearLayout fails this cast with
      // ClassCastException.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.pinErrorView;
      TextView pinErrorView = ViewBindings.findChildViewById(rootView, id);
      if (pinErrorView == null) {
        break missingId;
      }

      id = R.id.progressBarResend;
      ProgressBar progressBarResend = ViewBindings.findChildViewById(rootView, id);
      if (progressBarResend == null) {
        break missingId;
      }

      id = R.id.progressBarVerify;
      ProgressBar progressBarVerify = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVerify == null) {
        break missingId;
      }

      id = R.id.pvPhoneNumberOtp;
      PinView pvPhoneNumberOtp = ViewBindings.findChildViewById(rootView, id);
      if (pvPhoneNumberOtp == null) {
        break missingId;
      }

      id = R.id.resend_btn_panel;
      RelativeLayout resendBtnPanel = ViewBindings.findChildViewById(rootView, id);
      if (resendBtnPanel == null) {
        break missingId;
      }

      id = R.id.vpn_horizontal_view;
      ImageView vpnHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (vpnHorizontalView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root is cast again for the rootView
      // field and is the same object as parentView.
      return new OneTimePasscodeBottomSheetBinding((LinearLayout) rootView, btnOtpVerify,
          btnResendOTP, cbOnetimePasscodeTitle, continueBtnPanel, etFirstTIL, parentView,
          pinErrorView, progressBarResend, progressBarVerify, pvPhoneNumberOtp, resendBtnPanel,
          vpnHorizontalView);
    }
    // getResourceName converts the stored int id into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

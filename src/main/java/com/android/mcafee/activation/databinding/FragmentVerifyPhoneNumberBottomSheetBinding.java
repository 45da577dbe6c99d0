/*
 * Binds the phone-number bottom-sheet layout: a pin entry view, a text input layout, a progress
 * bar, a button and several text views. inflate builds the tree from the layout resource and hands
 * it to bind. bind resolves each child by id in field order and passes them with the root to the
 * private constructor. The root itself also serves as llRootView, taken by cast rather than looked
 * up. If any looked-up child is absent, bind throws with the resource name of its id, so a binding
 * never holds a null field.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.activation.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.PinView;
import com.android.mcafee.widget.TextInputLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentVerifyPhoneNumberBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnVerifyOtp;

  @NonNull
  public final TextView errorPinview;

  @NonNull
  public final ImageView ivBottomSheetDivider;

  /**
   * Same object as the root; it has no separate lookup.
   */
  @NonNull
  public final LinearLayout llRootView;

  /**
   * Platform ProgressBar, unlike the other widgets, which come from the app's widget package.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PinView pvPhoneNumberOtp;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGetNewCode;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvSecurityCodeSent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only through bind once all twelve child references are resolved.
   */
  private FragmentVerifyPhoneNumberBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnVerifyOtp, @NonNull TextView errorPinview,
      @NonNull ImageView ivBottomSheetDivider, @NonNull LinearLayout llRootView,
      @NonNull ProgressBar progressBar, @NonNull PinView pvPhoneNumberOtp,
      @NonNull TextInputLayout tilPhoneNumber, @NonNull TextView tvDesc,
      @NonNull TextView tvGetNewCode, @NonNull TextView tvResendCode,
      @NonNull TextView tvSecurityCodeSent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnVerifyOtp = btnVerifyOtp;
    this.errorPinview = errorPinview;
    this.ivBottomSheetDivider = ivBottomSheetDivider;
    this.llRootView = llRootView;
    this.progressBar = progressBar;
    this.pvPhoneNumberOtp = pvPhoneNumberOtp;
    this.tilPhoneNumber = tilPhoneNumber;
    this.tvDesc = tvDesc;
    this.tvGetNewCode = tvGetNewCode;
    this.tvResendCode = tvResendCode;
    this.tvSecurityCodeSent = tvSecurityCodeSent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyPhoneNumberBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyPhoneNumberBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only supplies layout params. The
    // root is added manually below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_verify_phone_number_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyPhoneNumberBottomSheetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnVerifyOtp;
      MaterialButton btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.errorPinview;
      TextView errorPinview = ViewBindings.findChildViewById(rootView, id);
      if (errorPinview == null) {
        break missingId;
      }

      id = R.id.ivBottomSheetDivider;
      ImageView ivBottomSheetDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomSheetDivider == null) {
        break missingId;
      }

      // Cast instead of lookup, so id is not updated and this step cannot break out; a root of
      // another type throws ClassCastException.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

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

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGetNewCode;
      TextView tvGetNewCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetNewCode == null) {
        break missingId;
      }

      id = R.id.tvResendCode;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tvSecurityCodeSent;
      TextView tvSecurityCodeSent = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityCodeSent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentVerifyPhoneNumberBottomSheetBinding((LinearLayout) rootView, btnVerifyOtp,
          errorPinview, ivBottomSheetDivider, llRootView, progressBar, pvPhoneNumberOtp,
          tilPhoneNumber, tvDesc, tvGetNewCode, tvResendCode, tvSecurityCodeSent, tvTitle);
    }
    // Only reached by a break; e.g. when tvResendCode is absent, id is R.id.tvResendCode and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the otp_verification_confirm_fragment layout, including
 * two nested bindings for the loading animation and the toolbar. Callers get an instance either
 * from inflate, which inflates the layout and then hands the root to bind, or from bind on a view
 * that is already inflated. bind resolves each required child by id in a fixed order and fails
 * fast with the resource name of the first id it cannot find. A constructed instance therefore has
 * every field filled. getRoot exposes the ConstraintLayout root for use as the fragment's content
 * view.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class OtpVerificationConfirmFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton callMeBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView fingerprintScan;

  /**
   * Wraps the included animation layout in its own binding, so callers reach its views through
   * this object rather than through a raw view.
   */
  @NonNull
  public final AnimationLayoutBinding imgLoadPage;

  @NonNull
  public final LinearLayout loadingBg;

  @NonNull
  public final MaterialButton sendTextBtn;

  @NonNull
  public final TextView standardRateApply;

  @NonNull
  public final TextView title;

  @NonNull
  public final PpsToolbarBinding toolbar;

  private OtpVerificationConfirmFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton callMeBtn, @NonNull TextView desc, @NonNull ImageView fingerprintScan,
      @NonNull AnimationLayoutBinding imgLoadPage, @NonNull LinearLayout loadingBg,
      @NonNull MaterialButton sendTextBtn, @NonNull TextView standardRateApply,
      @NonNull TextView title, @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.callMeBtn = callMeBtn;
    this.desc = desc;
    this.fingerprintScan = fingerprintScan;
    this.imgLoadPage = imgLoadPage;
    this.loadingBg = loadingBg;
    this.sendTextBtn = sendTextBtn;
    this.standardRateApply = standardRateApply;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpVerificationConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpVerificationConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the new root, and bind needs the root. The parent is still passed so the root
    // gets layout params sized for it.
    View root = inflater.inflate(R.layout.otp_verification_confirm_fragment, parent, false);
    // Adding the root afterwards has the same effect as attaching during inflation. A true flag
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpVerificationConfirmFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the failure path after the labelled block can
    // report exactly which view was absent.
    int id;
    // Each lookup breaks out of this block on null, and reaching its end means all views were
    // found. Example: if desc is absent, id still holds R.id.desc, the callMeBtn found earlier is
    // discarded, and the exception names desc.
    missingId: {
      id = R.id.callMeBtn;
      MaterialButton callMeBtn = ViewBindings.findChildViewById(rootView, id);
      if (callMeBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.fingerprint_scan;
      ImageView fingerprintScan = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintScan == null) {
        break missingId;
      }

      id = R.id.imgLoadPage;
      View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadPage == null) {
        break missingId;
      }
      // Only the include's container is null-checked here; the nested binding resolves its own
      // children.
      AnimationLayoutBinding binding_imgLoadPage = AnimationLayoutBinding.bind(imgLoadPage);

      id = R.id.loadingBg;
      LinearLayout loadingBg = ViewBindings.findChildViewById(rootView, id);
      if (loadingBg == null) {
        break missingId;
      }

      id = R.id.sendTextBtn;
      MaterialButton sendTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendTextBtn == null) {
        break missingId;
      }

      id = R.id.standardRateApply;
      TextView standardRateApply = ViewBindings.findChildViewById(rootView, id);
      if (standardRateApply == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // Casts the root to ConstraintLayout, so a layout with a different root type fails here with
      // ClassCastException even when every child was found.
      return new OtpVerificationConfirmFragmentBinding((ConstraintLayout) rootView, callMeBtn, desc,
          fingerprintScan, binding_imgLoadPage, loadingBg, sendTextBtn, standardRateApply, title,
          binding_toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message. It
    // throws if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the views of one layout resource. inflate builds the tree from
 * that resource and passes its root to bind. bind looks up ten required children by ID in a fixed
 * order and hands them to the private constructor. The imgProgress child is exposed as an
 * AnimationLayoutBinding for its included layout rather than as a view. Each field is final and
 * set once, and nothing is shared between instances, so each inflate or bind call yields a fresh
 * binding over its own views. A missing child ends bind with a NullPointerException naming that
 * ID.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.activation.R;
import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentLicenseCheckBinding implements ViewBinding {

  /**
   * The root passed to bind, cast to the widget RelativeLayout; bind throws ClassCastException if
   * the root is any other type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnGetMoreLicenses;

  @NonNull
  public final MaterialButton btnManageLicenses;

  /**
   * Typed as a TextView, not a button, so only TextView methods are available without a cast.
   */
  @NonNull
  public final TextView btnRecheckLicenses;

  @NonNull
  public final AnimationLayoutBinding imgProgress;

  /**
   * The platform ScrollView, unlike the widget-package types used for the other containers.
   */
  @NonNull
  public final ScrollView licenseCheckParent;

  @NonNull
  public final RelativeLayout licenseRecheckProgress;

  @NonNull
  public final RelativeLayout rlLicenseBtns;

  @NonNull
  public final RelativeLayout rlLicenseLayout;

  @NonNull
  public final TextView tvLicenseContent;

  @NonNull
  public final TextView tvLicenseTitle;

  /**
   * Private, so instances come only from bind, after every view passed here has been found
   * non-null.
   */
  private FragmentLicenseCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnGetMoreLicenses, @NonNull MaterialButton btnManageLicenses,
      @NonNull TextView btnRecheckLicenses, @NonNull AnimationLayoutBinding imgProgress,
      @NonNull ScrollView licenseCheckParent, @NonNull RelativeLayout licenseRecheckProgress,
      @NonNull RelativeLayout rlLicenseBtns, @NonNull RelativeLayout rlLicenseLayout,
      @NonNull TextView tvLicenseContent, @NonNull TextView tvLicenseTitle) {
    this.rootView = rootView;
    this.btnGetMoreLicenses = btnGetMoreLicenses;
    this.btnManageLicenses = btnManageLicenses;
    this.btnRecheckLicenses = btnRecheckLicenses;
    this.imgProgress = imgProgress;
    this.licenseCheckParent = licenseCheckParent;
    this.licenseRecheckProgress = licenseRecheckProgress;
    this.rlLicenseBtns = rlLicenseBtns;
    this.rlLicenseLayout = rlLicenseLayout;
    this.tvLicenseContent = tvLicenseContent;
    this.tvLicenseTitle = tvLicenseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLicenseCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no container layout parameters until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLicenseCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent only supplies layout parameters, and
    // addView below does the attaching, so it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_license_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLicenseCheckBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.btn_get_more_licenses;
      MaterialButton btnGetMoreLicenses = ViewBindings.findChildViewById(rootView, id);
      if (btnGetMoreLicenses == null) {
        break missingId;
      }

      id = R.id.btn_manage_licenses;
      MaterialButton btnManageLicenses = ViewBindings.findChildViewById(rootView, id);
      if (btnManageLicenses == null) {
        break missingId;
      }

      id = R.id.btn_recheck_licenses;
      TextView btnRecheckLicenses = ViewBindings.findChildViewById(rootView, id);
      if (btnRecheckLicenses == null) {
        break missingId;
      }

      id = R.id.imgProgress;
      View imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }
      // The included layout's binding is kept instead of the plain View found under imgProgress.
      AnimationLayoutBinding binding_imgProgress = AnimationLayoutBinding.bind(imgProgress);

      id = R.id.license_check_parent;
      ScrollView licenseCheckParent = ViewBindings.findChildViewById(rootView, id);
      if (licenseCheckParent == null) {
        break missingId;
      }

      id = R.id.licenseRecheckProgress;
      RelativeLayout licenseRecheckProgress = ViewBindings.findChildViewById(rootView, id);
      if (licenseRecheckProgress == null) {
        break missingId;
      }

      id = R.id.rl_license_btns;
      RelativeLayout rlLicenseBtns = ViewBindings.findChildViewById(rootView, id);
      if (rlLicenseBtns == null) {
        break missingId;
      }

      id = R.id.rl_license_layout;
      RelativeLayout rlLicenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLicenseLayout == null) {
        break missingId;
      }

      id = R.id.tv_license_content;
      TextView tvLicenseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseContent == null) {
        break missingId;
      }

      id = R.id.tv_license_title;
      TextView tvLicenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseTitle == null) {
        break missingId;
      }

      // Reached only if all ten lookups succeeded; the root is cast here, after the lookups.
      return new FragmentLicenseCheckBinding((RelativeLayout) rootView, btnGetMoreLicenses,
          btnManageLicenses, btnRecheckLicenses, binding_imgProgress, licenseCheckParent,
          licenseRecheckProgress, rlLicenseBtns, rlLicenseLayout, tvLicenseContent, tvLicenseTitle);
    }
    // id still holds the failing lookup, so only the first missing view in the order above is
    // reported. If both tv_license_content and tv_license_title were absent, the message would end
    // in :id/tv_license_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

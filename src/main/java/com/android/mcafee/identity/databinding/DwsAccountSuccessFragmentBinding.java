/*
 * Binds the dws_account_success_fragment layout and exposes two TextView fields, a MaterialButton,
 * an ImageView and two RelativeLayout fields alongside the root. Both inflate overloads feed the
 * inflated tree into bind. bind resolves five children by id in a fixed order and passes them,
 * with the root, to the private constructor. A missing child aborts with a NullPointerException
 * naming it, so a returned binding never holds a null field.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class DwsAccountSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountSuccessDesc;

  @NonNull
  public final TextView accountSuccessTitle;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final RelativeLayout dwsSuccessCtaParent;

  @NonNull
  public final ImageView imgAccountSuccess;

  /**
   * This is not a child lookup: bind sets it to the root view, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout mcafeeLogoContainer;

  private DwsAccountSuccessFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountSuccessDesc, @NonNull TextView accountSuccessTitle,
      @NonNull MaterialButton btnNext, @NonNull RelativeLayout dwsSuccessCtaParent,
      @NonNull ImageView imgAccountSuccess, @NonNull RelativeLayout mcafeeLogoContainer) {
    this.rootView = rootView;
    this.accountSuccessDesc = accountSuccessDesc;
    this.accountSuccessTitle = accountSuccessTitle;
    this.btnNext = btnNext;
    this.dwsSuccessCtaParent = dwsSuccessCtaParent;
    this.imgAccountSuccess = imgAccountSuccess;
    this.mcafeeLogoContainer = mcafeeLogoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DwsAccountSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DwsAccountSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind runs before any attaching. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dws_account_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DwsAccountSuccessFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Children are checked in this order and id is overwritten each time. If both btnNext and
      // img_account_success are missing, the message names btnNext.
      id = R.id.account_success_desc;
      TextView accountSuccessDesc = ViewBindings.findChildViewById(rootView, id);
      if (accountSuccessDesc == null) {
        break missingId;
      }

      id = R.id.account_success_title;
      TextView accountSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountSuccessTitle == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.dws_success_cta_parent;
      RelativeLayout dwsSuccessCtaParent = ViewBindings.findChildViewById(rootView, id);
      if (dwsSuccessCtaParent == null) {
        break missingId;
      }

      id = R.id.img_account_success;
      ImageView imgAccountSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgAccountSuccess == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a missing child is reported before a root of the
      // wrong type raises ClassCastException.
      RelativeLayout mcafeeLogoContainer = (RelativeLayout) rootView;

      return new DwsAccountSuccessFragmentBinding((RelativeLayout) rootView, accountSuccessDesc,
          accountSuccessTitle, btnNext, dwsSuccessCtaParent, imgAccountSuccess,
          mcafeeLogoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

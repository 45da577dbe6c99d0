/*
 * Binds the create-account screen layout to typed fields, so callers reach its email input,
 * buttons, error panel, loading animation, toolbar and progress bar without their own lookups.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up each
 * required child by id in a fixed order, and it either constructs the holder or throws on the
 * first id that has no view. The loading animation and the toolbar are included layouts and are
 * wrapped in their own binding objects. Every field is final and is set once in the private
 * constructor.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.activation.R;
import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextInputLayout;
import com.android.mcafee.widget.TextView;

public final class NorthStarFragmentOnBoardingCreateAccountAuth0Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout adEmailLayout;

  @NonNull
  public final EditText adEtEmail;

  @NonNull
  public final MaterialButton btnActivationCodeNext;

  @NonNull
  public final MaterialButton btnGoBack;

  @NonNull
  public final RelativeLayout btnSendEmailContainer;

  @NonNull
  public final MaterialButton btnTryAgain;

  /**
   * Holds the root view itself, not a child, so it and getRoot() refer to one object.
   */
  @NonNull
  public final RelativeLayout createAccountAuth0Parent;

  @NonNull
  public final ScrollView createAccountAuth0Scrollview;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final TextView errorDescDetail;

  @NonNull
  public final RelativeLayout errorPage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ImageView imgErrorSupport;

  /**
   * Not a view but the binding of an included layout, built in bind from the view found under
   * R.id.imgLoadPage; its own children are reached through it.
   */
  @NonNull
  public final AnimationLayoutBinding imgLoadPage;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final RelativeLayout layoutActivationCode;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView titleTextView;

  /**
   * Binding of the included toolbar layout rather than the toolbar view itself, created the same
   * way as imgLoadPage.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private NorthStarFragmentOnBoardingCreateAccountAuth0Binding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout adEmailLayout, @NonNull EditText adEtEmail,
      @NonNull MaterialButton btnActivationCodeNext, @NonNull MaterialButton btnGoBack,
      @NonNull RelativeLayout btnSendEmailContainer, @NonNull MaterialButton btnTryAgain,
      @NonNull RelativeLayout createAccountAuth0Parent,
      @NonNull ScrollView createAccountAuth0Scrollview, @NonNull View divider,
      @NonNull TextView errorDesc, @NonNull TextView errorDescDetail,
      @NonNull RelativeLayout errorPage, @NonNull TextView errorTitle,
      @NonNull ImageView imgErrorSupport, @NonNull AnimationLayoutBinding imgLoadPage,
      @NonNull TextView infoTextView, @NonNull RelativeLayout layoutActivationCode,
      @NonNull ProgressBar progress, @NonNull TextView titleTextView,
      @NonNull PpsToolbarBinding toolbar, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.adEmailLayout = adEmailLayout;
    this.adEtEmail = adEtEmail;
    this.btnActivationCodeNext = btnActivationCodeNext;
    this.btnGoBack = btnGoBack;
    this.btnSendEmailContainer = btnSendEmailContainer;
    this.btnTryAgain = btnTryAgain;
    this.createAccountAuth0Parent = createAccountAuth0Parent;
    this.createAccountAuth0Scrollview = createAccountAuth0Scrollview;
    this.divider = divider;
    this.errorDesc = errorDesc;
    this.errorDescDetail = errorDescDetail;
    this.errorPage = errorPage;
    this.errorTitle = errorTitle;
    this.imgErrorSupport = imgErrorSupport;
    this.imgLoadPage = imgLoadPage;
    this.infoTextView = infoTextView;
    this.layoutActivationCode = layoutActivationCode;
    this.progress = progress;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NorthStarFragmentOnBoardingCreateAccountAuth0Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NorthStarFragmentOnBoardingCreateAccountAuth0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here and the root is added by hand below. Inflation
    // can still use parent to build layout parameters, while bind runs on the inflated root rather
    // than on the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.north_star_fragment_on_boarding_create_account_auth0, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NorthStarFragmentOnBoardingCreateAccountAuth0Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each lookup that returns null breaks out of this block to the error path below, and reaching
    // the return means every required view was found. Lookups run in the order written, so only
    // the first missing id is reported: if both adEtEmail and btnGoBack are absent, the message
    // names adEtEmail.
    missingId: {
      id = R.id.ad_Email_layout;
      TextInputLayout adEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (adEmailLayout == null) {
        break missingId;
      }

      id = R.id.adEtEmail;
      EditText adEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (adEtEmail == null) {
        break missingId;
      }

      id = R.id.btnActivationCode_next;
      MaterialButton btnActivationCodeNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivationCodeNext == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      MaterialButton btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btnSendEmailContainer;
      RelativeLayout btnSendEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmailContainer == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // No lookup here, because the root itself is the parent layout; the cast throws
      // ClassCastException if the layout's root is not this RelativeLayout type.
      RelativeLayout createAccountAuth0Parent = (RelativeLayout) rootView;

      id = R.id.create_account_auth0_scrollview;
      ScrollView createAccountAuth0Scrollview = ViewBindings.findChildViewById(rootView, id);
      if (createAccountAuth0Scrollview == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.errorDesc;
      TextView errorDesc = ViewBindings.findChildViewById(rootView, id);
      if (errorDesc == null) {
        break missingId;
      }

      id = R.id.errorDescDetail;
      TextView errorDescDetail = ViewBindings.findChildViewById(rootView, id);
      if (errorDescDetail == null) {
        break missingId;
      }

      id = R.id.errorPage;
      RelativeLayout errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.img_error_support;
      ImageView imgErrorSupport = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorSupport == null) {
        break missingId;
      }

      id = R.id.imgLoadPage;
      View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadPage == null) {
        break missingId;
      }
      // The included layout is bound by its own bind, which checks its own children and may throw
      // before this method reaches the later lookups.
      AnimationLayoutBinding binding_imgLoadPage = AnimationLayoutBinding.bind(imgLoadPage);

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.layout_activation_code;
      RelativeLayout layoutActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivationCode == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // As with imgLoadPage, the toolbar's own bind can throw for a child missing inside the
      // included layout.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      return new NorthStarFragmentOnBoardingCreateAccountAuth0Binding((RelativeLayout) rootView,
          adEmailLayout, adEtEmail, btnActivationCodeNext, btnGoBack, btnSendEmailContainer,
          btnTryAgain, createAccountAuth0Parent, createAccountAuth0Scrollview, divider, errorDesc,
          errorDescDetail, errorPage, errorTitle, imgErrorSupport, binding_imgLoadPage, infoTextView,
          layoutActivationCode, progress, titleTextView, binding_toolbar, tvPrivacy);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, and that name
    // is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

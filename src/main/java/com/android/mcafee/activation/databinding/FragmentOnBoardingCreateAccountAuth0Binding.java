/*
 * Gives typed, non-null access to the views of one layout resource. inflate builds the tree from
 * that resource and hands its root to bind. bind checks twenty children by ID in a fixed order,
 * takes one more field from the root itself, and passes all of them to the private constructor.
 * Two included layouts are exposed through their own bindings: imgLoadPage as an
 * AnimationLayoutBinding and toolbar as a PpsToolbarBinding. Each field is final and set once, so
 * callers can use any of them without null checks. The first child that cannot be found makes bind
 * throw a NullPointerException naming its ID.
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

public final class FragmentOnBoardingCreateAccountAuth0Binding implements ViewBinding {

  /**
   * The root bind received; the same object is also stored in createAccountAuth0Parent.
   */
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
   * Refers to the same view as rootView, so changes made through either field affect one object.
   */
  @NonNull
  public final RelativeLayout createAccountAuth0Parent;

  @NonNull
  public final ScrollView createAccountAuth0Scrollview;

  /**
   * Held as a plain View, so only View methods apply without a cast.
   */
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
   * Binding of the layout included under imgLoadPage, not a view; its inner views are reached
   * through that binding.
   */
  @NonNull
  public final AnimationLayoutBinding imgLoadPage;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final RelativeLayout layoutActivationCode;

  /**
   * The platform ProgressBar, not a widget-package type.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView titleTextView;

  /**
   * Binding of the included toolbar layout, not the toolbar view itself.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private, so bind is the only producer. Every argument has already passed its lookup, and
   * rootView and createAccountAuth0Parent receive the same object.
   */
  private FragmentOnBoardingCreateAccountAuth0Binding(@NonNull RelativeLayout rootView,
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

  /**
   * Returns the same object as createAccountAuth0Parent, typed as the widget RelativeLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingCreateAccountAuth0Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingCreateAccountAuth0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent only supplies layout parameters, and
    // addView below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_on_boarding_create_account_auth0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingCreateAccountAuth0Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.ad_Email_layout;
      // Each lookup's result is cast to the variable's declared type, so a view of another type
      // under an ID throws ClassCastException here rather than returning null.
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

      // Taken from the root instead of looked up, because findChildViewById searches the root's
      // descendants, not the root. No null check is needed, but the cast throws ClassCastException
      // if the root is another type.
      RelativeLayout createAccountAuth0Parent = (RelativeLayout) rootView;

      id = R.id.create_account_auth0_scrollview;
      ScrollView createAccountAuth0Scrollview = ViewBindings.findChildViewById(rootView, id);
      if (createAccountAuth0Scrollview == null) {
        break missingId;
      }

      id = R.id.divider;
      // Any view type passes this lookup, since divider is kept as a plain View.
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
      // Stores the included layout's binding in place of the View found under imgLoadPage.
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
      // Looked up as a plain View because only its binding is kept; PpsToolbarBinding.bind below
      // wraps it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; rootView is cast again here and also passed
      // as createAccountAuth0Parent.
      return new FragmentOnBoardingCreateAccountAuth0Binding((RelativeLayout) rootView,
          adEmailLayout, adEtEmail, btnActivationCodeNext, btnGoBack, btnSendEmailContainer,
          btnTryAgain, createAccountAuth0Parent, createAccountAuth0Scrollview, divider, errorDesc,
          errorDescDetail, errorPage, errorTitle, imgErrorSupport, binding_imgLoadPage, infoTextView,
          layoutActivationCode, progress, titleTextView, binding_toolbar, tvPrivacy);
    }
    // id holds the lookup that failed, so only the first missing view in the order above is named.
    // If errorDesc and tvPrivacy were both absent, the message would end in :id/errorDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the first signup screen layout, with its branding header, email entry, page markers and
 * sign-in links, into one object of typed view references. Either inflate overload builds the tree
 * and passes its root to bind. bind checks the required ids in order, starting with the included
 * branding layout, which it wraps in OnboardingBrandingBinding. Only after every view is found
 * does it call the private constructor; otherwise it throws with the first missing id's name.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.activation.R;
import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentOnboardingSignupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included branding layout; its views are reached through this object
   * rather than directly.
   */
  @NonNull
  public final OnboardingBrandingBinding obBranding;

  @NonNull
  public final MaterialButton obBtnCreateAccount;

  @NonNull
  public final TextView obDoItLater;

  @NonNull
  public final EditText obEtEmail;

  /**
   * Uses the Material library TextInputLayout, not the app's own widget type used by the other
   * signup binding.
   */
  @NonNull
  public final TextInputLayout obEtEmailLayout;

  @NonNull
  public final ImageView obImage;

  @NonNull
  public final ImageView obPageMarker;

  @NonNull
  public final ImageView obPageMarker2;

  @NonNull
  public final TextView obSignIn;

  @NonNull
  public final TextView obSignupDesc;

  /**
   * Only bind calls this, so each argument has already passed its null check.
   */
  private FragmentOnboardingSignupBinding(@NonNull RelativeLayout rootView,
      @NonNull OnboardingBrandingBinding obBranding, @NonNull MaterialButton obBtnCreateAccount,
      @NonNull TextView obDoItLater, @NonNull EditText obEtEmail,
      @NonNull TextInputLayout obEtEmailLayout, @NonNull ImageView obImage,
      @NonNull ImageView obPageMarker, @NonNull ImageView obPageMarker2, @NonNull TextView obSignIn,
      @NonNull TextView obSignupDesc) {
    this.rootView = rootView;
    this.obBranding = obBranding;
    this.obBtnCreateAccount = obBtnCreateAccount;
    this.obDoItLater = obDoItLater;
    this.obEtEmail = obEtEmail;
    this.obEtEmailLayout = obEtEmailLayout;
    this.obImage = obImage;
    this.obPageMarker = obPageMarker;
    this.obPageMarker2 = obPageMarker2;
    this.obSignIn = obSignIn;
    this.obSignupDesc = obSignupDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; attaching happens in the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSignupBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      // Branding is checked first, so if it and ob_et_email are both absent, the error reports
      // ob_branding.
      id = R.id.ob_branding;
      View obBranding = ViewBindings.findChildViewById(rootView, id);
      if (obBranding == null) {
        break missingId;
      }
      // Built as soon as the branding root is found, before the remaining views are checked.
      OnboardingBrandingBinding binding_obBranding = OnboardingBrandingBinding.bind(obBranding);

      id = R.id.ob_btn_create_account;
      MaterialButton obBtnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (obBtnCreateAccount == null) {
        break missingId;
      }

      id = R.id.ob_do_it_later;
      TextView obDoItLater = ViewBindings.findChildViewById(rootView, id);
      if (obDoItLater == null) {
        break missingId;
      }

      id = R.id.ob_et_email;
      EditText obEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (obEtEmail == null) {
        break missingId;
      }

      id = R.id.ob_et_email_layout;
      TextInputLayout obEtEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (obEtEmailLayout == null) {
        break missingId;
      }

      id = R.id.ob_image;
      ImageView obImage = ViewBindings.findChildViewById(rootView, id);
      if (obImage == null) {
        break missingId;
      }

      id = R.id.ob_page_marker;
      ImageView obPageMarker = ViewBindings.findChildViewById(rootView, id);
      if (obPageMarker == null) {
        break missingId;
      }

      id = R.id.ob_page_marker_2;
      ImageView obPageMarker2 = ViewBindings.findChildViewById(rootView, id);
      if (obPageMarker2 == null) {
        break missingId;
      }

      id = R.id.ob_sign_in;
      TextView obSignIn = ViewBindings.findChildViewById(rootView, id);
      if (obSignIn == null) {
        break missingId;
      }

      id = R.id.ob_signup_desc;
      TextView obSignupDesc = ViewBindings.findChildViewById(rootView, id);
      if (obSignupDesc == null) {
        break missingId;
      }

      // Casts the root to the app's RelativeLayout widget; a layout with a different root type
      // throws ClassCastException here.
      return new FragmentOnboardingSignupBinding((RelativeLayout) rootView, binding_obBranding,
          obBtnCreateAccount, obDoItLater, obEtEmail, obEtEmailLayout, obImage, obPageMarker,
          obPageMarker2, obSignIn, obSignupDesc);
    }
    // Converts the failed id to its package:type/entry name, so the exception message identifies
    // the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

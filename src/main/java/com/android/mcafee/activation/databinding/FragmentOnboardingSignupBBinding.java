/*
 * Binds the second signup screen layout, with its email field, create-account button, question
 * list and included animation, into one object of typed view references. inflate builds the view
 * tree and delegates to bind. bind checks each required child id in turn, wraps the included
 * animation layout in a nested binding, and builds the instance through the private constructor
 * only once all checks pass. A missing view ends bind with an exception that names the first
 * absent id.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.activation.R;
import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextInputLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentOnboardingSignupBBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCreateAccount;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RecyclerView descQnA;

  @NonNull
  public final EditText etEmail;

  /**
   * Nested binding for the included animation layout rather than a single view; its child views
   * are reached through it.
   */
  @NonNull
  public final AnimationLayoutBinding imgBottomLayout;

  @NonNull
  public final RelativeLayout obSignupParent;

  @NonNull
  public final ImageView signUpIcon;

  /**
   * Typed as the app's own TextInputLayout widget, unlike the other signup binding, which uses the
   * Material library class.
   */
  @NonNull
  public final TextInputLayout tilEmailLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDoLater;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Reached only from bind, so every argument has already passed its null check.
   */
  private FragmentOnboardingSignupBBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCreateAccount, @NonNull TextView desc,
      @NonNull RecyclerView descQnA, @NonNull EditText etEmail,
      @NonNull AnimationLayoutBinding imgBottomLayout, @NonNull RelativeLayout obSignupParent,
      @NonNull ImageView signUpIcon, @NonNull TextInputLayout tilEmailLayout,
      @NonNull TextView title, @NonNull TextView tvDoLater, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.desc = desc;
    this.descQnA = descQnA;
    this.etEmail = etEmail;
    this.imgBottomLayout = imgBottomLayout;
    this.obSignupParent = obSignupParent;
    this.signUpIcon = signUpIcon;
    this.tilEmailLayout = tilEmailLayout;
    this.title = title;
    this.tvDoLater = tvDoLater;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSignupBBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSignupBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the explicit addView below is the single place the root joins
    // the parent; a true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_onboarding_signup_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSignupBBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that the failure path after the block can report which
    // one broke out.
    int id;
    // The first lookup that returns null breaks out of this block, skipping the remaining lookups
    // and the return.
    missingId: {
      id = R.id.btnCreateAccount;
      MaterialButton btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.descQnA;
      RecyclerView descQnA = ViewBindings.findChildViewById(rootView, id);
      if (descQnA == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.img_bottom_layout;
      // Fetched as a plain View since it is the root of an included layout, which
      // AnimationLayoutBinding.bind then wraps.
      View imgBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomLayout == null) {
        break missingId;
      }
      AnimationLayoutBinding binding_imgBottomLayout = AnimationLayoutBinding.bind(imgBottomLayout);

      id = R.id.ob_signup_parent;
      RelativeLayout obSignupParent = ViewBindings.findChildViewById(rootView, id);
      if (obSignupParent == null) {
        break missingId;
      }

      id = R.id.signUpIcon;
      ImageView signUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (signUpIcon == null) {
        break missingId;
      }

      id = R.id.tilEmailLayout;
      TextInputLayout tilEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (tilEmailLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDoLater;
      TextView tvDoLater = ViewBindings.findChildViewById(rootView, id);
      if (tvDoLater == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Casts the root to the app's RelativeLayout widget, so a layout whose root is a different
      // type throws ClassCastException here.
      return new FragmentOnboardingSignupBBinding((RelativeLayout) rootView, btnCreateAccount, desc,
          descQnA, etEmail, binding_imgBottomLayout, obSignupParent, signUpIcon, tilEmailLayout,
          title, tvDoLater, tvPrivacy);
    }
    // Resolves the leftover id to its package:type/entry resource name, for example the entry for
    // etEmail if that view is absent, and throws it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

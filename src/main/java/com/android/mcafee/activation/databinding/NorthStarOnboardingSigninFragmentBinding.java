/*
 * Binds the sign-in screen layout to typed fields: a bottom button panel, the sign-in and
 * activation-code controls, title and description text, image views, and a ComposeView that hosts
 * Compose content inside this view-based layout. inflate builds the tree from
 * R.layout.north_star_onboarding_signin_fragment and passes its root to bind. bind finds each of
 * the nine children in order and throws on the first one that is absent. All of them are plain
 * views; none is an included layout with its own binding.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.activation.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class NorthStarOnboardingSigninFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomBtnPanel;

  @NonNull
  public final TextView btnActivationCode;

  @NonNull
  public final MaterialButton btnSignIn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMcafeeBrand;

  /**
   * Exposed as a ComposeView; bind checks only that it exists, not whether any content has been
   * set on it.
   */
  @NonNull
  public final ComposeView myComposable;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView welcomeIcon;

  /**
   * Private, so instances come only from bind after all nine lookups succeed.
   */
  private NorthStarOnboardingSigninFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomBtnPanel, @NonNull TextView btnActivationCode,
      @NonNull MaterialButton btnSignIn, @NonNull TextView desc, @NonNull ImageView imgBack,
      @NonNull ImageView imgMcafeeBrand, @NonNull ComposeView myComposable,
      @NonNull TextView title, @NonNull ImageView welcomeIcon) {
    this.rootView = rootView;
    this.bottomBtnPanel = bottomBtnPanel;
    this.btnActivationCode = btnActivationCode;
    this.btnSignIn = btnSignIn;
    this.desc = desc;
    this.imgBack = imgBack;
    this.imgMcafeeBrand = imgMcafeeBrand;
    this.myComposable = myComposable;
    this.title = title;
    this.welcomeIcon = welcomeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NorthStarOnboardingSigninFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NorthStarOnboardingSigninFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root, then adds it to
    // parent by hand; a null parent with attachToParent true throws NullPointerException on
    // addView.
    View root = inflater.inflate(R.layout.north_star_onboarding_signin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NorthStarOnboardingSigninFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and the first null breaks to the error path. If both title and
    // welcome_icon are absent, the message names title, because it is looked up first.
    missingId: {
      id = R.id.bottomBtnPanel;
      RelativeLayout bottomBtnPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnPanel == null) {
        break missingId;
      }

      id = R.id.btnActivationCode;
      TextView btnActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (btnActivationCode == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      MaterialButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgMcafeeBrand;
      ImageView imgMcafeeBrand = ViewBindings.findChildViewById(rootView, id);
      if (imgMcafeeBrand == null) {
        break missingId;
      }

      id = R.id.my_composable;
      ComposeView myComposable = ViewBindings.findChildViewById(rootView, id);
      if (myComposable == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.welcome_icon;
      ImageView welcomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (welcomeIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is this RelativeLayout type; any other root type throws
      // ClassCastException.
      return new NorthStarOnboardingSigninFragmentBinding((RelativeLayout) rootView,
          bottomBtnPanel, btnActivationCode, btnSignIn, desc, imgBack, imgMcafeeBrand, myComposable,
          title, welcomeIcon);
    }
    // id still holds the failed lookup, so its resource name identifies the missing view in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

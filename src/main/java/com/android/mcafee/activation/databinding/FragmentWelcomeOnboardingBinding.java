/*
 * Binds the onboarding welcome layout: a brand image, an icon, a title, a description and a panel
 * holding three action views. inflate creates the tree, and bind resolves all eight children by id
 * in field order. The private constructor then stores them as final fields. A missing child aborts
 * bind with an exception naming its id, so callers get either every reference or none.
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
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentWelcomeOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomBtnPanel;

  /**
   * Held as a TextView, not a MaterialButton like the other two actions, so only TextView members
   * are available on it.
   */
  @NonNull
  public final TextView btnActivationCode;

  @NonNull
  public final MaterialButton btnCreateAccount;

  @NonNull
  public final MaterialButton btnSignIn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imgMcafeeBrand;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView welcomeIcon;

  /**
   * Private; bind is the only place that builds an instance.
   */
  private FragmentWelcomeOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomBtnPanel, @NonNull TextView btnActivationCode,
      @NonNull MaterialButton btnCreateAccount, @NonNull MaterialButton btnSignIn,
      @NonNull TextView desc, @NonNull ImageView imgMcafeeBrand, @NonNull TextView title,
      @NonNull ImageView welcomeIcon) {
    this.rootView = rootView;
    this.bottomBtnPanel = bottomBtnPanel;
    this.btnActivationCode = btnActivationCode;
    this.btnCreateAccount = btnCreateAccount;
    this.btnSignIn = btnSignIn;
    this.desc = desc;
    this.imgMcafeeBrand = imgMcafeeBrand;
    this.title = title;
    this.welcomeIcon = welcomeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; attachment, if asked for, is a separate
    // addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_welcome_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeOnboardingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup so the error path knows which view failed.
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

      id = R.id.btnCreateAccount;
      MaterialButton btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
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

      id = R.id.imgMcafeeBrand;
      ImageView imgMcafeeBrand = ViewBindings.findChildViewById(rootView, id);
      if (imgMcafeeBrand == null) {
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

      return new FragmentWelcomeOnboardingBinding((RelativeLayout) rootView, bottomBtnPanel,
          btnActivationCode, btnCreateAccount, btnSignIn, desc, imgMcafeeBrand, title, welcomeIcon);
    }
    // id holds the failing lookup, e.g. R.id.welcome_icon when the icon is absent, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

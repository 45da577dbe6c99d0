/*
 * Binds the views of the fragment_splash layout to typed final fields under a RelativeLayout root.
 * inflate builds the tree and passes it to bind, the only route to the private constructor. bind
 * resolves twelve ids in a fixed order. For three of them, errorPage, primaryLogoAnim and
 * splashLoaderAnim, it wraps the included subtree in a nested binding instead of keeping the bare
 * view. One of the plain views is a ComposeView, so the tree can host Compose content next to
 * classic widgets.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included error layout.
   */
  @NonNull
  public final FragmentErrorSupportBinding errorPage;

  @NonNull
  public final ImageView imgSecondaryLogo;

  @NonNull
  public final LinearLayout llSecondaryLogo;

  /**
   * ComposeView found by id like any other view; what it shows is set elsewhere, not during
   * binding.
   */
  @NonNull
  public final ComposeView myComposable;

  /**
   * primaryLogoAnim and splashLoaderAnim are two separate AnimationLayoutBinding instances, each
   * bound to its own included subtree, so they do not share views.
   */
  @NonNull
  public final AnimationLayoutBinding primaryLogoAnim;

  @NonNull
  public final RelativeLayout rlPrimaryLogo;

  @NonNull
  public final RelativeLayout rlSplashLoader;

  @NonNull
  public final MaterialButton splashA;

  @NonNull
  public final MaterialButton splashB;

  @NonNull
  public final MaterialButton splashEvent;

  @NonNull
  public final AnimationLayoutBinding splashLoaderAnim;

  @NonNull
  public final TextView tvProvidedBy;

  private FragmentSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentErrorSupportBinding errorPage, @NonNull ImageView imgSecondaryLogo,
      @NonNull LinearLayout llSecondaryLogo, @NonNull ComposeView myComposable,
      @NonNull AnimationLayoutBinding primaryLogoAnim, @NonNull RelativeLayout rlPrimaryLogo,
      @NonNull RelativeLayout rlSplashLoader, @NonNull MaterialButton splashA,
      @NonNull MaterialButton splashB, @NonNull MaterialButton splashEvent,
      @NonNull AnimationLayoutBinding splashLoaderAnim, @NonNull TextView tvProvidedBy) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.imgSecondaryLogo = imgSecondaryLogo;
    this.llSecondaryLogo = llSecondaryLogo;
    this.myComposable = myComposable;
    this.primaryLogoAnim = primaryLogoAnim;
    this.rlPrimaryLogo = rlPrimaryLogo;
    this.rlSplashLoader = rlSplashLoader;
    this.splashA = splashA;
    this.splashB = splashB;
    this.splashEvent = splashEvent;
    this.splashLoaderAnim = splashLoaderAnim;
    this.tvProvidedBy = tvProvidedBy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached only by the explicit addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.errorPage;
      View errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }
      // Nested bind calls run at their place in the order, so a view missing inside the error
      // subtree is reported before any later id of this layout is checked.
      FragmentErrorSupportBinding binding_errorPage = FragmentErrorSupportBinding.bind(errorPage);

      id = R.id.img_secondaryLogo;
      ImageView imgSecondaryLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSecondaryLogo == null) {
        break missingId;
      }

      id = R.id.ll_secondaryLogo;
      LinearLayout llSecondaryLogo = ViewBindings.findChildViewById(rootView, id);
      if (llSecondaryLogo == null) {
        break missingId;
      }

      id = R.id.my_composable;
      ComposeView myComposable = ViewBindings.findChildViewById(rootView, id);
      if (myComposable == null) {
        break missingId;
      }

      id = R.id.primaryLogoAnim;
      View primaryLogoAnim = ViewBindings.findChildViewById(rootView, id);
      if (primaryLogoAnim == null) {
        break missingId;
      }
      // Binds the primaryLogoAnim subtree now; splashLoaderAnim gets its own bind further down.
      AnimationLayoutBinding binding_primaryLogoAnim = AnimationLayoutBinding.bind(primaryLogoAnim);

      id = R.id.rl_primaryLogo;
      RelativeLayout rlPrimaryLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlPrimaryLogo == null) {
        break missingId;
      }

      id = R.id.rl_splashLoader;
      RelativeLayout rlSplashLoader = ViewBindings.findChildViewById(rootView, id);
      if (rlSplashLoader == null) {
        break missingId;
      }

      id = R.id.splash_A;
      MaterialButton splashA = ViewBindings.findChildViewById(rootView, id);
      if (splashA == null) {
        break missingId;
      }

      id = R.id.splash_B;
      MaterialButton splashB = ViewBindings.findChildViewById(rootView, id);
      if (splashB == null) {
        break missingId;
      }

      id = R.id.splash_event;
      MaterialButton splashEvent = ViewBindings.findChildViewById(rootView, id);
      if (splashEvent == null) {
        break missingId;
      }

      id = R.id.splashLoaderAnim;
      View splashLoaderAnim = ViewBindings.findChildViewById(rootView, id);
      if (splashLoaderAnim == null) {
        break missingId;
      }
      // A second AnimationLayoutBinding.bind call on a different subtree, giving an object
      // independent of binding_primaryLogoAnim.
      AnimationLayoutBinding binding_splashLoaderAnim = AnimationLayoutBinding.bind(splashLoaderAnim);

      id = R.id.tv_provided_by;
      TextView tvProvidedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvProvidedBy == null) {
        break missingId;
      }

      // All twelve lookups succeeded to reach here; the cast of rootView throws ClassCastException
      // if the layout root is not this RelativeLayout type.
      return new FragmentSplashBinding((RelativeLayout) rootView, binding_errorPage, imgSecondaryLogo,
          llSecondaryLogo, myComposable, binding_primaryLogoAnim, rlPrimaryLogo, rlSplashLoader,
          splashA, splashB, splashEvent, binding_splashLoaderAnim, tvProvidedBy);
    }
    // id is the id of the lookup that broke out. For example, if splash_B is missing, every id up
    // to splash_A passed and the message names splash_B, while splash_event and later ids were
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

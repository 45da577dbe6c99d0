/*
 * Binds the purchase celebration layout, rooted at a RelativeLayout, to typed fields for its
 * button, loader container, illustration and two text views. inflate creates the root view without
 * attaching it, optionally adds it to the parent, then hands it to bind. bind looks up all six
 * children in a fixed order and throws on the first one that is absent. The loader child is an
 * included layout, so bind wraps its view in AnimationLayoutBinding, and the field exposes that
 * binding rather than the raw view.
 */
package com.zenrivio.sdk.billingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.sdk.billingui.R;

public final class NorthStarFragmentPurchaseCelebrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final MaterialButton btnCreateAccount;

  /**
   * Holds the binding of the included loader layout, built in bind from the view found under
   * R.id.loaderAnim.
   */
  @NonNull
  public final AnimationLayoutBinding loaderAnim;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final ImageView successIllustration;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static NorthStarFragmentPurchaseCelebrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NorthStarFragmentPurchaseCelebrationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, because attaching is done
    // by hand below. The parent still supplies layout params, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.north_star_fragment_purchase_celebration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  private NorthStarFragmentPurchaseCelebrationBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCreateAccount, @NonNull AnimationLayoutBinding loaderAnim,
      @NonNull RelativeLayout rlLoader, @NonNull ImageView successIllustration,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.loaderAnim = loaderAnim;
    this.rlLoader = rlLoader;
    this.successIllustration = successIllustration;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static NorthStarFragmentPurchaseCelebrationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves the failing id for the
    // error message. For example, if the button and loader are found but rl_Loader is not, the
    // message names the rl_Loader resource.
    missingId: {
      id = R.id.btnCreateAccount;
      MaterialButton btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.loaderAnim;
      View loaderAnim = ViewBindings.findChildViewById(rootView, id);
      if (loaderAnim == null) {
        break missingId;
      }
      // This runs only after the null check, so the included binding is always built from a view
      // that was found.
      AnimationLayoutBinding binding_loaderAnim = AnimationLayoutBinding.bind(loaderAnim);

      id = R.id.rl_Loader;
      RelativeLayout rlLoader = ViewBindings.findChildViewById(rootView, id);
      if (rlLoader == null) {
        break missingId;
      }

      id = R.id.successIllustration;
      ImageView successIllustration = ViewBindings.findChildViewById(rootView, id);
      if (successIllustration == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NorthStarFragmentPurchaseCelebrationBinding((RelativeLayout) rootView,
          btnCreateAccount, binding_loaderAnim, rlLoader, successIllustration, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

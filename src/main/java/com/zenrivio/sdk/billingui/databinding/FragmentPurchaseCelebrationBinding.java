/*
 * Binds the layout shown after a purchase, which holds a loader animation, its container, a
 * success image and a title. Callers get an instance from inflate, which inflates the layout and
 * then calls bind, or from bind directly on an existing root. bind fails with a
 * NullPointerException naming the first absent view.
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
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.sdk.billingui.R;

public final class FragmentPurchaseCelebrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included animation layout found at R.id.loaderAnim as its own binding, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final AnimationLayoutBinding loaderAnim;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final ImageView successIllustration;

  @NonNull
  public final TextView tvTitle;

  private FragmentPurchaseCelebrationBinding(@NonNull LinearLayout rootView,
      @NonNull AnimationLayoutBinding loaderAnim, @NonNull RelativeLayout rlLoader,
      @NonNull ImageView successIllustration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.loaderAnim = loaderAnim;
    this.rlLoader = rlLoader;
    this.successIllustration = successIllustration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseCelebrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseCelebrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflated root; when attachToParent is true it must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_purchase_celebration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseCelebrationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the id of the current step stays in id, so a break reports
    // the right view; for instance, rl_Loader is named when it is absent after loaderAnim was
    // found.
    missingId: {
      id = R.id.loaderAnim;
      View loaderAnim = ViewBindings.findChildViewById(rootView, id);
      if (loaderAnim == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw before rl_Loader
      // is looked up.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // with a ClassCastException.
      return new FragmentPurchaseCelebrationBinding((LinearLayout) rootView, binding_loaderAnim,
          rlLoader, successIllustration, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the animation_layout layout, whose root is itself the LottieAnimationView, so bind does no
 * child lookups: it only checks for null and casts. inflate always inflates detached, attaches by
 * hand when asked, and then binds the inflated view.
 */
package com.android.mcafee.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mcafee.framework.R;

public final class AnimationLayoutBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView root;

  @NonNull
  public final LottieAnimationView imgAnimationView;

  private AnimationLayoutBinding(@NonNull LottieAnimationView root,
      @NonNull LottieAnimationView imgAnimationView) {
    this.root = root;
    this.imgAnimationView = imgAnimationView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return root;
  }

  @NonNull
  public static AnimationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.animation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationLayoutBinding bind(@NonNull View rootView) {
    // This explicit check is needed because no child lookup runs that would otherwise fail on
    // null, and casting null would succeed silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LottieAnimationView imgAnimationView = (LottieAnimationView) rootView;

    // root and imgAnimationView are the same object.
    return new AnimationLayoutBinding((LottieAnimationView) rootView, imgAnimationView);
  }
}

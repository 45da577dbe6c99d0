/*
 * Binds a layout whose root view is itself a LottieAnimationView and exposes it through the
 * ViewBinding contract. Both inflate overloads build the view tree and pass its root to bind,
 * which casts the root instead of searching for children, so no id lookup can fail.
 */
package com.zenrivio.onboarding.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrivio.onboarding.scan.R;

public final class AnimationProgressbarLayoutBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView imgAnimationView;

  private AnimationProgressbarLayoutBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView imgAnimationView) {
    this.rootView = rootView;
    this.imgAnimationView = imgAnimationView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater uses the parent only for layout parameters. The addView call below
    // does the attaching, so callers passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.animation_progressbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationProgressbarLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and this field are the same object. A root of any other class fails here with
    // ClassCastException.
    LottieAnimationView imgAnimationView = (LottieAnimationView) rootView;


    return new AnimationProgressbarLayoutBinding((LottieAnimationView) rootView, imgAnimationView
       );
  }
}

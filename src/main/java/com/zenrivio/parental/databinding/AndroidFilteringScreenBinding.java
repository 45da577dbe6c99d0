/*
 * Wraps the android_filtering_screen layout, whose ConstraintLayout root is the only view it
 * exposes, so inflate and bind just check and cast that root.
 */
package com.zenrivio.parental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrivio.parental.R;

public final class AndroidFilteringScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AndroidFilteringScreenBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AndroidFilteringScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AndroidFilteringScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.android_filtering_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AndroidFilteringScreenBinding bind(@NonNull View rootView) {
    // bind looks up no children, so this explicit check and the cast below are its only
    // validation. A null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AndroidFilteringScreenBinding((ConstraintLayout) rootView);
  }
}

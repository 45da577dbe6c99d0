/*
 * Wraps the root LinearLayout of the fragment_feature_landing layout in a binding that exposes no
 * child views, only the root through getRoot. inflate builds the tree from the layout resource and
 * hands it to bind, which checks for null and casts.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.LinearLayout;

public final class FragmentFeatureLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentFeatureLandingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeatureLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feature_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeatureLandingBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation, and a null root fails here
    // with the parameter's name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not the widget LinearLayout.
    return new FragmentFeatureLandingBinding((LinearLayout) rootView);
  }
}

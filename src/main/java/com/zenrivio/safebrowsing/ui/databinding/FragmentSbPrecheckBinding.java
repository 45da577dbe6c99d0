/*
 * Wraps the inflated precheck layout, whose root must be a RelativeLayout, and exposes only that
 * root; no child views are looked up, so binding depends on nothing but the root's type.
 */
package com.zenrivio.safebrowsing.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.mcafee.widget.RelativeLayout;
import com.zenrivio.safebrowsing.ui.R;

public final class FragmentSbPrecheckBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  private FragmentSbPrecheckBinding(@NonNull final RelativeLayout rootViewParam) {
    this.rootView = rootViewParam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSbPrecheckBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbPrecheckBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, while attaching is done below.
    // A true attachToParent therefore needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_sb_precheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbPrecheckBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentSbPrecheckBinding((RelativeLayout) rootView);
  }
}

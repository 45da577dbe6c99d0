/*
 * Wraps the location request layout, whose only referenced view is its LinearLayout root, in a
 * binding object. inflate builds the view tree and hands it to bind, which just checks for null
 * and casts the root.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.mcafee.widget.LinearLayout;
import com.zenrivio.vpn.ui.R;

public final class FragmentLocationRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout frameLayout;

  private FragmentLocationRequestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationRequestBinding bind(@NonNull View rootView) {
    // This null check is the only validation, since no child views are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get the same object, and a root that is not this LinearLayout type throws
    // ClassCastException.
    LinearLayout frameLayout = (LinearLayout) rootView;

    return new FragmentLocationRequestBinding((LinearLayout) rootView, frameLayout);
  }
}

/*
 * Binds a layout whose root is a FrameLayout and exposes no child views, so the binding holds only
 * the root. bind checks for a null root and casts it. No ids are looked up, so it never fails on a
 * missing child.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrivio.creditmonitoring.ui.R;

public final class FragmentNonCreditLoanMonitoringIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentNonCreditLoanMonitoringIntroBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNonCreditLoanMonitoringIntroBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNonCreditLoanMonitoringIntroBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by addView only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_non_credit_loan_monitoring_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNonCreditLoanMonitoringIntroBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, since a cast of null
    // succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentNonCreditLoanMonitoringIntroBinding((FrameLayout) rootView);
  }
}

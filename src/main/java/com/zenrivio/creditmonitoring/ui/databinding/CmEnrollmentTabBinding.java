/*
 * Wraps a layout whose root is itself the only bound view, a text view, so getRoot and tabText
 * return the same object. The inflate overloads build the view and pass it to bind, which only
 * checks and casts it.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class CmEnrollmentTabBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView tabText;

  @NonNull
  public static CmEnrollmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmEnrollmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater take layout params from parent
    // without adding the view; when attachToParent is true parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.cm_enrollment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  private CmEnrollmentTabBinding(@NonNull TextView rootView, @NonNull TextView tabText) {
    this.root = rootView;
    this.tabText = tabText;
  }

  @NonNull
  public static CmEnrollmentTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: a root of any other class fails here with ClassCastException.
    TextView tabText = (TextView) rootView;

    return new CmEnrollmentTabBinding((TextView) rootView, tabText);
  }
}

/*
 * Gives typed access to the root constraint layout of a pager item layout that exposes no child
 * views; inflate creates the view and hands it to bind, which only null-checks and casts it.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrivio.creditmonitoring.ui.R;

public final class CmLearnMorePagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public static CmLearnMorePagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmLearnMorePagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached separately below, so
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.cm_learn_more_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  private CmLearnMorePagerItemBinding(@NonNull ConstraintLayout rootView) {
    this.root = rootView;
  }

  @NonNull
  public static CmLearnMorePagerItemBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so this check gives a null argument an exception
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CmLearnMorePagerItemBinding((ConstraintLayout) rootView);
  }
}

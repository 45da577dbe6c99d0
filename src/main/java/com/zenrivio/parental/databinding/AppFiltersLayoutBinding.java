/*
 * Binds the app_filters_layout section, rooted in a ConstraintLayout, to two text views and a
 * divider view. Whether reached through inflate or called directly, bind checks tvAppFilters,
 * tvEditFilters and viewLine in that order. It returns the binding only if all three are present;
 * callers then reach the widgets through the public final fields and the root through getRoot.
 */
package com.zenrivio.parental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.TextView;
import com.zenrivio.parental.R;

public final class AppFiltersLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAppFilters;

  @NonNull
  public final TextView tvEditFilters;

  @NonNull
  public final View viewLine;

  private AppFiltersLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAppFilters, @NonNull TextView tvEditFilters, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvAppFilters = tvAppFilters;
    this.tvEditFilters = tvEditFilters;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's own layout_ attributes from the layout file are dropped, so the
   * caller must supply layout parameters when it adds the root somewhere.
   */
  @NonNull
  public static AppFiltersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFiltersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that this call returns the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.app_filters_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFiltersLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.tvAppFilters;
      TextView tvAppFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvAppFilters == null) {
        break missingId;
      }

      id = R.id.tvEditFilters;
      TextView tvEditFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvEditFilters == null) {
        break missingId;
      }

      // viewLine is typed as plain View, so a view of any class with this ID is accepted.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new AppFiltersLayoutBinding((ConstraintLayout) rootView, tvAppFilters, tvEditFilters,
          viewLine);
    }
    // All three lookups fail through to this point. The message carries the full resource name of
    // the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one row of the android_edit_filters_list_item layout, rooted in a ConstraintLayout, to
 * typed fields: an animation view named toggle, two text views and a divider view. Both inflate
 * overloads inflate the row detached and hand it to bind. bind resolves the four children in a
 * fixed order and fails on the first absent one; otherwise it returns an object whose fields are
 * all non-null.
 */
package com.zenrivio.parental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrivio.parental.R;

public final class AndroidEditFiltersListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView toggle;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvFiltersName;

  @NonNull
  public final View viewLine;

  private AndroidEditFiltersListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView toggle, @NonNull TextView tvCategory,
      @NonNull TextView tvFiltersName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.toggle = toggle;
    this.tvCategory = tvCategory;
    this.tvFiltersName = tvFiltersName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AndroidEditFiltersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AndroidEditFiltersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, since attaching there would return parent
    // instead of the row root. The row is added afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.android_edit_filters_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AndroidEditFiltersListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.toggle;
      // The lookup is typed by the variable, so a view with this ID but of another class fails
      // with ClassCastException instead of breaking out to the missing-ID path.
      LottieAnimationView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvFiltersName;
      TextView tvFiltersName = ViewBindings.findChildViewById(rootView, id);
      if (tvFiltersName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeed. The cast requires rootView to be
      // a ConstraintLayout.
      return new AndroidEditFiltersListItemBinding((ConstraintLayout) rootView, toggle, tvCategory,
          tvFiltersName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

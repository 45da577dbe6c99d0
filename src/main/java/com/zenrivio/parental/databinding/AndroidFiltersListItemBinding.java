/*
 * Binds the android_filters_list_item row layout, rooted in a ConstraintLayout, to its status and
 * tvFiltersName text views. The inflate overloads inflate the row without attaching it through the
 * inflater and optionally add it to parent. They then delegate to bind, which finds both views or
 * throws, naming the first absent one.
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

import com.zenrivio.parental.R;

public final class AndroidFiltersListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvFiltersName;

  private AndroidFiltersListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView status, @NonNull TextView tvFiltersName) {
    this.rootView = rootView;
    this.status = status;
    this.tvFiltersName = tvFiltersName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AndroidFiltersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AndroidFiltersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false gives the root layout parameters suited to
    // parent while still returning the row itself.
    View root = inflater.inflate(R.layout.android_filters_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AndroidFiltersListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // This lookup is reached only once status is found. If both views are absent, the exception
      // names status, because status is checked first.
      id = R.id.tvFiltersName;
      TextView tvFiltersName = ViewBindings.findChildViewById(rootView, id);
      if (tvFiltersName == null) {
        break missingId;
      }

      return new AndroidFiltersListItemBinding((ConstraintLayout) rootView, status, tvFiltersName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

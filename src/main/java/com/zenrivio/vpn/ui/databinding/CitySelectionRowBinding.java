/*
 * Holds typed references to the views of the city_selection_row layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind. bind looks up each required child by id,
 * in a fixed order, and builds the holder only when all of them are found. The first missing id
 * stops the lookup and is reported by its resource name in a NullPointerException, so a returned
 * holder never has a null field.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrivio.vpn.ui.R;

/**
 * ViewBinding for city_selection_row layout.
 */
public final class CitySelectionRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCitySelection;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final View view;

  private CitySelectionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCitySelection, @NonNull ConstraintLayout parentView,
      @NonNull TextView tvCityName, @NonNull View view) {
    this.rootView = rootView;
    this.ivCitySelection = ivCitySelection;
    this.parentView = parentView;
    this.tvCityName = tvCityName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitySelectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitySelectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the row itself
    // rather than the parent, which bind needs. parent still supplies the layout params.
    View root = inflater.inflate(R.layout.city_selection_row, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitySelectionRowBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.iv_city_selection;
      ImageView ivCitySelection = ViewBindings.findChildViewById(rootView, id);
      if (ivCitySelection == null) {
        break missingId;
      }

      // parentView is the root itself, not a looked-up child, so no null check is needed. A root
      // of any other type fails here with ClassCastException.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new CitySelectionRowBinding((ConstraintLayout) rootView, ivCitySelection, parentView,
          tvCityName, view);
    }
    // Example: if tv_city_name is absent, id still holds that id, and the message ends with its
    // package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

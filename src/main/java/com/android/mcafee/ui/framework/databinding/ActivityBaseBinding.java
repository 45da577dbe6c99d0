/*
 * Gives typed access to the two BottomNavigationViews in the activity_base layout, whose root must
 * be a LinearLayout. inflate builds the layout and hands the root to bind. bind finds each
 * navigation view by ID and throws, naming the first one it cannot find.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.LinearLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final BottomNavigationView northStarBottomNavView;

  private ActivityBaseBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavView,
      @NonNull BottomNavigationView northStarBottomNavView) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.northStarBottomNavView = northStarBottomNavView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to the parent afterwards, so bind receives the layout's own root.
    // If attachToParent is true and the parent is null, a NullPointerException is thrown.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the missing view's ID. Both navigation
    // views are required for a binding to be returned.
    missingId: {
      id = R.id.bottomNavView;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.northStarBottomNavView;
      BottomNavigationView northStarBottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (northStarBottomNavView == null) {
        break missingId;
      }

      // Casts the root to the widget-package LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityBaseBinding((LinearLayout) rootView, bottomNavView,
          northStarBottomNavView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the view pager item layout: a RelativeLayout root with one description
 * TextView. Either inflate overload creates the tree, and bind then finds that TextView before
 * building the binding.
 */
package com.zenrivio.homeprotection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.TextView;
import com.zenrivio.homeprotection.ui.R;

public final class HomeProtectionViewPagerItemBinding implements ViewBinding {
  /**
   * This root is android.widget.RelativeLayout, not the RelativeLayout widget class imported by
   * the fragment bindings, so getRoot returns the platform type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  private HomeProtectionViewPagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProtectionViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated detached, without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProtectionViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_protection_view_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProtectionViewPagerItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.description;
      // The only required child. If it is absent, id stays R.id.description and the message below
      // names it.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root cast follows the description lookup, so a missing description is reported before
      // a wrongly typed root is noticed.
      return new HomeProtectionViewPagerItemBinding((RelativeLayout) rootView, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps item_compare_plan_explore_feature, a LinearLayout row holding an info icon. Only info_icon
 * is searched for, and the second field points at the root itself, so planExploreFeatureParent and
 * getRoot return the same object. inflate builds the tree and hands it to bind, which throws
 * naming info_icon if the icon is absent.
 */
package com.zenrivio.sdk.billingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.zenrivio.sdk.billingui.R;

public final class ItemComparePlanExploreFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoIcon;

  /**
   * Same reference as rootView, so a change made through either field affects one and the same
   * view.
   */
  @NonNull
  public final LinearLayout planExploreFeatureParent;

  private ItemComparePlanExploreFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView infoIcon, @NonNull LinearLayout planExploreFeatureParent) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.planExploreFeatureParent = planExploreFeatureParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComparePlanExploreFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComparePlanExploreFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root because it is never asked to attach; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_compare_plan_explore_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComparePlanExploreFeatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their subtrees but not the
      // root itself, which is why only the icon is looked up here.
      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // The root layout itself is the explore-feature parent.
      LinearLayout planExploreFeatureParent = (LinearLayout) rootView;

      // Both casts expect the root to be the widget package's LinearLayout; any other root type
      // fails with a ClassCastException.
      return new ItemComparePlanExploreFeatureBinding((LinearLayout) rootView, infoIcon,
          planExploreFeatureParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

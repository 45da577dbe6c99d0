/*
 * Binds the dialog_current_pan_detail layout to typed references for its views. inflate builds the
 * view tree and passes the root to bind. bind looks up eight required child views by id, casts the
 * root to CardView and hands everything to the private constructor. A binding exists only when
 * every lookup succeeds. The first id that is not found stops binding with a NullPointerException
 * naming it, so removing or renaming any of these ids in the layout breaks every caller at bind
 * time.
 */
package com.zenrivio.sdk.billingui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;
import com.zenrivio.sdk.billingui.R;

public final class DialogCurrentPanDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. The other fields are public final, so callers
   * read the views directly and none can be swapped after construction.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton gotIt;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final LinearLayout planExploreFeatureParent;

  @NonNull
  public final RecyclerView rvFeature;

  @NonNull
  public final TextView textCurrentPlanName;

  @NonNull
  public final TextView textPlanInfo;

  private DialogCurrentPanDetailBinding(@NonNull CardView root, @NonNull View divider,
      @NonNull MaterialButton gotIt, @NonNull TextView heading, @NonNull ImageView infoIcon,
      @NonNull LinearLayout planExploreFeatureParent, @NonNull RecyclerView rvFeature,
      @NonNull TextView textCurrentPlanName, @NonNull TextView textPlanInfo) {
    this.root = root;
    this.divider = divider;
    this.gotIt = gotIt;
    this.heading = heading;
    this.infoIcon = infoIcon;
    this.planExploreFeatureParent = planExploreFeatureParent;
    this.rvFeature = rvFeature;
    this.textCurrentPlanName = textCurrentPlanName;
    this.textPlanInfo = textPlanInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static DialogCurrentPanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a parent's layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurrentPanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, which is the view bind must receive. parent still supplies layout parameters, and
    // the addView below does the attaching.
    android.view.View root = inflater.inflate(R.layout.dialog_current_pan_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrentPanDetailBinding bind(@NonNull android.view.View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.got_it;
      MaterialButton gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.plan_explore_feature_parent;
      LinearLayout planExploreFeatureParent = ViewBindings.findChildViewById(rootView, id);
      if (planExploreFeatureParent == null) {
        break missingId;
      }

      id = R.id.rv_feature;
      RecyclerView rvFeature = ViewBindings.findChildViewById(rootView, id);
      if (rvFeature == null) {
        break missingId;
      }

      id = R.id.text_current_plan_name;
      TextView textCurrentPlanName = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentPlanName == null) {
        break missingId;
      }

      id = R.id.text_plan_info;
      TextView textPlanInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPlanInfo == null) {
        break missingId;
      }

      // The root itself must be a CardView; any other root type makes this cast throw
      // ClassCastException even after all eight child lookups passed.
      return new DialogCurrentPanDetailBinding((CardView) rootView, divider, gotIt, heading,
          infoIcon, planExploreFeatureParent, rvFeature, textCurrentPlanName, textPlanInfo);
    }
    // Reached only through a break, while id still holds the id whose lookup returned null. For
    // example, if got_it is absent, divider was found, id equals R.id.got_it, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

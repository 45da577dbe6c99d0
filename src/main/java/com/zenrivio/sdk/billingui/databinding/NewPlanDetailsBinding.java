/*
 * Binds the plan-details layout, rooted at a FrameLayout, to typed fields for its linearLayout and
 * planName child views. Callers either inflate the layout through one of the inflate methods, each
 * of which ends in bind, or pass a root inflated elsewhere straight to bind. bind looks each child
 * up once and hands the results to the private constructor, so a returned object never holds a
 * null view.
 */
package com.zenrivio.sdk.billingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.FrameLayout;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.sdk.billingui.R;

public final class NewPlanDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView planName;

  @NonNull
  public static NewPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.new_plan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  private NewPlanDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView planName) {
    this.root = rootView;
    this.linearLayout = linearLayout;
    this.planName = planName;
  }

  @NonNull
  public static NewPlanDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not this FrameLayout type, and it is
      // reached only after both lookups succeed.
      return new NewPlanDetailsBinding((FrameLayout) rootView, linearLayout, planName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

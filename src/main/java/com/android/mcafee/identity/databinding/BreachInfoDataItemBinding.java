/*
 * Holds typed references to the views of the breach_info_data_item layout, whose root is a
 * LinearLayout. The layout contains an icon, a name, a drop-down icon, two nested LinearLayouts
 * for resolve steps and a text view. Both inflate overloads inflate the layout detached,
 * optionally add it to the parent, and then call bind. bind checks the six required children in
 * the order the fields are declared, stops at the first one missing and throws a
 * NullPointerException with that view's resource name, so no partly filled instance is ever built.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;

public final class BreachInfoDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLinearLayout;

  @NonNull
  public final ImageView breachInfoIcon;

  @NonNull
  public final TextView breachInfoName;

  @NonNull
  public final ImageView dropDownIcon;

  @NonNull
  public final LinearLayout llResolveBreachSteps;

  @NonNull
  public final LinearLayout llResolveBreachStepsContainer;

  @NonNull
  public final TextView tvAddressedBreachText;

  @NonNull
  public static BreachInfoDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreachInfoDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than the parent;
    // adding it to the parent is done by hand below.
    View root = inflater.inflate(R.layout.breach_info_data_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLinearLayout;
  }

  private BreachInfoDataItemBinding(@NonNull LinearLayout rootLinearLayout,
      @NonNull ImageView breachInfoIcon, @NonNull TextView breachInfoName,
      @NonNull ImageView dropDownIcon, @NonNull LinearLayout llResolveBreachSteps,
      @NonNull LinearLayout llResolveBreachStepsContainer,
      @NonNull TextView tvAddressedBreachText) {
    this.rootLinearLayout = rootLinearLayout;
    this.breachInfoIcon = breachInfoIcon;
    this.breachInfoName = breachInfoName;
    this.dropDownIcon = dropDownIcon;
    this.llResolveBreachSteps = llResolveBreachSteps;
    this.llResolveBreachStepsContainer = llResolveBreachStepsContainer;
    this.tvAddressedBreachText = tvAddressedBreachText;
  }

  @NonNull
  public static BreachInfoDataItemBinding bind(@NonNull View rootView) {
    int id;
    // For example, if dropDownIcon is absent, id holds R.id.dropDownIcon when control breaks out,
    // and the two LinearLayouts and tvAddressedBreachText are never looked up.
    missingId: {
      id = R.id.breachInfoIcon;
      ImageView breachInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (breachInfoIcon == null) {
        break missingId;
      }

      id = R.id.breachInfoName;
      TextView breachInfoName = ViewBindings.findChildViewById(rootView, id);
      if (breachInfoName == null) {
        break missingId;
      }

      id = R.id.dropDownIcon;
      ImageView dropDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropDownIcon == null) {
        break missingId;
      }

      id = R.id.llResolveBreachSteps;
      LinearLayout llResolveBreachSteps = ViewBindings.findChildViewById(rootView, id);
      if (llResolveBreachSteps == null) {
        break missingId;
      }

      id = R.id.llResolveBreachStepsContainer;
      LinearLayout llResolveBreachStepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llResolveBreachStepsContainer == null) {
        break missingId;
      }

      id = R.id.tvAddressedBreachText;
      TextView tvAddressedBreachText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressedBreachText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new BreachInfoDataItemBinding((LinearLayout) rootView, breachInfoIcon, breachInfoName,
          dropDownIcon, llResolveBreachSteps, llResolveBreachStepsContainer,
          tvAddressedBreachText);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

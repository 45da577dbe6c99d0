/*
 * Holds typed references to the views of the breach_resolve_steps_item layout, a LinearLayout root
 * holding a step icon and a step name. Both inflate overloads inflate the layout detached,
 * optionally add it to the parent, and then call bind. bind requires both children and throws a
 * NullPointerException naming the first one it cannot find, so both fields are always non-null on
 * a built instance.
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

public final class BreachResolveStepsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLinearLayout;

  @NonNull
  public final ImageView addressedBreachStepIcon;

  @NonNull
  public final TextView addressedBreachStepName;

  @NonNull
  public static BreachResolveStepsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreachResolveStepsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.breach_resolve_steps_item, parent, false);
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

  private BreachResolveStepsItemBinding(@NonNull LinearLayout rootLinearLayout,
      @NonNull ImageView addressedBreachStepIcon, @NonNull TextView addressedBreachStepName) {
    this.rootLinearLayout = rootLinearLayout;
    this.addressedBreachStepIcon = addressedBreachStepIcon;
    this.addressedBreachStepName = addressedBreachStepName;
  }

  @NonNull
  public static BreachResolveStepsItemBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked first, so if both views are missing, the message names
    // addressedBreachStepIcon.
    missingId: {
      id = R.id.addressedBreachStepIcon;
      ImageView addressedBreachStepIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressedBreachStepIcon == null) {
        break missingId;
      }

      id = R.id.addressedBreachStepName;
      TextView addressedBreachStepName = ViewBindings.findChildViewById(rootView, id);
      if (addressedBreachStepName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new BreachResolveStepsItemBinding((LinearLayout) rootView, addressedBreachStepIcon,
          addressedBreachStepName);
    }
    // id holds the ID of the lookup that failed, and getResourceName turns it into a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

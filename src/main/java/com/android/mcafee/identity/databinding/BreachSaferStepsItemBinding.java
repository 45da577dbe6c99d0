/*
 * Gives typed access to the views of the breach safer steps item layout. inflate creates the
 * layout's root and, if asked, adds it to a parent. It then passes the root to bind, which looks
 * up the icon and the step name. bind wraps those two views and the root in an instance whose
 * references never change, and callers reach the views through its public fields and getRoot.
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

public final class BreachSaferStepsItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to LinearLayout in bind. getRoot returns it so the caller
   * can place it in a hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addressedBreachStepIcon;

  @NonNull
  public final TextView breachSaferStepName;

  private BreachSaferStepsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addressedBreachStepIcon, @NonNull TextView breachSaferStepName) {
    this.rootView = rootView;
    this.addressedBreachStepIcon = addressedBreachStepIcon;
    this.breachSaferStepName = breachSaferStepName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreachSaferStepsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreachSaferStepsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind needs, rather than the
    // parent. A given parent still supplies layout params. If attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.breach_safer_steps_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreachSaferStepsItemBinding bind(@NonNull View rootView) {
    // Any missing child view ends in an exception naming its resource ID.
    int id;
    // The lookups run in order and id holds the last ID tried, so a break reports the first view
    // that was not found.
    missingId: {
      id = R.id.addressedBreachStepIcon;
      ImageView addressedBreachStepIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressedBreachStepIcon == null) {
        break missingId;
      }

      id = R.id.breachSaferStepName;
      TextView breachSaferStepName = ViewBindings.findChildViewById(rootView, id);
      if (breachSaferStepName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not this widget LinearLayout.
      return new BreachSaferStepsItemBinding((LinearLayout) rootView, addressedBreachStepIcon,
          breachSaferStepName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

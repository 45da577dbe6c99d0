/*
 * Holds typed references to the two views of the freeze_safer_steps_item layout, whose root is a
 * LinearLayout. Inflation goes through bind, which looks up the icon and the step-name text. If
 * either is absent, it throws with that view's resource name instead of returning a partly filled
 * holder.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class FreezeSaferStepsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addressedBreachStepIcon;

  @NonNull
  public final TextView breachSaferStepName;

  private FreezeSaferStepsItemBinding(@NonNull LinearLayout rootView,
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
  public static FreezeSaferStepsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent without attaching, so layout params on the root element are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreezeSaferStepsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.freeze_safer_steps_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreezeSaferStepsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the code after the block can report which of the two
    // IDs was missing.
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

      // Both lookups passed, so every field is non-null. The cast requires the inflated root to be
      // a LinearLayout.
      return new FreezeSaferStepsItemBinding((LinearLayout) rootView, addressedBreachStepIcon,
          breachSaferStepName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

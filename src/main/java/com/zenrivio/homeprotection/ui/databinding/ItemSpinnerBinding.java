/*
 * Gives typed access to the spinner item layout, a LinearLayout root with one name TextView. Bind
 * checks that single ID and returns a binding whose spinnerConstraints field and root are the same
 * view.
 */
package com.zenrivio.homeprotection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.homeprotection.ui.R;

public final class ItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, because bind casts rootView instead of looking up a child.
   */
  @NonNull
  public final LinearLayout spinnerConstraints;

  @NonNull
  public final TextView tvName;

  private ItemSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout spinnerConstraints, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.spinnerConstraints = spinnerConstraints;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The addView below attaches it only when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // This cast comes before the ID check. A root that is not the imported LinearLayout class
      // therefore throws ClassCastException even when tvName is missing.
      LinearLayout spinnerConstraints = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSpinnerBinding((LinearLayout) rootView, spinnerConstraints, tvName);
    }
    // Reached only through the break after tvName is not found, so the message always names the
    // tvName ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

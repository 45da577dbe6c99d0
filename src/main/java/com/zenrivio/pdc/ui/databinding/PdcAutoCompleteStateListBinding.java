/*
 * Binds one entry of the auto-complete state list, made of a code text, a name text and a divider
 * under a ConstraintLayout root. inflate builds the entry from
 * R.layout.pdc_auto_complete_state_list, and bind finds the three children by id, throwing if any
 * of them is absent.
 */
package com.zenrivio.pdc.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.TextView;
import com.zenrivio.pdc.ui.R;

public final class PdcAutoCompleteStateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView code;

  /**
   * Typed as plain android View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView name;

  private PdcAutoCompleteStateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView code, @NonNull View divider, @NonNull TextView name) {
    this.rootView = rootView;
    this.code = code;
    this.divider = divider;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdcAutoCompleteStateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the entry gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdcAutoCompleteStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned View is the entry's own root; a parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.pdc_auto_complete_state_list, parent, false);
    // A null parent together with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdcAutoCompleteStateListBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order code, divider, name; a break leaves id on the first one missing.
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the entry's top view is not a ConstraintLayout.
      return new PdcAutoCompleteStateListBinding((ConstraintLayout) rootView, code, divider, name);
    }
    // For example, a missing divider yields a message ending in :id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

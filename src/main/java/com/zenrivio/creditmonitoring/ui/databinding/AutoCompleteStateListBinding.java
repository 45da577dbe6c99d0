package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

/**
 * Inflates {@link ConstraintLayout} and binds views in {@code auto_complete_state_list.xml}
 */
public final class AutoCompleteStateListBinding implements ViewBinding {
  /**
   * The root is the ConstraintLayout of auto_complete_state_list.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView name;

  private AutoCompleteStateListBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflate {@link ConstraintLayout} and binds views in {@code auto_complete_state_list.xml}
   *
   * @param inflater The LayoutInflater used to inflate the layout
   * @param parent The view group used to attach the layout
   * @param attachToParent true if the inflated views should be attached to the parent view group
   * @return The instance of {@link AutoCompleteStateListBinding} that
   * the views bound to.
   */
  @NonNull
  public static AutoCompleteStateListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
    // Inflated unattached; attaching, when requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.auto_complete_state_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflate {@link ConstraintLayout} and binds views in {@code auto_complete_state_list.xml}
   *
   * @param inflater The LayoutInflater used to inflate the layout
   * @return The instance of {@link AutoCompleteStateListBinding} that
   * the views bound to.
   */
  @NonNull
  public static AutoCompleteStateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds views in {@code auto_complete_state_list.xml}
   *
   * @param rootView The root view of the layout, used to initialize the binding.
   * @return The instance of {@link AutoCompleteStateListBinding} that
   * the views bound to.
   */
  @NonNull
  public static AutoCompleteStateListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is code, divider, name; the first missing one names the exception.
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

      // The layout root must be a ConstraintLayout or the cast throws.
      return new AutoCompleteStateListBinding((ConstraintLayout) rootView, code, divider, name);
    }
    // The numeric id is turned into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

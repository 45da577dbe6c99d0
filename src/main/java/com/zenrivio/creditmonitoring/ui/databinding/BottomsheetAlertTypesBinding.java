package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

/**
 * Inflates {@link LinearLayout} and binds views in {@code bottomsheet_alert_types.xml}
 */
public final class BottomsheetAlertTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cmAlertBmTitle;

  @NonNull
  public final ImageView horizontalView;

  @NonNull
  public final RecyclerView listCreditAlertType;

  @NonNull
  public final LinearLayout parentView;

  private BottomsheetAlertTypesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cmAlertBmTitle, @NonNull ImageView horizontalView,
      @NonNull RecyclerView listCreditAlertType, @NonNull LinearLayout parentView) {
    this.rootView = rootView;
    this.cmAlertBmTitle = cmAlertBmTitle;
    this.horizontalView = horizontalView;
    this.listCreditAlertType = listCreditAlertType;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate {@link LinearLayout} and binds views in {@code bottomsheet_alert_types.xml}
   *
   * @param inflater The LayoutInflater used to inflate the layout
   * @param parent The view group used to attach the layout
   * @param attachToParent true if the inflated views should be attached to the parent view group
   * @return The instance of {@link BottomsheetAlertTypesBinding} that
   * the views bound to.
   */
  @NonNull
  public static BottomsheetAlertTypesBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
    // Inflated unattached; the parent is only added to when attachToParent is true, and it must
    // then be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_alert_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflate {@link LinearLayout} and binds views in {@code bottomsheet_alert_types.xml}
   *
   * @param inflater The LayoutInflater used to inflate the layout
   * @return The instance of {@link BottomsheetAlertTypesBinding} that
   * the views bound to.
   */
  @NonNull
  public static BottomsheetAlertTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds views in {@code bottomsheet_alert_types.xml}
   *
   * @param rootView The root view of the layout, used to initialize the binding.
   * @return The instance of {@link BottomsheetAlertTypesBinding} that
   * the views bound to.
   */
  @NonNull
  public static BottomsheetAlertTypesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each view is looked up in turn; the first missing one stops the block with its id.
    missingId: {
      // The XML id cm_alert_bm_title backs the field cmAlertBmTitle.
      id = R.id.cm_alert_bm_title;
      TextView cmAlertBmTitle = ViewBindings.findChildViewById(rootView, id);
      if (cmAlertBmTitle == null) {
        break missingId;
      }

      id = R.id.horizontal_view;
      ImageView horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.listCreditAlertType;
      RecyclerView listCreditAlertType = ViewBindings.findChildViewById(rootView, id);
      if (listCreditAlertType == null) {
        break missingId;
      }

      // parentView is the root itself, so it cannot be missing but the cast fails if the root is
      // not this LinearLayout type.
      LinearLayout parentView = (LinearLayout) rootView;

      return new BottomsheetAlertTypesBinding((LinearLayout) rootView, cmAlertBmTitle, horizontalView,
          listCreditAlertType, parentView);
    }
    // Converts the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the child_max_limit_bottom_sheet layout, whose root is a LinearLayout, to its title,
 * description, image view and button. Inflation happens detached, with optional attachment through
 * addView. bind then resolves each child by ID and throws on the first one it cannot find. The
 * root is also exposed a second time as parentView.
 */
package com.zenrivio.parental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.zenrivio.parental.R;

public final class ChildMaxLimitBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton gotItBtn;

  @NonNull
  public final ImageView horizontalView;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView title;

  /**
   * bind passes the same object for parentView and rootView, so either field refers to the sheet's
   * root.
   */
  private ChildMaxLimitBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull MaterialButton gotItBtn,
      @NonNull ImageView horizontalView, @NonNull LinearLayout parentView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.gotItBtn = gotItBtn;
    this.horizontalView = horizontalView;
    this.parentView = parentView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildMaxLimitBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildMaxLimitBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater, because doing so would make it return parent.
    // The manual addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.child_max_limit_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildMaxLimitBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.gotItBtn;
      MaterialButton gotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtn == null) {
        break missingId;
      }

      id = R.id.horizontalView;
      ImageView horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      // No lookup happens here, because the root doubles as parentView. Control goes straight from
      // the horizontalView check to the title lookup.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ChildMaxLimitBottomSheetBinding((LinearLayout) rootView, description, gotItBtn,
          horizontalView, parentView, title);
    }
    // If, say, horizontalView is absent, id is R.id.horizontalView at this point and the message
    // names it; title is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

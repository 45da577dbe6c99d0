/*
 * Gives typed access to the web filters bottom sheet layout, whose root is a LinearLayout
 * containing a title, a description, an image and a button. Inflation feeds bind, which checks
 * four IDs in order and then builds the binding, so an instance always has every view.
 */
package com.zenrivio.homeprotection.ui.databinding;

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
import com.zenrivio.homeprotection.ui.R;

public final class FragmentWebFiltersBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton gotItBtn;

  @NonNull
  public final ImageView horizontalView;

  /**
   * Same object as rootView, typed as the same LinearLayout class, because bind casts the root
   * rather than searching for it.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView title;

  private FragmentWebFiltersBottomSheetBinding(@NonNull LinearLayout rootView,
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
  public static FragmentWebFiltersBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebFiltersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached. The addView below adds it, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web_filters_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebFiltersBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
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
      // ImageView here is the imported widget class, not android.widget.ImageView. The child with
      // this ID must be that class, or the assignment throws ClassCastException.
      ImageView horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      // The root needs no ID check. If it is not this LinearLayout class, the cast throws
      // ClassCastException before title is looked up.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentWebFiltersBottomSheetBinding((LinearLayout) rootView, description,
          gotItBtn, horizontalView, parentView, title);
    }
    // Reached only after a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated bottom-sheet layout built from `R.layout.fragment_child_set_up_bottom_sheet`
 * so its title, description, image and button are available as typed fields. `inflate` creates the
 * tree and optionally adds it to a parent, then `bind` resolves each child by id and throws at the
 * first one missing. The root `LinearLayout` is held twice, as `root` and as `parentView`.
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

public final class FragmentChildSetUpBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton gotItBtn;

  @NonNull
  public final ImageView horizontalView;

  /**
   * The same object as `root`, taken from the root view itself rather than found by a lookup.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView title;

  /**
   * Reached only from `bind` once all lookups have passed, so every field is non-null.
   */
  private FragmentChildSetUpBottomSheetBinding(@NonNull LinearLayout root,
      @NonNull TextView description, @NonNull MaterialButton gotItBtn,
      @NonNull ImageView horizontalView, @NonNull LinearLayout parentView,
      @NonNull TextView title) {
    this.root = root;
    this.description = description;
    this.gotItBtn = gotItBtn;
    this.horizontalView = horizontalView;
    this.parentView = parentView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentChildSetUpBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildSetUpBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that `inflate` returns this layout's root; adding to the parent
    // happens by hand, which requires a non-null parent when `attachToParent` is true.
    View root = inflater.inflate(R.layout.fragment_child_set_up_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildSetUpBottomSheetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // `id` records the lookup that is about to run, so a `break` leaves it pointing at the missing
    // view.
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

      // `findChildViewById` searches only the descendants of `rootView`, never `rootView` itself,
      // so the root is cast here instead of looked up. The cast fails if the layout's root is not
      // the widget `LinearLayout`.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentChildSetUpBottomSheetBinding((LinearLayout) rootView, description, gotItBtn,
          horizontalView, parentView, title);
    }
    // Reached only through `break`; the resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

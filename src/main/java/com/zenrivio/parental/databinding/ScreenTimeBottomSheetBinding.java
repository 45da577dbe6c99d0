/*
 * Binds a bottom-sheet layout holding an image and a RecyclerView inside a LinearLayout root. The
 * inflate overloads end in bind, which resolves the two child views, reuses the root as
 * parentView, and either returns a full instance or throws naming the first missing id.
 */
package com.zenrivio.parental.databinding;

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
import com.zenrivio.parental.R;

public final class ScreenTimeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView horizontalView;

  /**
   * This is the same object as rootView, since bind casts the root into it instead of searching by
   * id.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final RecyclerView rvScreenTime;

  private ScreenTimeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView horizontalView, @NonNull LinearLayout parentView,
      @NonNull RecyclerView rvScreenTime) {
    this.rootView = rootView;
    this.horizontalView = horizontalView;
    this.parentView = parentView;
    this.rvScreenTime = rvScreenTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenTimeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTimeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets layout params match parent; attachment is
    // handled below.
    View root = inflater.inflate(R.layout.screen_time_bottom_sheet, parent, false);
    // When this is true, parent must be non-null, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTimeBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.horizontalView;
      ImageView horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      // This cast comes after the horizontalView check, so a missing horizontalView is reported
      // before a wrong root type would raise ClassCastException.
      LinearLayout parentView = (LinearLayout) rootView;

      // If horizontalView was found but this lookup returns null, the thrown message names
      // R.id.rv_screen_time.
      id = R.id.rv_screen_time;
      RecyclerView rvScreenTime = ViewBindings.findChildViewById(rootView, id);
      if (rvScreenTime == null) {
        break missingId;
      }

      return new ScreenTimeBottomSheetBinding((LinearLayout) rootView, horizontalView, parentView,
          rvScreenTime);
    }
    // id keeps the last id tried, which after a break is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a list row made of a title, an arrow image and an inner container under a LinearLayout
 * root. The inflate overloads create the row and pass it to bind, which resolves the three
 * children by id in order. bind either returns a binding holding all three or throws a
 * NullPointerException naming the first id it couldn't find.
 */
package com.zenrivio.pdc.ui.databinding;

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
import com.zenrivio.pdc.ui.R;

/**
 * Every field refers into one inflated row, so an instance belongs to exactly one row view.
 */
public final class PdcMoreOptionsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final TextView tvItemTitle;

  private PdcMoreOptionsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgArrow, @NonNull LinearLayout llItemContainer,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.llItemContainer = llItemContainer;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdcMoreOptionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdcMoreOptionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the explicit addView does the
    // attaching, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.pdc_more_options_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdcMoreOptionsListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each step records its id before searching, so a break leaves the missing view's id for the
    // report below.
    missingId: {
      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.llItemContainer;
      LinearLayout llItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemContainer == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Casts the root without checking its type. A root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new PdcMoreOptionsListItemBinding((LinearLayout) rootView, imgArrow, llItemContainer,
          tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

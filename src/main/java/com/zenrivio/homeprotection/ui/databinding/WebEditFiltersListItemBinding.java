/*
 * Binds the web_edit_filters_list_item layout, a ConstraintLayout root with a Lottie toggle and
 * two text views. inflate creates the view tree and passes its root to bind, and bind may also
 * wrap a root inflated elsewhere. bind resolves toggle, tvCategory and tvFiltersName in that order
 * and throws on the first one absent, so a returned binding has all three set.
 */
package com.zenrivio.homeprotection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrivio.homeprotection.ui.R;

public final class WebEditFiltersListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An animation view rather than a checkable widget, so this binding exposes no on or off value
   * for the toggle.
   */
  @NonNull
  public final LottieAnimationView toggle;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvFiltersName;

  private WebEditFiltersListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView toggle, @NonNull TextView tvCategory,
      @NonNull TextView tvFiltersName) {
    this.rootView = rootView;
    this.toggle = toggle;
    this.tvCategory = tvCategory;
    this.tvFiltersName = tvFiltersName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebEditFiltersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebEditFiltersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_edit_filters_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root itself, because the inflation above never attaches and so
    // never returns the parent instead.
    return bind(root);
  }

  @NonNull
  public static WebEditFiltersListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tvCategory is missing, id was last set to R.id.tvCategory, the break skips the
    // tvFiltersName lookup, and the message names tvCategory.
    missingId: {
      id = R.id.toggle;
      LottieAnimationView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvFiltersName;
      TextView tvFiltersName = ViewBindings.findChildViewById(rootView, id);
      if (tvFiltersName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all three
      // children were found.
      return new WebEditFiltersListItemBinding((ConstraintLayout) rootView, toggle, tvCategory,
          tvFiltersName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the single title text view of a quick tour security item layout, whose
 * root is a LinearLayout. inflate creates the layout and hands its root to bind, which fails fast
 * if the title is absent.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.activation.R;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;

public final class QuickTourSecurityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSecurityItemTitle;

  private QuickTourSecurityItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSecurityItemTitle) {
    this.rootView = rootView;
    this.tvSecurityItemTitle = tvSecurityItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickTourSecurityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickTourSecurityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attaching happens on the next
    // lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.quick_tour_security_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickTourSecurityItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // With only one required child, the break path can only report tv_security_item_title.
    missingId: {
      id = R.id.tv_security_item_title;
      TextView tvSecurityItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityItemTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws a
      // ClassCastException.
      return new QuickTourSecurityItemBinding((LinearLayout) rootView, tvSecurityItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

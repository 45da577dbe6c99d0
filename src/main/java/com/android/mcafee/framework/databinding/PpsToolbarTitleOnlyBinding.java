/*
 * Inflates the title-only toolbar layout and wraps it in a holder that exposes its Toolbar root
 * and title TextView. Both inflate overloads end in bind, which looks up the title by ID and only
 * then calls the private constructor. A holder therefore never exists with a missing view.
 */
package com.android.mcafee.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.R;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.Toolbar;

public final class PpsToolbarTitleOnlyBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public static PpsToolbarTitleOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpsToolbarTitleOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it. Attachment is kept
    // false here and done by hand below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pps_toolbar_title_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  private PpsToolbarTitleOnlyBinding(@NonNull Toolbar rootView, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static PpsToolbarTitleOnlyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with its ID in id.
    int id;
    missingId: {
      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to Toolbar, so binding a root of another type fails with a
      // ClassCastException rather than the missing-view error.
      return new PpsToolbarTitleOnlyBinding((Toolbar) rootView, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int ID into its resource name, so the message names the missing
    // view rather than giving a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pps_snackbar_view layout, a card holding a RelativeLayout and a message text. inflate
 * creates the tree and passes its root to bind, which finds the two children in order and returns
 * them with the root. If one is absent, bind throws a NullPointerException naming it.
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
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class PpsSnackbarViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A RelativeLayout here, unlike the LinearLayout under the same name in FtmSnackbarViewBinding.
   */
  @NonNull
  public final RelativeLayout snackBarLayout;

  @NonNull
  public final TextView snackBarMsg;

  private PpsSnackbarViewBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout snackBarLayout, @NonNull TextView snackBarMsg) {
    this.rootView = rootView;
    this.snackBarLayout = snackBarLayout;
    this.snackBarMsg = snackBarMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PpsSnackbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpsSnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflation from adding the view, so the parent matters only for
    // layout parameters. It must still be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pps_snackbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpsSnackbarViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked before snackBarMsg, so with both missing only snackBarLayout is named.
      id = R.id.snackBarLayout;
      RelativeLayout snackBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackBarLayout == null) {
        break missingId;
      }

      id = R.id.snackBarMsg;
      TextView snackBarMsg = ViewBindings.findChildViewById(rootView, id);
      if (snackBarMsg == null) {
        break missingId;
      }

      // A root that is not this CardView type throws ClassCastException here.
      return new PpsSnackbarViewBinding((CardView) rootView, snackBarLayout, snackBarMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

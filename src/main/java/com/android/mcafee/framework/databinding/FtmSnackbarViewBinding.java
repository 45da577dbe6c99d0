/*
 * Binds the ftm_snackbar_view layout, a card-rooted view holding an icon, a message text and a
 * LinearLayout. Callers use inflate to build the tree or bind to wrap one built elsewhere, and
 * both return the same typed fields. A missing child ends binding with a NullPointerException
 * naming the first absent id.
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
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;

public final class FtmSnackbarViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgToastIcon;

  /**
   * Typed as LinearLayout here, while the field of the same name in PpsSnackbarViewBinding is a
   * RelativeLayout, so code shared between the two must not assume one type.
   */
  @NonNull
  public final LinearLayout snackBarLayout;

  @NonNull
  public final TextView snackBarMsg;

  private FtmSnackbarViewBinding(@NonNull CardView rootView, @NonNull ImageView imgToastIcon,
      @NonNull LinearLayout snackBarLayout, @NonNull TextView snackBarMsg) {
    this.rootView = rootView;
    this.imgToastIcon = imgToastIcon;
    this.snackBarLayout = snackBarLayout;
    this.snackBarMsg = snackBarMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FtmSnackbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtmSnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout parameters without adding the
    // view. The add happens below only on request.
    View root = inflater.inflate(R.layout.ftm_snackbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtmSnackbarViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Ids are tried in the order imgToastIcon, snackBarLayout, snackBarMsg, and only the first
    // missing one is reported.
    missingId: {
      id = R.id.imgToastIcon;
      ImageView imgToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgToastIcon == null) {
        break missingId;
      }

      id = R.id.snackBarLayout;
      LinearLayout snackBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackBarLayout == null) {
        break missingId;
      }

      id = R.id.snackBarMsg;
      TextView snackBarMsg = ViewBindings.findChildViewById(rootView, id);
      if (snackBarMsg == null) {
        break missingId;
      }

      // The root must be this CardView type or the cast throws ClassCastException.
      return new FtmSnackbarViewBinding((CardView) rootView, imgToastIcon, snackBarLayout,
          snackBarMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

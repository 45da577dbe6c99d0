/*
 * Binds the custom_snackbar_view layout, a CardView root whose descendants include a
 * ConstraintLayout, an image and a message TextView. inflate inflates detached, attaches to the
 * parent only on request, and passes the view to bind. bind resolves the three children by id and
 * casts the root. It throws a NullPointerException naming the first missing id.
 */
package com.android.mcafee.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.R;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;

public final class CustomSnackbarViewBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as root, exposed publicly under this name.
   */
  @NonNull
  public final CardView parentView;

  @NonNull
  public final ConstraintLayout snackBarLayout;

  @NonNull
  public final TextView snackBarMsg;

  private CustomSnackbarViewBinding(@NonNull CardView root, @NonNull ImageView imageView,
      @NonNull CardView parentView, @NonNull ConstraintLayout snackBarLayout,
      @NonNull TextView snackBarMsg) {
    this.root = root;
    this.imageView = imageView;
    this.parentView = parentView;
    this.snackBarLayout = snackBarLayout;
    this.snackBarMsg = snackBarMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static CustomSnackbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_snackbar_view, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackbarViewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it is the id that was not found.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a wrong root type is detected only once
      // imageView has been found.
      CardView parentView = (CardView) rootView;

      id = R.id.snackBarLayout;
      ConstraintLayout snackBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackBarLayout == null) {
        break missingId;
      }

      id = R.id.snackBarMsg;
      TextView snackBarMsg = ViewBindings.findChildViewById(rootView, id);
      if (snackBarMsg == null) {
        break missingId;
      }

      return new CustomSnackbarViewBinding((CardView) rootView, imageView, parentView,
          snackBarLayout, snackBarMsg);
    }
    // Builds the message from the resource name, so the exception names, for example, the
    // snackBarMsg id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

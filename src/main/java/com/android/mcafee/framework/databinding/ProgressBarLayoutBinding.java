/*
 * Inflates the progress bar layout, a FrameLayout root holding a background image and an included
 * layout, and wraps it in a holder. bind finds the image and the included view by ID and hands the
 * included view to AnimationLayoutBinding.bind to get a nested holder. The root itself doubles as
 * the rlParent field.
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
import com.android.mcafee.widget.FrameLayout;
import com.android.mcafee.widget.ImageView;

public final class ProgressBarLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final AnimationLayoutBinding imgProgress;

  @NonNull
  public final FrameLayout rlParent;

  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attachment is always deferred. When
    // attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.progress_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ProgressBarLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgBackground, @NonNull AnimationLayoutBinding imgProgress,
      @NonNull FrameLayout rlParent) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgProgress = imgProgress;
    this.rlParent = rlParent;
  }

  @NonNull
  public static ProgressBarLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with its ID in id.
    int id;
    missingId: {
      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgProgress;
      // The included layout is looked up as a plain View, because its own children are resolved by
      // AnimationLayoutBinding.bind in the next step. Any exception from that call propagates out
      // of this bind unchanged.
      View imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }
      AnimationLayoutBinding binding_imgProgress = AnimationLayoutBinding.bind(imgProgress);

      // rlParent needs no lookup: it is the root view itself. It can never be missing, and
      // rlParent and getRoot() always return the same object.
      FrameLayout rlParent = (FrameLayout) rootView;

      return new ProgressBarLayoutBinding((FrameLayout) rootView, imgBackground,
          binding_imgProgress, rlParent);
    }
    // Only the image background or the included progress view can reach this point, since rlParent
    // is taken from the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

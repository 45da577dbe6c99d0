/*
 * Binds a two-view layout, an image and a title text under a RelativeLayout root, into final
 * fields. inflate builds the tree without letting the inflater attach it, then hands the root to
 * bind. bind either finds both views or throws, naming the first absent one.
 */
package com.zenrivio.onboarding.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.onboarding.scan.R;

public final class FragmentAllthreatResolvedSuccessBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot, whose covariant return type gives
   * callers the widget-package RelativeLayout without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTxt;

  private FragmentAllthreatResolvedSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllthreatResolvedSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllthreatResolvedSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout parameters but does not attach. The explicit addView
    // does the attaching, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_allthreat_resolved_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllthreatResolvedSuccessBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the error.
    int id;
    // If imageView is missing, titleTxt is never looked up, and id still holds R.id.imageView when
    // control reaches the error below.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new FragmentAllthreatResolvedSuccessBinding((RelativeLayout) rootView, imageView,
          titleTxt);
    }
    // getResourceName turns the id into its resource name for a readable message. The exception
    // type is NullPointerException even though the cause is an absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

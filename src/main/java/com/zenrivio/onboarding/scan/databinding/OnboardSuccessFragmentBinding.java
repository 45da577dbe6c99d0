/*
 * Wraps the onboard_success_fragment layout, whose root must be a ConstraintLayout, in a holder
 * with typed references to one image and one title text. Inflation always goes through bind, which
 * throws if either child is missing.
 */
package com.zenrivio.onboarding.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.onboarding.scan.R;

public final class OnboardSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTxt;

  private OnboardSuccessFragmentBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
      @NonNull TextView titleTxt) {
    this.root = root;
    this.imageView = imageView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnboardSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so attachToParent set to true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.onboard_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardSuccessFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If imageView is missing, id still holds R.id.imageView when control leaves the block, so the
    // exception names that resource and titleTxt is never looked up.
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

      // A root that is not this ConstraintLayout type fails the cast after both lookups succeed.
      return new OnboardSuccessFragmentBinding((ConstraintLayout) rootView, imageView, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

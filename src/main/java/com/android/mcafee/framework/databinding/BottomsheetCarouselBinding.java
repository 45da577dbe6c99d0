/*
 * Binds the bottomsheet_carousel layout: a RelativeLayout root holding a ViewPager2, a
 * DotsIndicator, a next button and a close image. inflate inflates detached, optionally adds the
 * view to the parent, then calls bind. bind finds the children by id in order and throws with the
 * resource name of the first missing id. The root is cast and stored both as the private root and
 * as parentView.
 */
package com.android.mcafee.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.mcafee.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.indicator.DotsIndicator;

public final class BottomsheetCarouselBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final DotsIndicator dotsIndicator;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final ViewPager2 viewPager2;

  private BottomsheetCarouselBinding(@NonNull RelativeLayout root,
      @NonNull MaterialButton buttonNext, @NonNull ImageView closeImage,
      @NonNull DotsIndicator dotsIndicator, @NonNull RelativeLayout parentView,
      @NonNull ViewPager2 viewPager2) {
    this.root = root;
    this.buttonNext = buttonNext;
    this.closeImage = closeImage;
    this.dotsIndicator = dotsIndicator;
    this.parentView = parentView;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomsheetCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view manually keeps root as the inflated layout root, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.bottomsheet_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCarouselBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonNext;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The resource id is dots_indicator while the field is dotsIndicator, and the layout must
      // keep that id for this lookup to succeed.
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      // This is not a lookup: the root is cast directly. A root of another type throws
      // ClassCastException here, after the first three lookups have already passed.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new BottomsheetCarouselBinding((RelativeLayout) rootView, buttonNext, closeImage,
          dotsIndicator, parentView, viewPager2);
    }
    // Example: if viewPager2 is absent but the earlier views exist, id still holds
    // R.id.viewPager2, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the featurs_list_item_carousel layout, whose root must be a RelativeLayout, to four
 * required child views found by id. inflate builds the view tree and hands its root to bind. bind
 * checks the four ids in a fixed order and builds the binding only if all are present; otherwise
 * it throws, naming the first absent id.
 */
package com.zenrivio.sdk.billingui.databinding;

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
import com.zenrivio.sdk.billingui.R;

public final class FeatursListItemCarouselBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same RelativeLayout that bind receives and casts,
   * not a looked-up child like featureIconLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView featureDesc;

  @NonNull
  public final ImageView featureIcon;

  @NonNull
  public final RelativeLayout featureIconLayout;

  @NonNull
  public final TextView featureTitle;

  private FeatursListItemCarouselBinding(@NonNull RelativeLayout root, @NonNull TextView featureDesc,
      @NonNull ImageView featureIcon, @NonNull RelativeLayout featureIconLayout,
      @NonNull TextView featureTitle) {
    this.root = root;
    this.featureDesc = featureDesc;
    this.featureIcon = featureIcon;
    this.featureIconLayout = featureIconLayout;
    this.featureTitle = featureTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeatursListItemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatursListItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts; the addView
    // below is the only attaching step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.featurs_list_item_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatursListItemCarouselBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    // Lookups run in the order written, so only the first gap is reported. If featureIcon and
    // featureTitle are both missing, the break happens at featureIcon, and featureTitle is never
    // looked up.
    missingId: {
      id = R.id.featureDesc;
      TextView featureDesc = ViewBindings.findChildViewById(rootView, id);
      if (featureDesc == null) {
        break missingId;
      }

      id = R.id.featureIcon;
      ImageView featureIcon = ViewBindings.findChildViewById(rootView, id);
      if (featureIcon == null) {
        break missingId;
      }

      id = R.id.featureIconLayout;
      RelativeLayout featureIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureIconLayout == null) {
        break missingId;
      }

      id = R.id.featureTitle;
      TextView featureTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout, even though every
      // child was found.
      return new FeatursListItemCarouselBinding((RelativeLayout) rootView, featureDesc, featureIcon,
          featureIconLayout, featureTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

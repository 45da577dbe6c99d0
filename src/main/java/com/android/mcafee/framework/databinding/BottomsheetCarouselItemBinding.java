/*
 * Binds the bottomsheet_carousel_item layout, exposing its content container, title, description
 * and image. bind looks up the content view, description, image and title by id, and casts the
 * root for parentView. It throws, naming the first id not found. Both inflate overloads route
 * through bind after inflating detached and optionally attaching to the parent.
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
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class BottomsheetCarouselItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * A child layout found by id lookup, distinct from the root.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView images;

  /**
   * Same object as root; no lookup is done for it.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final TextView title;

  private BottomsheetCarouselItemBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout contentView, @NonNull TextView desc, @NonNull ImageView images,
      @NonNull RelativeLayout parentView, @NonNull TextView title) {
    this.root = root;
    this.contentView = contentView;
    this.desc = desc;
    this.images = images;
    this.parentView = parentView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomsheetCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is always the item root rather than
    // the parent.
    View root = inflater.inflate(R.layout.bottomsheet_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCarouselItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.images;
      ImageView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of another type fails with ClassCastException
      // only after contentView, desc and images have been found.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomsheetCarouselItemBinding((RelativeLayout) rootView, contentView, desc,
          images, parentView, title);
    }
    // Resolves the missing numeric id to its resource name. For example, a layout lacking title
    // yields a message ending in the title id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final references to the views of the threats-list header layout, so callers skip
 * repeated id lookups. Callers either inflate the layout, which passes its root to bind, or call
 * bind on a root they already have. bind looks up each child by id in a fixed order, then either
 * builds the holder or throws, naming the first id it could not find. The root also serves as the
 * header container, so getRoot() and threatListHeaderContainer return the same LinearLayout.
 */
package com.zenrivio.vsm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vsm.ui.R;

public final class ThreatsListFragmentHeaderContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout threatListHeaderContainer;

  @NonNull
  public final ImageView threatScreenTopIcon;

  @NonNull
  public final TextView tvHandlingThreatsInfo;

  @NonNull
  public final TextView tvThreatListHeaderDesc;

  @NonNull
  public final TextView tvThreatListHeaderTitle;

  private ThreatsListFragmentHeaderContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout threatListHeaderContainer, @NonNull ImageView threatScreenTopIcon,
      @NonNull TextView tvHandlingThreatsInfo, @NonNull TextView tvThreatListHeaderDesc,
      @NonNull TextView tvThreatListHeaderTitle) {
    this.rootView = rootView;
    this.threatListHeaderContainer = threatListHeaderContainer;
    this.threatScreenTopIcon = threatScreenTopIcon;
    this.tvHandlingThreatsInfo = tvHandlingThreatsInfo;
    this.tvThreatListHeaderDesc = tvThreatListHeaderDesc;
    this.tvThreatListHeaderTitle = tvThreatListHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreatsListFragmentHeaderContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a parent and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreatsListFragmentHeaderContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the layout's root, and bind needs the layout root. Attachment is then done by
    // hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.threats_list_fragment_header_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreatsListFragmentHeaderContainerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException before any child is searched.
      LinearLayout threatListHeaderContainer = (LinearLayout) rootView;

      // Example: a layout without tvHandlingThreatsInfo passes this check, breaks at the next one
      // with id equal to R.id.tvHandlingThreatsInfo, and the two later lookups never run.
      id = R.id.threatScreenTopIcon;
      ImageView threatScreenTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (threatScreenTopIcon == null) {
        break missingId;
      }

      id = R.id.tvHandlingThreatsInfo;
      TextView tvHandlingThreatsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlingThreatsInfo == null) {
        break missingId;
      }

      id = R.id.tvThreatListHeaderDesc;
      TextView tvThreatListHeaderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvThreatListHeaderDesc == null) {
        break missingId;
      }

      id = R.id.tvThreatListHeaderTitle;
      TextView tvThreatListHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThreatListHeaderTitle == null) {
        break missingId;
      }

      return new ThreatsListFragmentHeaderContainerBinding((LinearLayout) rootView,
          threatListHeaderContainer, threatScreenTopIcon, tvHandlingThreatsInfo,
          tvThreatListHeaderDesc, tvThreatListHeaderTitle);
    }
    // Reached only by a break; getResourceName turns the numeric id into its readable resource
    // name, so the NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the threat status card, so a caller can set its two icons
 * and two texts directly. inflate builds the card from its layout and passes the root to bind.
 * bind is also called on an already inflated card, as VsmInappLandingFragmentBinding does for its
 * included card. Lookups run in a fixed order, and the first missing id ends them with a
 * NullPointerException naming that id.
 */
package com.zenrivio.vsm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vsm.ui.R;

public final class ThreatsListStatusCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgThreatStatusIcon;

  @NonNull
  public final ImageView imgThreatStatusRightIcon;

  @NonNull
  public final LinearLayout threatListStatusCardContainer;

  /**
   * Same object as rootView: bind assigns the root, cast to CardView, here instead of searching
   * for a child.
   */
  @NonNull
  public final CardView threatsListCard;

  @NonNull
  public final TextView tvScanTime;

  @NonNull
  public final TextView tvThreatName;

  private ThreatsListStatusCardBinding(@NonNull CardView rootView,
      @NonNull ImageView imgThreatStatusIcon, @NonNull ImageView imgThreatStatusRightIcon,
      @NonNull LinearLayout threatListStatusCardContainer, @NonNull CardView threatsListCard,
      @NonNull TextView tvScanTime, @NonNull TextView tvThreatName) {
    this.rootView = rootView;
    this.imgThreatStatusIcon = imgThreatStatusIcon;
    this.imgThreatStatusRightIcon = imgThreatStatusRightIcon;
    this.threatListStatusCardContainer = threatListStatusCardContainer;
    this.threatsListCard = threatsListCard;
    this.tvScanTime = tvScanTime;
    this.tvThreatName = tvThreatName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreatsListStatusCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreatsListStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the card itself, not the parent; a true
    // attachToParent therefore needs a non-null parent to add the card to.
    View root = inflater.inflate(R.layout.threats_list_status_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreatsListStatusCardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgThreatStatusIcon;
      ImageView imgThreatStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgThreatStatusIcon == null) {
        break missingId;
      }

      id = R.id.imgThreatStatusRightIcon;
      ImageView imgThreatStatusRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgThreatStatusRightIcon == null) {
        break missingId;
      }

      id = R.id.threatListStatusCardContainer;
      LinearLayout threatListStatusCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (threatListStatusCardContainer == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so a missing icon or container is reported before
      // a root of the wrong type raises ClassCastException. A CardView root with a missing
      // tvScanTime still gets past this line and fails on the next check.
      CardView threatsListCard = (CardView) rootView;

      id = R.id.tvScanTime;
      TextView tvScanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTime == null) {
        break missingId;
      }

      id = R.id.tvThreatName;
      TextView tvThreatName = ViewBindings.findChildViewById(rootView, id);
      if (tvThreatName == null) {
        break missingId;
      }

      // The root is cast again here; both casts act on the same object, so rootView and
      // threatsListCard stay identical.
      return new ThreatsListStatusCardBinding((CardView) rootView, imgThreatStatusIcon,
          imgThreatStatusRightIcon, threatListStatusCardContainer, threatsListCard, tvScanTime,
          tvThreatName);
    }
    // Example: a card lacking tvThreatName passes the first five steps, leaves id as
    // R.id.tvThreatName, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

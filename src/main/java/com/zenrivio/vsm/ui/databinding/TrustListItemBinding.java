/*
 * Holds typed references to one trusted-item card: its divider, type icon, remove-trust text and
 * threat name. inflate creates the card, unattached by default, and passes it to bind. bind finds
 * the four children by id in order and stops at the first one that is absent, with a
 * NullPointerException naming it.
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
import com.android.mcafee.widget.TextView;
import com.zenrivio.vsm.ui.R;

public final class TrustListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ImageView imgThreatTypeIcon;

  @NonNull
  public final TextView tvRemoveTrust;

  @NonNull
  public final TextView tvThreatName;

  private TrustListItemBinding(@NonNull CardView rootView, @NonNull View horizontalDivider,
      @NonNull ImageView imgThreatTypeIcon, @NonNull TextView tvRemoveTrust,
      @NonNull TextView tvThreatName) {
    this.rootView = rootView;
    this.horizontalDivider = horizontalDivider;
    this.imgThreatTypeIcon = imgThreatTypeIcon;
    this.tvRemoveTrust = tvRemoveTrust;
    this.tvThreatName = tvThreatName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrustListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrustListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the card root; adding it to parent
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.trust_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrustListItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.horizontalDivider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.imgThreatTypeIcon;
      ImageView imgThreatTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgThreatTypeIcon == null) {
        break missingId;
      }

      id = R.id.tvRemoveTrust;
      TextView tvRemoveTrust = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveTrust == null) {
        break missingId;
      }

      id = R.id.tvThreatName;
      TextView tvThreatName = ViewBindings.findChildViewById(rootView, id);
      if (tvThreatName == null) {
        break missingId;
      }

      // Unlike the other fields, the root is not looked up; it is only cast here, after every
      // child was found. A root that is not a CardView therefore passes all four lookups and then
      // fails with ClassCastException.
      return new TrustListItemBinding((CardView) rootView, horizontalDivider, imgThreatTypeIcon,
          tvRemoveTrust, tvThreatName);
    }
    // id holds the last id tried, which on this path is the first one missing; getResourceName
    // turns it into readable form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

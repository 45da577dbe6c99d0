/*
 * Binds the schedule_scan_status_card layout, whose top element is a CardView that holds a status
 * icon and a schedule-time text. bind resolves the two children by id and reuses the root as the
 * scheduleScanCard field. It throws NullPointerException naming the first absent child, and the
 * inflate overloads feed their new tree into bind.
 */
package com.zenrivio.vsm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vsm.ui.R;

public final class ScheduleScanStatusCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgThreatStatusIcon;

  /**
   * Same object as rootView, so changing properties through this field changes the root that
   * getRoot returns.
   */
  @NonNull
  public final CardView scheduleScanCard;

  @NonNull
  public final TextView tvScheduleScanTime;

  private ScheduleScanStatusCardBinding(@NonNull CardView rootView,
      @NonNull ImageView imgThreatStatusIcon, @NonNull CardView scheduleScanCard,
      @NonNull TextView tvScheduleScanTime) {
    this.rootView = rootView;
    this.imgThreatStatusIcon = imgThreatStatusIcon;
    this.scheduleScanCard = scheduleScanCard;
    this.tvScheduleScanTime = tvScheduleScanTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleScanStatusCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleScanStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the CardView itself. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.schedule_scan_status_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleScanStatusCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgThreatStatusIcon;
      ImageView imgThreatStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgThreatStatusIcon == null) {
        break missingId;
      }

      // The root card itself is the schedule scan card.
      CardView scheduleScanCard = (CardView) rootView;

      // Unlike the card, the time text needs a lookup, so a break here reports tvScheduleScanTime
      // as the missing id.
      id = R.id.tvScheduleScanTime;
      TextView tvScheduleScanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleScanTime == null) {
        break missingId;
      }

      // The root argument and scheduleScanCard are both casts of the same rootView. A root that is
      // not a CardView already fails the earlier cast, before this line is reached.
      return new ScheduleScanStatusCardBinding((CardView) rootView, imgThreatStatusIcon,
          scheduleScanCard, tvScheduleScanTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

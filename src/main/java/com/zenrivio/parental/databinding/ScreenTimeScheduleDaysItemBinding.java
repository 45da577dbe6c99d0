/*
 * Binds the screen_time_schedule_days_item layout, which has the same shape as the active days
 * item binding: a MaterialCardView root that doubles as daysBtn, plus a RelativeLayout and a
 * TextView found by id. bind fills all three or throws a NullPointerException naming the first
 * missing id.
 */
package com.zenrivio.parental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import com.zenrivio.parental.R;

public final class ScreenTimeScheduleDaysItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  /**
   * Holds the same reference as root, set from the cast rootView in bind.
   */
  @NonNull
  public final MaterialCardView daysBtn;

  @NonNull
  public final RelativeLayout daysParentItem;

  @NonNull
  public final TextView daysTxt;

  private ScreenTimeScheduleDaysItemBinding(@NonNull MaterialCardView root,
      @NonNull MaterialCardView daysBtn, @NonNull RelativeLayout daysParentItem,
      @NonNull TextView daysTxt) {
    this.root = root;
    this.daysBtn = daysBtn;
    this.daysParentItem = daysParentItem;
    this.daysTxt = daysTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ScreenTimeScheduleDaysItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTimeScheduleDaysItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the card as the returned view; attaching, when asked
    // for, is done afterwards through addView.
    View root = inflater.inflate(R.layout.screen_time_schedule_days_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTimeScheduleDaysItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      MaterialCardView daysBtn = (MaterialCardView) rootView;

      id = R.id.days_parent_item;
      // daysParentItem is typed as the platform RelativeLayout, so a view of another class under
      // days_parent_item throws ClassCastException at this assignment.
      RelativeLayout daysParentItem = ViewBindings.findChildViewById(rootView, id);
      if (daysParentItem == null) {
        break missingId;
      }

      id = R.id.daysTxt;
      TextView daysTxt = ViewBindings.findChildViewById(rootView, id);
      if (daysTxt == null) {
        break missingId;
      }

      return new ScreenTimeScheduleDaysItemBinding((MaterialCardView) rootView, daysBtn,
          daysParentItem, daysTxt);
    }
    // Only the first missing id is reported, and days_parent_item is checked before daysTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

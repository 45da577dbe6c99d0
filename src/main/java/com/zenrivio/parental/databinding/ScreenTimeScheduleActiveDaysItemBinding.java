/*
 * Binds the screen_time_schedule_active_days_item layout, whose root is a MaterialCardView exposed
 * both as root and as daysBtn, plus two children found by id. Both inflate overloads delegate to
 * bind, which either returns a fully filled binding or throws a NullPointerException naming the
 * first missing id.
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

public final class ScreenTimeScheduleActiveDaysItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final MaterialCardView daysBtn;

  @NonNull
  public final RelativeLayout daysParentItem;

  @NonNull
  public final TextView daysTxt;

  private ScreenTimeScheduleActiveDaysItemBinding(@NonNull MaterialCardView root,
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
  public static ScreenTimeScheduleActiveDaysItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTimeScheduleActiveDaysItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the card itself is returned. When attachToParent is true the
    // card is added to parent by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.screen_time_schedule_active_days_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTimeScheduleActiveDaysItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // daysBtn is the root itself, not a child lookup, so it and getRoot() return the same
      // object. This cast runs before any lookup, so a root of another type fails with
      // ClassCastException instead of taking the missing-view path.
      MaterialCardView daysBtn = (MaterialCardView) rootView;

      id = R.id.days_parent_item;
      RelativeLayout daysParentItem = ViewBindings.findChildViewById(rootView, id);
      if (daysParentItem == null) {
        break missingId;
      }

      id = R.id.daysTxt;
      // With both children absent, the message names days_parent_item, since it is checked first.
      TextView daysTxt = ViewBindings.findChildViewById(rootView, id);
      if (daysTxt == null) {
        break missingId;
      }

      return new ScreenTimeScheduleActiveDaysItemBinding((MaterialCardView) rootView, daysBtn,
          daysParentItem, daysTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

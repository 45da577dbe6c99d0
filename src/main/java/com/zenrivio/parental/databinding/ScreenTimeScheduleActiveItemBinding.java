/*
 * Binds the screen_time_schedule_active_item layout: a RelativeLayout root holding a card, three
 * text views, a status image and a nested RecyclerView. Both inflate overloads end in bind, which
 * looks up the six children in a fixed order and constructs the binding only when every one is
 * found. Otherwise it throws a NullPointerException carrying the resource name of the first id
 * that failed.
 */
package com.zenrivio.parental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.parental.R;

public final class ScreenTimeScheduleActiveItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final TextView categories;

  /**
   * This RecyclerView sits inside each item and needs its own adapter and layout manager, neither
   * of which this binding sets.
   */
  @NonNull
  public final RecyclerView daysList;

  @NonNull
  public final ImageView scheduleStatus;

  @NonNull
  public final TextView scheduleTime;

  @NonNull
  public final TextView scheduleTitle;

  private ScreenTimeScheduleActiveItemBinding(@NonNull RelativeLayout root,
      @NonNull CardView cardView1, @NonNull TextView categories, @NonNull RecyclerView daysList,
      @NonNull ImageView scheduleStatus, @NonNull TextView scheduleTime,
      @NonNull TextView scheduleTitle) {
    this.root = root;
    this.cardView1 = cardView1;
    this.categories = categories;
    this.daysList = daysList;
    this.scheduleStatus = scheduleStatus;
    this.scheduleTime = scheduleTime;
    this.scheduleTitle = scheduleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScreenTimeScheduleActiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTimeScheduleActiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; the view is attached, if at all, by the
    // addView call below.
    View root = inflater.inflate(R.layout.screen_time_schedule_active_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTimeScheduleActiveItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_view1;
      // The lookup result is cast on assignment, so a view under card_view1 that is not the
      // imported CardView throws ClassCastException instead of taking the missing-id path.
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.categories;
      TextView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.daysList;
      RecyclerView daysList = ViewBindings.findChildViewById(rootView, id);
      if (daysList == null) {
        break missingId;
      }

      id = R.id.schedule_status;
      ImageView scheduleStatus = ViewBindings.findChildViewById(rootView, id);
      if (scheduleStatus == null) {
        break missingId;
      }

      id = R.id.schedule_time;
      TextView scheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTime == null) {
        break missingId;
      }

      id = R.id.schedule_title;
      TextView scheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTitle == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. When a child is also missing, the
      // missing-view exception is thrown and this cast is never reached.
      return new ScreenTimeScheduleActiveItemBinding((RelativeLayout) rootView, cardView1,
          categories, daysList, scheduleStatus, scheduleTime, scheduleTitle);
    }
    // If only schedule_time is absent, id is R.id.schedule_time here. getResourceName throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

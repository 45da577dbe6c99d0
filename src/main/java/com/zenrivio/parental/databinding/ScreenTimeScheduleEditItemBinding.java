/*
 * Binds the views of the screen_time_schedule_edit_item layout to typed fields. inflate builds the
 * view tree and hands its root to bind. bind looks up twelve child views by id and passes them to
 * the private constructor, with the root cast to ConstraintLayout. Callers that already hold an
 * inflated root can call bind directly. If any lookup fails, bind throws rather than leaving a
 * field null, so a binding it returns has every field set.
 */
package com.zenrivio.parental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.parental.R;

public final class ScreenTimeScheduleEditItemBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree and is what getRoot returns; bind found every public
   * field below by searching under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appFilterDesc;

  @NonNull
  public final TextView appFilters;

  /**
   * This class sets no adapter or layout manager on the list; the caller has to supply them before
   * it shows any days.
   */
  @NonNull
  public final RecyclerView daysRecyclerview;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView fromTime;

  @NonNull
  public final ImageView icEdit;

  @NonNull
  public final ImageView icNext;

  @NonNull
  public final RelativeLayout manageAppFilters;

  @NonNull
  public final TextView screenTimeEditTitle;

  @NonNull
  public final LottieAnimationView screenTimeToggle;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView toTime;

  private ScreenTimeScheduleEditItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appFilterDesc, @NonNull TextView appFilters,
      @NonNull RecyclerView daysRecyclerview, @NonNull TextView fromText,
      @NonNull TextView fromTime, @NonNull ImageView icEdit, @NonNull ImageView icNext,
      @NonNull RelativeLayout manageAppFilters, @NonNull TextView screenTimeEditTitle,
      @NonNull LottieAnimationView screenTimeToggle, @NonNull TextView toText,
      @NonNull TextView toTime) {
    this.rootView = rootView;
    this.appFilterDesc = appFilterDesc;
    this.appFilters = appFilters;
    this.daysRecyclerview = daysRecyclerview;
    this.fromText = fromText;
    this.fromTime = fromTime;
    this.icEdit = icEdit;
    this.icNext = icNext;
    this.manageAppFilters = manageAppFilters;
    this.screenTimeEditTitle = screenTimeEditTitle;
    this.screenTimeToggle = screenTimeToggle;
    this.toText = toText;
    this.toTime = toTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no parent-derived layout params, and it is not attached to
   * anything.
   */
  @NonNull
  public static ScreenTimeScheduleEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTimeScheduleEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates unattached, because passing true would make inflate return the parent
    // instead of the layout root, and bind would then search the wrong view. The parent is still
    // passed so the root's layout_ attributes become layout params for it.
    View root = inflater.inflate(R.layout.screen_time_schedule_edit_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end in bind, so an inflated layout that lacks an id fails the same
    // way as a direct bind call.
    return bind(root);
  }

  /**
   * rootView must be the layout's top view and a ConstraintLayout; otherwise the cast at the end
   * throws ClassCastException, even after every lookup has succeeded.
   */
  @NonNull
  public static ScreenTimeScheduleEditItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the view that was not found, and only a
    // full set of lookups reaches the return. Because the order is fixed, only the first missing
    // view is reported. For example, if app_filters is absent, the later ids are never tried and
    // the message names app_filters.
    missingId: {
      id = R.id.app_filter_desc;
      TextView appFilterDesc = ViewBindings.findChildViewById(rootView, id);
      if (appFilterDesc == null) {
        break missingId;
      }

      id = R.id.app_filters;
      TextView appFilters = ViewBindings.findChildViewById(rootView, id);
      if (appFilters == null) {
        break missingId;
      }

      id = R.id.days_recyclerview;
      RecyclerView daysRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (daysRecyclerview == null) {
        break missingId;
      }

      id = R.id.from_text;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.from_time;
      TextView fromTime = ViewBindings.findChildViewById(rootView, id);
      if (fromTime == null) {
        break missingId;
      }

      id = R.id.ic_edit;
      ImageView icEdit = ViewBindings.findChildViewById(rootView, id);
      if (icEdit == null) {
        break missingId;
      }

      id = R.id.ic_next;
      ImageView icNext = ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      id = R.id.manageAppFilters;
      RelativeLayout manageAppFilters = ViewBindings.findChildViewById(rootView, id);
      if (manageAppFilters == null) {
        break missingId;
      }

      id = R.id.screen_time_edit_title;
      TextView screenTimeEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTimeEditTitle == null) {
        break missingId;
      }

      id = R.id.screen_time_toggle;
      LottieAnimationView screenTimeToggle = ViewBindings.findChildViewById(rootView, id);
      if (screenTimeToggle == null) {
        break missingId;
      }

      id = R.id.to_text;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.to_time;
      TextView toTime = ViewBindings.findChildViewById(rootView, id);
      if (toTime == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because it is the top of the tree and not a child
      // of itself.
      return new ScreenTimeScheduleEditItemBinding((ConstraintLayout) rootView, appFilterDesc,
          appFilters, daysRecyclerview, fromText, fromTime, icEdit, icNext, manageAppFilters,
          screenTimeEditTitle, screenTimeToggle, toText, toTime);
    }
    // getResourceName gives the id's full package:type/entry name, such as one ending in
    // id/to_time, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for the absent view, so no partly filled binding ever
    // escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

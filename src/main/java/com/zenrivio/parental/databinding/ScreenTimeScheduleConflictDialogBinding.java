/*
 * Binds the screen_time_schedule_conflict_dialog layout: a RelativeLayout root with a confirm
 * button and title and description text views. inflate produces the view tree and hands it to
 * bind, which fetches the three children in order. It returns a binding holding them, or throws a
 * NullPointerException naming the first id it could not find.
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

import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.zenrivio.parental.R;

public final class ScreenTimeScheduleConflictDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final TextView scheduleErrorDesc;

  @NonNull
  public final TextView scheduleErrorTitle;

  private ScreenTimeScheduleConflictDialogBinding(@NonNull RelativeLayout root,
      @NonNull MaterialButton confirmBtn, @NonNull TextView scheduleErrorDesc,
      @NonNull TextView scheduleErrorTitle) {
    this.root = root;
    this.confirmBtn = confirmBtn;
    this.scheduleErrorDesc = scheduleErrorDesc;
    this.scheduleErrorTitle = scheduleErrorTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScreenTimeScheduleConflictDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With parent null and attachToParent false, the root comes back detached. Passing true requires
   * a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ScreenTimeScheduleConflictDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_time_schedule_conflict_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTimeScheduleConflictDialogBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A break skips the constructor call, so no partly filled binding can exist. With confirm_btn
    // present and both text views absent, id ends as schedule_error_desc, the first gap.
    missingId: {
      id = R.id.confirm_btn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.schedule_error_desc;
      TextView scheduleErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (scheduleErrorDesc == null) {
        break missingId;
      }

      id = R.id.schedule_error_title;
      TextView scheduleErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleErrorTitle == null) {
        break missingId;
      }

      // rootView is cast only after the lookups, so it must be the RelativeLayout at the layout's
      // root, not one of its children.
      return new ScreenTimeScheduleConflictDialogBinding((RelativeLayout) rootView, confirmBtn,
          scheduleErrorDesc, scheduleErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

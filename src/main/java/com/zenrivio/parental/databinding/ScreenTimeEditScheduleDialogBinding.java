/*
 * Binds a dialog layout with cancel and edit buttons, a title, a caption and a text input under a
 * RelativeLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up all five views in order and returns an instance only when every one exists. Otherwise
 * it throws a NullPointerException naming the first id not found.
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

import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.zenrivio.parental.R;

public final class ScreenTimeEditScheduleDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout only after all lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final TextView caption;

  @NonNull
  public final MaterialButton editBtn;

  @NonNull
  public final TextView editScheduleTitle;

  @NonNull
  public final EditText editTextSchedule;

  /**
   * Private, so the only way to get an instance is bind, which has null-checked each argument.
   */
  private ScreenTimeEditScheduleDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton cancelBtn, @NonNull TextView caption,
      @NonNull MaterialButton editBtn, @NonNull TextView editScheduleTitle,
      @NonNull EditText editTextSchedule) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.caption = caption;
    this.editBtn = editBtn;
    this.editScheduleTitle = editScheduleTitle;
    this.editTextSchedule = editTextSchedule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenTimeEditScheduleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false leaves the root unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTimeEditScheduleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; whether the view joins parent is decided on the next
    // line.
    View root = inflater.inflate(R.layout.screen_time_edit_schedule_dialog, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTimeEditScheduleDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error code below, skipping the constructor
    // call.
    missingId: {
      id = R.id.cancel_btn;
      // Lookups run in this fixed order, and the first null one decides which id the error message
      // names.
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      MaterialButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.edit_schedule_title;
      TextView editScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (editScheduleTitle == null) {
        break missingId;
      }

      id = R.id.edit_text_schedule;
      EditText editTextSchedule = ViewBindings.findChildViewById(rootView, id);
      if (editTextSchedule == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new ScreenTimeEditScheduleDialogBinding((RelativeLayout) rootView, cancelBtn, caption,
          editBtn, editScheduleTitle, editTextSchedule);
    }
    // Only reached by a break. For example, if cancel_btn, caption and edit_btn are found but
    // edit_schedule_title is not, id equals R.id.edit_schedule_title, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

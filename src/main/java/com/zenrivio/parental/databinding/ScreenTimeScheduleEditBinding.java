/*
 * Binds the screen_time_schedule_edit layout: a RelativeLayout root with a RecyclerView, a save
 * button, two title text views and an included toolbar sub-layout. The inflate overloads feed the
 * inflated root into bind, which looks up the five children in order, wraps the toolbar view in
 * its own binding, and then builds this object from the root and those references. A missing child
 * stops bind at that id with a NullPointerException carrying its resource name, so callers never
 * receive a binding with null fields.
 */
package com.zenrivio.parental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarTitleOnlyBinding;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.parental.R;

public final class ScreenTimeScheduleEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView editScreentimeRecyclerview;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final TextView screentimeEditTitleDesc;

  @NonNull
  public final TextView screentimeEditTitleText;

  /**
   * A binding over the included toolbar, not the toolbar View itself; the raw view is only seen
   * inside bind.
   */
  @NonNull
  public final PpsToolbarTitleOnlyBinding toolbar;

  private ScreenTimeScheduleEditBinding(@NonNull RelativeLayout root,
      @NonNull RecyclerView editScreentimeRecyclerview, @NonNull MaterialButton saveBtn,
      @NonNull TextView screentimeEditTitleDesc, @NonNull TextView screentimeEditTitleText,
      @NonNull PpsToolbarTitleOnlyBinding toolbar) {
    this.root = root;
    this.editScreentimeRecyclerview = editScreentimeRecyclerview;
    this.saveBtn = saveBtn;
    this.screentimeEditTitleDesc = screentimeEditTitleDesc;
    this.screentimeEditTitleText = screentimeEditTitleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScreenTimeScheduleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies the root's layout params unless attachToParent is true, in which case it
   * must be non-null.
   */
  @NonNull
  public static ScreenTimeScheduleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_time_schedule_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTimeScheduleEditBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_screentime_recyclerview;
      RecyclerView editScreentimeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (editScreentimeRecyclerview == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.screentime_edit_title_desc;
      TextView screentimeEditTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (screentimeEditTitleDesc == null) {
        break missingId;
      }

      id = R.id.screentime_edit_title_text;
      TextView screentimeEditTitleText = ViewBindings.findChildViewById(rootView, id);
      if (screentimeEditTitleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View, then wrapped after the null check so the nested bind is never
      // handed null.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarTitleOnlyBinding binding_toolbar = PpsToolbarTitleOnlyBinding.bind(toolbar);

      // All lookups have succeeded by this point; the root cast throws ClassCastException if
      // rootView is not the imported RelativeLayout.
      return new ScreenTimeScheduleEditBinding((RelativeLayout) rootView,
          editScreentimeRecyclerview, saveBtn, screentimeEditTitleDesc, screentimeEditTitleText,
          binding_toolbar);
    }
    // If saveBtn is the only view absent, id is R.id.saveBtn here and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

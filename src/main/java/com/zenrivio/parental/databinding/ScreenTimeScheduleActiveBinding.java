/*
 * Builds a typed handle over the inflated screen_time_schedule_active layout. Either inflate
 * overload leads to bind, which looks up each required child by id in a fixed order, wraps two
 * included sub-layouts in their own bindings, and passes everything to the private constructor.
 * The resulting object holds final references to the views, so callers read them directly instead
 * of searching the tree again. If any lookup returns null, bind stops at that id and throws a
 * NullPointerException naming it, so a binding is either fully populated or never created.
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

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarTitleOnlyBinding;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.parental.R;

public final class ScreenTimeScheduleActiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final AnimationLayoutBinding imgProgress;

  /**
   * Typed as the platform RelativeLayout, unlike root and rlProgressLayout, which use the imported
   * RelativeLayout class.
   */
  @NonNull
  public final android.widget.RelativeLayout layoutBackground;

  @NonNull
  public final RelativeLayout rlProgressLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView screenTitleDesc;

  @NonNull
  public final TextView screenTitleText;

  @NonNull
  public final MaterialButton stActiveEditBtn;

  @NonNull
  public final TextView stKeepEditingButton;

  @NonNull
  public final MaterialButton stSaveButton;

  @NonNull
  public final PpsToolbarTitleOnlyBinding toolbar;

  private ScreenTimeScheduleActiveBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout buttonsLayout, @NonNull AnimationLayoutBinding imgProgress,
      @NonNull android.widget.RelativeLayout layoutBackground,
      @NonNull RelativeLayout rlProgressLayout, @NonNull RecyclerView rvList,
      @NonNull TextView screenTitleDesc, @NonNull TextView screenTitleText,
      @NonNull MaterialButton stActiveEditBtn, @NonNull TextView stKeepEditingButton,
      @NonNull MaterialButton stSaveButton, @NonNull PpsToolbarTitleOnlyBinding toolbar) {
    this.root = root;
    this.buttonsLayout = buttonsLayout;
    this.imgProgress = imgProgress;
    this.layoutBackground = layoutBackground;
    this.rlProgressLayout = rlProgressLayout;
    this.rvList = rvList;
    this.screenTitleDesc = screenTitleDesc;
    this.screenTitleText = screenTitleText;
    this.stActiveEditBtn = stActiveEditBtn;
    this.stKeepEditingButton = stKeepEditingButton;
    this.stSaveButton = stSaveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScreenTimeScheduleActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTimeScheduleActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true: parent still supplies
    // the root's layout params, and attaching is done by hand below so that inflate returns the
    // inflated view and not parent.
    View root = inflater.inflate(R.layout.screen_time_schedule_active, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTimeScheduleActiveBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup sets id first and leaves the block on a null result. Lookups run in field order,
    // so with both rvList and toolbar absent the message names rvList, the first one reached.
    missingId: {
      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.imgProgress;
      View imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }
      // Wrapping comes only after the null check, so the nested bind is never handed null.
      AnimationLayoutBinding binding_imgProgress = AnimationLayoutBinding.bind(imgProgress);

      id = R.id.layoutBackground;
      // The generic lookup result is cast at this assignment, so a view of another class under
      // this id throws ClassCastException instead of taking the break.
      android.widget.RelativeLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.screen_title_desc;
      TextView screenTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (screenTitleDesc == null) {
        break missingId;
      }

      id = R.id.screen_title_text;
      TextView screenTitleText = ViewBindings.findChildViewById(rootView, id);
      if (screenTitleText == null) {
        break missingId;
      }

      id = R.id.st_active_edit_btn;
      MaterialButton stActiveEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (stActiveEditBtn == null) {
        break missingId;
      }

      id = R.id.st_keep_editing_button;
      TextView stKeepEditingButton = ViewBindings.findChildViewById(rootView, id);
      if (stKeepEditingButton == null) {
        break missingId;
      }

      id = R.id.st_save_button;
      MaterialButton stSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (stSaveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarTitleOnlyBinding binding_toolbar = PpsToolbarTitleOnlyBinding.bind(toolbar);

      // The root cast runs only after all eleven children are found, and it throws
      // ClassCastException if rootView is not the imported RelativeLayout.
      return new ScreenTimeScheduleActiveBinding((RelativeLayout) rootView, buttonsLayout,
          binding_imgProgress, layoutBackground, rlProgressLayout, rvList, screenTitleDesc,
          screenTitleText, stActiveEditBtn, stKeepEditingButton, stSaveButton, binding_toolbar);
    }
    // Reached only through a break, so id holds the one lookup that failed. getResourceName gives
    // it in package:type/entry form and throws Resources.NotFoundException for an id these
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

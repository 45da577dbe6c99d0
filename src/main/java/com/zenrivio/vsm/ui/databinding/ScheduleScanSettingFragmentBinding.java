/*
 * Binds the schedule_scan_setting_fragment layout, which pairs two radio buttons with their
 * containers, a start-time field, a title and an included toolbar. inflate produces the view tree
 * and hands it to bind. bind finds each required view by id in a fixed order, wraps the toolbar in
 * a nested PpsToolbarBinding and calls the private constructor. Any missing id ends in a
 * NullPointerException that names it, so all the public fields are non-null.
 */
package com.zenrivio.vsm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vsm.ui.R;

public final class ScheduleScanSettingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etStartTime;

  @NonNull
  public final LinearLayout llRbCustomScanContainer;

  @NonNull
  public final LinearLayout llRbDefaultScanContainer;

  @NonNull
  public final TextView ossTitle;

  /**
   * Uses the platform RadioButton rather than the custom widget package used by the other fields.
   * The view in the layout must therefore be a RadioButton or a subclass, or a ClassCastException
   * occurs when bind stores it.
   */
  @NonNull
  public final RadioButton rbDefaultScan;

  @NonNull
  public final RadioButton rbSetScheduleTime;

  /**
   * A nested binding, not a view; the toolbar's own children are reached through it.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  private ScheduleScanSettingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etStartTime, @NonNull LinearLayout llRbCustomScanContainer,
      @NonNull LinearLayout llRbDefaultScanContainer, @NonNull TextView ossTitle,
      @NonNull RadioButton rbDefaultScan, @NonNull RadioButton rbSetScheduleTime,
      @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.etStartTime = etStartTime;
    this.llRbCustomScanContainer = llRbCustomScanContainer;
    this.llRbDefaultScanContainer = llRbDefaultScanContainer;
    this.ossTitle = ossTitle;
    this.rbDefaultScan = rbDefaultScan;
    this.rbSetScheduleTime = rbSetScheduleTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleScanSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are computed from a container for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleScanSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout's own top view. When attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.schedule_scan_setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleScanSettingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id at the first view
    // that was not found.
    missingId: {
      id = R.id.etStartTime;
      EditText etStartTime = ViewBindings.findChildViewById(rootView, id);
      if (etStartTime == null) {
        break missingId;
      }

      id = R.id.llRbCustomScanContainer;
      LinearLayout llRbCustomScanContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRbCustomScanContainer == null) {
        break missingId;
      }

      id = R.id.llRbDefaultScanContainer;
      LinearLayout llRbDefaultScanContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRbDefaultScanContainer == null) {
        break missingId;
      }

      // Example: if the layout lacks oss_title, the three lookups above succeed and this one
      // returns null. The break then skips the rest, and the message reports the oss_title
      // resource name.
      id = R.id.oss_title;
      TextView ossTitle = ViewBindings.findChildViewById(rootView, id);
      if (ossTitle == null) {
        break missingId;
      }

      id = R.id.rbDefaultScan;
      RadioButton rbDefaultScan = ViewBindings.findChildViewById(rootView, id);
      if (rbDefaultScan == null) {
        break missingId;
      }

      id = R.id.rbSetScheduleTime;
      RadioButton rbSetScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (rbSetScheduleTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // The root must be the LinearLayout widget type imported here, or this cast throws
      // ClassCastException.
      return new ScheduleScanSettingFragmentBinding((LinearLayout) rootView, etStartTime,
          llRbCustomScanContainer, llRbDefaultScanContainer, ossTitle, rbDefaultScan,
          rbSetScheduleTime, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

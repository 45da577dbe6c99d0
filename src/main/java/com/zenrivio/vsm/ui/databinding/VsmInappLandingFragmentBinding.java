/*
 * Holds typed references to the scan landing layout: seven plain views and three included layouts,
 * which are the toolbar and two status cards. bind finds all ten by id in a fixed order, and for
 * each included layout it builds a nested binding from the found view at once. The threat status
 * card is bound by ThreatsListStatusCardBinding.bind in this package. The first id missing at this
 * level ends bind with a NullPointerException naming it. The root is cast to RelativeLayout only
 * after every lookup has succeeded.
 */
package com.zenrivio.vsm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarWithIconBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vsm.ui.R;

public final class VsmInappLandingFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the platform FrameLayout from android.widget, unlike the other containers here, which
   * use the widget library's classes.
   */
  @NonNull
  public final FrameLayout bottomScheduledScanParent;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView outerRing;

  @NonNull
  public final RelativeLayout scanIdleStateContainer;

  /**
   * Nested binding for the included schedule-scan card; bind creates it right after the card's
   * root is found.
   */
  @NonNull
  public final ScheduleScanStatusCardBinding scheduleScanCardInclude;

  @NonNull
  public final TextView startScanView;

  /**
   * Nested binding for the included threat status card; its icons and texts are reached as
   * threatsListStatusInclude.tvThreatName and so on.
   */
  @NonNull
  public final ThreatsListStatusCardBinding threatsListStatusInclude;

  @NonNull
  public final TextView title;

  /**
   * A different toolbar binding type from the one TrustedListFragmentBinding uses, though both
   * layouts use the id toolbar.
   */
  @NonNull
  public final PpsToolbarWithIconBinding toolbar;

  @NonNull
  public final TextView tvHowDoesScanWork;

  private VsmInappLandingFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomScheduledScanParent, @NonNull TextView desc,
      @NonNull ImageView outerRing, @NonNull RelativeLayout scanIdleStateContainer,
      @NonNull ScheduleScanStatusCardBinding scheduleScanCardInclude,
      @NonNull TextView startScanView, @NonNull ThreatsListStatusCardBinding threatsListStatusInclude,
      @NonNull TextView title, @NonNull PpsToolbarWithIconBinding toolbar,
      @NonNull TextView tvHowDoesScanWork) {
    this.rootView = rootView;
    this.bottomScheduledScanParent = bottomScheduledScanParent;
    this.desc = desc;
    this.outerRing = outerRing;
    this.scanIdleStateContainer = scanIdleStateContainer;
    this.scheduleScanCardInclude = scheduleScanCardInclude;
    this.startScanView = startScanView;
    this.threatsListStatusInclude = threatsListStatusInclude;
    this.title = title;
    this.toolbar = toolbar;
    this.tvHowDoesScanWork = tvHowDoesScanWork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VsmInappLandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsmInappLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vsm_inapp_landing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsmInappLandingFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids in this layout mix snake case (bottom_scheduled_scan_parent, outer_ring) with camel
      // case, so field names do not always equal id names.
      id = R.id.bottom_scheduled_scan_parent;
      FrameLayout bottomScheduledScanParent = ViewBindings.findChildViewById(rootView, id);
      if (bottomScheduledScanParent == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.outer_ring;
      ImageView outerRing = ViewBindings.findChildViewById(rootView, id);
      if (outerRing == null) {
        break missingId;
      }

      id = R.id.scanIdleStateContainer;
      RelativeLayout scanIdleStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanIdleStateContainer == null) {
        break missingId;
      }

      id = R.id.scheduleScanCardInclude;
      View scheduleScanCardInclude = ViewBindings.findChildViewById(rootView, id);
      if (scheduleScanCardInclude == null) {
        break missingId;
      }
      ScheduleScanStatusCardBinding binding_scheduleScanCardInclude = ScheduleScanStatusCardBinding.bind(scheduleScanCardInclude);

      id = R.id.startScanView;
      TextView startScanView = ViewBindings.findChildViewById(rootView, id);
      if (startScanView == null) {
        break missingId;
      }

      id = R.id.threatsListStatusInclude;
      View threatsListStatusInclude = ViewBindings.findChildViewById(rootView, id);
      if (threatsListStatusInclude == null) {
        break missingId;
      }
      // If the card is present but lacks one of its own views, ThreatsListStatusCardBinding.bind
      // throws from here with that card's id, such as tvScanTime, not an id of this layout. title,
      // toolbar and tvHowDoesScanWork are then not checked.
      ThreatsListStatusCardBinding binding_threatsListStatusInclude = ThreatsListStatusCardBinding.bind(threatsListStatusInclude);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarWithIconBinding binding_toolbar = PpsToolbarWithIconBinding.bind(toolbar);

      id = R.id.tvHowDoesScanWork;
      TextView tvHowDoesScanWork = ViewBindings.findChildViewById(rootView, id);
      if (tvHowDoesScanWork == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the three nested bindings, not their root
      // views, go into the fields.
      return new VsmInappLandingFragmentBinding((RelativeLayout) rootView,
          bottomScheduledScanParent, desc, outerRing, scanIdleStateContainer,
          binding_scheduleScanCardInclude, startScanView, binding_threatsListStatusInclude, title,
          binding_toolbar, tvHowDoesScanWork);
    }
    // Example: a layout lacking both outer_ring and title reports only outer_ring, because its
    // lookup comes first and the break skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the scan-progress layout by inflating it, or by taking an already inflated LinearLayout
 * root, and looking up eight required child views by id. The views are exposed as final fields
 * that callers update directly. Both inflate overloads funnel into bind, which either returns a
 * complete binding or throws a NullPointerException naming the first view it could not find. The
 * private constructor sets every field once, so an instance always refers to the views found at
 * bind time.
 */
package com.zenrivio.vsm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vsm.ui.R;
import com.zenrivio.onboarding.scan.ui.utils.CircularProgressBar;

public final class VsmScanProgressStateUiBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView avScanThreatCount;

  @NonNull
  public final CircularProgressBar circularProgressbar;

  @NonNull
  public final ImageView imgScanStatusIcon;

  @NonNull
  public final ImageView outerCircle;

  @NonNull
  public final RelativeLayout scanCircularAnimation;

  @NonNull
  public final TextView scanPercentage;

  @NonNull
  public final TextView scanTitleName;

  /**
   * Private so that only bind creates instances, and only after every lookup has succeeded.
   */
  private VsmScanProgressStateUiBinding(@NonNull LinearLayout rootView, @NonNull TextView appName,
      @NonNull TextView avScanThreatCount, @NonNull CircularProgressBar circularProgressbar,
      @NonNull ImageView imgScanStatusIcon, @NonNull ImageView outerCircle,
      @NonNull RelativeLayout scanCircularAnimation, @NonNull TextView scanPercentage,
      @NonNull TextView scanTitleName) {
    this.rootView = rootView;
    this.appName = appName;
    this.avScanThreatCount = avScanThreatCount;
    this.circularProgressbar = circularProgressbar;
    this.imgScanStatusIcon = imgScanStatusIcon;
    this.outerCircle = outerCircle;
    this.scanCircularAnimation = scanCircularAnimation;
    this.scanPercentage = scanPercentage;
    this.scanTitleName = scanTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VsmScanProgressStateUiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have nothing to resolve against, and the caller
    // must add the returned view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsmScanProgressStateUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself while still letting a non-null
    // parent supply layout params. The view is then added explicitly, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vsm_scan_progress_state_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsmScanProgressStateUiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error path with id still holding the failed lookup.
    // Lookups run in a fixed order, so only the first missing view is reported; if appName and
    // scanTitleName are both absent, only appName's id is named.
    missingId: {
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.avScanThreatCount;
      TextView avScanThreatCount = ViewBindings.findChildViewById(rootView, id);
      if (avScanThreatCount == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      CircularProgressBar circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.imgScanStatusIcon;
      ImageView imgScanStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgScanStatusIcon == null) {
        break missingId;
      }

      // The id outer_circle is stored in the camel-cased field outerCircle.
      id = R.id.outer_circle;
      ImageView outerCircle = ViewBindings.findChildViewById(rootView, id);
      if (outerCircle == null) {
        break missingId;
      }

      id = R.id.scanCircularAnimation;
      RelativeLayout scanCircularAnimation = ViewBindings.findChildViewById(rootView, id);
      if (scanCircularAnimation == null) {
        break missingId;
      }

      id = R.id.scanPercentage;
      TextView scanPercentage = ViewBindings.findChildViewById(rootView, id);
      if (scanPercentage == null) {
        break missingId;
      }

      id = R.id.scanTitleName;
      TextView scanTitleName = ViewBindings.findChildViewById(rootView, id);
      if (scanTitleName == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new VsmScanProgressStateUiBinding((LinearLayout) rootView, appName, avScanThreatCount,
          circularProgressbar, imgScanStatusIcon, outerCircle, scanCircularAnimation,
          scanPercentage, scanTitleName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

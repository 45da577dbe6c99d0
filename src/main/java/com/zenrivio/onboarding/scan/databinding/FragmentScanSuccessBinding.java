/*
 * Binds the fragment_scan_success layout, a ConstraintLayout root with an icon and four text
 * views. Both inflate overloads inflate the layout and pass its root to bind. bind finds the five
 * children by id and then builds the instance. If any child is missing, it throws a
 * NullPointerException naming the first absent id.
 */
package com.zenrivio.onboarding.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.onboarding.scan.R;

public final class FragmentScanSuccessBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView scanNoThreatIcon;

  @NonNull
  public final TextView scanNoThreatTitle;

  @NonNull
  public final TextView scanSuccessWifiSSidTxt;

  @NonNull
  public final TextView secureTxt;

  @NonNull
  public final TextView tvScanAppsName;

  /**
   * Private, so instances come only from bind once all five children have been found.
   */
  private FragmentScanSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView scanNoThreatIcon, @NonNull TextView scanNoThreatTitle,
      @NonNull TextView scanSuccessWifiSSidTxt, @NonNull TextView secureTxt,
      @NonNull TextView tvScanAppsName) {
    this.rootView = rootView;
    this.scanNoThreatIcon = scanNoThreatIcon;
    this.scanNoThreatTitle = scanNoThreatTitle;
    this.scanSuccessWifiSSidTxt = scanSuccessWifiSSidTxt;
    this.secureTxt = secureTxt;
    this.tvScanAppsName = tvScanAppsName;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so no layout parameters exist for the root until the
   * caller adds it to a container.
   */
  @NonNull
  public static FragmentScanSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand rather than through the inflater, because inflating with true would return
    // the parent, not the layout root that bind requires.
    View root = inflater.inflate(R.layout.fragment_scan_success, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // id is overwritten before each lookup, so after a break it holds the first child that could
    // not be found.
    missingId: {
      id = R.id.scanNoThreatIcon;
      ImageView scanNoThreatIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanNoThreatIcon == null) {
        break missingId;
      }

      id = R.id.scanNoThreatTitle;
      TextView scanNoThreatTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanNoThreatTitle == null) {
        break missingId;
      }

      id = R.id.scanSuccessWifiSSidTxt;
      TextView scanSuccessWifiSSidTxt = ViewBindings.findChildViewById(rootView, id);
      if (scanSuccessWifiSSidTxt == null) {
        break missingId;
      }

      id = R.id.secureTxt;
      TextView secureTxt = ViewBindings.findChildViewById(rootView, id);
      if (secureTxt == null) {
        break missingId;
      }

      id = R.id.tvScanAppsName;
      TextView tvScanAppsName = ViewBindings.findChildViewById(rootView, id);
      if (tvScanAppsName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups succeed. A different root type
      // fails with a ClassCastException here.
      return new FragmentScanSuccessBinding((ConstraintLayout) rootView, scanNoThreatIcon,
          scanNoThreatTitle, scanSuccessWifiSSidTxt, secureTxt, tvScanAppsName);
    }
    // getResourceName gives the package:type/entry name. A missing secureTxt, for example,
    // produces a message ending in :id/secureTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

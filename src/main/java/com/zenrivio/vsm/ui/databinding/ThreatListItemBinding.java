/*
 * Binds the threat_list_item layout, whose root is a CardView, to typed fields for its ten child
 * views. inflate creates the view tree and passes its root to bind. bind finds each child by id in
 * field order and throws a NullPointerException naming the first one missing. A returned binding
 * therefore never holds a null view.
 */
package com.zenrivio.vsm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vsm.ui.R;

public final class ThreatListItemBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it typed as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ImageView imgThreatTypeIcon;

  @NonNull
  public final TextView tvDeleteFile;

  @NonNull
  public final TextView tvDisableAPp;

  @NonNull
  public final TextView tvKeepFile;

  @NonNull
  public final TextView tvThreatName;

  @NonNull
  public final TextView tvThreatType;

  @NonNull
  public final TextView tvTrustApp;

  @NonNull
  public final TextView tvUninstallApp;

  @NonNull
  public final View verticalDivider;

  /**
   * Stores the views as given. The constructor is private, so bind is the only caller, and it
   * passes only views it has found.
   */
  private ThreatListItemBinding(@NonNull CardView rootView, @NonNull View horizontalDivider,
      @NonNull ImageView imgThreatTypeIcon, @NonNull TextView tvDeleteFile,
      @NonNull TextView tvDisableAPp, @NonNull TextView tvKeepFile,
      @NonNull TextView tvThreatName, @NonNull TextView tvThreatType,
      @NonNull TextView tvTrustApp, @NonNull TextView tvUninstallApp,
      @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.horizontalDivider = horizontalDivider;
    this.imgThreatTypeIcon = imgThreatTypeIcon;
    this.tvDeleteFile = tvDeleteFile;
    this.tvDisableAPp = tvDisableAPp;
    this.tvKeepFile = tvKeepFile;
    this.tvThreatName = tvThreatName;
    this.tvThreatType = tvThreatType;
    this.tvTrustApp = tvTrustApp;
    this.tvUninstallApp = tvUninstallApp;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ThreatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the item's own root, which bind needs. When attaching
    // is requested, the parent is still used for layout params and the view is added below.
    View root = inflater.inflate(R.layout.threat_list_item, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws a NullPointerException at
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, but the final cast to CardView throws ClassCastException if
   * that root is of another type.
   */
  @NonNull
  public static ThreatListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in field order and stop at the first failure. If tvKeepFile and
      // verticalDivider are both absent, the fifth lookup breaks first and only tvKeepFile is
      // reported.
      id = R.id.horizontalDivider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.imgThreatTypeIcon;
      ImageView imgThreatTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgThreatTypeIcon == null) {
        break missingId;
      }

      id = R.id.tvDeleteFile;
      TextView tvDeleteFile = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteFile == null) {
        break missingId;
      }

      id = R.id.tvDisableAPp;
      TextView tvDisableAPp = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableAPp == null) {
        break missingId;
      }

      id = R.id.tvKeepFile;
      TextView tvKeepFile = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepFile == null) {
        break missingId;
      }

      id = R.id.tvThreatName;
      TextView tvThreatName = ViewBindings.findChildViewById(rootView, id);
      if (tvThreatName == null) {
        break missingId;
      }

      id = R.id.tvThreatType;
      TextView tvThreatType = ViewBindings.findChildViewById(rootView, id);
      if (tvThreatType == null) {
        break missingId;
      }

      id = R.id.tvTrustApp;
      TextView tvTrustApp = ViewBindings.findChildViewById(rootView, id);
      if (tvTrustApp == null) {
        break missingId;
      }

      id = R.id.tvUninstallApp;
      TextView tvUninstallApp = ViewBindings.findChildViewById(rootView, id);
      if (tvUninstallApp == null) {
        break missingId;
      }

      id = R.id.verticalDivider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      return new ThreatListItemBinding((CardView) rootView, horizontalDivider, imgThreatTypeIcon,
          tvDeleteFile, tvDisableAPp, tvKeepFile, tvThreatName, tvThreatType, tvTrustApp,
          tvUninstallApp, verticalDivider);
    }
    // The numeric id is resolved to its resource name, so the message shows the readable id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the threat_info_bottom_sheet layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or hand an already inflated root straight to bind. bind looks up
 * seventeen child views by id in a fixed order and throws a NullPointerException naming the first
 * one that is absent. A binding is therefore only returned when every field holds a view.
 */
package com.zenrivio.vsm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vsm.ui.R;

/**
 * Instances come only from bind, because the constructor is private. Every view field is final, so
 * one binding stays tied to the view tree it was bound to for its whole life.
 */
public final class ThreatInfoBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which hands it out typed as a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnDeleteFile;

  @NonNull
  public final MaterialButton btnTrustApp;

  @NonNull
  public final MaterialButton btnTrustFile;

  @NonNull
  public final MaterialButton btnUninstallApp;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final LinearLayout sourceContainer;

  @NonNull
  public final TextView threatInstallDate;

  @NonNull
  public final TextView threatName;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvThreatPackageName;

  @NonNull
  public final TextView tvThreatTypeName;

  @NonNull
  public final TextView tvThreatsDescInfo;

  @NonNull
  public final TextView tvThreatsDescInfo1;

  @NonNull
  public final TextView tvTreatInstalledDate;

  @NonNull
  public final TextView tvTreatSourceType;

  /**
   * Filled from the id vpn_horizontal_view, which is the one lookup whose id is spelled
   * differently from its field name.
   */
  @NonNull
  public final ImageView vpnHorizontalView;

  /**
   * Only stores its arguments. The checks that each view exists all happen in bind before this is
   * called.
   */
  private ThreatInfoBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnDeleteFile, @NonNull MaterialButton btnTrustApp,
      @NonNull MaterialButton btnTrustFile, @NonNull MaterialButton btnUninstallApp,
      @NonNull View divider, @NonNull LinearLayout parentView,
      @NonNull LinearLayout sourceContainer, @NonNull TextView threatInstallDate,
      @NonNull TextView threatName, @NonNull TextView tvPackageName,
      @NonNull TextView tvThreatPackageName, @NonNull TextView tvThreatTypeName,
      @NonNull TextView tvThreatsDescInfo, @NonNull TextView tvThreatsDescInfo1,
      @NonNull TextView tvTreatInstalledDate, @NonNull TextView tvTreatSourceType,
      @NonNull ImageView vpnHorizontalView) {
    this.rootView = rootView;
    this.btnDeleteFile = btnDeleteFile;
    this.btnTrustApp = btnTrustApp;
    this.btnTrustFile = btnTrustFile;
    this.btnUninstallApp = btnUninstallApp;
    this.divider = divider;
    this.parentView = parentView;
    this.sourceContainer = sourceContainer;
    this.threatInstallDate = threatInstallDate;
    this.threatName = threatName;
    this.tvPackageName = tvPackageName;
    this.tvThreatPackageName = tvThreatPackageName;
    this.tvThreatTypeName = tvThreatTypeName;
    this.tvThreatsDescInfo = tvThreatsDescInfo;
    this.tvThreatsDescInfo1 = tvThreatsDescInfo1;
    this.tvTreatInstalledDate = tvTreatInstalledDate;
    this.tvTreatSourceType = tvTreatSourceType;
    this.vpnHorizontalView = vpnHorizontalView;
  }

  /**
   * Narrows the View return type of ViewBinding, so callers get the NestedScrollView without a
   * cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ThreatInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreatInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. With true, inflate would return the
    // parent instead of the layout root, and bind would search and cast the wrong view. The parent
    // is used here only to build layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.threat_info_bottom_sheet, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root. The final cast to NestedScrollView throws
   * ClassCastException for any other type, but only after all seventeen lookups have succeeded.
   */
  @NonNull
  public static ThreatInfoBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id still names the view that was not
      // found. The lookup order decides which one is reported. For example, if both btnTrustFile
      // and tvPackageName are missing, the third lookup breaks first and btnTrustFile is named.
      id = R.id.btnDeleteFile;
      MaterialButton btnDeleteFile = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFile == null) {
        break missingId;
      }

      id = R.id.btnTrustApp;
      MaterialButton btnTrustApp = ViewBindings.findChildViewById(rootView, id);
      if (btnTrustApp == null) {
        break missingId;
      }

      id = R.id.btnTrustFile;
      MaterialButton btnTrustFile = ViewBindings.findChildViewById(rootView, id);
      if (btnTrustFile == null) {
        break missingId;
      }

      id = R.id.btnUninstallApp;
      MaterialButton btnUninstallApp = ViewBindings.findChildViewById(rootView, id);
      if (btnUninstallApp == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.parentView;
      LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.sourceContainer;
      LinearLayout sourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (sourceContainer == null) {
        break missingId;
      }

      id = R.id.threatInstallDate;
      TextView threatInstallDate = ViewBindings.findChildViewById(rootView, id);
      if (threatInstallDate == null) {
        break missingId;
      }

      id = R.id.threatName;
      TextView threatName = ViewBindings.findChildViewById(rootView, id);
      if (threatName == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tvThreatPackageName;
      TextView tvThreatPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvThreatPackageName == null) {
        break missingId;
      }

      id = R.id.tvThreatTypeName;
      TextView tvThreatTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThreatTypeName == null) {
        break missingId;
      }

      id = R.id.tvThreatsDescInfo;
      TextView tvThreatsDescInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvThreatsDescInfo == null) {
        break missingId;
      }

      id = R.id.tvThreatsDescInfo1;
      TextView tvThreatsDescInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvThreatsDescInfo1 == null) {
        break missingId;
      }

      id = R.id.tvTreatInstalledDate;
      TextView tvTreatInstalledDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatInstalledDate == null) {
        break missingId;
      }

      id = R.id.tvTreatSourceType;
      TextView tvTreatSourceType = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatSourceType == null) {
        break missingId;
      }

      id = R.id.vpn_horizontal_view;
      ImageView vpnHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (vpnHorizontalView == null) {
        break missingId;
      }

      return new ThreatInfoBottomSheetBinding((NestedScrollView) rootView, btnDeleteFile,
          btnTrustApp, btnTrustFile, btnUninstallApp, divider, parentView, sourceContainer,
          threatInstallDate, threatName, tvPackageName, tvThreatPackageName, tvThreatTypeName,
          tvThreatsDescInfo, tvThreatsDescInfo1, tvTreatInstalledDate, tvTreatSourceType,
          vpnHorizontalView);
    }
    // getResourceName turns the numeric id into its full package:type/entry form. A missing
    // btnTrustApp therefore gives a message ending in id/btnTrustApp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

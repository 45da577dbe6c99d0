/*
 * Holds typed references to the views of the threat list info bottom sheet layout, so callers do
 * not have to look up ids themselves. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or calls bind directly on a root that is already
 * inflated. bind looks up all eighteen child views by id and throws on the first one that is
 * absent. Only then does it pass the views and the root to the private constructor, so every
 * public field is non-null once an instance exists. The root must be a NestedScrollView, because
 * bind casts it to that type.
 */
package com.zenrivio.onboarding.scan.databinding;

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
import com.zenrivio.onboarding.scan.R;

public final class ThreatListInfoBottomSheetBinding implements ViewBinding {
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
  public final LinearLayout threatListInfoContentParent;

  @NonNull
  public final LinearLayout threatListInfoParent;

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
  public final TextView tvTreatInstalledDate;

  @NonNull
  public final TextView tvTreatSourceType;

  @NonNull
  public final ImageView vpnHorizontalView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself stores the views without checks.
   */
  private ThreatListInfoBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnDeleteFile, @NonNull MaterialButton btnTrustApp,
      @NonNull MaterialButton btnTrustFile, @NonNull MaterialButton btnUninstallApp,
      @NonNull View divider, @NonNull LinearLayout parentView,
      @NonNull LinearLayout sourceContainer, @NonNull TextView threatInstallDate,
      @NonNull LinearLayout threatListInfoContentParent,
      @NonNull LinearLayout threatListInfoParent, @NonNull TextView threatName,
      @NonNull TextView tvPackageName, @NonNull TextView tvThreatPackageName,
      @NonNull TextView tvThreatTypeName, @NonNull TextView tvThreatsDescInfo,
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
    this.threatListInfoContentParent = threatListInfoContentParent;
    this.threatListInfoParent = threatListInfoParent;
    this.threatName = threatName;
    this.tvPackageName = tvPackageName;
    this.tvThreatPackageName = tvThreatPackageName;
    this.tvThreatTypeName = tvThreatTypeName;
    this.tvThreatsDescInfo = tvThreatsDescInfo;
    this.tvTreatInstalledDate = tvTreatInstalledDate;
    this.tvTreatSourceType = tvTreatSourceType;
    this.vpnHorizontalView = vpnHorizontalView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same view that was passed to bind, which for the inflate paths is the freshly
    // inflated layout.
    return rootView;
  }

  @NonNull
  public static ThreatListInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from a container; whatever
    // later adds it has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreatListInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so root is the
    // inflated layout itself rather than the parent, which is what bind needs; passing parent
    // still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.threat_list_info_bottom_sheet, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreatListInfoBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed lookup jump past the return while id still holds the
    // failing id, so one throw site serves all eighteen checks.
    missingId: {
      // Lookups run in field order and stop at the first miss; if both divider and tvPackageName
      // were absent, id would hold R.id.divider and only divider would be named in the message.
      id = R.id.btnDeleteFile;
      // The view found under rootView with this id is assigned to the declared widget type.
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

      id = R.id.threat_list_info_content_parent;
      LinearLayout threatListInfoContentParent = ViewBindings.findChildViewById(rootView, id);
      if (threatListInfoContentParent == null) {
        break missingId;
      }

      id = R.id.threat_list_info_parent;
      LinearLayout threatListInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (threatListInfoParent == null) {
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

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new ThreatListInfoBottomSheetBinding((NestedScrollView) rootView, btnDeleteFile,
          btnTrustApp, btnTrustFile, btnUninstallApp, divider, parentView, sourceContainer,
          threatInstallDate, threatListInfoContentParent, threatListInfoParent, threatName,
          tvPackageName, tvThreatPackageName, tvThreatTypeName, tvThreatsDescInfo,
          tvTreatInstalledDate, tvTreatSourceType, vpnHorizontalView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this exception, inflating or binding an incompatible layout fails at bind time,
    // not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

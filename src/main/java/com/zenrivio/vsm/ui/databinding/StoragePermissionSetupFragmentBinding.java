/*
 * Binds the storage_permission_setup_fragment layout to 29 typed view fields under a
 * RelativeLayout root. inflate creates the tree from that layout and hands the root to bind. bind
 * runs one lookup per field in a fixed sequence and calls the private constructor only when every
 * lookup succeeds, so no partly filled binding is ever built. A single missing ID aborts the whole
 * binding with a NullPointerException that names that ID. Callers then read the public final
 * fields directly and use getRoot() for the top view.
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
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vsm.ui.R;

/**
 * Every public field is final and marked non-null, which holds because bind refuses to construct
 * the binding until each of its views has been found.
 */
public final class StoragePermissionSetupFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot(), which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two buttons are the first lookups in bind, so a layout lacking both reports
   * btnSetupManuallyLater.
   */
  @NonNull
  public final MaterialButton btnSetupManuallyLater;

  @NonNull
  public final MaterialButton btnSetupPermission;

  /**
   * Typed as plain View, so a widget of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Six img-prefixed images plus storageIcon make seven ImageView fields; a view with one of these
   * IDs but another class fails at its assignment in bind with a ClassCastException, not the
   * missing-ID exception.
   */
  @NonNull
  public final ImageView imgAccessYourStorageArrow;

  @NonNull
  public final ImageView imgAffectMyDevicePerformanceArrow;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDrainMyBatteryArrow;

  @NonNull
  public final ImageView imgStorageInfoIcon;

  @NonNull
  public final ImageView imgWhatDoMyDataArrow;

  /**
   * Four LinearLayout fields, each matched by its own ID anywhere below the root, not only among
   * the root's direct children.
   */
  @NonNull
  public final LinearLayout llAccessYourStorageContainer;

  @NonNull
  public final LinearLayout llAffectMyDevicePerformanceContainer;

  @NonNull
  public final LinearLayout llDrainMyBatteryContainer;

  @NonNull
  public final LinearLayout llWhatDoMyDataContainer;

  @NonNull
  public final RelativeLayout storageContainer;

  @NonNull
  public final TextView storageDesc;

  @NonNull
  public final ImageView storageIcon;

  @NonNull
  public final TextView storagePermissionTitle;

  @NonNull
  public final TextView storagePermissionTitleDesc;

  @NonNull
  public final TextView storageTitle;

  @NonNull
  public final TextView tvAccessYourStorageDetails;

  @NonNull
  public final TextView tvAffectMyDevicePerformanceDetails;

  @NonNull
  public final TextView tvDrainMyBatteryDetails;

  @NonNull
  public final TextView tvQuestion1;

  @NonNull
  public final TextView tvQuestion2;

  @NonNull
  public final TextView tvQuestion3;

  @NonNull
  public final TextView tvQuestion4;

  @NonNull
  public final TextView tvWhatDoMyDataDetails;

  @NonNull
  public final TextView whatWeNeedTitle;

  @NonNull
  public final TextView whyWeNeedPermissionTitle;

  /**
   * Private so instances come only from bind, after all 29 views are known to exist; arguments
   * arrive in the same order as the lookups.
   */
  private StoragePermissionSetupFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSetupManuallyLater, @NonNull MaterialButton btnSetupPermission,
      @NonNull View divider, @NonNull ImageView imgAccessYourStorageArrow,
      @NonNull ImageView imgAffectMyDevicePerformanceArrow, @NonNull ImageView imgBack,
      @NonNull ImageView imgDrainMyBatteryArrow, @NonNull ImageView imgStorageInfoIcon,
      @NonNull ImageView imgWhatDoMyDataArrow,
      @NonNull LinearLayout llAccessYourStorageContainer,
      @NonNull LinearLayout llAffectMyDevicePerformanceContainer,
      @NonNull LinearLayout llDrainMyBatteryContainer,
      @NonNull LinearLayout llWhatDoMyDataContainer, @NonNull RelativeLayout storageContainer,
      @NonNull TextView storageDesc, @NonNull ImageView storageIcon,
      @NonNull TextView storagePermissionTitle, @NonNull TextView storagePermissionTitleDesc,
      @NonNull TextView storageTitle, @NonNull TextView tvAccessYourStorageDetails,
      @NonNull TextView tvAffectMyDevicePerformanceDetails,
      @NonNull TextView tvDrainMyBatteryDetails, @NonNull TextView tvQuestion1,
      @NonNull TextView tvQuestion2, @NonNull TextView tvQuestion3,
      @NonNull TextView tvQuestion4, @NonNull TextView tvWhatDoMyDataDetails,
      @NonNull TextView whatWeNeedTitle, @NonNull TextView whyWeNeedPermissionTitle) {
    this.rootView = rootView;
    this.btnSetupManuallyLater = btnSetupManuallyLater;
    this.btnSetupPermission = btnSetupPermission;
    this.divider = divider;
    this.imgAccessYourStorageArrow = imgAccessYourStorageArrow;
    this.imgAffectMyDevicePerformanceArrow = imgAffectMyDevicePerformanceArrow;
    this.imgBack = imgBack;
    this.imgDrainMyBatteryArrow = imgDrainMyBatteryArrow;
    this.imgStorageInfoIcon = imgStorageInfoIcon;
    this.imgWhatDoMyDataArrow = imgWhatDoMyDataArrow;
    this.llAccessYourStorageContainer = llAccessYourStorageContainer;
    this.llAffectMyDevicePerformanceContainer = llAffectMyDevicePerformanceContainer;
    this.llDrainMyBatteryContainer = llDrainMyBatteryContainer;
    this.llWhatDoMyDataContainer = llWhatDoMyDataContainer;
    this.storageContainer = storageContainer;
    this.storageDesc = storageDesc;
    this.storageIcon = storageIcon;
    this.storagePermissionTitle = storagePermissionTitle;
    this.storagePermissionTitleDesc = storagePermissionTitleDesc;
    this.storageTitle = storageTitle;
    this.tvAccessYourStorageDetails = tvAccessYourStorageDetails;
    this.tvAffectMyDevicePerformanceDetails = tvAffectMyDevicePerformanceDetails;
    this.tvDrainMyBatteryDetails = tvDrainMyBatteryDetails;
    this.tvQuestion1 = tvQuestion1;
    this.tvQuestion2 = tvQuestion2;
    this.tvQuestion3 = tvQuestion3;
    this.tvQuestion4 = tvQuestion4;
    this.tvWhatDoMyDataDetails = tvWhatDoMyDataDetails;
    this.whatWeNeedTitle = whatWeNeedTitle;
    this.whyWeNeedPermissionTitle = whyWeNeedPermissionTitle;
  }

  /**
   * Returns the view that was inflated or handed to bind, the same object passed to the
   * constructor.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root carries no layout params
   * generated from a container.
   */
  @NonNull
  public static StoragePermissionSetupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoragePermissionSetupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the inflated root itself; parent, when not
    // null, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.storage_permission_setup_fragment, parent, false);
    // The root joins parent only after inflation, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so bind sees the same view either way.
    return bind(root);
  }

  @NonNull
  public static StoragePermissionSetupFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // landing on the throw below.
    missingId: {
      // Lookups run in field order and the first missing ID stops the sequence, so later views are
      // never searched for.
      id = R.id.btnSetupManuallyLater;
      MaterialButton btnSetupManuallyLater = ViewBindings.findChildViewById(rootView, id);
      if (btnSetupManuallyLater == null) {
        break missingId;
      }

      id = R.id.btnSetupPermission;
      MaterialButton btnSetupPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnSetupPermission == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgAccessYourStorageArrow;
      ImageView imgAccessYourStorageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgAccessYourStorageArrow == null) {
        break missingId;
      }

      id = R.id.imgAffectMyDevicePerformanceArrow;
      ImageView imgAffectMyDevicePerformanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgAffectMyDevicePerformanceArrow == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgDrainMyBatteryArrow;
      ImageView imgDrainMyBatteryArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDrainMyBatteryArrow == null) {
        break missingId;
      }

      id = R.id.imgStorageInfoIcon;
      ImageView imgStorageInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgStorageInfoIcon == null) {
        break missingId;
      }

      id = R.id.imgWhatDoMyDataArrow;
      ImageView imgWhatDoMyDataArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatDoMyDataArrow == null) {
        break missingId;
      }

      id = R.id.llAccessYourStorageContainer;
      LinearLayout llAccessYourStorageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAccessYourStorageContainer == null) {
        break missingId;
      }

      id = R.id.llAffectMyDevicePerformanceContainer;
      LinearLayout llAffectMyDevicePerformanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAffectMyDevicePerformanceContainer == null) {
        break missingId;
      }

      id = R.id.llDrainMyBatteryContainer;
      LinearLayout llDrainMyBatteryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDrainMyBatteryContainer == null) {
        break missingId;
      }

      id = R.id.llWhatDoMyDataContainer;
      LinearLayout llWhatDoMyDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWhatDoMyDataContainer == null) {
        break missingId;
      }

      // storageContainer has the same RelativeLayout type as the root, yet it is a separate view
      // found by ID below the root, not the root itself.
      id = R.id.storageContainer;
      RelativeLayout storageContainer = ViewBindings.findChildViewById(rootView, id);
      if (storageContainer == null) {
        break missingId;
      }

      id = R.id.storageDesc;
      TextView storageDesc = ViewBindings.findChildViewById(rootView, id);
      if (storageDesc == null) {
        break missingId;
      }

      id = R.id.storageIcon;
      ImageView storageIcon = ViewBindings.findChildViewById(rootView, id);
      if (storageIcon == null) {
        break missingId;
      }

      id = R.id.storagePermissionTitle;
      TextView storagePermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (storagePermissionTitle == null) {
        break missingId;
      }

      id = R.id.storagePermissionTitleDesc;
      TextView storagePermissionTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (storagePermissionTitleDesc == null) {
        break missingId;
      }

      id = R.id.storageTitle;
      TextView storageTitle = ViewBindings.findChildViewById(rootView, id);
      if (storageTitle == null) {
        break missingId;
      }

      id = R.id.tvAccessYourStorageDetails;
      TextView tvAccessYourStorageDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessYourStorageDetails == null) {
        break missingId;
      }

      id = R.id.tvAffectMyDevicePerformanceDetails;
      TextView tvAffectMyDevicePerformanceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAffectMyDevicePerformanceDetails == null) {
        break missingId;
      }

      id = R.id.tvDrainMyBatteryDetails;
      TextView tvDrainMyBatteryDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDrainMyBatteryDetails == null) {
        break missingId;
      }

      // The four question views are checked one by one in numeric order; if tvQuestion3 is absent,
      // tvQuestion1 and tvQuestion2 have already been found but are dropped along with everything
      // else.
      id = R.id.tvQuestion1;
      TextView tvQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion1 == null) {
        break missingId;
      }

      id = R.id.tvQuestion2;
      TextView tvQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion2 == null) {
        break missingId;
      }

      id = R.id.tvQuestion3;
      TextView tvQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion3 == null) {
        break missingId;
      }

      id = R.id.tvQuestion4;
      TextView tvQuestion4 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion4 == null) {
        break missingId;
      }

      id = R.id.tvWhatDoMyDataDetails;
      TextView tvWhatDoMyDataDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatDoMyDataDetails == null) {
        break missingId;
      }

      id = R.id.whatWeNeedTitle;
      TextView whatWeNeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (whatWeNeedTitle == null) {
        break missingId;
      }

      // Last of the 29 lookups; reaching the return below means every one succeeded.
      id = R.id.whyWeNeedPermissionTitle;
      TextView whyWeNeedPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (whyWeNeedPermissionTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a root of another class passed to bind
      // directly fails here with a ClassCastException.
      return new StoragePermissionSetupFragmentBinding((RelativeLayout) rootView,
          btnSetupManuallyLater, btnSetupPermission, divider, imgAccessYourStorageArrow,
          imgAffectMyDevicePerformanceArrow, imgBack, imgDrainMyBatteryArrow, imgStorageInfoIcon,
          imgWhatDoMyDataArrow, llAccessYourStorageContainer, llAffectMyDevicePerformanceContainer,
          llDrainMyBatteryContainer, llWhatDoMyDataContainer, storageContainer, storageDesc,
          storageIcon, storagePermissionTitle, storagePermissionTitleDesc, storageTitle,
          tvAccessYourStorageDetails, tvAffectMyDevicePerformanceDetails, tvDrainMyBatteryDetails,
          tvQuestion1, tvQuestion2, tvQuestion3, tvQuestion4, tvWhatDoMyDataDetails,
          whatWeNeedTitle, whyWeNeedPermissionTitle);
    }
    // getResourceName gives the full package:type/entry name, so a failure on the final lookup
    // yields a message ending in id/whyWeNeedPermissionTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

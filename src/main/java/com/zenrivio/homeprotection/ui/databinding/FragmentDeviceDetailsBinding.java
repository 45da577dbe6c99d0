/*
 * Keeps direct references to the views of the device details layout so callers can reach them
 * without repeated lookups. A caller gets an instance from one of the inflate methods, which
 * inflate the layout and pass its root to bind, or calls bind directly on a root that is already
 * inflated. bind finds each required descendant by resource ID and wraps the three included
 * layouts (error, progress animation and toolbar) in their own binding types. It then hands
 * everything to the private constructor. If any looked-up view is absent, bind throws rather than
 * returning a partly filled binding.
 */
package com.zenrivio.homeprotection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.homeprotection.ui.R;

/**
 * Immutable holder: every field is final and is set once in the constructor, so a binding stays
 * tied to the one view tree it was built from.
 */
public final class FragmentDeviceDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView aboutDeviceLayout;

  @NonNull
  public final ConstraintLayout deviceDetailsLayout;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView domainAllowed;

  @NonNull
  public final TextView domainBlocked;

  /**
   * Holds a binding for an included layout, not a view itself. Its inner views are reached through
   * that binding, and its outer view through its getRoot.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayoutDeviceDetails;

  /**
   * Also a nested binding, built from the view with ID imgProgress, with its type from the shared
   * framework databinding package.
   */
  @NonNull
  public final AnimationLayoutBinding imgProgress;

  @NonNull
  public final ImageView ivDeviceInfo;

  @NonNull
  public final ImageView ivDevices;

  @NonNull
  public final ImageView ivWebCategory;

  @NonNull
  public final ConstraintLayout profileConstraint;

  @NonNull
  public final RelativeLayout progressLayoutDeviceDetails;

  /**
   * Nested binding for the included toolbar layout, found under the ID toolbar.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvAboutDevice;

  @NonNull
  public final TextView tvAllowed;

  @NonNull
  public final TextView tvBlocked;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvOsType;

  @NonNull
  public final TextView tvSetFilters;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvWebCategory;

  @NonNull
  public final CardView webCategoryCardView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View webCategoryViewLine;

  /**
   * Only bind calls this constructor, passing arguments in this exact order. Adding a view means
   * changing the field, this parameter list and the call in bind together, or values land in the
   * wrong fields.
   */
  private FragmentDeviceDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView aboutDeviceLayout, @NonNull ConstraintLayout deviceDetailsLayout,
      @NonNull TextView deviceName, @NonNull TextView domainAllowed,
      @NonNull TextView domainBlocked, @NonNull ErrorLayoutBinding errorLayoutDeviceDetails,
      @NonNull AnimationLayoutBinding imgProgress, @NonNull ImageView ivDeviceInfo,
      @NonNull ImageView ivDevices, @NonNull ImageView ivWebCategory,
      @NonNull ConstraintLayout profileConstraint,
      @NonNull RelativeLayout progressLayoutDeviceDetails, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView tvAboutDevice, @NonNull TextView tvAllowed, @NonNull TextView tvBlocked,
      @NonNull TextView tvDeviceStatus, @NonNull TextView tvDeviceType,
      @NonNull TextView tvManufacturer, @NonNull TextView tvModel, @NonNull TextView tvOsType,
      @NonNull TextView tvSetFilters, @NonNull TextView tvText, @NonNull TextView tvWebCategory,
      @NonNull CardView webCategoryCardView, @NonNull View webCategoryViewLine) {
    this.rootView = rootView;
    this.aboutDeviceLayout = aboutDeviceLayout;
    this.deviceDetailsLayout = deviceDetailsLayout;
    this.deviceName = deviceName;
    this.domainAllowed = domainAllowed;
    this.domainBlocked = domainBlocked;
    this.errorLayoutDeviceDetails = errorLayoutDeviceDetails;
    this.imgProgress = imgProgress;
    this.ivDeviceInfo = ivDeviceInfo;
    this.ivDevices = ivDevices;
    this.ivWebCategory = ivWebCategory;
    this.profileConstraint = profileConstraint;
    this.progressLayoutDeviceDetails = progressLayoutDeviceDetails;
    this.toolbar = toolbar;
    this.tvAboutDevice = tvAboutDevice;
    this.tvAllowed = tvAllowed;
    this.tvBlocked = tvBlocked;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvDeviceType = tvDeviceType;
    this.tvManufacturer = tvManufacturer;
    this.tvModel = tvModel;
    this.tvOsType = tvOsType;
    this.tvSetFilters = tvSetFilters;
    this.tvText = tvText;
    this.tvWebCategory = tvWebCategory;
    this.webCategoryCardView = webCategoryCardView;
    this.webCategoryViewLine = webCategoryViewLine;
  }

  /**
   * Narrows the View return type of ViewBinding to the layout's RelativeLayout root, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout parameters from, so the
   * layout attributes on the root element are not applied until the root is added to a container.
   */
  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout parameters. Attaching is
    // left false because LayoutInflater returns the parent, not the inflated root, when it
    // attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_device_details, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_device_details, which is a RelativeLayout of the widget
   * type imported here; any other root fails the cast before the constructor call. The lookups
   * search only the views beneath rootView.
   */
  @NonNull
  public static FragmentDeviceDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw. id
    // always holds the ID of the lookup just tried. For example, if deviceName is absent, the
    // first two checks pass, id is set to R.id.deviceName, the lookup returns null, and the
    // message names that ID.
    missingId: {
      id = R.id.aboutDeviceLayout;
      CardView aboutDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutDeviceLayout == null) {
        break missingId;
      }

      id = R.id.deviceDetailsLayout;
      ConstraintLayout deviceDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailsLayout == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.domainAllowed;
      TextView domainAllowed = ViewBindings.findChildViewById(rootView, id);
      if (domainAllowed == null) {
        break missingId;
      }

      id = R.id.domainBlocked;
      TextView domainBlocked = ViewBindings.findChildViewById(rootView, id);
      if (domainBlocked == null) {
        break missingId;
      }

      id = R.id.errorLayoutDeviceDetails;
      View errorLayoutDeviceDetails = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutDeviceDetails == null) {
        break missingId;
      }
      // The included layout is found as a plain View first, so a missing include is caught by the
      // same null check before it is wrapped in its binding.
      ErrorLayoutBinding binding_errorLayoutDeviceDetails = ErrorLayoutBinding.bind(errorLayoutDeviceDetails);

      id = R.id.imgProgress;
      View imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }
      AnimationLayoutBinding binding_imgProgress = AnimationLayoutBinding.bind(imgProgress);

      id = R.id.ivDeviceInfo;
      ImageView ivDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceInfo == null) {
        break missingId;
      }

      id = R.id.ivDevices;
      ImageView ivDevices = ViewBindings.findChildViewById(rootView, id);
      if (ivDevices == null) {
        break missingId;
      }

      id = R.id.ivWebCategory;
      ImageView ivWebCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivWebCategory == null) {
        break missingId;
      }

      id = R.id.profileConstraint;
      ConstraintLayout profileConstraint = ViewBindings.findChildViewById(rootView, id);
      if (profileConstraint == null) {
        break missingId;
      }

      // The resource ID uses underscores while the field is camel case; a rename on either side
      // must be kept in step here.
      id = R.id.progress_layout_device_details;
      RelativeLayout progressLayoutDeviceDetails = ViewBindings.findChildViewById(rootView, id);
      if (progressLayoutDeviceDetails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tvAboutDevice;
      TextView tvAboutDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutDevice == null) {
        break missingId;
      }

      id = R.id.tvAllowed;
      TextView tvAllowed = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowed == null) {
        break missingId;
      }

      id = R.id.tvBlocked;
      TextView tvBlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvBlocked == null) {
        break missingId;
      }

      id = R.id.tvDeviceStatus;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tvDeviceType;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tvManufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvOsType;
      TextView tvOsType = ViewBindings.findChildViewById(rootView, id);
      if (tvOsType == null) {
        break missingId;
      }

      id = R.id.tvSetFilters;
      TextView tvSetFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvSetFilters == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvWebCategory;
      TextView tvWebCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvWebCategory == null) {
        break missingId;
      }

      id = R.id.webCategoryCardView;
      CardView webCategoryCardView = ViewBindings.findChildViewById(rootView, id);
      if (webCategoryCardView == null) {
        break missingId;
      }

      id = R.id.webCategoryViewLine;
      View webCategoryViewLine = ViewBindings.findChildViewById(rootView, id);
      if (webCategoryViewLine == null) {
        break missingId;
      }

      // The cast relies on the precondition on rootView, because the field and getRoot are typed
      // as this RelativeLayout.
      return new FragmentDeviceDetailsBinding((RelativeLayout) rootView, aboutDeviceLayout,
          deviceDetailsLayout, deviceName, domainAllowed, domainBlocked,
          binding_errorLayoutDeviceDetails, binding_imgProgress, ivDeviceInfo, ivDevices,
          ivWebCategory, profileConstraint, progressLayoutDeviceDetails, binding_toolbar,
          tvAboutDevice, tvAllowed, tvBlocked, tvDeviceStatus, tvDeviceType, tvManufacturer,
          tvModel, tvOsType, tvSetFilters, tvText, tvWebCategory, webCategoryCardView,
          webCategoryViewLine);
    }
    // getResourceName turns the numeric ID into its full resource name for a readable message.
    // Only the first missing view in lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

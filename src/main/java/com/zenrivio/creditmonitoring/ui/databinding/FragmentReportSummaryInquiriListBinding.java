/*
 * Binds the report summary's inquiry list layout to typed fields: a RecyclerView, the text, image
 * and container views around it, a divider, the scroll view and the toolbar binding. inflate
 * builds the tree from the layout resource, and bind resolves twelve required children in a fixed
 * order, throwing on the first one that is missing. The imported widget View class shadows
 * android.view.View, so the platform type is written out in full wherever the raw root or toolbar
 * view is handled.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;
import com.zenrivio.creditmonitoring.ui.R;

public final class FragmentReportSummaryInquiriListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bankruptcies;

  /**
   * Typed as the imported widget View, not the platform View. It must still extend
   * android.view.View, since findChildViewById only returns subtypes of it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView hardInquiriesEmptyState;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final RelativeLayout inquiriesTopContainer;

  @NonNull
  public final ImageView inquiryInfoImg;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final RelativeLayout learnMoreLayout;

  @NonNull
  public final TextView publicInfoHeading;

  @NonNull
  public final RecyclerView reportInquiriesList;

  @NonNull
  public final NestedScrollView scrollableView;

  /**
   * A nested binding for the included toolbar layout; the toolbar's own children are reached
   * through it, not through this class.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  private FragmentReportSummaryInquiriListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bankruptcies, @NonNull View divider,
      @NonNull TextView hardInquiriesEmptyState, @NonNull ImageView infoIcon,
      @NonNull RelativeLayout inquiriesTopContainer, @NonNull ImageView inquiryInfoImg,
      @NonNull TextView learnMore, @NonNull RelativeLayout learnMoreLayout,
      @NonNull TextView publicInfoHeading, @NonNull RecyclerView reportInquiriesList,
      @NonNull NestedScrollView scrollableView, @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bankruptcies = bankruptcies;
    this.divider = divider;
    this.hardInquiriesEmptyState = hardInquiriesEmptyState;
    this.infoIcon = infoIcon;
    this.inquiriesTopContainer = inquiriesTopContainer;
    this.inquiryInfoImg = inquiryInfoImg;
    this.learnMore = learnMore;
    this.learnMoreLayout = learnMoreLayout;
    this.publicInfoHeading = publicInfoHeading;
    this.reportInquiriesList = reportInquiriesList;
    this.scrollableView = scrollableView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportSummaryInquiriListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and its layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportSummaryInquiriListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Written as android.view.View because the bare name View refers to the imported widget class
    // in this file. The inflater never attaches, and the root is added by addView below.
    android.view.View root = inflater.inflate(R.layout.fragment_report_summary_inquiri_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportSummaryInquiriListBinding bind(@NonNull android.view.View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each lookup either continues or breaks out with id naming the failed view, so later children
    // are not checked once one is missing.
    missingId: {
      id = R.id.bankruptcies;
      TextView bankruptcies = ViewBindings.findChildViewById(rootView, id);
      if (bankruptcies == null) {
        break missingId;
      }

      id = R.id.divider;
      // The generic result is cast to the widget View at this assignment, so a view of another
      // class under this id would fail with ClassCastException.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hardInquiriesEmptyState;
      TextView hardInquiriesEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (hardInquiriesEmptyState == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.inquiriesTopContainer;
      RelativeLayout inquiriesTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (inquiriesTopContainer == null) {
        break missingId;
      }

      id = R.id.inquiryInfoImg;
      ImageView inquiryInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (inquiryInfoImg == null) {
        break missingId;
      }

      id = R.id.learnMore;
      TextView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.learnMoreLayout;
      RelativeLayout learnMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreLayout == null) {
        break missingId;
      }

      id = R.id.publicInfoHeading;
      TextView publicInfoHeading = ViewBindings.findChildViewById(rootView, id);
      if (publicInfoHeading == null) {
        break missingId;
      }

      id = R.id.reportInquiriesList;
      RecyclerView reportInquiriesList = ViewBindings.findChildViewById(rootView, id);
      if (reportInquiriesList == null) {
        break missingId;
      }

      id = R.id.scrollableView;
      NestedScrollView scrollableView = ViewBindings.findChildViewById(rootView, id);
      if (scrollableView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain platform view because PpsToolbarBinding.bind takes the included
      // layout's root and builds its own typed fields from it.
      android.view.View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // The cast requires the root passed to bind to be this RelativeLayout type; another root
      // type throws ClassCastException.
      return new FragmentReportSummaryInquiriListBinding((RelativeLayout) rootView, bankruptcies,
          divider, hardInquiriesEmptyState, infoIcon, inquiriesTopContainer, inquiryInfoImg,
          learnMore, learnMoreLayout, publicInfoHeading, reportInquiriesList, scrollableView,
          binding_toolbar);
    }
    // The message uses the XML id name, which can differ from the field name. A missing infoIcon
    // is reported as a name ending in id/info_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

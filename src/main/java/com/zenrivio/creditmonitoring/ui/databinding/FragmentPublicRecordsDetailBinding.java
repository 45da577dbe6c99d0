/*
 * Turns the public records detail layout into typed references to its child views. inflate builds
 * the view tree from the layout resource and hands its root to bind. bind looks up each required
 * child by id, wraps the toolbar child in its own binding and passes everything to the private
 * constructor. The finished object keeps those references in final fields for the caller to read,
 * and getRoot returns the top of the tree. If a required child cannot be found, bind throws an
 * exception naming the first missing id, so a binding never exists with a null field.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;
import com.zenrivio.creditmonitoring.ui.R;

/**
 * The imported widget View hides android.view.View, so the platform type is written out in full
 * wherever a plain view is meant.
 */
public final class FragmentPublicRecordsDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to this type, so the layout's top
   * element must be this RelativeLayout widget class or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView caseInfo;

  @NonNull
  public final TextView caseNumber;

  @NonNull
  public final TextView caseNumberTitle;

  @NonNull
  public final TextView caseRemarks;

  @NonNull
  public final TextView caseStatus;

  @NonNull
  public final TextView courtName;

  @NonNull
  public final TextView courtNameTitle;

  @NonNull
  public final TextView dateFiled;

  @NonNull
  public final TextView dateFiledTitle;

  /**
   * Typed as the imported widget View subclass, not the platform View.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView incorrectInfoReportProblem;

  @NonNull
  public final RelativeLayout publicRecordsDetail;

  @NonNull
  public final ImageView publicRecordsIcon;

  @NonNull
  public final TextView recordName;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView status;

  /**
   * A nested binding rather than a view; its own child references come from
   * PpsToolbarBinding.bind.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, which passes references it has checked for null,
   * all found under the same root.
   */
  private FragmentPublicRecordsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView caseInfo, @NonNull TextView caseNumber, @NonNull TextView caseNumberTitle,
      @NonNull TextView caseRemarks, @NonNull TextView caseStatus, @NonNull TextView courtName,
      @NonNull TextView courtNameTitle, @NonNull TextView dateFiled,
      @NonNull TextView dateFiledTitle, @NonNull View divider, @NonNull RelativeLayout header,
      @NonNull TextView incorrectInfoReportProblem, @NonNull RelativeLayout publicRecordsDetail,
      @NonNull ImageView publicRecordsIcon, @NonNull TextView recordName, @NonNull TextView remarks,
      @NonNull NestedScrollView scrollView, @NonNull TextView status,
      @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.caseInfo = caseInfo;
    this.caseNumber = caseNumber;
    this.caseNumberTitle = caseNumberTitle;
    this.caseRemarks = caseRemarks;
    this.caseStatus = caseStatus;
    this.courtName = courtName;
    this.courtNameTitle = courtNameTitle;
    this.dateFiled = dateFiled;
    this.dateFiledTitle = dateFiledTitle;
    this.divider = divider;
    this.header = header;
    this.incorrectInfoReportProblem = incorrectInfoReportProblem;
    this.publicRecordsDetail = publicRecordsDetail;
    this.publicRecordsIcon = publicRecordsIcon;
    this.recordName = recordName;
    this.remarks = remarks;
    this.scrollView = scrollView;
    this.status = status;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the same as
   * calling the three-argument form with null and false.
   */
  @NonNull
  public static FragmentPublicRecordsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicRecordsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout root rather than the parent, while
    // a non-null parent still supplies layout params. Attaching is done by hand below.
    android.view.View root = inflater.inflate(R.layout.fragment_public_records_detail, parent, false);
    // With attachToParent true the caller must pass a parent; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicRecordsDetailBinding bind(@NonNull android.view.View rootView) {
    // Each lookup that finds no view leaves the block with its id for the error below.
    int id;
    // Lookups run in field order and stop at the first missing view, so ids after it are never
    // checked.
    missingId: {
      id = R.id.caseInfo;
      // findChildViewById searches the views below rootView. The result type is inferred from the
      // variable, so a view of another class under this id throws ClassCastException instead of
      // leaving the block.
      TextView caseInfo = ViewBindings.findChildViewById(rootView, id);
      if (caseInfo == null) {
        break missingId;
      }

      id = R.id.caseNumber;
      TextView caseNumber = ViewBindings.findChildViewById(rootView, id);
      if (caseNumber == null) {
        break missingId;
      }

      id = R.id.caseNumberTitle;
      TextView caseNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (caseNumberTitle == null) {
        break missingId;
      }

      id = R.id.caseRemarks;
      TextView caseRemarks = ViewBindings.findChildViewById(rootView, id);
      if (caseRemarks == null) {
        break missingId;
      }

      id = R.id.caseStatus;
      TextView caseStatus = ViewBindings.findChildViewById(rootView, id);
      if (caseStatus == null) {
        break missingId;
      }

      id = R.id.courtName;
      TextView courtName = ViewBindings.findChildViewById(rootView, id);
      if (courtName == null) {
        break missingId;
      }

      id = R.id.courtNameTitle;
      TextView courtNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (courtNameTitle == null) {
        break missingId;
      }

      id = R.id.dateFiled;
      TextView dateFiled = ViewBindings.findChildViewById(rootView, id);
      if (dateFiled == null) {
        break missingId;
      }

      id = R.id.dateFiledTitle;
      TextView dateFiledTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateFiledTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.incorrect_info_report_problem;
      TextView incorrectInfoReportProblem = ViewBindings.findChildViewById(rootView, id);
      if (incorrectInfoReportProblem == null) {
        break missingId;
      }

      id = R.id.publicRecordsDetail;
      RelativeLayout publicRecordsDetail = ViewBindings.findChildViewById(rootView, id);
      if (publicRecordsDetail == null) {
        break missingId;
      }

      id = R.id.publicRecordsIcon;
      ImageView publicRecordsIcon = ViewBindings.findChildViewById(rootView, id);
      if (publicRecordsIcon == null) {
        break missingId;
      }

      id = R.id.recordName;
      TextView recordName = ViewBindings.findChildViewById(rootView, id);
      if (recordName == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain view, then wrapped by the toolbar binding's own bind, which does its own
      // lookups inside it.
      android.view.View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // Reached only when all nineteen lookups succeed.
      return new FragmentPublicRecordsDetailBinding((RelativeLayout) rootView, caseInfo, caseNumber,
          caseNumberTitle, caseRemarks, caseStatus, courtName, courtNameTitle, dateFiled,
          dateFiledTitle, divider, header, incorrectInfoReportProblem, publicRecordsDetail,
          publicRecordsIcon, recordName, remarks, scrollView, status, binding_toolbar);
    }
    // Reached only after a break, so id holds the lookup that failed. For example, if caseInfo is
    // found but caseNumber is not, the message names caseNumber's resource. getResourceName throws
    // Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the public-records report summary layout, including two
 * lists and the included toolbar. inflate builds the view tree without letting the inflater attach
 * it, optionally adds it to the parent, and passes the root to bind. bind resolves all 20 required
 * children by ID in a fixed order and throws on the first one missing, so a returned binding has
 * no null fields. The two RecyclerView fields are exposed exactly as found; this class sets no
 * adapter on them.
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
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;
import com.zenrivio.creditmonitoring.ui.R;

/**
 * All fields are final and assigned once by the private constructor, which only bind calls after
 * every lookup succeeds.
 */
public final class FragmentReportSummaryPublicRecordsBinding implements ViewBinding {
  /**
   * Root of the layout; bind requires it to be the widget ConstraintLayout type, and getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bankruptcies;

  @NonNull
  public final TextView bankruptciesErrorMessage;

  /**
   * Fully qualified because the imported simple name ConstraintLayout refers to the root's widget
   * type; bankruptciesLayout, otherFactorsLayout and publicInfoHeader use the androidx class
   * instead.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bankruptciesLayout;

  /**
   * Shares its ID name with a field of the personal-info binding; each binding looks it up only
   * within its own inflated tree.
   */
  @NonNull
  public final TextView consumerStatementsHeader;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Bound from the ID info_icon, whose spelling differs from the field name.
   */
  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final RelativeLayout learnMoreLayout;

  @NonNull
  public final TextView otherFactorsErrorMessage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout otherFactorsLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout publicInfoHeader;

  @NonNull
  public final TextView publicInfoHeading;

  @NonNull
  public final ImageView publicInfoImg;

  /**
   * publicRecordsList and publicRecordsOtherFactorsList are separate RecyclerViews with their own
   * IDs; this class only stores them and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView publicRecordsList;

  @NonNull
  public final RecyclerView publicRecordsOtherFactorsList;

  @NonNull
  public final NestedScrollView scrollableView;

  /**
   * Holds the nested toolbar binding, built from the view found under R.id.toolbar.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  private FragmentReportSummaryPublicRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bankruptcies, @NonNull TextView bankruptciesErrorMessage,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout bankruptciesLayout,
      @NonNull TextView consumerStatementsHeader, @NonNull View divider, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull ImageView infoIcon,
      @NonNull TextView learnMore, @NonNull RelativeLayout learnMoreLayout,
      @NonNull TextView otherFactorsErrorMessage,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout otherFactorsLayout,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout publicInfoHeader,
      @NonNull TextView publicInfoHeading, @NonNull ImageView publicInfoImg,
      @NonNull RecyclerView publicRecordsList,
      @NonNull RecyclerView publicRecordsOtherFactorsList,
      @NonNull NestedScrollView scrollableView, @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bankruptcies = bankruptcies;
    this.bankruptciesErrorMessage = bankruptciesErrorMessage;
    this.bankruptciesLayout = bankruptciesLayout;
    this.consumerStatementsHeader = consumerStatementsHeader;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.infoIcon = infoIcon;
    this.learnMore = learnMore;
    this.learnMoreLayout = learnMoreLayout;
    this.otherFactorsErrorMessage = otherFactorsErrorMessage;
    this.otherFactorsLayout = otherFactorsLayout;
    this.publicInfoHeader = publicInfoHeader;
    this.publicInfoHeading = publicInfoHeading;
    this.publicInfoImg = publicInfoImg;
    this.publicRecordsList = publicRecordsList;
    this.publicRecordsOtherFactorsList = publicRecordsOtherFactorsList;
    this.scrollableView = scrollableView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportSummaryPublicRecordsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportSummaryPublicRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated root rather than the parent,
    // which is what bind needs. The parent, if any, still supplies layout parameters.
    android.view.View root = inflater.inflate(R.layout.fragment_report_summary_public_records, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportSummaryPublicRecordsBinding bind(@NonNull android.view.View rootView) {
    // Holds the ID of the current step, so the error path after the block can report which view
    // was absent.
    int id;
    // Breaking out of this block skips the return and falls through to the throw; success returns
    // from inside it.
    missingId: {
      // Order decides which ID is reported. For example, if both divider2 and publicRecordsList
      // were absent, divider2 is named, because it is looked up 7th and the list 17th.
      id = R.id.bankruptcies;
      // Returns null when no view beneath rootView has the ID; a found view of the wrong type
      // fails the cast at this assignment with ClassCastException.
      TextView bankruptcies = ViewBindings.findChildViewById(rootView, id);
      if (bankruptcies == null) {
        break missingId;
      }

      id = R.id.bankruptciesErrorMessage;
      TextView bankruptciesErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (bankruptciesErrorMessage == null) {
        break missingId;
      }

      id = R.id.bankruptciesLayout;
      androidx.constraintlayout.widget.ConstraintLayout bankruptciesLayout = 
          ViewBindings.findChildViewById(rootView, id);
      if (bankruptciesLayout == null) {
        break missingId;
      }

      id = R.id.consumerStatementsHeader;
      TextView consumerStatementsHeader = ViewBindings.findChildViewById(rootView, id);
      if (consumerStatementsHeader == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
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

      id = R.id.otherFactorsErrorMessage;
      TextView otherFactorsErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (otherFactorsErrorMessage == null) {
        break missingId;
      }

      id = R.id.otherFactorsLayout;
      androidx.constraintlayout.widget.ConstraintLayout otherFactorsLayout = 
          ViewBindings.findChildViewById(rootView, id);
      if (otherFactorsLayout == null) {
        break missingId;
      }

      id = R.id.publicInfoHeader;
      androidx.constraintlayout.widget.ConstraintLayout publicInfoHeader = 
          ViewBindings.findChildViewById(rootView, id);
      if (publicInfoHeader == null) {
        break missingId;
      }

      id = R.id.publicInfoHeading;
      TextView publicInfoHeading = ViewBindings.findChildViewById(rootView, id);
      if (publicInfoHeading == null) {
        break missingId;
      }

      id = R.id.publicInfoImg;
      ImageView publicInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (publicInfoImg == null) {
        break missingId;
      }

      id = R.id.publicRecordsList;
      RecyclerView publicRecordsList = ViewBindings.findChildViewById(rootView, id);
      if (publicRecordsList == null) {
        break missingId;
      }

      id = R.id.publicRecordsOtherFactorsList;
      RecyclerView publicRecordsOtherFactorsList = ViewBindings.findChildViewById(rootView, id);
      if (publicRecordsOtherFactorsList == null) {
        break missingId;
      }

      id = R.id.scrollableView;
      NestedScrollView scrollableView = ViewBindings.findChildViewById(rootView, id);
      if (scrollableView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      android.view.View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The outer binding stores this nested binding; the raw toolbar view is not kept.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // Runs only once all 20 lookups succeed; casting rootView fails with ClassCastException if
      // the root is not the widget ConstraintLayout type.
      return new FragmentReportSummaryPublicRecordsBinding((ConstraintLayout) rootView, bankruptcies,
          bankruptciesErrorMessage, bankruptciesLayout, consumerStatementsHeader, divider, divider1,
          divider2, divider3, infoIcon, learnMore, learnMoreLayout, otherFactorsErrorMessage,
          otherFactorsLayout, publicInfoHeader, publicInfoHeading, publicInfoImg,
          publicRecordsList, publicRecordsOtherFactorsList, scrollableView, binding_toolbar);
    }
    // Converts the ID left by the failed step into its resource name, such as
    // <package>:id/publicRecordsList, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means inflate and bind never hand back a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

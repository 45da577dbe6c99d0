/*
 * Holds typed references to every view in the personal-info report summary layout, so callers can
 * reach them without repeated lookups. Callers get an instance from inflate, which builds the view
 * tree and hands it to bind, or by calling bind directly on a tree that is already inflated. bind
 * looks up each required child by ID in a fixed order. It stops at the first one that is absent
 * and throws, so a returned instance never has a null field. The included toolbar is held as its
 * own nested binding rather than as a raw view.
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
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;
import com.google.android.material.card.MaterialCardView;
import com.zenrivio.creditmonitoring.ui.R;

/**
 * Instances cannot change: all fields are final and set once by the private constructor, which
 * only bind calls after all 33 lookups succeed.
 */
public final class FragmentReportSummaryPersonalInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the tree
   * passed to it into this widget type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout address;

  @NonNull
  public final TextView addressLine1;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView consumerDesc;

  @NonNull
  public final RelativeLayout consumerDetails;

  @NonNull
  public final TextView consumerErrorMessage;

  @NonNull
  public final MaterialCardView consumerStatementsCard;

  @NonNull
  public final TextView consumerStatementsHeader;

  /**
   * Fully qualified because the imported simple name ConstraintLayout already refers to the root's
   * widget type; this field uses the separate androidx class.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout consumerStatementsLayout;

  @NonNull
  public final TextView details;

  @NonNull
  public final MaterialCardView detailsCard;

  @NonNull
  public final TextView detailsErrorMessage;

  @NonNull
  public final RelativeLayout detailsLayout;

  /**
   * Four divider views (divider, divider1, divider2, divider3), each bound from its own ID and
   * each required by bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final LinearLayout dob;

  @NonNull
  public final TextView dobDetails;

  @NonNull
  public final TextView dobTitle;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView inquiryDate;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final RelativeLayout learnMoreLayout;

  @NonNull
  public final LinearLayout name;

  @NonNull
  public final TextView nameDetails;

  /**
   * Same androidx ConstraintLayout class as consumerStatementsLayout, qualified for the same name
   * clash.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout personalInfoHeader;

  @NonNull
  public final TextView personalInfoHeading;

  @NonNull
  public final ImageView personalInfoImg;

  @NonNull
  public final NestedScrollView scrollableView;

  /**
   * Binding of the included toolbar layout, not the toolbar view itself; its root is the view
   * found under R.id.toolbar.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind; it stores views that bind has already checked and
   * does no lookups itself.
   */
  private FragmentReportSummaryPersonalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout address, @NonNull TextView addressLine1,
      @NonNull TextView addressTitle, @NonNull TextView consumerDesc,
      @NonNull RelativeLayout consumerDetails, @NonNull TextView consumerErrorMessage,
      @NonNull MaterialCardView consumerStatementsCard,
      @NonNull TextView consumerStatementsHeader,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout consumerStatementsLayout,
      @NonNull TextView details, @NonNull MaterialCardView detailsCard,
      @NonNull TextView detailsErrorMessage, @NonNull RelativeLayout detailsLayout,
      @NonNull View divider, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull LinearLayout dob, @NonNull TextView dobDetails, @NonNull TextView dobTitle,
      @NonNull TextView firstName, @NonNull ImageView infoIcon, @NonNull TextView inquiryDate,
      @NonNull TextView lastName, @NonNull TextView learnMore,
      @NonNull RelativeLayout learnMoreLayout, @NonNull LinearLayout name,
      @NonNull TextView nameDetails,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout personalInfoHeader,
      @NonNull TextView personalInfoHeading, @NonNull ImageView personalInfoImg,
      @NonNull NestedScrollView scrollableView, @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.address = address;
    this.addressLine1 = addressLine1;
    this.addressTitle = addressTitle;
    this.consumerDesc = consumerDesc;
    this.consumerDetails = consumerDetails;
    this.consumerErrorMessage = consumerErrorMessage;
    this.consumerStatementsCard = consumerStatementsCard;
    this.consumerStatementsHeader = consumerStatementsHeader;
    this.consumerStatementsLayout = consumerStatementsLayout;
    this.details = details;
    this.detailsCard = detailsCard;
    this.detailsErrorMessage = detailsErrorMessage;
    this.detailsLayout = detailsLayout;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dob = dob;
    this.dobDetails = dobDetails;
    this.dobTitle = dobTitle;
    this.firstName = firstName;
    this.infoIcon = infoIcon;
    this.inquiryDate = inquiryDate;
    this.lastName = lastName;
    this.learnMore = learnMore;
    this.learnMoreLayout = learnMoreLayout;
    this.name = name;
    this.nameDetails = nameDetails;
    this.personalInfoHeader = personalInfoHeader;
    this.personalInfoHeading = personalInfoHeading;
    this.personalInfoImg = personalInfoImg;
    this.scrollableView = scrollableView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was passed to bind, with the return type narrowed to the
    // widget ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentReportSummaryPersonalInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // container; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportSummaryPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the call returns the
    // inflated root instead of the parent, and bind receives the root. The parent, if given, still
    // supplies layout parameters.
    android.view.View root = inflater.inflate(R.layout.fragment_report_summary_personal_info, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportSummaryPersonalInfoBinding bind(@NonNull android.view.View rootView) {
    // Records the ID looked up at each step, so after a break it names the view that was not
    // found.
    int id;
    // Labelled block used as a forward jump: any failed lookup breaks out to the error path after
    // the block, while full success returns from inside it.
    missingId: {
      // Lookups run in the order below, and the first absent ID is the one reported. For example,
      // if a layout lacked both dob and detailsCard, detailsCard would be named, because it is
      // checked 11th and dob 18th.
      id = R.id.address;
      // findChildViewById searches beneath rootView and returns null when no view has the ID. Its
      // result is cast to the declared type at this assignment, so a found view of another type
      // throws ClassCastException instead of breaking.
      LinearLayout address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressLine1;
      TextView addressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1 == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.consumerDesc;
      TextView consumerDesc = ViewBindings.findChildViewById(rootView, id);
      if (consumerDesc == null) {
        break missingId;
      }

      id = R.id.consumerDetails;
      RelativeLayout consumerDetails = ViewBindings.findChildViewById(rootView, id);
      if (consumerDetails == null) {
        break missingId;
      }

      id = R.id.consumerErrorMessage;
      TextView consumerErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (consumerErrorMessage == null) {
        break missingId;
      }

      id = R.id.consumerStatementsCard;
      MaterialCardView consumerStatementsCard = ViewBindings.findChildViewById(rootView, id);
      if (consumerStatementsCard == null) {
        break missingId;
      }

      id = R.id.consumerStatementsHeader;
      TextView consumerStatementsHeader = ViewBindings.findChildViewById(rootView, id);
      if (consumerStatementsHeader == null) {
        break missingId;
      }

      id = R.id.consumerStatementsLayout;
      androidx.constraintlayout.widget.ConstraintLayout consumerStatementsLayout = 
          ViewBindings.findChildViewById(rootView, id);
      if (consumerStatementsLayout == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.detailsCard;
      MaterialCardView detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.detailsErrorMessage;
      TextView detailsErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (detailsErrorMessage == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      RelativeLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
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

      id = R.id.dob;
      LinearLayout dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.dobDetails;
      TextView dobDetails = ViewBindings.findChildViewById(rootView, id);
      if (dobDetails == null) {
        break missingId;
      }

      id = R.id.dobTitle;
      TextView dobTitle = ViewBindings.findChildViewById(rootView, id);
      if (dobTitle == null) {
        break missingId;
      }

      id = R.id.firstName;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      // The resource ID is spelled info_icon while the field is infoIcon; the two must be changed
      // together.
      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.inquiryDate;
      TextView inquiryDate = ViewBindings.findChildViewById(rootView, id);
      if (inquiryDate == null) {
        break missingId;
      }

      id = R.id.lastName;
      TextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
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

      id = R.id.name;
      LinearLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameDetails;
      TextView nameDetails = ViewBindings.findChildViewById(rootView, id);
      if (nameDetails == null) {
        break missingId;
      }

      id = R.id.personalInfoHeader;
      androidx.constraintlayout.widget.ConstraintLayout personalInfoHeader = 
          ViewBindings.findChildViewById(rootView, id);
      if (personalInfoHeader == null) {
        break missingId;
      }

      id = R.id.personalInfoHeading;
      TextView personalInfoHeading = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoHeading == null) {
        break missingId;
      }

      id = R.id.personalInfoImg;
      ImageView personalInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoImg == null) {
        break missingId;
      }

      id = R.id.scrollableView;
      NestedScrollView scrollableView = ViewBindings.findChildViewById(rootView, id);
      if (scrollableView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain view because only its presence is checked here; typed access to its
      // children comes from the nested binding below.
      android.view.View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding resolves the toolbar's own children from this view, and the outer
      // binding stores that binding, not the raw view.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // Reached only after all 33 lookups succeed; the cast throws ClassCastException if the root
      // passed in is not the widget ConstraintLayout type.
      return new FragmentReportSummaryPersonalInfoBinding((ConstraintLayout) rootView, address,
          addressLine1, addressTitle, consumerDesc, consumerDetails, consumerErrorMessage,
          consumerStatementsCard, consumerStatementsHeader, consumerStatementsLayout, details,
          detailsCard, detailsErrorMessage, detailsLayout, divider, divider1, divider2, divider3,
          dob, dobDetails, dobTitle, firstName, infoIcon, inquiryDate, lastName, learnMore,
          learnMoreLayout, name, nameDetails, personalInfoHeader, personalInfoHeading,
          personalInfoImg, scrollableView, binding_toolbar);
    }
    // Turns the numeric ID left by the failed step into its full resource name, such as
    // <package>:id/dob, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // populated binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

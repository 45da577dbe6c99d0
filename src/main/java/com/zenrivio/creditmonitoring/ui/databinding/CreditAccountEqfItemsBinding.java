/*
 * Binds a constraint-layout list item holding a container, a bureau image and title, and six pairs
 * of label and value text views. bind looks each one up by id in alphabetical order of the field
 * names and stops at the first absent one. Both inflate overloads create the view and defer to
 * bind, so every entry point runs the same checks. The ids container, img_bureau and
 * txt_bureau_title are the same R.id constants that the other credit account item binding looks
 * up, so both layouts must define them.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class CreditAccountEqfItemsBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout, overriding the View return type of the
   * interface.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * A child found by id, not the root; views nested inside it are reached through the other
   * fields' own lookups, not through this one.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgBureau;

  @NonNull
  public final TextView txtBureauTitle;

  @NonNull
  public final TextView txtDateOpened;

  @NonNull
  public final TextView txtDateOpenedValue;

  @NonNull
  public final TextView txtIndustryType;

  @NonNull
  public final TextView txtIndustryTypeValue;

  @NonNull
  public final TextView txtInquirerAddress;

  @NonNull
  public final TextView txtInquirerAddressValue;

  @NonNull
  public final TextView txtInquirerName;

  @NonNull
  public final TextView txtInquirerNameValue;

  @NonNull
  public final TextView txtInquirerPhone;

  @NonNull
  public final TextView txtInquirerPhoneValue;

  @NonNull
  public final TextView txtInquiryDate;

  @NonNull
  public final TextView txtInquiryDateValue;

  @NonNull
  public static CreditAccountEqfItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditAccountEqfItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, attaching is done separately, and addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.credit_account_eqf_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  private CreditAccountEqfItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView imgBureau,
      @NonNull TextView txtBureauTitle, @NonNull TextView txtDateOpened,
      @NonNull TextView txtDateOpenedValue, @NonNull TextView txtIndustryType,
      @NonNull TextView txtIndustryTypeValue, @NonNull TextView txtInquirerAddress,
      @NonNull TextView txtInquirerAddressValue, @NonNull TextView txtInquirerName,
      @NonNull TextView txtInquirerNameValue, @NonNull TextView txtInquirerPhone,
      @NonNull TextView txtInquirerPhoneValue, @NonNull TextView txtInquiryDate,
      @NonNull TextView txtInquiryDateValue) {
    this.root = rootView;
    this.container = container;
    this.imgBureau = imgBureau;
    this.txtBureauTitle = txtBureauTitle;
    this.txtDateOpened = txtDateOpened;
    this.txtDateOpenedValue = txtDateOpenedValue;
    this.txtIndustryType = txtIndustryType;
    this.txtIndustryTypeValue = txtIndustryTypeValue;
    this.txtInquirerAddress = txtInquirerAddress;
    this.txtInquirerAddressValue = txtInquirerAddressValue;
    this.txtInquirerName = txtInquirerName;
    this.txtInquirerNameValue = txtInquirerNameValue;
    this.txtInquirerPhone = txtInquirerPhone;
    this.txtInquirerPhoneValue = txtInquirerPhoneValue;
    this.txtInquiryDate = txtInquiryDate;
    this.txtInquiryDateValue = txtInquiryDateValue;
  }

  @NonNull
  public static CreditAccountEqfItemsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // A break exits this block with id still set to the lookup that failed, skips the constructor
    // and falls through to the throw below.
    missingId: {
      id = R.id.container;
      // findChildViewById returns null when no view under rootView has this id; the assignment to
      // a LinearLayout local adds a cast, so a view of another class throws ClassCastException
      // rather than breaking out.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_bureau;
      ImageView imgBureau = ViewBindings.findChildViewById(rootView, id);
      if (imgBureau == null) {
        break missingId;
      }

      // The underscore id differs in style from the camel-case ids below but is looked up the same
      // way; alphabetical order of field names puts it third.
      id = R.id.txt_bureau_title;
      TextView txtBureauTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBureauTitle == null) {
        break missingId;
      }

      id = R.id.txtDateOpened;
      TextView txtDateOpened = ViewBindings.findChildViewById(rootView, id);
      if (txtDateOpened == null) {
        break missingId;
      }

      id = R.id.txtDateOpenedValue;
      TextView txtDateOpenedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDateOpenedValue == null) {
        break missingId;
      }

      id = R.id.txtIndustryType;
      TextView txtIndustryType = ViewBindings.findChildViewById(rootView, id);
      if (txtIndustryType == null) {
        break missingId;
      }

      id = R.id.txtIndustryTypeValue;
      TextView txtIndustryTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtIndustryTypeValue == null) {
        break missingId;
      }

      id = R.id.txtInquirerAddress;
      TextView txtInquirerAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtInquirerAddress == null) {
        break missingId;
      }

      id = R.id.txtInquirerAddressValue;
      TextView txtInquirerAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (txtInquirerAddressValue == null) {
        break missingId;
      }

      id = R.id.txtInquirerName;
      TextView txtInquirerName = ViewBindings.findChildViewById(rootView, id);
      if (txtInquirerName == null) {
        break missingId;
      }

      id = R.id.txtInquirerNameValue;
      TextView txtInquirerNameValue = ViewBindings.findChildViewById(rootView, id);
      if (txtInquirerNameValue == null) {
        break missingId;
      }

      id = R.id.txtInquirerPhone;
      TextView txtInquirerPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtInquirerPhone == null) {
        break missingId;
      }

      id = R.id.txtInquirerPhoneValue;
      TextView txtInquirerPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (txtInquirerPhoneValue == null) {
        break missingId;
      }

      id = R.id.txtInquiryDate;
      TextView txtInquiryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtInquiryDate == null) {
        break missingId;
      }

      // Last lookup in the order, so it is the one reported only when every other view exists.
      id = R.id.txtInquiryDateValue;
      TextView txtInquiryDateValue = ViewBindings.findChildViewById(rootView, id);
      if (txtInquiryDateValue == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException only when every child was found.
      return new CreditAccountEqfItemsBinding((ConstraintLayout) rootView, container, imgBureau,
          txtBureauTitle, txtDateOpened, txtDateOpenedValue, txtIndustryType, txtIndustryTypeValue,
          txtInquirerAddress, txtInquirerAddressValue, txtInquirerName, txtInquirerNameValue,
          txtInquirerPhone, txtInquirerPhoneValue, txtInquiryDate, txtInquiryDateValue);
    }
    // The numeric id becomes a full resource name in package:type/entry form; for example, a
    // layout without txtInquiryDate yields a message ending in that entry, and only for the first
    // missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

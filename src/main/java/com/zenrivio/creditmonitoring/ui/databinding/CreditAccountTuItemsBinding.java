/*
 * Binds the child views of the credit_account_tu_items layout to typed fields, so callers can fill
 * in bureau, creditor, account, date and industry details without repeated id lookups. Both
 * inflate overloads inflate the layout and then pass its root to bind. bind looks up each of the
 * fifteen required children by id in a fixed order and builds the binding only when all of them
 * are found. The first missing child makes bind throw a NullPointerException naming that id's
 * resource. The layout root must be a ConstraintLayout, because bind casts it to one.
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

/**
 * Instances come only from bind, so every public field refers to a view found under the same root.
 */
public final class CreditAccountTuItemsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the accessor the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgBureau;

  @NonNull
  public final TextView txtAccountNumber;

  @NonNull
  public final TextView txtAccountNumberValue;

  @NonNull
  public final TextView txtBureauTitle;

  @NonNull
  public final TextView txtCreditor;

  @NonNull
  public final TextView txtCreditorAddress;

  @NonNull
  public final TextView txtCreditorAddressValue;

  @NonNull
  public final TextView txtCreditorPhone;

  @NonNull
  public final TextView txtCreditorPhoneValue;

  @NonNull
  public final TextView txtCreditorValue;

  @NonNull
  public final TextView txtDateReported;

  @NonNull
  public final TextView txtDateReportedValue;

  @NonNull
  public final TextView txtIndustry;

  @NonNull
  public final TextView txtIndustryValue;

  /**
   * Private so that only bind can build an instance, and bind calls it only after every lookup has
   * returned non-null.
   */
  private CreditAccountTuItemsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout container, @NonNull ImageView imgBureau,
      @NonNull TextView txtAccountNumber, @NonNull TextView txtAccountNumberValue,
      @NonNull TextView txtBureauTitle, @NonNull TextView txtCreditor,
      @NonNull TextView txtCreditorAddress, @NonNull TextView txtCreditorAddressValue,
      @NonNull TextView txtCreditorPhone, @NonNull TextView txtCreditorPhoneValue,
      @NonNull TextView txtCreditorValue, @NonNull TextView txtDateReported,
      @NonNull TextView txtDateReportedValue, @NonNull TextView txtIndustry,
      @NonNull TextView txtIndustryValue) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.imgBureau = imgBureau;
    this.txtAccountNumber = txtAccountNumber;
    this.txtAccountNumberValue = txtAccountNumberValue;
    this.txtBureauTitle = txtBureauTitle;
    this.txtCreditor = txtCreditor;
    this.txtCreditorAddress = txtCreditorAddress;
    this.txtCreditorAddressValue = txtCreditorAddressValue;
    this.txtCreditorPhone = txtCreditorPhone;
    this.txtCreditorPhoneValue = txtCreditorPhoneValue;
    this.txtCreditorValue = txtCreditorValue;
    this.txtDateReported = txtDateReported;
    this.txtDateReportedValue = txtDateReportedValue;
    this.txtIndustry = txtIndustry;
    this.txtIndustryValue = txtIndustryValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes a null parent with no attaching, so the view is inflated without a parent and is not
   * added to any view group.
   */
  @NonNull
  public static CreditAccountTuItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditAccountTuItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind must cast. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.credit_account_tu_items, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere from this layout, such as a recycled item view, as
   * long as every required id is present below it.
   */
  @NonNull
  public static CreditAccountTuItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block, and id still holds the id that failed. Code
    // after the block runs only through such a break, because the success path returns from inside
    // it.
    missingId: {
      id = R.id.container;
      // Searches the views below rootView for the id and returns null when none matches.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_bureau;
      ImageView imgBureau = ViewBindings.findChildViewById(rootView, id);
      if (imgBureau == null) {
        break missingId;
      }

      id = R.id.txtAccountNumber;
      TextView txtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txtAccountNumberValue;
      TextView txtAccountNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumberValue == null) {
        break missingId;
      }

      id = R.id.txt_bureau_title;
      TextView txtBureauTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBureauTitle == null) {
        break missingId;
      }

      id = R.id.txtCreditor;
      TextView txtCreditor = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditor == null) {
        break missingId;
      }

      id = R.id.txtCreditorAddress;
      TextView txtCreditorAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditorAddress == null) {
        break missingId;
      }

      id = R.id.txtCreditorAddressValue;
      TextView txtCreditorAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditorAddressValue == null) {
        break missingId;
      }

      id = R.id.txtCreditorPhone;
      TextView txtCreditorPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditorPhone == null) {
        break missingId;
      }

      id = R.id.txtCreditorPhoneValue;
      TextView txtCreditorPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditorPhoneValue == null) {
        break missingId;
      }

      id = R.id.txtCreditorValue;
      TextView txtCreditorValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditorValue == null) {
        break missingId;
      }

      id = R.id.txtDateReported;
      TextView txtDateReported = ViewBindings.findChildViewById(rootView, id);
      if (txtDateReported == null) {
        break missingId;
      }

      id = R.id.txtDateReportedValue;
      TextView txtDateReportedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDateReportedValue == null) {
        break missingId;
      }

      id = R.id.txtIndustry;
      TextView txtIndustry = ViewBindings.findChildViewById(rootView, id);
      if (txtIndustry == null) {
        break missingId;
      }

      id = R.id.txtIndustryValue;
      TextView txtIndustryValue = ViewBindings.findChildViewById(rootView, id);
      if (txtIndustryValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than NullPointerException.
      return new CreditAccountTuItemsBinding((ConstraintLayout) rootView, container, imgBureau,
          txtAccountNumber, txtAccountNumberValue, txtBureauTitle, txtCreditor, txtCreditorAddress,
          txtCreditorAddressValue, txtCreditorPhone, txtCreditorPhoneValue, txtCreditorValue,
          txtDateReported, txtDateReportedValue, txtIndustry, txtIndustryValue);
    }
    // Turns the numeric id into its full resource name, so a missing image shows a message ending
    // in id/img_bureau.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

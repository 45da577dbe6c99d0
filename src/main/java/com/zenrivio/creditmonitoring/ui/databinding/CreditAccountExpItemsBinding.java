/*
 * Binds a constraint-layout list item with a container, a bureau image and title, and six pairs of
 * label and value text views, covering account number, alert date, creditor, creditor address,
 * creditor phone and industry. bind finds each view by id in alphabetical order of field names and
 * gives up at the first absent one, and both inflate overloads finish in bind. The ids container,
 * img_bureau and txt_bureau_title are the same constants that the other credit account item
 * binding resolves, so either layout must define them.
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

public final class CreditAccountExpItemsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found by id under the root; it is a child view, not the root, and its own children are bound
   * through the other lookups.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgBureau;

  @NonNull
  public final TextView txtAccountNumber;

  @NonNull
  public final TextView txtAccountNumberValue;

  @NonNull
  public final TextView txtAlertDate;

  @NonNull
  public final TextView txtAlertDateValue;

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
  public final TextView txtIndustry;

  @NonNull
  public final TextView txtIndustryValue;

  @NonNull
  public static CreditAccountExpItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditAccountExpItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching happens below, which throws from
    // addView if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.credit_account_exp_items, parent, false);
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

  private CreditAccountExpItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView imgBureau,
      @NonNull TextView txtAccountNumber, @NonNull TextView txtAccountNumberValue,
      @NonNull TextView txtAlertDate, @NonNull TextView txtAlertDateValue,
      @NonNull TextView txtBureauTitle, @NonNull TextView txtCreditor,
      @NonNull TextView txtCreditorAddress, @NonNull TextView txtCreditorAddressValue,
      @NonNull TextView txtCreditorPhone, @NonNull TextView txtCreditorPhoneValue,
      @NonNull TextView txtCreditorValue, @NonNull TextView txtIndustry,
      @NonNull TextView txtIndustryValue) {
    this.root = rootView;
    this.container = container;
    this.imgBureau = imgBureau;
    this.txtAccountNumber = txtAccountNumber;
    this.txtAccountNumberValue = txtAccountNumberValue;
    this.txtAlertDate = txtAlertDate;
    this.txtAlertDateValue = txtAlertDateValue;
    this.txtBureauTitle = txtBureauTitle;
    this.txtCreditor = txtCreditor;
    this.txtCreditorAddress = txtCreditorAddress;
    this.txtCreditorAddressValue = txtCreditorAddressValue;
    this.txtCreditorPhone = txtCreditorPhone;
    this.txtCreditorPhoneValue = txtCreditorPhoneValue;
    this.txtCreditorValue = txtCreditorValue;
    this.txtIndustry = txtIndustry;
    this.txtIndustryValue = txtIndustryValue;
  }

  @NonNull
  public static CreditAccountExpItemsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id naming the missing view; the constructor
    // is then skipped and the method ends in the throw.
    missingId: {
      id = R.id.container;
      // Returns null when no view under rootView carries the id; the typed assignment adds a cast,
      // so a view of another class throws ClassCastException instead of breaking out.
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

      id = R.id.txtAlertDate;
      TextView txtAlertDate = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertDate == null) {
        break missingId;
      }

      id = R.id.txtAlertDateValue;
      TextView txtAlertDateValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertDateValue == null) {
        break missingId;
      }

      // Sorted by field name rather than id, this snake-case id sits between the alert date and
      // creditor lookups.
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

      // txtCreditorValue sorts after the address and phone pairs, so it is checked after them even
      // though it belongs to the creditor label checked earlier.
      id = R.id.txtCreditorValue;
      TextView txtCreditorValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditorValue == null) {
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

      // All fifteen children exist by this point; the root cast comes last, so a root of the wrong
      // class surfaces as ClassCastException only after every lookup passed.
      return new CreditAccountExpItemsBinding((ConstraintLayout) rootView, container, imgBureau,
          txtAccountNumber, txtAccountNumberValue, txtAlertDate, txtAlertDateValue, txtBureauTitle,
          txtCreditor, txtCreditorAddress, txtCreditorAddressValue, txtCreditorPhone,
          txtCreditorPhoneValue, txtCreditorValue, txtIndustry, txtIndustryValue);
    }
    // Converts the failing id into its package:type/entry resource name so the exception names the
    // absent view; with several views missing, only the first in lookup order, starting at
    // container, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds references to the views of a delinquent account entry: a container, a bureau image and
 * title, and text views for account number, creditor, creditor address, creditor phone and
 * industry, each with a matching Value view. The root is the androidx ConstraintLayout, unlike the
 * custom widget types used for the children. inflate always ends in bind, which resolves thirteen
 * children by id in a fixed order and builds the holder only when every one is present. The first
 * missing id stops the lookup and becomes the text of a NullPointerException, so a renamed or
 * removed view in the layout fails as soon as the item is bound.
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

public final class DelinquentItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView txtIndustry;

  @NonNull
  public final TextView txtIndustryValue;

  /**
   * Private; only bind creates instances, after checking all thirteen children, so no field is
   * ever null.
   */
  private DelinquentItemsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView imgBureau, @NonNull TextView txtAccountNumber,
      @NonNull TextView txtAccountNumberValue, @NonNull TextView txtBureauTitle,
      @NonNull TextView txtCreditor, @NonNull TextView txtCreditorAddress,
      @NonNull TextView txtCreditorAddressValue, @NonNull TextView txtCreditorPhone,
      @NonNull TextView txtCreditorPhoneValue, @NonNull TextView txtCreditorValue,
      @NonNull TextView txtIndustry, @NonNull TextView txtIndustryValue) {
    this.rootView = rootView;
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
    this.txtIndustry = txtIndustry;
    this.txtIndustryValue = txtIndustryValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as an androidx ConstraintLayout, the type that bind casts it to.
    return rootView;
  }

  @NonNull
  public static DelinquentItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters that a container would supply are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelinquentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is always the layout root that bind
    // expects. Attaching happens afterwards through addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.delinquent_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelinquentItemsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, and id is reassigned before each one, so the error reports
      // exactly the first missing view; for example, R.id.img_bureau if only the image is gone.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Some ids use underscores (img_bureau, txt_bureau_title) while the rest use camel case, and
      // the field names are camel case throughout, so search by id when editing the layout.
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

      // The root is cast to ConstraintLayout. A layout whose top view has another type fails here
      // with ClassCastException, after all the child lookups have succeeded.
      return new DelinquentItemsBinding((ConstraintLayout) rootView, container, imgBureau,
          txtAccountNumber, txtAccountNumberValue, txtBureauTitle, txtCreditor,
          txtCreditorAddress, txtCreditorAddressValue, txtCreditorPhone, txtCreditorPhoneValue,
          txtCreditorValue, txtIndustry, txtIndustryValue);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

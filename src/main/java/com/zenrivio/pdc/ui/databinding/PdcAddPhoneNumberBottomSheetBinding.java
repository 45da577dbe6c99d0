/*
 * Holds a reference to each view of the phone-number bottom sheet: a CountryCodePicker with its
 * surrounding layouts, the number input and its TextInputLayout, the buttons, the error text and a
 * progress bar. inflate builds the tree from R.layout.pdc_add_phone_number_bottom_sheet and passes
 * its root to bind. bind finds every required child by id and passes them to the private
 * constructor. An instance wraps exactly one inflated tree, and its final fields are never
 * reassigned.
 */
package com.zenrivio.pdc.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextInputLayout;
import com.android.mcafee.widget.TextView;
import com.hbb20.CountryCodePicker;
import com.zenrivio.pdc.ui.R;

public final class PdcAddPhoneNumberBottomSheetBinding implements ViewBinding {
  /**
   * The top of the bound tree; parentView refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addItemBtnParent;

  @NonNull
  public final TextView addItemDesc;

  @NonNull
  public final LinearLayout addItemParent;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * The country picker view, located through the same id lookup as the plain widgets.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final ImageView countryIcon;

  @NonNull
  public final LinearLayout llCcp;

  @NonNull
  public final RelativeLayout llNumberPicker;

  /**
   * Filled by casting the root, not by an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView pdcAddFieldTitle;

  @NonNull
  public final ImageView pdcHorizontalView;

  @NonNull
  public final TextView pdcItemError;

  @NonNull
  public final EditText pdcPhoneNumberET;

  @NonNull
  public final TextInputLayout pdcPhoneNumberTTL;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Private so that instances come only from bind, after every lookup has been checked for null.
   */
  private PdcAddPhoneNumberBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addItemBtnParent, @NonNull TextView addItemDesc,
      @NonNull LinearLayout addItemParent, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnNext, @NonNull CountryCodePicker ccp,
      @NonNull ImageView countryIcon, @NonNull LinearLayout llCcp,
      @NonNull RelativeLayout llNumberPicker, @NonNull LinearLayout parentView,
      @NonNull TextView pdcAddFieldTitle, @NonNull ImageView pdcHorizontalView,
      @NonNull TextView pdcItemError, @NonNull EditText pdcPhoneNumberET,
      @NonNull TextInputLayout pdcPhoneNumberTTL, @NonNull ProgressBar progressBar,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.addItemBtnParent = addItemBtnParent;
    this.addItemDesc = addItemDesc;
    this.addItemParent = addItemParent;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.ccp = ccp;
    this.countryIcon = countryIcon;
    this.llCcp = llCcp;
    this.llNumberPicker = llNumberPicker;
    this.parentView = parentView;
    this.pdcAddFieldTitle = pdcAddFieldTitle;
    this.pdcHorizontalView = pdcHorizontalView;
    this.pdcItemError = pdcItemError;
    this.pdcPhoneNumberET = pdcPhoneNumberET;
    this.pdcPhoneNumberTTL = pdcPhoneNumberTTL;
    this.progressBar = progressBar;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdcAddPhoneNumberBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root carries no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdcAddPhoneNumberBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the sheet's own root; parent, if given, only provides layout
    // parameters for it.
    View root = inflater.inflate(R.layout.pdc_add_phone_number_bottom_sheet, parent, false);
    // Adds the root to parent by hand; passing true with a null parent fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdcAddPhoneNumberBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error path below can name the view that was not
    // found.
    int id;
    // A break from this label skips construction; since lookups run in order, only the first
    // missing view is reported, and later ones are never checked.
    missingId: {
      id = R.id.add_item_btn_parent;
      RelativeLayout addItemBtnParent = ViewBindings.findChildViewById(rootView, id);
      if (addItemBtnParent == null) {
        break missingId;
      }

      id = R.id.add_item_desc;
      TextView addItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (addItemDesc == null) {
        break missingId;
      }

      id = R.id.add_item_parent;
      LinearLayout addItemParent = ViewBindings.findChildViewById(rootView, id);
      if (addItemParent == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ccp;
      // Returns null when no child of the root has this id; the root itself is not searched.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.countryIcon;
      ImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.llCcp;
      LinearLayout llCcp = ViewBindings.findChildViewById(rootView, id);
      if (llCcp == null) {
        break missingId;
      }

      id = R.id.llNumberPicker;
      RelativeLayout llNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (llNumberPicker == null) {
        break missingId;
      }

      // Cast directly because the root is the parent view; a top view of another type throws
      // ClassCastException here.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.pdc_addField_title;
      TextView pdcAddFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdcAddFieldTitle == null) {
        break missingId;
      }

      id = R.id.pdc_horizontal_view;
      ImageView pdcHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (pdcHorizontalView == null) {
        break missingId;
      }

      id = R.id.pdcItemError;
      TextView pdcItemError = ViewBindings.findChildViewById(rootView, id);
      if (pdcItemError == null) {
        break missingId;
      }

      id = R.id.pdcPhoneNumberET;
      EditText pdcPhoneNumberET = ViewBindings.findChildViewById(rootView, id);
      if (pdcPhoneNumberET == null) {
        break missingId;
      }

      id = R.id.pdcPhoneNumberTTL;
      TextInputLayout pdcPhoneNumberTTL = ViewBindings.findChildViewById(rootView, id);
      if (pdcPhoneNumberTTL == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Reached only after all sixteen id lookups found a view.
      return new PdcAddPhoneNumberBottomSheetBinding((LinearLayout) rootView, addItemBtnParent,
          addItemDesc, addItemParent, btnCancel, btnNext, ccp, countryIcon, llCcp, llNumberPicker,
          parentView, pdcAddFieldTitle, pdcHorizontalView, pdcItemError, pdcPhoneNumberET,
          pdcPhoneNumberTTL, progressBar, tvPhoneNumber);
    }
    // The full resource name has the package:type/entry form, so a missing ccp is reported with a
    // name ending in :id/ccp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

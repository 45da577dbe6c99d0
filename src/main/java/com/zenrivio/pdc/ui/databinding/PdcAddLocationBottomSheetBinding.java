/*
 * Inflates the pdc_add_location_bottom_sheet layout and holds typed references to its views. These
 * include five EditText inputs, each with its own TextInputLayout, six text_ TextViews, buttons, a
 * progress bar, an error text and containing layouts. inflate creates the tree and passes the root
 * to bind, which can also be called on a tree inflated elsewhere. bind resolves 26 views by id in
 * a fixed order, stops at the first one absent and throws a NullPointerException with that id's
 * resource name, so any returned binding has every field set. The root LinearLayout is kept twice,
 * as rootView and parentView, and getRoot returns it.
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
import com.zenrivio.pdc.ui.R;

public final class PdcAddLocationBottomSheetBinding implements ViewBinding {
  /**
   * The top view cast to LinearLayout in bind; it is the same object as parentView.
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
   * The input and its TextInputLayout are separate fields that are looked up separately, so either
   * one can be the view that bind reports missing.
   */
  @NonNull
  public final EditText etCity;

  @NonNull
  public final TextInputLayout etCityTIL;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final TextInputLayout etCountryTIL;

  @NonNull
  public final EditText etState;

  @NonNull
  public final TextInputLayout etStateTIL;

  @NonNull
  public final EditText etUnit;

  @NonNull
  public final TextInputLayout etUnitTIL;

  @NonNull
  public final EditText etZipcode;

  @NonNull
  public final TextInputLayout etZipcodeTIL;

  /**
   * Filled with the root itself rather than by an id search, since findChildViewById only looks at
   * views beneath the root.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView pdcAddFieldTitle;

  @NonNull
  public final ImageView pdcHorizontalView;

  @NonNull
  public final TextView pdcItemError;

  /**
   * Declared with the platform LinearLayout type, while the other LinearLayout fields use the
   * project's widget class; bind's lookup casts to this exact declared type.
   */
  @NonNull
  public final android.widget.LinearLayout placesApiContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * There are six text_ TextViews but only five EditText inputs, and no input field here
   * corresponds to textStreetAddress.
   */
  @NonNull
  public final TextView textCity;

  @NonNull
  public final TextView textCountry;

  @NonNull
  public final TextView textPostcode;

  @NonNull
  public final TextView textRegion;

  @NonNull
  public final TextView textStreetAddress;

  @NonNull
  public final TextView textUnit;

  /**
   * Stores the 28 references in field order and checks nothing; every presence check happens in
   * bind before this is called.
   */
  private PdcAddLocationBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addItemBtnParent, @NonNull TextView addItemDesc,
      @NonNull LinearLayout addItemParent, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnNext, @NonNull EditText etCity,
      @NonNull TextInputLayout etCityTIL, @NonNull EditText etCountry,
      @NonNull TextInputLayout etCountryTIL, @NonNull EditText etState,
      @NonNull TextInputLayout etStateTIL, @NonNull EditText etUnit,
      @NonNull TextInputLayout etUnitTIL, @NonNull EditText etZipcode,
      @NonNull TextInputLayout etZipcodeTIL, @NonNull LinearLayout parentView,
      @NonNull TextView pdcAddFieldTitle, @NonNull ImageView pdcHorizontalView,
      @NonNull TextView pdcItemError, @NonNull android.widget.LinearLayout placesApiContainer,
      @NonNull ProgressBar progressBar, @NonNull TextView textCity,
      @NonNull TextView textCountry, @NonNull TextView textPostcode,
      @NonNull TextView textRegion, @NonNull TextView textStreetAddress,
      @NonNull TextView textUnit) {
    this.rootView = rootView;
    this.addItemBtnParent = addItemBtnParent;
    this.addItemDesc = addItemDesc;
    this.addItemParent = addItemParent;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.etCity = etCity;
    this.etCityTIL = etCityTIL;
    this.etCountry = etCountry;
    this.etCountryTIL = etCountryTIL;
    this.etState = etState;
    this.etStateTIL = etStateTIL;
    this.etUnit = etUnit;
    this.etUnitTIL = etUnitTIL;
    this.etZipcode = etZipcode;
    this.etZipcodeTIL = etZipcodeTIL;
    this.parentView = parentView;
    this.pdcAddFieldTitle = pdcAddFieldTitle;
    this.pdcHorizontalView = pdcHorizontalView;
    this.pdcItemError = pdcItemError;
    this.placesApiContainer = placesApiContainer;
    this.progressBar = progressBar;
    this.textCity = textCity;
    this.textCountry = textCountry;
    this.textPostcode = textPostcode;
    this.textRegion = textRegion;
    this.textStreetAddress = textStreetAddress;
    this.textUnit = textUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdcAddLocationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdcAddLocationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params, and attachment is left false here.
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.pdc_add_location_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdcAddLocationBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every lookup sets id first, so a break leaves id on the view that failed. Lookups after the
    // first failure never run, so at most one missing view is reported per call.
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

      // Each input is checked before its TextInputLayout. For example, if both etCity and
      // etCityTIL are absent, the error names etCity.
      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etCityTIL;
      TextInputLayout etCityTIL = ViewBindings.findChildViewById(rootView, id);
      if (etCityTIL == null) {
        break missingId;
      }

      id = R.id.etCountry;
      EditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.etCountryTIL;
      TextInputLayout etCountryTIL = ViewBindings.findChildViewById(rootView, id);
      if (etCountryTIL == null) {
        break missingId;
      }

      id = R.id.etState;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.etStateTIL;
      TextInputLayout etStateTIL = ViewBindings.findChildViewById(rootView, id);
      if (etStateTIL == null) {
        break missingId;
      }

      id = R.id.etUnit;
      EditText etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.etUnitTIL;
      TextInputLayout etUnitTIL = ViewBindings.findChildViewById(rootView, id);
      if (etUnitTIL == null) {
        break missingId;
      }

      id = R.id.etZipcode;
      EditText etZipcode = ViewBindings.findChildViewById(rootView, id);
      if (etZipcode == null) {
        break missingId;
      }

      id = R.id.etZipcodeTIL;
      TextInputLayout etZipcodeTIL = ViewBindings.findChildViewById(rootView, id);
      if (etZipcodeTIL == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root of another type throws ClassCastException
      // at this point even if a later view is also missing.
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

      id = R.id.placesApiContainer;
      // The local's declared type drives the cast of the generic lookup result, so it has to stay
      // the platform LinearLayout to match the field and constructor parameter.
      android.widget.LinearLayout placesApiContainer = ViewBindings.findChildViewById(rootView, id);
      if (placesApiContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A view of another class at this id throws ClassCastException on assignment instead of
      // counting as missing.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_city;
      TextView textCity = ViewBindings.findChildViewById(rootView, id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.text_country;
      TextView textCountry = ViewBindings.findChildViewById(rootView, id);
      if (textCountry == null) {
        break missingId;
      }

      id = R.id.text_postcode;
      TextView textPostcode = ViewBindings.findChildViewById(rootView, id);
      if (textPostcode == null) {
        break missingId;
      }

      id = R.id.text_region;
      TextView textRegion = ViewBindings.findChildViewById(rootView, id);
      if (textRegion == null) {
        break missingId;
      }

      id = R.id.text_street_address;
      TextView textStreetAddress = ViewBindings.findChildViewById(rootView, id);
      if (textStreetAddress == null) {
        break missingId;
      }

      id = R.id.text_unit;
      TextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      // The cast root and parentView are the same object, passed in both the first and the
      // seventeenth positions.
      return new PdcAddLocationBottomSheetBinding((LinearLayout) rootView, addItemBtnParent,
          addItemDesc, addItemParent, btnCancel, btnNext, etCity, etCityTIL, etCountry, etCountryTIL,
          etState, etStateTIL, etUnit, etUnitTIL, etZipcode, etZipcodeTIL, parentView,
          pdcAddFieldTitle, pdcHorizontalView, pdcItemError, placesApiContainer, progressBar,
          textCity, textCountry, textPostcode, textRegion, textStreetAddress, textUnit);
    }
    // Runs only after a break; getResourceName turns the failed id into its readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

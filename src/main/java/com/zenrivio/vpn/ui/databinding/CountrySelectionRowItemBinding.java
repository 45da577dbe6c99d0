/*
 * Holds typed references to the views of the country_selection_row_item layout. The root
 * ConstraintLayout is held twice, as rootView and as parentView. The other views are four
 * ImageViews, two TextViews, a nested RecyclerView and a plain View. inflate always produces an
 * unattached row, adds it to the parent if asked, and passes it to bind. bind checks eight child
 * ids in a fixed order and either returns a fully populated holder or throws with the first id not
 * found, so no field is ever left null.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrivio.vpn.ui.R;

/**
 * ViewBinding for country_selection_row_item layout.
 */
public final class CountrySelectionRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cvCountryFlag;

  @NonNull
  public final ImageView cvCountrySelected;

  @NonNull
  public final ImageView ivDropDown;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ConstraintLayout parentView;

  /**
   * rvCity is a scrolling list nested inside each row. This binding only finds it and gives it no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final TextView tvCityCount;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final View view;

  private CountrySelectionRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cvCountryFlag, @NonNull ImageView cvCountrySelected,
      @NonNull ImageView ivDropDown, @NonNull ImageView ivInfo,
      @NonNull ConstraintLayout parentView, @NonNull RecyclerView rvCity,
      @NonNull TextView tvCityCount, @NonNull TextView tvCountryName, @NonNull View view) {
    this.rootView = rootView;
    this.cvCountryFlag = cvCountryFlag;
    this.cvCountrySelected = cvCountrySelected;
    this.ivDropDown = ivDropDown;
    this.ivInfo = ivInfo;
    this.parentView = parentView;
    this.rvCity = rvCity;
    this.tvCityCount = tvCityCount;
    this.tvCountryName = tvCountryName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountrySelectionRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountrySelectionRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the row and not the parent. parent
    // still supplies layout params, and adding the row is done separately below.
    View root = inflater.inflate(R.layout.country_selection_row_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountrySelectionRowItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id naming the view that failed. The
    // order decides which id is reported when several are missing; for example, cv_country_flag is
    // reported ahead of iv_info.
    missingId: {
      id = R.id.cv_country_flag;
      ImageView cvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (cvCountryFlag == null) {
        break missingId;
      }

      id = R.id.cv_country_selected;
      ImageView cvCountrySelected = ViewBindings.findChildViewById(rootView, id);
      if (cvCountrySelected == null) {
        break missingId;
      }

      id = R.id.iv_drop_down;
      ImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so only the cast checks it. A root of any other
      // type throws ClassCastException before the remaining lookups run.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.rv_city;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.tv_city_count;
      TextView tvCityCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCityCount == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments follow the private constructor's parameter order. Several neighbouring
      // parameters share the ImageView type, so swapping two of them would still compile and bind
      // the wrong views.
      return new CountrySelectionRowItemBinding((ConstraintLayout) rootView, cvCountryFlag,
          cvCountrySelected, ivDropDown, ivInfo, parentView, rvCity, tvCityCount, tvCountryName,
          view);
    }
    // Example: a row lacking iv_drop_down passes the first two lookups, stops at the third, and
    // throws with that id's resource name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives data-binding code typed access to the views of the major_derogatory_items layout through
 * fifteen public final references, which the constructor sets once. Every static inflate or bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.major_derogatory_items.
 * The framework then builds the binding class registered for that layout, and that subclass fills
 * the fields. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() in
 * its place.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

/**
 * The class is abstract, so instances come only from a subclass. The fields use the widget
 * library's LinearLayout, ImageView and TextView types, so the layout's views must be of those
 * types for the subclass's casts to succeed.
 */
public abstract class MajorDerogatoryItemsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgBureau;

  @NonNull
  public final TextView txtAlertDate;

  @NonNull
  public final TextView txtAlertDateValue;

  @NonNull
  public final TextView txtAlertType;

  @NonNull
  public final TextView txtAlertTypeValue;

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

  protected MajorDerogatoryItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView imgBureau, TextView txtAlertDate,
      TextView txtAlertDateValue, TextView txtAlertType, TextView txtAlertTypeValue,
      TextView txtBureauTitle, TextView txtCreditor, TextView txtCreditorAddress,
      TextView txtCreditorAddressValue, TextView txtCreditorPhone, TextView txtCreditorPhoneValue,
      TextView txtCreditorValue, TextView txtIndustry, TextView txtIndustryValue) {
    // _localFieldCount is the number of observable fields the framework tracks for this binding.
    // The view parameters run in alphabetical field order, not layout order, so a subclass must
    // pass each view in exactly this position.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgBureau = imgBureau;
    this.txtAlertDate = txtAlertDate;
    this.txtAlertDateValue = txtAlertDateValue;
    this.txtAlertType = txtAlertType;
    this.txtAlertTypeValue = txtAlertTypeValue;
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
  public static MajorDerogatoryItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MajorDerogatoryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form when the view will live in a ViewGroup, so that root can supply layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MajorDerogatoryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id, the caller's root and the attach flag straight to the framework, which
    // picks the binding class registered for that id.
    return ViewDataBinding.<MajorDerogatoryItemsBinding>inflateInternal(inflater, R.layout.major_derogatory_items, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MajorDerogatoryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MajorDerogatoryItemsBinding>inflateInternal(inflater, R.layout.major_derogatory_items, null, false, component);
  }

  /**
   * The view must have been inflated from major_derogatory_items, because the layout id passed
   * along decides which binding class is built.
   */
  public static MajorDerogatoryItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MajorDerogatoryItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the framework returns the binding registered for this layout id.
    return (MajorDerogatoryItemsBinding)bind(component, view, R.layout.major_derogatory_items);
  }
}

/*
 * Gives data-binding code typed access to the views of the new_employment_items layout through
 * nine public final references, which the constructor sets once. Every static inflate or bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.new_employment_items. The
 * framework builds the class registered for that layout, and that subclass supplies the views.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() instead.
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
 * The class is abstract, so instances come only from a subclass. The layout's views must be the
 * widget library's LinearLayout, ImageView and TextView types for the subclass's casts to work.
 */
public abstract class NewEmploymentItemsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgBureau;

  @NonNull
  public final TextView txtBureauTitle;

  @NonNull
  public final TextView txtEmployerAddress;

  @NonNull
  public final TextView txtEmployerAddressValue;

  @NonNull
  public final TextView txtEmployerName;

  @NonNull
  public final TextView txtEmployerNameValue;

  @NonNull
  public final TextView txtEmployerNumber;

  @NonNull
  public final TextView txtEmployerNumberValue;

  protected NewEmploymentItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView imgBureau, TextView txtBureauTitle,
      TextView txtEmployerAddress, TextView txtEmployerAddressValue, TextView txtEmployerName,
      TextView txtEmployerNameValue, TextView txtEmployerNumber,
      TextView txtEmployerNumberValue) {
    // _localFieldCount tells the framework how many observable fields to track. The view
    // parameters follow alphabetical field order, which a subclass must match exactly.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgBureau = imgBureau;
    this.txtBureauTitle = txtBureauTitle;
    this.txtEmployerAddress = txtEmployerAddress;
    this.txtEmployerAddressValue = txtEmployerAddressValue;
    this.txtEmployerName = txtEmployerName;
    this.txtEmployerNameValue = txtEmployerNameValue;
    this.txtEmployerNumber = txtEmployerNumber;
    this.txtEmployerNumberValue = txtEmployerNumberValue;
  }

  @NonNull
  public static NewEmploymentItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewEmploymentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Prefer this form when the view goes into a ViewGroup, so that root can supply layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewEmploymentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id, root and attach flag through to the framework, which chooses the
    // binding class registered for new_employment_items.
    return ViewDataBinding.<NewEmploymentItemsBinding>inflateInternal(inflater, R.layout.new_employment_items, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewEmploymentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewEmploymentItemsBinding>inflateInternal(inflater, R.layout.new_employment_items, null, false, component);
  }

  /**
   * Only a view inflated from new_employment_items will bind correctly, because the layout id
   * passed along decides which binding class is created.
   */
  public static NewEmploymentItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewEmploymentItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the framework returning the binding registered for this layout id.
    return (NewEmploymentItemsBinding)bind(component, view, R.layout.new_employment_items);
  }
}

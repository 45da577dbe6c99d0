/*
 * Declares the data-binding base for an alert detail row: two text views, txtKey and txtValue,
 * plus a bindable CreditAlertDetailViewModel.AlertAdapterValue that fills them. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the alert_detail_items layout. Both bind
 * overloads go through ViewDataBinding.bind with that same layout id. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The text itself is written by
 * AlertDetailItemsBindingImpl once setItemModel marks it dirty.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditAlertDetailViewModel;

public abstract class AlertDetailItemsBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtKey;

  @NonNull
  public final TextView txtValue;

  @Bindable
  protected CreditAlertDetailViewModel.AlertAdapterValue mItemModel;

  protected AlertDetailItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtKey, TextView txtValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtKey = txtKey;
    this.txtValue = txtValue;
  }

  /**
   * Implementations store the model and schedule a rebind; passing null makes the next rebind set
   * both texts to null.
   */
  public abstract void setItemModel(@Nullable CreditAlertDetailViewModel.AlertAdapterValue itemModel);

  @Nullable
  public CreditAlertDetailViewModel.AlertAdapterValue getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static AlertDetailItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlertDetailItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertDetailItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.alert_detail_items, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AlertDetailItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.alert_detail_items, null, false, component);
  }

  public static AlertDetailItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDetailItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlertDetailItemsBinding)bind(component, view, R.layout.alert_detail_items);
  }
}

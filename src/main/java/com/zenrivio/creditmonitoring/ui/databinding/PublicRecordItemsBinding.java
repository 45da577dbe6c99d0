/*
 * Declares the data-binding base for the public_record_items layout, with eleven final view fields
 * and static factories that inflate or bind that layout. A concrete subclass passes the located
 * views into the protected constructor. Every factory ends in ViewDataBinding's inflateInternal or
 * bind, keyed by R.layout.public_record_items, which supplies the instance. The overloads without
 * a component argument fill in DataBindingUtil's default component and forward to the deprecated
 * overloads, so those two do the actual work.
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

public abstract class PublicRecordItemsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgBureau;

  @NonNull
  public final TextView txtBureauTitle;

  @NonNull
  public final TextView txtDateReported;

  @NonNull
  public final TextView txtDateReportedValue;

  @NonNull
  public final TextView txtRecordType;

  @NonNull
  public final TextView txtRecordTypeValue;

  @NonNull
  public final TextView txtReferenceNumber;

  @NonNull
  public final TextView txtReferenceNumberValue;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusValue;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. The implementation
   * in this document passes zero.
   */
  protected PublicRecordItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView imgBureau, TextView txtBureauTitle, TextView txtDateReported,
      TextView txtDateReportedValue, TextView txtRecordType, TextView txtRecordTypeValue,
      TextView txtReferenceNumber, TextView txtReferenceNumberValue, TextView txtStatus,
      TextView txtStatusValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgBureau = imgBureau;
    this.txtBureauTitle = txtBureauTitle;
    this.txtDateReported = txtDateReported;
    this.txtDateReportedValue = txtDateReportedValue;
    this.txtRecordType = txtRecordType;
    this.txtRecordTypeValue = txtRecordTypeValue;
    this.txtReferenceNumber = txtReferenceNumber;
    this.txtReferenceNumberValue = txtReferenceNumberValue;
    this.txtStatus = txtStatus;
    this.txtStatusValue = txtStatusValue;
  }

  @NonNull
  public static PublicRecordItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload, so both inflate
    // paths share one inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PublicRecordItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PublicRecordItemsBinding>inflateInternal(inflater, R.layout.public_record_items, root, attachToRoot, component);
  }

  @NonNull
  public static PublicRecordItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PublicRecordItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return ViewDataBinding.<PublicRecordItemsBinding>inflateInternal(inflater, R.layout.public_record_items, null, false, component);
  }

  public static PublicRecordItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublicRecordItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for R.layout.public_record_items being this type
    // or a subclass. Otherwise it throws ClassCastException.
    return (PublicRecordItemsBinding)bind(component, view, R.layout.public_record_items);
  }
}

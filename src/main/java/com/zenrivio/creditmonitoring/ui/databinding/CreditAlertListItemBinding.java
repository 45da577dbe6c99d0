/*
 * Declares the data-binding contract for the credit_alert_list_item layout: five child views
 * exposed as fields, plus one bindable Alerts variable. The inflate and bind overloads that take
 * no component supply DataBindingUtil's default component and forward to the deprecated overloads.
 * Those pass this layout's id to ViewDataBinding, which builds the concrete binding.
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

import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.data.Alerts;
import com.zenrivio.creditmonitoring.ui.R;

public abstract class CreditAlertListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView alertType;

  @NonNull
  public final TextView creationDate;

  @NonNull
  public final TextView divider;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final TextView typeBureau;

  /**
   * Holds the value last given to setAlert and returned by getAlert. It is null until an alert is
   * set.
   */
  @Bindable
  protected Alerts mAlert;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; it is
   * passed through unchanged.
   */
  protected CreditAlertListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alertType, TextView creationDate, TextView divider, RelativeLayout parentView,
      TextView typeBureau) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertType = alertType;
    this.creationDate = creationDate;
    this.divider = divider;
    this.parentView = parentView;
    this.typeBureau = typeBureau;
  }

  /**
   * Abstract, so each subclass decides whether setting an alert schedules a rebind.
   */
  public abstract void setAlert(@Nullable Alerts alert);

  @Nullable
  public Alerts getAlert() {
    return mAlert;
  }

  @NonNull
  public static CreditAlertListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreditAlertListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CreditAlertListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreditAlertListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding with this layout's id. It attaches only when attachToRoot is
    // true and root is non-null.
    return ViewDataBinding.<CreditAlertListItemBinding>inflateInternal(inflater, R.layout.credit_alert_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreditAlertListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreditAlertListItemBinding>inflateInternal(inflater, R.layout.credit_alert_list_item, null, false, component);
  }

  @Deprecated
  public static CreditAlertListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding built for the view matches this class before the cast.
    return (CreditAlertListItemBinding)bind(component, view, R.layout.credit_alert_list_item);
  }
}

/*
 * Holds typed references to the views of the improved_account_items layout for the data-binding
 * runtime, using thirteen final view fields that the protected constructor sets once. The static
 * inflate and bind factories all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id. When the caller gives no component, they fill in DataBindingUtil's default
 * component. The runtime then returns a concrete subclass built from the inflated views.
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

public abstract class ImprovedAccountItemsBinding extends ViewDataBinding {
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
  public final TextView txtIndustryType;

  @NonNull
  public final TextView txtIndustryTypeValue;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument is stored in the field
   * of the same name, so a caller that passes views out of this parameter order silently puts the
   * wrong widget in a field.
   */
  protected ImprovedAccountItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView imgBureau, TextView txtAccountNumber,
      TextView txtAccountNumberValue, TextView txtBureauTitle, TextView txtCreditor,
      TextView txtCreditorAddress, TextView txtCreditorAddressValue, TextView txtCreditorPhone,
      TextView txtCreditorPhoneValue, TextView txtCreditorValue, TextView txtIndustryType,
      TextView txtIndustryTypeValue) {
    super(_bindingComponent, _root, _localFieldCount);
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
    this.txtIndustryType = txtIndustryType;
    this.txtIndustryTypeValue = txtIndustryTypeValue;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and no parent layout params are
   * applied. The default component fills in for the missing one.
   */
  @NonNull
  public static ImprovedAccountItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params and, when attachToRoot is true, becomes the parent the new view is
   * added to.
   */
  @NonNull
  public static ImprovedAccountItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImprovedAccountItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, and the layout id is fixed, so the result always carries the
    // improved_account_items views.
    return ViewDataBinding.<ImprovedAccountItemsBinding>inflateInternal(inflater, R.layout.improved_account_items, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ImprovedAccountItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and no attach.
    return ViewDataBinding.<ImprovedAccountItemsBinding>inflateInternal(inflater, R.layout.improved_account_items, null, false, component);
  }

  /**
   * Binds an already inflated view, using the default component.
   */
  public static ImprovedAccountItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImprovedAccountItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime mapping this layout id to a subclass of this type.
    return (ImprovedAccountItemsBinding)bind(component, view, R.layout.improved_account_items);
  }
}

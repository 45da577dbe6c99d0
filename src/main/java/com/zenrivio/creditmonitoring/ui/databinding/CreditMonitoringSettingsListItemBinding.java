/*
 * Binds one settings list row to a CMSettingsModel through Android data binding. This abstract
 * base holds the row's arrow image and title views and the bindable model field. Its static
 * inflate and bind helpers create a binding from the layout credit_monitoring_settings_list_item.
 * The overloads that take no component fill in DataBindingUtil's default component and forward to
 * the ones that do. Subclasses implement setItemModel, which decides how the model reaches the
 * views.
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

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.data.CMSettingsModel;
import com.zenrivio.creditmonitoring.ui.R;

public abstract class CreditMonitoringSettingsListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCardRightArrowIcon;

  @NonNull
  public final TextView itemCreditTitle;

  /**
   * Only a subclass's setItemModel writes this, and getItemModel returns it as is, so it stays
   * null until a model is set.
   */
  @Bindable
  protected CMSettingsModel mItemModel;

  protected CreditMonitoringSettingsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCardRightArrowIcon, TextView itemCreditTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCardRightArrowIcon = imgCardRightArrowIcon;
    this.itemCreditTitle = itemCreditTitle;
  }

  /**
   * Implementations must accept null, since the row may be bound before any model exists.
   */
  public abstract void setItemModel(@Nullable CMSettingsModel itemModel);

  @Nullable
  public CMSettingsModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static CreditMonitoringSettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is false, root supplies layout parameters only and the
    // row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreditMonitoringSettingsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditMonitoringSettingsListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding attached to the new
    // view, typed here through the generic argument.
    return ViewDataBinding.<CreditMonitoringSettingsListItemBinding>inflateInternal(inflater, R.layout.credit_monitoring_settings_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CreditMonitoringSettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the row detached, so the caller must add it to
    // a hierarchy.
    return ViewDataBinding.<CreditMonitoringSettingsListItemBinding>inflateInternal(inflater, R.layout.credit_monitoring_settings_list_item, null, false, component);
  }

  public static CreditMonitoringSettingsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditMonitoringSettingsListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id on an existing view, and the result is
    // cast to this type.
    return (CreditMonitoringSettingsListItemBinding)bind(component, view, R.layout.credit_monitoring_settings_list_item);
  }
}

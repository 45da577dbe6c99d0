/*
 * Declares the data-binding contract for one FAQ list row: the five row views as fields, a
 * bindable item model, and static inflate and bind entry points that all target the row layout.
 * The non-deprecated overloads fill in the default binding component and forward to the deprecated
 * ones. Those call into ViewDataBinding to inflate or bind and return the concrete subclass it
 * creates. A subclass stores the model in mItemModel through setItemModel, and getItemModel reads
 * it back.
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
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditMonitoringFaqViewModel;

public abstract class CreditMonitoringFaqListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bulletDesc;

  @NonNull
  public final ImageView faqArrow;

  @NonNull
  public final LinearLayout faqItemContainer;

  @NonNull
  public final TextView faqListDesc;

  @NonNull
  public final TextView faqListTitle;

  /**
   * Marked bindable so the library can expose it as the itemModel variable; it stays null until
   * setItemModel is called.
   */
  @Bindable
  protected CreditMonitoringFaqViewModel.CreditMonitoringFAQITem mItemModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable local fields it
   * tracks for this row.
   */
  protected CreditMonitoringFaqListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bulletDesc, ImageView faqArrow,
      LinearLayout faqItemContainer, TextView faqListDesc, TextView faqListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletDesc = bulletDesc;
    this.faqArrow = faqArrow;
    this.faqItemContainer = faqItemContainer;
    this.faqListDesc = faqListDesc;
    this.faqListTitle = faqListTitle;
  }

  public abstract void setItemModel(
      @Nullable CreditMonitoringFaqViewModel.CreditMonitoringFAQITem itemModel);

  @Nullable
  public CreditMonitoringFaqViewModel.CreditMonitoringFAQITem getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static CreditMonitoringFaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the row gets no layout parameters until a container
   * adds it.
   */
  @NonNull
  public static CreditMonitoringFaqListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreditMonitoringFaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.credit_monitoring_faq_list_item,
          null, false, component);
  }

  @Deprecated
  @NonNull
  public static CreditMonitoringFaqListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.credit_monitoring_faq_list_item,
                root, attachToRoot, component);
  }

  public static CreditMonitoringFaqListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditMonitoringFaqListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the row layout id to obtain the binding for view and casts it to this type.
    return (CreditMonitoringFaqListItemBinding)bind(component, view, R.layout.credit_monitoring_faq_list_item);
  }
}

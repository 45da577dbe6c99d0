/*
 * Declares the data-binding base for the report_summary_faq_list_item layout, exposing six views
 * and one bindable variable that holds a ReportSummaryFAQITem. Static inflate and bind overloads
 * fill in DataBindingUtil's default component when none is given. They then resolve the layout
 * through ViewDataBinding and cast the result to this type. The item model is read through
 * getItemModel and written only through the abstract setItemModel, which a concrete subclass must
 * implement.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;
import com.zenrivio.creditmonitoring.ui.R;
import com.zenrivio.creditmonitoring.ui.viewmodel.ReportSummaryFaqViewModel;

public abstract class ReportSummaryFaqListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bulletDesc;

  /**
   * Typed as the imported widget View, not android.view.View. That import is why framework views
   * in this file, such as the _root parameter and the bind arguments, are written with the full
   * name.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView faqArrow;

  @NonNull
  public final LinearLayout faqDescContainer;

  @NonNull
  public final LinearLayout reportSummaryFaqItemContainer;

  @NonNull
  public final TextView reportSummaryFaqListTitle;

  @Bindable
  protected ReportSummaryFaqViewModel.ReportSummaryFAQITem mItemModel;

  protected ReportSummaryFaqListItemBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, LinearLayout bulletDesc, View divider1, ImageView faqArrow,
      LinearLayout faqDescContainer, LinearLayout reportSummaryFaqItemContainer,
      TextView reportSummaryFaqListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletDesc = bulletDesc;
    this.divider1 = divider1;
    this.faqArrow = faqArrow;
    this.faqDescContainer = faqDescContainer;
    this.reportSummaryFaqItemContainer = reportSummaryFaqItemContainer;
    this.reportSummaryFaqListTitle = reportSummaryFaqListTitle;
  }

  @NonNull
  public static ReportSummaryFaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards, so both inflate paths end in one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportSummaryFaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportSummaryFaqListItemBinding>inflateInternal(inflater, R.layout.report_summary_faq_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReportSummaryFaqListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportSummaryFaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root to a container
    // itself.
    return ViewDataBinding.<ReportSummaryFaqListItemBinding>inflateInternal(inflater, R.layout.report_summary_faq_list_item, null, false, component);
  }

  public static ReportSummaryFaqListItemBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportSummaryFaqListItemBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // Looks up the binding registered for this layout id. The cast throws ClassCastException if
    // that binding does not extend this class.
    return (ReportSummaryFaqListItemBinding)bind(component, view, R.layout.report_summary_faq_list_item);
  }

  /**
   * Gets the itemModel property.
   */
  @Nullable
  public ReportSummaryFaqViewModel.ReportSummaryFAQITem getItemModel() {
    // Returns the field directly, with no copy and no default.
    return mItemModel;
  }

  /**
   * Sets the value of itemModel.
   *
   * @param itemModel Value to set
   */
  public abstract void setItemModel(
      @Nullable ReportSummaryFaqViewModel.ReportSummaryFAQITem itemModel);
}

/*
 * Declares the data-binding form of an FAQ row for the credit freeze screen: five typed child
 * views plus a bindable item model of type AccountFreezeViewModel.IdentityCreditFreezeFAQITem. The
 * class is abstract. The inflate and bind factories hand layout credit_freezes_faq_list_item to
 * the data-binding library, which builds the concrete binding, and setItemModel is left to that
 * subclass. The non-deprecated factories pass DataBindingUtil's default component to the
 * deprecated overloads that take one explicitly.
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
import com.zenrivio.creditmonitoring.ui.viewmodel.AccountFreezeViewModel;

public abstract class CreditFreezesFaqListItemBinding extends ViewDataBinding {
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
   * Holds whatever setItemModel last stored, and it starts out null; getItemModel returns it
   * unchanged.
   */
  @Bindable
  protected AccountFreezeViewModel.IdentityCreditFreezeFAQITem mItemModel;

  /**
   * Views arrive already located by the subclass; this constructor only stores them and passes the
   * root and local field count on to ViewDataBinding.
   */
  protected CreditFreezesFaqListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bulletDesc, ImageView faqArrow, LinearLayout faqItemContainer, TextView faqListDesc,
      TextView faqListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletDesc = bulletDesc;
    this.faqArrow = faqArrow;
    this.faqItemContainer = faqItemContainer;
    this.faqListDesc = faqListDesc;
    this.faqListTitle = faqListTitle;
  }

  /**
   * Left abstract so the concrete binding decides what storing a model does.
   */
  public abstract void setItemModel(@Nullable AccountFreezeViewModel.IdentityCreditFreezeFAQITem itemModel);

  @Nullable
  public AccountFreezeViewModel.IdentityCreditFreezeFAQITem getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static CreditFreezesFaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreditFreezesFaqListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreditFreezesFaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller places getRoot() in a hierarchy itself.
    return ViewDataBinding.<CreditFreezesFaqListItemBinding>inflateInternal(inflater, R.layout.credit_freezes_faq_list_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CreditFreezesFaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight to the library here, unlike the view-binding classes that
    // attach by hand.
    return ViewDataBinding.<CreditFreezesFaqListItemBinding>inflateInternal(inflater, R.layout.credit_freezes_faq_list_item, root, attachToRoot, component);
  }

  public static CreditFreezesFaqListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditFreezesFaqListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID, not the view, selects which binding class the library builds, so view must
    // really be the root of credit_freezes_faq_list_item for the result to match.
    return (CreditFreezesFaqListItemBinding)bind(component, view, R.layout.credit_freezes_faq_list_item);
  }
}

/*
 * Declares the binding surface for the subscription list item layout: typed references to its five
 * views, a bindable SubscriptionDetailsItem slot, and static entry points that inflate or bind
 * that layout. Every inflate overload ends in inflateInternal with
 * R.layout.subscription_list_item. The overloads that take no component pass the default one from
 * DataBindingUtil, and the two bind overloads follow the same pattern.
 * SubscriptionListItemBindingImpl supplies the view references through the protected constructor
 * and implements setItemModel.
 */
package com.zenrivio.identityinsurancerestoration.databinding;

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
import com.zenrivio.identityinsurancerestoration.R;
import com.zenrivio.identityinsurancerestoration.data.SubscriptionDetailsItem;

public abstract class SubscriptionListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout learnMore;

  @NonNull
  public final ImageView subscriptionDetailsListDropdownArrow;

  @NonNull
  public final LinearLayout subscriptionListItemContainer;

  /**
   * Holds the model stored by setItemModel; getItemModel returns it unchanged, so it stays null
   * until a model is set.
   */
  @Bindable
  protected SubscriptionDetailsItem mItemModel;

  /**
   * Receives views already resolved from the inflated layout and stores each one in its final
   * field; the local field count goes unchanged to ViewDataBinding.
   */
  protected SubscriptionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemDesc, TextView itemTitle, LinearLayout learnMore,
      ImageView subscriptionDetailsListDropdownArrow, LinearLayout subscriptionListItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDesc = itemDesc;
    this.itemTitle = itemTitle;
    this.learnMore = learnMore;
    this.subscriptionDetailsListDropdownArrow = subscriptionDetailsListDropdownArrow;
    this.subscriptionListItemContainer = subscriptionListItemContainer;
  }

  public abstract void setItemModel(@Nullable SubscriptionDetailsItem itemModel);

  @Nullable
  public SubscriptionDetailsItem getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static SubscriptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscriptionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubscriptionListItemBinding>inflateInternal(inflater, R.layout.subscription_list_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SubscriptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubscriptionListItemBinding>inflateInternal(inflater, R.layout.subscription_list_item, root, attachToRoot, component);
  }

  /**
   * Expects a view already inflated from subscription_list_item; the cast in the two-argument
   * overload relies on the returned binding belonging to that layout.
   */
  public static SubscriptionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SubscriptionListItemBinding)bind(component, view, R.layout.subscription_list_item);
  }
}

/*
 * Data-binding base for the idps_subscription_plan_item layout. It holds the seven views found in
 * that layout as final fields, plus a bindable item model. The static inflate and bind factories
 * pass the layout id to ViewDataBinding, which builds the concrete binding. A subclass must supply
 * setItemModel, which is the only way mItemModel gets written.
 */
package com.android.mcafee.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.usermanagement.R;
import com.android.mcafee.usermanagement.myaccount.viewmodel.AccountBenefitViewModel;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;

public abstract class IdpsSubscriptionPlanItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout IdpsItemContainer;

  @NonNull
  public final TextView coverage;

  @NonNull
  public final ImageView idpsArrow;

  @NonNull
  public final TextView idpsLearnMore;

  @NonNull
  public final TextView idpsPlusDescription;

  @NonNull
  public final TextView idpsPlusTitle;

  @NonNull
  public final View plusPlanDividerLine;

  /**
   * Stays null until setItemModel stores a value, and getItemModel returns it unchanged.
   */
  @Bindable
  protected AccountBenefitViewModel.SubPlusFreezesData mItemModel;

  /**
   * Each view arrives already resolved from the inflated layout, in the same order as the
   * parameters. _localFieldCount is the number of observable fields the superclass tracks for
   * change callbacks.
   */
  protected IdpsSubscriptionPlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout IdpsItemContainer, TextView coverage, ImageView idpsArrow, TextView idpsLearnMore,
      TextView idpsPlusDescription, TextView idpsPlusTitle, View plusPlanDividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.IdpsItemContainer = IdpsItemContainer;
    this.coverage = coverage;
    this.idpsArrow = idpsArrow;
    this.idpsLearnMore = idpsLearnMore;
    this.idpsPlusDescription = idpsPlusDescription;
    this.idpsPlusTitle = idpsPlusTitle;
    this.plusPlanDividerLine = plusPlanDividerLine;
  }

  public abstract void setItemModel(
      @Nullable AccountBenefitViewModel.SubPlusFreezesData itemModel);

  @Nullable
  public AccountBenefitViewModel.SubPlusFreezesData getItemModel() {
    return mItemModel;
  }

  /**
   * The one-argument-shorter overloads differ from the deprecated ones only in using
   * DataBindingUtil.getDefaultComponent() as the binding component.
   */
  @NonNull
  public static IdpsSubscriptionPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IdpsSubscriptionPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the binding class from R.layout.idps_subscription_plan_item, and the
    // cast relies on that layout producing this type.
    return (IdpsSubscriptionPlanItemBinding)ViewDataBinding.<IdpsSubscriptionPlanItemBinding>inflateInternal(inflater, R.layout.idps_subscription_plan_item, root, attachToRoot, component);
  }

  @NonNull
  public static IdpsSubscriptionPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IdpsSubscriptionPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the returned view has no parent, so the caller must add
    // binding.getRoot() to a container itself.
    return (IdpsSubscriptionPlanItemBinding)ViewDataBinding.<IdpsSubscriptionPlanItemBinding>inflateInternal(inflater, R.layout.idps_subscription_plan_item, null, false, component);
  }

  public static IdpsSubscriptionPlanItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IdpsSubscriptionPlanItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this same layout id, because the layout id passed here decides
    // which binding is created for it.
    return (IdpsSubscriptionPlanItemBinding)bind(component, view, R.layout.idps_subscription_plan_item);
  }
}

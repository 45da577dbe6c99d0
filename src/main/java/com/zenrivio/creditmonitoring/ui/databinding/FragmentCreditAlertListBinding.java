/*
 * Declares the binding for the credit alert list layout, with named references to its app bar,
 * collapsing toolbar, headline views, loading animation, toolbar and view pager, all set once in
 * the constructor. The static inflate overloads hand R.layout.fragment_credit_alert_list to
 * ViewDataBinding.inflateInternal, and the bind overloads hand a ready view to
 * ViewDataBinding.bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). FragmentCreditAlertListBindingImpl completes the abstract
 * class by mapping the views into slots and passing them up.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenrivio.creditmonitoring.ui.R;

public abstract class FragmentCreditAlertListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView imgAlertTitle;

  /**
   * A nested binding of an included layout, not a view. The subclass passes null here when the
   * include is absent from the inflated tree.
   */
  @NonNull
  public final AnimationLayoutBinding loadingDataAnim;

  @NonNull
  public final LinearLayout mainContainer;

  /**
   * The subclass fills srl from slot 0 of its bindings array, which is the layout's root view.
   */
  @NonNull
  public final CoordinatorLayout srl;

  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView tvFilterAlerts;

  @NonNull
  public final TextView tvUpdatedAt;

  @NonNull
  public final TextView txtAlertDesc;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and
   * FragmentCreditAlertListBindingImpl passes 0.
   */
  protected FragmentCreditAlertListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, ImageView imgAlertTitle,
      AnimationLayoutBinding loadingDataAnim, LinearLayout mainContainer, CoordinatorLayout srl,
      PpsToolbarBinding toolbar, LinearLayout topContainer, TextView tvFilterAlerts, TextView tvUpdatedAt,
      TextView txtAlertDesc, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.imgAlertTitle = imgAlertTitle;
    this.loadingDataAnim = loadingDataAnim;
    this.mainContainer = mainContainer;
    this.srl = srl;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
    this.tvFilterAlerts = tvFilterAlerts;
    this.tvUpdatedAt = tvUpdatedAt;
    this.txtAlertDesc = txtAlertDesc;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentCreditAlertListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreditAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, no parent layout params are applied to the inflated view.
    return ViewDataBinding.<FragmentCreditAlertListBinding>inflateInternal(inflater, R.layout.fragment_credit_alert_list, null, false, component);
  }

  @NonNull
  public static FragmentCreditAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreditAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths pass the same layout id, so the result is always this layout's binding
    // type.
    return ViewDataBinding.<FragmentCreditAlertListBinding>inflateInternal(inflater, R.layout.fragment_credit_alert_list, root, attachToRoot, component);
  }

  public static FragmentCreditAlertListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreditAlertListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind creates the binding for the given layout id, and the cast narrows it to
    // this type.
    return (FragmentCreditAlertListBinding)bind(component, view, R.layout.fragment_credit_alert_list);
  }
}

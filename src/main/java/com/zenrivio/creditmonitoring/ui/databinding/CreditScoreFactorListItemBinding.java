/*
 * Declares the abstract data-binding type for one credit score factor list row, exposing its
 * arrow, bullet container, row container and two text views. Every inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind with this row's layout id. When the caller gives no
 * component, DataBindingUtil's default one is used.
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

public abstract class CreditScoreFactorListItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout bulletDesc;

  @NonNull
  public final LinearLayout creditScoreItemContainer;

  @NonNull
  public final TextView scoreFactorDesc;

  @NonNull
  public final TextView scoreFactorTitle;

  @NonNull
  public static CreditScoreFactorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with a null root and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreditScoreFactorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreditScoreFactorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument gives the result this abstract type; inflateInternal does the
    // inflating and binding for the row layout.
    return ViewDataBinding.<CreditScoreFactorListItemBinding>inflateInternal(inflater, R.layout.credit_score_factor_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreditScoreFactorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreditScoreFactorListItemBinding>inflateInternal(inflater, R.layout.credit_score_factor_list_item, null, false, component);
  }

  public static CreditScoreFactorListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditScoreFactorListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the layout id selects
    // which binding it builds for the view.
    return (CreditScoreFactorListItemBinding)bind(component, view, R.layout.credit_score_factor_list_item);
  }

  /**
   * Component, root and _localFieldCount go straight to ViewDataBinding; the view arguments are
   * only stored, with no checks here.
   */
  protected CreditScoreFactorListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView arrow, @NonNull LinearLayout bulletDesc,
      @NonNull LinearLayout creditScoreItemContainer, @NonNull TextView scoreFactorDesc,
      @NonNull TextView scoreFactorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.bulletDesc = bulletDesc;
    this.creditScoreItemContainer = creditScoreItemContainer;
    this.scoreFactorDesc = scoreFactorDesc;
    this.scoreFactorTitle = scoreFactorTitle;
  }
}

/*
 * Declares the holder for one risk-site list item: four final view references and a bindable
 * GetScanResultDetail, whose setter each subclass supplies. The static inflate and bind methods go
 * through ViewDataBinding with this item's layout resource. The overloads without a component pass
 * in DataBindingUtil's default component. Callers receive the implementation matched to that
 * layout, typed as this class.
 */
package com.zenrivio.pdc.ui.databinding;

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
import com.zenrivio.pdc.ui.R;
import com.zenrivio.pdc.ui.model.GetScanResultDetail;

public abstract class PdcShowAllRiskSitesItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRiskSiteLogo;

  @NonNull
  public final LinearLayout pdcAllRiskParent;

  @NonNull
  public final TextView tvRiskSiteName;

  @NonNull
  public final TextView tvRiskSitesCount;

  /**
   * Backing field for the bindable item. The getter returns it as stored, and only the subclass
   * setter writes it.
   */
  @Bindable
  protected GetScanResultDetail mPdcAllBrokersSites;

  protected PdcShowAllRiskSitesItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgRiskSiteLogo, LinearLayout pdcAllRiskParent,
      TextView tvRiskSiteName, TextView tvRiskSitesCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRiskSiteLogo = imgRiskSiteLogo;
    this.pdcAllRiskParent = pdcAllRiskParent;
    this.tvRiskSiteName = tvRiskSiteName;
    this.tvRiskSitesCount = tvRiskSitesCount;
  }

  /**
   * Implementations decide how a new item is stored and whether it schedules a rebind.
   */
  public abstract void setPdcAllBrokersSites(@Nullable GetScanResultDetail pdcAllBrokersSites);

  @Nullable
  public GetScanResultDetail getPdcAllBrokersSites() {
    return mPdcAllBrokersSites;
  }

  @NonNull
  public static PdcShowAllRiskSitesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, adding the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdcShowAllRiskSitesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdcShowAllRiskSitesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates this item's layout and returns the binding built for it, attaching
    // to root only when attachToRoot is true.
    return ViewDataBinding.<PdcShowAllRiskSitesItemBinding>inflateInternal(inflater, R.layout.pdc_show_all_risk_sites_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static PdcShowAllRiskSitesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PdcShowAllRiskSitesItemBinding>inflateInternal(inflater, R.layout.pdc_show_all_risk_sites_item, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static PdcShowAllRiskSitesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdcShowAllRiskSitesItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind looks up the binding for this layout id on the view, and the result is cast to
    // this type.
    return (PdcShowAllRiskSitesItemBinding)bind(bindingComponent, view, R.layout.pdc_show_all_risk_sites_item);
  }
}

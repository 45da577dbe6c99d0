/*
 * Abstract binding for the risk_sites_item layout: it exposes the layout's four views as final
 * fields and holds one bindable GetScanResultDetail. The static inflate and bind methods create an
 * instance or attach one to an existing view through ViewDataBinding, and the layout ID decides
 * which concrete class is returned. Overloads without a component argument forward to the others
 * with DataBindingUtil's default component. Subclasses supply setRiskSites, and getRiskSites
 * returns whatever the subclass stored.
 */
package com.zenrivio.pdc.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.pdc.ui.R;
import com.zenrivio.pdc.ui.model.GetScanResultDetail;

/**
 * This class holds the resources used in risk_sites_item.xml
 */
public abstract class RiskSitesItemBinding extends ViewDataBinding {
  /**
   * The broker site status image
   */
  @NonNull
  public final ImageView imgBrokerSiteStatus;

  /**
   * The risk site logo
   */
  @NonNull
  public final ImageView imgRiskSiteLogo;

  /**
   * The pdc brokers items layout
   */
  @NonNull
  public final LinearLayout pdcBrokersItemsList;

  /**
   * The risk site names
   */
  @NonNull
  public final TextView tvRiskSiteName;
  @Bindable
  protected GetScanResultDetail mRiskSites;

  /**
   * The views come from the subclass's bindings array in this parameter order. _localFieldCount is
   * passed unchanged to ViewDataBinding.
   */
  protected RiskSitesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBrokerSiteStatus, ImageView imgRiskSiteLogo, LinearLayout pdcBrokersItemsList,
      TextView tvRiskSiteName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBrokerSiteStatus = imgBrokerSiteStatus;
    this.imgRiskSiteLogo = imgRiskSiteLogo;
    this.pdcBrokersItemsList = pdcBrokersItemsList;
    this.tvRiskSiteName = tvRiskSiteName;
  }

  public abstract void setRiskSites(@Nullable GetScanResultDetail RiskSites);

  @Nullable
  public GetScanResultDetail getRiskSites() {
    return mRiskSites;
  }

  @NonNull
  public static RiskSitesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RiskSitesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because risk_sites_item is registered to produce this binding type.
    return (RiskSitesItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.risk_sites_item, root, attachToRoot, component);
  }

  @NonNull
  public static RiskSitesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component. The two-argument overload then inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RiskSitesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root has no parent view and must be
    // added by the caller.
    return (RiskSitesItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.risk_sites_item, null, false, component);
  }

  public static RiskSitesItemBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RiskSitesItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RiskSitesItemBinding) bind(component, view, R.layout.risk_sites_item);
  }
}

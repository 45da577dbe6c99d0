/*
 * Declares the holder for one broker-site details row: five final view references and a bindable
 * PDCBrokerSiteDetails, whose setter each subclass supplies. Every static inflate or bind path
 * resolves to ViewDataBinding with this row's layout resource. The overloads without a component
 * add DataBindingUtil's default component. The returned object is the implementation registered
 * for that layout, typed as this class.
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
import com.zenrivio.pdc.ui.model.PDCBrokerSiteDetails;

public abstract class RiskSitesDetailsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pdcBrokerDetailDropdown;

  @NonNull
  public final ImageView pdcBrokerDetailIcon;

  @NonNull
  public final TextView pdcBrokerDetailsDesc;

  @NonNull
  public final TextView pdcBrokerDetailsTitle;

  @NonNull
  public final LinearLayout pdcRiskSiteDetailParent;

  /**
   * Backing field for the bound details. getRiskDetailsSites returns it unchanged, and subclasses
   * write it through their setter.
   */
  @Bindable
  protected PDCBrokerSiteDetails mRiskDetailsSites;

  protected RiskSitesDetailsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView pdcBrokerDetailDropdown, ImageView pdcBrokerDetailIcon,
      TextView pdcBrokerDetailsDesc, TextView pdcBrokerDetailsTitle,
      LinearLayout pdcRiskSiteDetailParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdcBrokerDetailDropdown = pdcBrokerDetailDropdown;
    this.pdcBrokerDetailIcon = pdcBrokerDetailIcon;
    this.pdcBrokerDetailsDesc = pdcBrokerDetailsDesc;
    this.pdcBrokerDetailsTitle = pdcBrokerDetailsTitle;
    this.pdcRiskSiteDetailParent = pdcRiskSiteDetailParent;
  }

  /**
   * Subclasses supply the storage and any rebind scheduling for a new details object.
   */
  public abstract void setRiskDetailsSites(@Nullable PDCBrokerSiteDetails riskDetailsSites);

  @Nullable
  public PDCBrokerSiteDetails getRiskDetailsSites() {
    return mRiskDetailsSites;
  }

  @NonNull
  public static RiskSitesDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with the default component, by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RiskSitesDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RiskSitesDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates this row's layout and builds its binding, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<RiskSitesDetailsItemBinding>inflateInternal(inflater, R.layout.risk_sites_details_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static RiskSitesDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as above with no parent and no attach.
    return ViewDataBinding.<RiskSitesDetailsItemBinding>inflateInternal(inflater, R.layout.risk_sites_details_item, null, false, bindingComponent);
  }

  public static RiskSitesDetailsItemBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, binds it using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RiskSitesDetailsItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind resolves the binding for this layout id on the given view, and the result is
    // cast to this type.
    return (RiskSitesDetailsItemBinding)bind(bindingComponent, view, R.layout.risk_sites_details_item);
  }
}

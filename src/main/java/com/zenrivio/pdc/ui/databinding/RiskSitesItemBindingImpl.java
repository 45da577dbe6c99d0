/*
 * Concrete binding for risk_sites_item: the root CardView and four views with IDs are collected
 * into a five-slot array, four go to the superclass and the root is kept here. The RiskSites value
 * is only stored, for getRiskSites to return. executeBindings writes no view and only clears the
 * flags that invalidateAll sets.
 */
package com.zenrivio.pdc.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.pdc.ui.BR;
import com.zenrivio.pdc.ui.R;
import com.zenrivio.pdc.ui.model.GetScanResultDetail;

/**
 * This class holds the resources used in risk_sites_item.xml
 */
public class RiskSitesItemBindingImpl extends RiskSitesItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 are found by ID. Slot 0 is the root CardView, which the constructor reads
    // separately.
    sViewsWithIds.put(R.id.img_risk_site_logo, 1);
    sViewsWithIds.put(R.id.tv_risk_site_name, 2);
    sViewsWithIds.put(R.id.imgBrokerSiteStatus, 3);
    sViewsWithIds.put(R.id.pdc_brokers_items_list, 4);
  }

  /**
   * The superclass does not expose the root card, so the binding keeps its own reference to it.
   */
  @NonNull
  private final CardView mRootCardView;
  // dirty flag
  private long mDirtyFlags = -1L;

  //  special constructor without @Bindable Fields
  private RiskSitesItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The cast order must match the superclass parameters: status image in slot 3, logo 1, list 4,
    // name 2.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[2]
    );
    this.mRootCardView = (CardView) bindings[0];
    this.mRootCardView.setTag(null);
    setRootTag(root);
    // Sets the flags to 2, so hasPendingBindings reports true until the first binding pass clears
    // them.
    invalidateAll();
  }

  // standard constructor
  public RiskSitesItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.RiskSites is accepted and any other ID returns false. A value of the wrong type
    // fails at the cast.
    if (BR.RiskSites == variableId) {
      setRiskSites((GetScanResultDetail) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRiskSites(@Nullable GetScanResultDetail RiskSites) {
    // Only stores the value: no flag is set, no rebind is requested and no change is announced.
    this.mRiskSites = RiskSites;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count passed up is 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing is bound in this layout; only clear the pending flags
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

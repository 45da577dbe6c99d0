/*
 * Concrete holder for the risk-site list item, with a CardView at its root. The constructor maps
 * the root and four children into a five-slot array by id, hands the children to the parent class,
 * and marks the binding as pending. setVariable and the setter store the GetScanResultDetail in
 * the parent's field. executeBindings clears the dirty flags.
 */
package com.zenrivio.pdc.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.pdc.ui.BR;
import com.zenrivio.pdc.ui.R;
import com.zenrivio.pdc.ui.model.GetScanResultDetail;

public class PdcShowAllRiskSitesItemBindingImpl extends PdcShowAllRiskSitesItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The indexes here must match the casts in the private constructor: 1 is the parent
        // layout, 2 the logo, 3 the name, 4 the count, and slot 0 is the root card.
        sViewsWithIds.put(R.id.pdc_all_risk_parent, 1);
        sViewsWithIds.put(R.id.img_risk_site_logo, 2);
        sViewsWithIds.put(R.id.tv_risk_site_name, 3);
        sViewsWithIds.put(R.id.tvRiskSitesCount, 4);
    }
    @NonNull
    private final CardView rootCard;

    public PdcShowAllRiskSitesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root plus the four children mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PdcShowAllRiskSitesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // The root card is kept privately, since the parent class exposes only the four children.
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A non-zero value makes hasPendingBindings report true until the next
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the PdcAllBrokersSites variable is accepted. Any other id returns false and changes
        // nothing.
        if (BR.PdcAllBrokersSites == variableId) {
            setPdcAllBrokersSites((GetScanResultDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPdcAllBrokersSites(@Nullable GetScanResultDetail PdcAllBrokersSites) {
        this.mPdcAllBrokersSites = PdcAllBrokersSites;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are reset under the same lock the other flag methods use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

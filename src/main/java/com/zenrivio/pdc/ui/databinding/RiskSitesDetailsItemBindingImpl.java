/*
 * Binds one PDCBrokerSiteDetails item to a row view: its type icon goes into pdcBrokerDetailIcon
 * and its site name into pdcBrokerDetailsTitle. Construction collects five views into an array,
 * passes them to the superclass and then calls invalidateAll, so the first binding pass writes the
 * views even before any item is set. setRiskDetailsSites stores the item, sets bit 0x1 and
 * requests a rebind. executeBindings later reads and clears mDirtyFlags under the object lock and
 * writes both views when bit 0x1 or bit 0x2 is set. mDirtyFlags is the only state shared between
 * the setters and the binding pass.
 */
package com.zenrivio.pdc.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.pdc.ui.BR;
import com.zenrivio.pdc.ui.R;
import com.zenrivio.pdc.ui.model.PDCBrokerSiteDetails;

public class RiskSitesDetailsItemBindingImpl extends RiskSitesDetailsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found only by ID get fixed slots here: 3 for the description text and 4 for the
        // dropdown icon. Slots 0 to 2 are the tagged views whose tags the constructor clears.
        sViewsWithIds.put(R.id.pdcBrokerDetailsDesc, 3);
        sViewsWithIds.put(R.id.pdcBrokerDetailDropdown, 4);
    }

    // standard constructor
    public RiskSitesDetailsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array, so it must cover the highest slot (4) that the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    //  special constructor without @Bindable Fields
    private RiskSitesDetailsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false. The cast order must match the superclass parameters:
        // dropdown is slot 4, icon 1, description 3, title 2 and parent 0.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // Clears the marker tags that mapBindings used to locate these views, so no leftover tag
        // stays on the views.
        this.pdcBrokerDetailIcon.setTag(null);
        this.pdcBrokerDetailsTitle.setTag(null);
        this.pdcRiskSiteDetailParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending 0x1 bit. This loses nothing, because
                // executeBindings tests both bits with the same 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is needed because the setters can change mDirtyFlags at the same time a caller
        // checks it.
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
        // Only BR.RiskDetailsSites is accepted and any other ID returns false. A value of the
        // wrong type fails at the cast with ClassCastException.
        if (BR.RiskDetailsSites == variableId) {
            setRiskDetailsSites((PDCBrokerSiteDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRiskDetailsSites(@Nullable PDCBrokerSiteDetails RiskDetailsSites) {
        this.mRiskDetailsSites = RiskDetailsSites;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies any listeners on this binding that the property changed. requestRebind then
        // schedules executeBindings to copy the new values into the views.
        notifyPropertyChanged(BR.RiskDetailsSites);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together means a setter call made during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // RiskDetailsSites
        PDCBrokerSiteDetails RiskDetailsSites = mRiskDetailsSites;
        // RiskDetailsSites != null
        boolean RiskDetailsSitesJavaLangObjectNull = false;
        // RiskDetailsSites.pdcBrokerTypeIcon
        Drawable RiskDetailsSitesPdcBrokerTypeIcon = null;
        // RiskDetailsSites.pdcBrokerSiteName
        String RiskDetailsSitesPdcBrokerSiteName = null;

        // 0x3 covers both the item bit and the full-rebind bit. For example, right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2 is not 0, so the views are written.
        if ((dirtyFlags & 0x3L) != 0) {

                // RiskDetailsSites != null
                RiskDetailsSitesJavaLangObjectNull = (RiskDetailsSites) != (null);
            // With a null item the icon and name stay null, so the next step clears the image and
            // the text instead of leaving old values.
            if (RiskDetailsSitesJavaLangObjectNull) {

                RiskDetailsSitesPdcBrokerTypeIcon = RiskDetailsSites.getPdcBrokerTypeIcon();
                RiskDetailsSitesPdcBrokerSiteName = RiskDetailsSites.getPdcBrokerSiteName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.pdcBrokerDetailIcon, RiskDetailsSitesPdcBrokerTypeIcon);
            TextViewBindingAdapter.setText(this.pdcBrokerDetailsTitle, RiskDetailsSitesPdcBrokerSiteName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RiskDetailsSites
        flag 1 (0x2L): full rebind
    */
}

/*
 * Implements the list item binding by locating the layout's views once and tracking pending work
 * in a single dirty-flag word. Construction resolves the views, tags the root and marks the
 * binding dirty. executeBindings only clears the flags: no view property is written from the model
 * here, and no observable fields are tracked.
 */
package com.zenrivio.identityinsurancerestoration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrivio.identityinsurancerestoration.BR;
import com.zenrivio.identityinsurancerestoration.R;

public class SubscriptionListItemBindingImpl extends SubscriptionListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array returned by mapBindings; slot 0 is the root,
        // which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subscriptionListItemContainer, 1);
        sViewsWithIds.put(R.id.itemTitle, 2);
        sViewsWithIds.put(R.id.subscriptionDetailsListDropdownArrow, 3);
        sViewsWithIds.put(R.id.itemDesc, 4);
        sViewsWithIds.put(R.id.learnMore, 5);
    }
    @NonNull
    private final com.android.mcafee.widget.LinearLayout mboundView0;

    public SubscriptionListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0, plus the five ids above at indices 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SubscriptionListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not in index order: itemDesc is 4,
        // itemTitle 2, learnMore 5, the dropdown arrow 3 and the container 1. The 0 means there
        // are no observable local fields.
        super(bindingComponent, root, 0
            , (com.android.mcafee.widget.TextView) bindings[4]
            , (com.android.mcafee.widget.TextView) bindings[2]
            , (com.android.mcafee.widget.LinearLayout) bindings[5]
            , (com.android.mcafee.widget.ImageView) bindings[3]
            , (com.android.mcafee.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (com.android.mcafee.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer runs before this constructor-time call, so the initial
                // all-ones value is replaced. After construction mDirtyFlags is 0x2, and
                // hasPendingBindings reports true until executeBindings sets it to 0. Every later
                // read and write is guarded by synchronized(this).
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
        // Only BR.itemModel is accepted; any other id returns false and changes nothing. A
        // non-null value of another type throws ClassCastException.
        if (BR.itemModel == variableId) {
            setItemModel((com.zenrivio.identityinsurancerestoration.data.SubscriptionDetailsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.zenrivio.identityinsurancerestoration.data.SubscriptionDetailsItem ItemModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mItemModel = ItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

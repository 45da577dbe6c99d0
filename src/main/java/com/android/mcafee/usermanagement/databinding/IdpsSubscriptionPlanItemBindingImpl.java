/*
 * Concrete binding for the plan-item layout, built on top of the abstract base. The constructor
 * gathers the root and seven id-tagged views into an array, hands them to the superclass and
 * schedules a first binding pass. Pending work is tracked in the mDirtyFlags bit mask, guarded by
 * synchronized(this). Setting the item model only stores the reference, and executeBindings writes
 * nothing to any view, only clearing the flags.
 */
package com.android.mcafee.usermanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.mcafee.usermanagement.BR;
import com.android.mcafee.usermanagement.R;
import com.android.mcafee.usermanagement.myaccount.viewmodel.AccountBenefitViewModel;

public class IdpsSubscriptionPlanItemBindingImpl extends IdpsSubscriptionPlanItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array that mapBindings fills, with slot 0
        // reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.IdpsItemContainer, 1);
        sViewsWithIds.put(R.id.idpsPlusTitle, 2);
        sViewsWithIds.put(R.id.idpsArrow, 3);
        sViewsWithIds.put(R.id.idpsPlusDescription, 4);
        sViewsWithIds.put(R.id.idpsLearnMore, 5);
        sViewsWithIds.put(R.id.coverage, 6);
        sViewsWithIds.put(R.id.plus_plan_divider_line, 7);
    }
    @NonNull
    private final com.android.mcafee.widget.LinearLayout mboundView0;

    public IdpsSubscriptionPlanItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers the root at index 0 plus the seven views at indexes 1 to 7 listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IdpsSubscriptionPlanItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which fits
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.android.mcafee.widget.LinearLayout) bindings[1]
            , (com.android.mcafee.widget.TextView) bindings[6]
            , (com.android.mcafee.widget.ImageView) bindings[3]
            , (com.android.mcafee.widget.TextView) bindings[5]
            , (com.android.mcafee.widget.TextView) bindings[4]
            , (com.android.mcafee.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (com.android.mcafee.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first, then setRootTag attaches this binding to the root so
        // that a later bind() on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 bit is the only flag ever set here, and it keeps hasPendingBindings true
                // until executeBindings resets the mask.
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
        // BR.itemModel is the only variable id accepted; any other id leaves state untouched and
        // returns false.
        if (BR.itemModel == variableId) {
            setItemModel((AccountBenefitViewModel.SubPlusFreezesData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable AccountBenefitViewModel.SubPlusFreezesData ItemModel) {
        // Only stores the reference; it neither sets a dirty bit nor calls requestRebind.
        this.mItemModel = ItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole binding pass, because no view is updated from
            // mItemModel.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the improved_account_items layout. The public constructor has mapBindings
 * walk the root and place each view in a 14-slot array at its index from sViewsWithIds. The
 * private constructor then casts those slots into the inherited fields. The layout declares no
 * variables or observed fields, so the binding cycle only toggles mDirtyFlags: the constructor
 * marks it dirty and asks for a rebind, and executeBindings clears it without touching any view.
 * Reads and writes of the flag happen inside synchronized(this).
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrivio.creditmonitoring.ui.R;

public class ImprovedAccountItemsBindingImpl extends ImprovedAccountItemsBinding {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, with slot 0 kept for the root. For
     * example, R.id.txtCreditor lands in bindings[6] and becomes txtCreditor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.img_bureau, 2);
        sViewsWithIds.put(R.id.txt_bureau_title, 3);
        sViewsWithIds.put(R.id.txtAccountNumber, 4);
        sViewsWithIds.put(R.id.txtAccountNumberValue, 5);
        sViewsWithIds.put(R.id.txtCreditor, 6);
        sViewsWithIds.put(R.id.txtCreditorValue, 7);
        sViewsWithIds.put(R.id.txtIndustryType, 8);
        sViewsWithIds.put(R.id.txtIndustryTypeValue, 9);
        sViewsWithIds.put(R.id.txtCreditorAddress, 10);
        sViewsWithIds.put(R.id.txtCreditorAddressValue, 11);
        sViewsWithIds.put(R.id.txtCreditorPhone, 12);
        sViewsWithIds.put(R.id.txtCreditorPhoneValue, 13);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 14 is the array length: slot 0 for the root plus the 13 ids above. It must stay larger than
     * the highest index put in sViewsWithIds.
     */
    public ImprovedAccountItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Slots are passed in the superclass's parameter order, not slot order. bindings[3]
     * (txt_bureau_title) follows bindings[4] and [5], and [10] to [13] come before [7] to [9]. The
     * local field count is 0 because nothing is observed.
     */
    private ImprovedAccountItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.android.mcafee.widget.LinearLayout) bindings[1]
                , (com.android.mcafee.widget.ImageView) bindings[2]
                , (com.android.mcafee.widget.TextView) bindings[4]
                , (com.android.mcafee.widget.TextView) bindings[5]
                , (com.android.mcafee.widget.TextView) bindings[3]
                , (com.android.mcafee.widget.TextView) bindings[6]
                , (com.android.mcafee.widget.TextView) bindings[10]
                , (com.android.mcafee.widget.TextView) bindings[11]
                , (com.android.mcafee.widget.TextView) bindings[12]
                , (com.android.mcafee.widget.TextView) bindings[13]
                , (com.android.mcafee.widget.TextView) bindings[7]
                , (com.android.mcafee.widget.TextView) bindings[8]
                , (com.android.mcafee.widget.TextView) bindings[9]
        );
        // Slot 0 is the root; the cast throws if the layout's root is not a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag after mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later bind calls on the same view find it.
        setRootTag(root);
        // Starts the first bind pass; with no expressions, the pass only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means a pass is pending; 1 is the only bit set here.
            mDirtyFlags = 0x1L;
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
        // No variables are declared, so every id is ignored and true is returned regardless.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass. Afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}

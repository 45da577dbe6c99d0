/*
 * Concrete binding for public_record_items that locates the layout's views once and then does no
 * per-variable work. Construction calls mapBindings to fill a twelve-slot array, passes slots one
 * through eleven to the base constructor, and keeps slot zero as the root. The dirty flag is the
 * only mutable state. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, each under the instance lock.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrivio.creditmonitoring.ui.R;

public class PublicRecordItemsBindingImpl extends PublicRecordItemsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root,
        // which is why 11 ids need an array of 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.img_bureau, 2);
        sViewsWithIds.put(R.id.txt_bureau_title, 3);
        sViewsWithIds.put(R.id.txtDateReported, 4);
        sViewsWithIds.put(R.id.txtDateReportedValue, 5);
        sViewsWithIds.put(R.id.txtRecordType, 6);
        sViewsWithIds.put(R.id.txtRecordTypeValue, 7);
        sViewsWithIds.put(R.id.txtReferenceNumber, 8);
        sViewsWithIds.put(R.id.txtReferenceNumberValue, 9);
        sViewsWithIds.put(R.id.txtStatus, 10);
        sViewsWithIds.put(R.id.txtStatusValue, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PublicRecordItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and stores each view whose id appears in sViewsWithIds
        // at its mapped index. sIncludes is null, so no nested layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PublicRecordItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are registered, which matches the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0
            , (com.android.mcafee.widget.LinearLayout) bindings[1]
            , (com.android.mcafee.widget.ImageView) bindings[2]
            , (com.android.mcafee.widget.TextView) bindings[3]
            , (com.android.mcafee.widget.TextView) bindings[4]
            , (com.android.mcafee.widget.TextView) bindings[5]
            , (com.android.mcafee.widget.TextView) bindings[6]
            , (com.android.mcafee.widget.TextView) bindings[7]
            , (com.android.mcafee.widget.TextView) bindings[8]
            , (com.android.mcafee.widget.TextView) bindings[9]
            , (com.android.mcafee.widget.TextView) bindings[10]
            , (com.android.mcafee.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag associates this binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right after construction, so a rebind is requested and
        // hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since bit 0 is the only flag this class sets.
                mDirtyFlags = 0x1L;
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
            // Accepts any variable id and stores nothing, returning true each time.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no values to apply. Clearing the flag is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

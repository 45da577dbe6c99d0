/*
 * Binds the major_derogatory_items layout. A static table gives each view id a slot index, and the
 * constructor has mapBindings fill a 16-slot array from the inflated tree. It then passes those
 * slots to the parent constructor in that constructor's parameter order. The layout has no
 * variables or expressions, so the dirty flag only records whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it, and no view is ever written.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrivio.creditmonitoring.ui.R;

public class MajorDerogatoryItemsBindingImpl extends MajorDerogatoryItemsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is reserved for the root layout, so ids start at 1. The highest index, 15, is why
        // mapBindings is asked for 16 slots below.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.img_bureau, 2);
        sViewsWithIds.put(R.id.txt_bureau_title, 3);
        sViewsWithIds.put(R.id.txtAlertType, 4);
        sViewsWithIds.put(R.id.txtAlertTypeValue, 5);
        sViewsWithIds.put(R.id.txtCreditor, 6);
        sViewsWithIds.put(R.id.txtCreditorValue, 7);
        sViewsWithIds.put(R.id.txtIndustry, 8);
        sViewsWithIds.put(R.id.txtIndustryValue, 9);
        sViewsWithIds.put(R.id.txtCreditorAddress, 10);
        sViewsWithIds.put(R.id.txtCreditorAddressValue, 11);
        sViewsWithIds.put(R.id.txtCreditorPhone, 12);
        sViewsWithIds.put(R.id.txtCreditorPhoneValue, 13);
        sViewsWithIds.put(R.id.txtAlertDate, 14);
        sViewsWithIds.put(R.id.txtAlertDateValue, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MajorDerogatoryItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array is built inside the delegating call because this() must be the
        // constructor's first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private MajorDerogatoryItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked. Views are picked by slot, not by
        // argument position. For example, txtAlertDate, the third view parameter, reads
        // bindings[14] because the table above put R.id.txtAlertDate at 14.
        super(bindingComponent, root, 0
                , (com.android.mcafee.widget.LinearLayout) bindings[1]
                , (com.android.mcafee.widget.ImageView) bindings[2]
                , (com.android.mcafee.widget.TextView) bindings[14]
                , (com.android.mcafee.widget.TextView) bindings[15]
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
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag before setRootTag records this binding against the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves exactly one pending rebind after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, and 0x1 is the only flag because there is
            // nothing else to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 makes hasPendingBindings report false. There are no expressions to
            // evaluate, so clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

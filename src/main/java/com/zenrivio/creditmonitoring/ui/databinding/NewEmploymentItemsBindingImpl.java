/*
 * Binds the new_employment_items layout. A static table assigns each view id a slot from 1 to 9,
 * and the constructor has mapBindings fill a 10-slot array from the inflated tree. It then
 * forwards the slots in the parent constructor's parameter order. With no variables or expressions
 * in the layout, the dirty flag only marks a pending rebind: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrivio.creditmonitoring.ui.R;

public class NewEmploymentItemsBindingImpl extends NewEmploymentItemsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is kept for the root layout. The highest index, 9, is why mapBindings is asked
        // for 10 slots below.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.img_bureau, 2);
        sViewsWithIds.put(R.id.txt_bureau_title, 3);
        sViewsWithIds.put(R.id.txtEmployerName, 4);
        sViewsWithIds.put(R.id.txtEmployerNameValue, 5);
        sViewsWithIds.put(R.id.txtEmployerAddress, 6);
        sViewsWithIds.put(R.id.txtEmployerAddressValue, 7);
        sViewsWithIds.put(R.id.txtEmployerNumber, 8);
        sViewsWithIds.put(R.id.txtEmployerNumberValue, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NewEmploymentItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array is built inside the this() call because the delegating call must come
        // first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private NewEmploymentItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked. Each argument reads the slot the table gave its id.
        // For example, txtEmployerAddress, the fourth view parameter, reads bindings[6], because
        // R.id.txtEmployerAddress was put at 6.
        super(bindingComponent, root, 0
                , (com.android.mcafee.widget.LinearLayout) bindings[1]
                , (com.android.mcafee.widget.ImageView) bindings[2]
                , (com.android.mcafee.widget.TextView) bindings[3]
                , (com.android.mcafee.widget.TextView) bindings[6]
                , (com.android.mcafee.widget.TextView) bindings[7]
                , (com.android.mcafee.widget.TextView) bindings[4]
                , (com.android.mcafee.widget.TextView) bindings[5]
                , (com.android.mcafee.widget.TextView) bindings[8]
                , (com.android.mcafee.widget.TextView) bindings[9]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag, then setRootTag records this binding against the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one pending rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the sole flag; any nonzero value means a rebind is pending.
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
            // Clearing the flag is all a rebind does here, and it makes hasPendingBindings return
            // false.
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

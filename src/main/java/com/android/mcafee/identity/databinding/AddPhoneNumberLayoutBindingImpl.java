/*
 * Concrete binding for the add-phone-number layout. mapBindings fills 12 slots: slot 0 is the root
 * RelativeLayout and slots 1 to 11 follow the id table. Slots 1 and 2 hold the roots of included
 * layouts, which are wrapped in their own binding classes through bind() before they reach the
 * superclass. With no variables or observable fields, the dirty-flag methods only record whether a
 * rebind is pending.
 */
package com.android.mcafee.identity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public class AddPhoneNumberLayoutBindingImpl extends AddPhoneNumberLayoutBinding {

    /**
     * Null because no included layout is registered here; the two included roots are instead found
     * by id in the table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.loadimage, 2);
        sViewsWithIds.put(R.id.listContainer, 3);
        sViewsWithIds.put(R.id.addPhoneumberContainer, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvDescription, 6);
        sViewsWithIds.put(R.id.addPhoneAssertContainerLayout, 7);
        sViewsWithIds.put(R.id.identityAssertAddText, 8);
        sViewsWithIds.put(R.id.identityPhoneAssertAddLimitDesc, 9);
        sViewsWithIds.put(R.id.imgPhoneAssertIcon, 10);
        sViewsWithIds.put(R.id.phoneList, 11);
    }
    /**
     * The root view in slot 0. It is kept privately because the superclass exposes no field for
     * it.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public AddPhoneNumberLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots means the root plus the 11 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AddPhoneNumberLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the slot table, for example slot 7 addPhoneAssertContainerLayout and
        // slot 4 addPhoneumberContainer.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[10]
            , (NestedScrollView) bindings[3]
            , bindings[2] != null ? AnimationLayoutBinding.bind((View) bindings[2]) : null
            , (RecyclerView) bindings[11]
            , bindings[1] != null ? PpsToolbarBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping, so the binding tag set on the next line is the
        // only one on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables need their own flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variableId, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; the layout has no bound expressions to apply to views.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll() replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Data-binding implementation for a toggle row whose layout declares no binding variables. The
 * public constructor collects the row's three views into an array through mapBindings and passes
 * them to the parent binding. invalidateAll then marks the binding dirty and requests a rebind.
 * Because nothing is bound, executeBindings only clears mDirtyFlags, and every method reads or
 * writes that field under the instance lock.
 */
package com.zenrivio.vpn.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrivio.vpn.ui.R;

public class ToggleItemBindingImpl extends ToggleItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is the array slot the private constructor reads: 1 for the title and 2 for
        // the switch, with slot 0 holding the root container.
        sViewsWithIds.put(R.id.itemTitle, 1);
        sViewsWithIds.put(R.id.toggleSwitch, 2);
    }

    /**
     * A value of -1 sets every bit, so the binding counts as pending from construction until
     * executeBindings first runs and resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ToggleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToggleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.android.mcafee.widget.TextView) bindings[1]
            , (com.android.mcafee.widget.RelativeLayout) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            );
        this.settingItemContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

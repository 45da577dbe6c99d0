/*
 * Binds the item header layout to a VSMSettingsModel header variable and tracks pending work in a
 * single dirty-flag word. The constructor finds the root container and the itemHeader text view
 * through mapBindings, tags the root and calls invalidateAll to schedule a first rebind.
 * setHeaderModel only stores the model. executeBindings only clears the flags and writes nothing
 * to the views.
 */
package com.zenrivio.vsm.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vsm.ui.BR;
import com.zenrivio.vsm.ui.R;
import com.zenrivio.vsm.ui.model.VSMSettingsModel;

public class VsmItemHeaderViewBindingImpl extends VsmItemHeaderViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 1 of the bindings array is reserved for the itemHeader view. Slot 0 is the root
        // container, so mapBindings is asked for two slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemHeader, 1);
    }

    /**
     * Starting at -1 sets every bit, so the binding reports pending work from the moment it is
     * built. The constructor's invalidateAll then narrows this to 0x2.
     */
    private long mDirtyFlags = -1;

    public VsmItemHeaderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VsmItemHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.itemHeaderContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag ever set here. Any non-zero value makes
                // hasPendingBindings return true until executeBindings clears it.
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
        // Only the headerModel id is accepted. Any other id returns false, so the caller can tell
        // that the variable does not belong to this layout.
        if (BR.headerModel == variableId) {
            setHeaderModel((VSMSettingsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderModel(@Nullable VSMSettingsModel HeaderModel) {
        // The model is only stored. No dirty bit is set and no rebind is requested, so the views
        // do not change as a result of this call.
        this.mHeaderModel = HeaderModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags under the same lock used by invalidateAll is what makes
            // hasPendingBindings report false after a pass.
            mDirtyFlags = 0;
        }
    }
}

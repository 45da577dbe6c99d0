/*
 * Concrete binding for the header item layout. The constructor maps the root view into a bindings
 * array, marks the bindings dirty and asks for a rebind. executeBindings then only clears the
 * dirty flags, because no view here reads the header model. setVariable sends the headerModel
 * variable id to setHeaderModel, which stores the value without asking for a rebind.
 */
package com.android.mcafee.identity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.identity.BR;
import com.android.mcafee.identity.ui.data.IdentitySettingsModel;
import com.android.mcafee.widget.LinearLayout;

public class IdentityItemHeaderViewBindingImpl extends IdentityItemHeaderViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Nonzero means a rebind is pending; it starts with every bit set, invalidateAll sets it to
     * 0x2, and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public IdentityItemHeaderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with a count of 1 returns an array whose index 0 is the root, which is the
        // header container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private IdentityItemHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        // Clears the container's tag, and setRootTag then records this binding on the root, so
        // later binds of the same view can find it.
        this.itemHeaderContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized because hasPendingBindings and executeBindings read and write the same
        // flags.
        synchronized(this) {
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
        // Returns false for any other variable id, telling the caller that the variable does not
        // belong to this layout.
        if (BR.headerModel == variableId) {
            setHeaderModel((IdentitySettingsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderModel(@Nullable IdentitySettingsModel HeaderModel) {
        // Sets no dirty flag and requests no rebind, so a new model has no effect on the views of
        // this layout.
        this.mHeaderModel = HeaderModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field exists to react to, and changes are
        // always reported as ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}

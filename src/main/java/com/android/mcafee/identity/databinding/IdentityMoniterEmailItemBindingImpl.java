/*
 * Binds the email-row layout. The constructor maps the root and four child views into a five-slot
 * array, hands the children to the parent class and queues a first rebind. The item model is
 * stored through setItemModel or setVariable, and executeBindings applies nothing to the views.
 * mDirtyFlags is guarded by synchronizing on this binding and only records whether a rebind is
 * pending.
 */
package com.android.mcafee.identity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.identity.BR;
import com.android.mcafee.identity.R;
import com.zenrivio.dws.einstein.data.Asset;

public class IdentityMoniterEmailItemBindingImpl extends IdentityMoniterEmailItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Pairs each view id with its slot in the bindings array. Slot 0 is the root, so these
        // children take slots 1 to 4 and the array built by mapBindings needs length 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemTitle, 1);
        sViewsWithIds.put(R.id.itemSubTitle, 2);
        sViewsWithIds.put(R.id.itemMonitoringOff, 3);
        sViewsWithIds.put(R.id.imgRemoveEmailIcon, 4);
    }
    // views
    @NonNull
    private final com.android.mcafee.widget.LinearLayout rootLayout;

    public IdentityMoniterEmailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IdentityMoniterEmailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 feeds the ImageView, and slots 3, 2 and 1 feed the three TextViews, in the order
        // the parent constructor lists its view fields.
        super(bindingComponent, root, 0
            , (com.android.mcafee.widget.ImageView) bindings[4]
            , (com.android.mcafee.widget.TextView) bindings[3]
            , (com.android.mcafee.widget.TextView) bindings[2]
            , (com.android.mcafee.widget.TextView) bindings[1]
            );
        this.rootLayout = (com.android.mcafee.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), so hasPendingBindings reports true until executeBindings
                // resets the flags to 0.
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
        // Only BR.itemModel is accepted; any other id returns false and leaves the binding
        // untouched. The value is cast to Asset, so an object of another type throws
        // ClassCastException.
        if (BR.itemModel == variableId) {
            setItemModel((Asset) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable Asset ItemModel) {
        // Unlike invalidateAll, this stores the model without setting a dirty flag or requesting a
        // rebind.
        this.mItemModel = ItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields whose changes could mark the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound from itemModel; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}

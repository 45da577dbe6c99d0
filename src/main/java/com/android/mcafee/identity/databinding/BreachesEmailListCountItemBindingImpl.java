/*
 * Implements the email list count row binding. The constructor maps the layout's three views,
 * clears their tags and requests a full rebind. setItemModel and invalidateAll set bits in
 * mDirtyFlags under the instance lock and schedule a rebind. executeBindings later takes and
 * clears those bits, then writes the model's asset name and breach count into the title and count
 * views. Only the itemModel variable is accepted, and no observable fields are watched.
 */
package com.android.mcafee.identity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.mcafee.identity.BR;

public class BreachesEmailListCountItemBindingImpl extends BreachesEmailListCountItemBinding {

    /**
     * Both are null because the layout has no included layouts and no views mapped by ID alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public BreachesEmailListCountItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views indexed by binding tag: 0 is the root container, 1 the
        // title and 2 the breach count, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BreachesEmailListCountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which agrees with onFieldChange never reacting to
        // anything.
        super(bindingComponent, root, 0
            , (com.android.mcafee.widget.TextView) bindings[2]
            , (com.android.mcafee.widget.LinearLayout) bindings[0]
            , (com.android.mcafee.widget.TextView) bindings[1]
            );
        // Clears the binding markers from the views now that they are mapped.
        this.itemBreachCount.setTag(null);
        this.itemContainer.setTag(null);
        this.itemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. The 0x3 mask in executeBindings includes it, so
                // both texts are rewritten.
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
        // An unknown variable ID returns false, telling the caller this layout does not declare
        // that variable.
        if (BR.itemModel == variableId) {
            setItemModel((com.android.mcafee.identity.ui.data.AssetBreachesListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.android.mcafee.identity.ui.data.AssetBreachesListModel ItemModel) {
        // The field is written before the flag is set, so a rebind started by the flag reads the
        // new model.
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock. A change made while binding therefore
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelAssetName = null;
        java.lang.String itemModelBreachesCount = null;
        com.android.mcafee.identity.ui.data.AssetBreachesListModel itemModel = mItemModel;

        // Example: after setItemModel only 0x1 is set, and 0x1 & 0x3 is nonzero, so both views
        // update. A null model leaves both strings null, which clears the texts.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemModel != null) {
                    // read itemModel.assetName
                    itemModelAssetName = itemModel.getAssetName();
                    // read itemModel.breachesCount
                    itemModelBreachesCount = itemModel.getBreachesCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemBreachCount, itemModelBreachesCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, itemModelAssetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): full rebind
    flag mapping end*/
}

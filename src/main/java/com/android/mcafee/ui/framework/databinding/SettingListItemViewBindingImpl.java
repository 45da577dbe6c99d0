/*
 * Concrete binding for the setting list item: it maps the inflated views into slots, keeps a
 * dirty-flag word guarded by synchronizing on the binding, and on each rebind copies the model's
 * card title into the title text. setItemModel and invalidateAll set bits and request a rebind;
 * executeBindings later reads and clears those bits under the same lock, then writes the text
 * outside it. No observable fields are tracked, so changes inside the model appear only after
 * setItemModel or invalidateAll is called again.
 */
package com.android.mcafee.ui.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.ui.framework.BR;
import com.android.mcafee.ui.framework.R;

public class SettingListItemViewBindingImpl extends SettingListItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_card_icon, 2);
        sViewsWithIds.put(R.id.img_card_right_arrow, 3);
        sViewsWithIds.put(R.id.bottomDivider, 4);
    }

    public SettingListItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are requested because the highest slot index used below is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingListItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.android.mcafee.widget.View) bindings[4]
            , (com.android.mcafee.widget.ImageView) bindings[2]
            , (com.android.mcafee.widget.ImageView) bindings[3]
            , (com.android.mcafee.widget.TextView) bindings[1]
            , (com.android.mcafee.widget.LinearLayout) bindings[0]
            );
        // Clears the binding tags on these two views once they have been mapped.
        this.itemTitle.setTag(null);
        this.settingItemContainer.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first bind, so the title is written even before any model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, while setItemModel uses 0x1; assigning instead of
                // OR-ing drops older bits, which is harmless because 0x2 alone passes every check
                // in executeBindings.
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
        // Only the itemModel variable is known here; any other ID returns false and leaves the
        // binding unchanged.
        if (BR.itemModel == variableId) {
            setItemModel((com.android.mcafee.ui.dashboard.settings.SettingDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.android.mcafee.ui.dashboard.settings.SettingDataModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // OR keeps any pending full-refresh bit 0x2 while adding the model-change bit.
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
            // The word is copied and reset under the lock, so a change that lands during this bind
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelCardTitle = null;
        com.android.mcafee.ui.dashboard.settings.SettingDataModel itemModel = mItemModel;

        // Example: right after construction the word is 0x2, and 0x2 & 0x3 is nonzero, so the text
        // is written; with no model set, the title receives null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (itemModel != null) {
                    // read itemModel.cardTitle
                    itemModelCardTitle = itemModel.getCardTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, itemModelCardTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

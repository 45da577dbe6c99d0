/*
 * Fills a settings row from an IdentitySettingsModel. setItemModel stores the model, marks flag 0
 * dirty and requests a rebind; executeBindings then reads the model's icon and title and pushes
 * them into imgCardIcon and itemTitle. mDirtyFlags is shared between these calls and guarded by
 * synchronizing on this binding. The constructor maps the root and three children into a four-slot
 * array and calls invalidateAll, so a first pass runs even before a model is set.
 */
package com.android.mcafee.identity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.identity.BR;
import com.android.mcafee.identity.R;
import com.android.mcafee.identity.ui.data.IdentitySettingsModel;

public class IdentitySettingItemBindingImpl extends IdentitySettingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the arrow icon is keyed by id here, taking slot 3. The card icon and title take
        // slots 1 and 2 without an entry in this table.
        sViewsWithIds.put(R.id.img_card_arrow_icon, 3);
    }
    // views
    @NonNull
    private final com.android.mcafee.widget.LinearLayout rootLayout;

    public IdentitySettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IdentitySettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.android.mcafee.widget.ImageView) bindings[3]
            , (com.android.mcafee.widget.ImageView) bindings[1]
            , (com.android.mcafee.widget.TextView) bindings[2]
            );
        // Tags on the bound views and the root are reset to null once the views have been
        // collected into the array.
        this.imgCardIcon.setTag(null);
        this.itemTitle.setTag(null);
        this.rootLayout = (com.android.mcafee.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks flag 1 (0x2). Because executeBindings tests the mask 0x3, this alone makes
                // it rewrite the icon and title, with null values if no model is set.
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
        if (BR.itemModel == variableId) {
            setItemModel((IdentitySettingsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable IdentitySettingsModel ItemModel) {
        // Setting any model, including null or the same one, sets flag 0, notifies observers of
        // BR.itemModel and schedules executeBindings.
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
            // Reading and clearing the flags in one synchronized step means a setItemModel call
            // arriving during the update sets a fresh bit and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelIdentitySettingTitle = null;
        android.graphics.drawable.Drawable itemModelIdentitySettingIcon = null;
        com.android.mcafee.identity.ui.data.IdentitySettingsModel itemModel = mItemModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both locals stay null, so the icon view receives a null
                // drawable and the title null text.
                if (itemModel != null) {
                    // read itemModel.identitySettingIcon
                    itemModelIdentitySettingIcon = itemModel.getIdentitySettingIcon();
                    // read itemModel.identitySettingTitle
                    itemModelIdentitySettingTitle = itemModel.getIdentitySettingTitle();
                }
        }
        // Uses the same mask as above: either a new model (0x1) or a full invalidation (0x2)
        // reapplies both views together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgCardIcon, itemModelIdentitySettingIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, itemModelIdentitySettingTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}

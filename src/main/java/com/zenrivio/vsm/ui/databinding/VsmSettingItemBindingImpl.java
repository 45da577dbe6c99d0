/*
 * Implements the settings-item binding by mapping the layout's views once at construction and then
 * tracking changes in a dirty-flag bitmask. On each binding pass it copies the model's icon and
 * title into two views. setItemModel and invalidateAll set bits and request a rebind;
 * executeBindings, run later by the base class, reads and clears the mask in one locked step and
 * writes the views only if a relevant bit was set. Every read and write of the mask synchronizes
 * on the instance, so a bit set during a pass survives for the next one.
 */
package com.zenrivio.vsm.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrivio.vsm.ui.BR;
import com.zenrivio.vsm.ui.R;

public class VsmSettingItemBindingImpl extends VsmSettingItemBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the seven-entry bindings array, covering slots 3 to 6. Slots 0
        // to 2 (root, card icon, title) are filled without an id entry, and their tags are cleared
        // in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemDesc, 3);
        sViewsWithIds.put(R.id.img_card_arrow_icon, 4);
        sViewsWithIds.put(R.id.vsmFileScanOnOffSwitch, 5);
        sViewsWithIds.put(R.id.tvAllow, 6);
    }
    // views
    @NonNull
    private final com.android.mcafee.widget.LinearLayout mboundView0;

    public VsmSettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, with one slot per mapped view at indices 0 through
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VsmSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked. The array indices fix which
        // view becomes which field: slot 4 becomes the arrow icon and slot 1 the card icon.
        super(bindingComponent, root, 0
            , (com.android.mcafee.widget.ImageView) bindings[4]
            , (com.android.mcafee.widget.ImageView) bindings[1]
            , (com.android.mcafee.widget.TextView) bindings[3]
            , (com.android.mcafee.widget.TextView) bindings[2]
            , (com.android.mcafee.widget.TextView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            );
        // Resets to null the tags of the three views that mapBindings located by tag.
        this.imgCardIcon.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView0 = (com.android.mcafee.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later lookup of the same view finds it.
        setRootTag(root);
        // Schedules the first pass, so the icon and title are set even before any model arrives;
        // they stay empty while the model is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with bit 1 rather than OR-ing it in. Because executeBindings
                // tests 0x3, one set bit is enough to rewrite both views, so overwriting a pending
                // bit 0 loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the itemModel variable id is accepted. Any other id returns false, so the caller
        // learns that this layout does not declare that variable.
        if (BR.itemModel == variableId) {
            setItemModel((com.zenrivio.vsm.ui.model.VSMSettingsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.zenrivio.vsm.ui.model.VSMSettingsModel ItemModel) {
        // Stores the model, marks bit 0, notifies property observers and then schedules a rebind.
        // Null is accepted and clears the icon and title on the next pass.
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so changes arriving during this pass set
        // fresh bits and cause another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenrivio.vsm.ui.model.VSMSettingsModel itemModel = mItemModel;
        android.graphics.drawable.Drawable itemModelVSMSettingIconItemModel = null;
        java.lang.String itemModelVSMSettingTitleItemModel = null;

        // After setItemModel the mask is 0x1, and 0x1 & 0x3 is nonzero, so both getters are read.
        // With a null model the locals stay null and the views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemModel != null) {
                    // read itemModel.VSMSettingIcon
                    itemModelVSMSettingIconItemModel = itemModel.getVSMSettingIcon();
                    // read itemModel.VSMSettingTitle
                    itemModelVSMSettingTitleItemModel = itemModel.getVSMSettingTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written together because a single flag covers the whole model; there
            // is no per-property tracking.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgCardIcon, itemModelVSMSettingIconItemModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, itemModelVSMSettingTitleItemModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds one PDCSettingModel to a settings row: the model's drawable goes into the card icon and
 * its title resource id goes into the title text. Setting the model or invalidating sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits under the
 * lock, then pushes the model's values into the views. With a null model, the icon is given a null
 * drawable and the title is given resource id 0.
 */
package com.zenrivio.pdc.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.pdc.ui.BR;
import com.zenrivio.pdc.ui.R;
import com.zenrivio.pdc.ui.model.PDCSettingModel;

public class PdcSettingItemBindingImpl extends PdcSettingItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the parent layout (slot 3) and the arrow icon (slot 4) are mapped by id here. Slot
        // 0 is the root, and slots 1 and 2 are the icon and title whose tags the constructor
        // clears after mapping.
        sViewsWithIds.put(R.id.pdc_setting_item_parent, 3);
        sViewsWithIds.put(R.id.img_card_arrow_icon, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public PdcSettingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a five-slot array, one slot for the root plus
        // four children. The indexes must match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PdcSettingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            );
        this.imgCardIcon.setTag(null);
        this.itemTitle.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the all-variables bit so the first rebind fills the views even if no model has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the "everything" bit from the flag mapping below. executeBindings tests
                // the mask 0x3L, so this bit or the itemModel bit triggers the same full refresh.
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
        // Only the itemModel variable is accepted. Any other id leaves the binding untouched and
        // returns false, telling the caller the variable does not belong to this layout.
        if (BR.itemModel == variableId) {
            setItemModel((PDCSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable PDCSettingModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // ORing keeps any bit already pending. For example, after invalidateAll the flags go
            // from 0x2 to 0x3, and one rebind covers both.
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
        // The flags are copied and zeroed under the lock, so a setter running during this pass
        // sets a fresh bit and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PDCSettingModel itemModel = mItemModel;
        Drawable itemModelDrawable = null;
        // Defaults used when the model is null: no drawable and resource id 0.
        int itemModelTitleResId = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (itemModel != null) {
                    // read itemModel.drawable
                    itemModelDrawable = itemModel.getDrawable();
                    // read itemModel.titleResId
                    itemModelTitleResId = itemModel.getTitleResId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imgCardIcon, itemModelDrawable);
            this.itemTitle.setText(itemModelTitleResId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}

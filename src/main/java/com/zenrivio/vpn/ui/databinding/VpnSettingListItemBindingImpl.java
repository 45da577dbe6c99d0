/*
 * Concrete binding for vpn_setting_list_item that shows a VpnSettingsModel's title and icon.
 * Setting the model marks bit 0x1 dirty, notifies listeners and schedules a rebind, while
 * invalidateAll marks bit 0x2. executeBindings takes and clears the flags under the lock. If
 * either bit was set, it reads the title and icon from the model and pushes them into itemTitle
 * and imgCardIcon through the binding adapters. mDirtyFlags is the only state the setter and the
 * rebind share.
 */
package com.zenrivio.vpn.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.BR;
import com.zenrivio.vpn.ui.R;
import com.zenrivio.vpn.ui.viewmodel.VpnSettingsModel;

public class VpnSettingListItemBindingImpl extends VpnSettingListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only arrowRight is mapped by id; imgCardIcon and itemTitle carry binding expressions,
        // and mapBindings places them in slots 1 and 2 through their layout tags.
        sViewsWithIds.put(R.id.arrowRight, 3);
    }
    /**
     * All bits set at start, so the binding counts as pending until the first executeBindings
     * pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView mboundView0;

    public VpnSettingListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of 4: root CardView at slot 0, icon at 1, title at 2, arrow at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VpnSettingListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate these views.
        this.imgCardIcon.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; it replaces any earlier flags.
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
        // Only the vpnItemModel id is accepted; a value of another type throws ClassCastException
        // on the cast.
        if (BR.vpnItemModel == variableId) {
            setVpnItemModel((VpnSettingsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVpnItemModel(@Nullable VpnSettingsModel VpnItemModel) {
        // The model is stored before the dirty bit is set, so a rebind that sees the flag reads
        // the new value.
        this.mVpnItemModel = VpnItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells registered observers that vpnItemModel changed;
        // requestRebind schedules executeBindings rather than running it at once.
        notifyPropertyChanged(BR.vpnItemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter call that arrives during
        // this pass sets a fresh bit and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VpnSettingsModel vpnItemModel = mVpnItemModel;
        String vpnItemModelVpnSettingTitle = null;
        Drawable vpnItemModelVpnSettingIcon = null;

        // 0x3 covers both bits. After setVpnItemModel the flags are 0x1, and 0x1 & 0x3 = 1; after
        // invalidateAll they are 0x2, and 0x2 & 0x3 = 2. Either way the model is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the title and icon stay null, and those nulls are still passed
                // to the views below.
                if (vpnItemModel != null) {
                    // read vpnItemModel.vpnSettingTitle
                    vpnItemModelVpnSettingTitle = vpnItemModel.getVpnSettingTitle();
                    // read vpnItemModel.vpnSettingIcon
                    vpnItemModelVpnSettingIcon = vpnItemModel.getVpnSettingIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are updated together whenever either bit is set; there is no per-property
            // check.
            ImageViewBindingAdapter.setImageDrawable(this.imgCardIcon, vpnItemModelVpnSettingIcon);
            TextViewBindingAdapter.setText(this.itemTitle, vpnItemModelVpnSettingTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vpnItemModel
        flag 1 (0x2L): null
    flag mapping end*/
}

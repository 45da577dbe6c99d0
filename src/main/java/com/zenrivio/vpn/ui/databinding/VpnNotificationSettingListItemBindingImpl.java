/*
 * Implements the list-row binding by pushing VpnNotificationModel values into the row's views. A
 * bit field called mDirtyFlags, guarded by the instance lock, records what has changed.
 * setItemModel and invalidateAll set bits and request a rebind. executeBindings later takes a
 * snapshot of the bits, clears them, and then updates the icon and the three texts when either bit
 * was set. hasPendingBindings reports whether any bit is still waiting.
 */
package com.zenrivio.vpn.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrivio.vpn.ui.BR;
import com.zenrivio.vpn.ui.R;

public class VpnNotificationSettingListItemBindingImpl extends VpnNotificationSettingListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view IDs to slots 5 and 6 of the bindings array that mapBindings fills. Slots 0 to
     * 4 hold the root, the icon and the three text views, which are found without this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vpn_setting_container, 5);
        sViewsWithIds.put(R.id.switchNotificationCheck, 6);
    }
    // views
    @NonNull
    private final com.android.mcafee.widget.LinearLayout mboundView0;
    @NonNull
    private final com.android.mcafee.widget.ImageView mboundView1;

    public VpnNotificationSettingListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are requested because the highest index used is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Clears the tags on the bound views after the lookup. This leaves the tags free for other
     * code once mapBindings no longer needs them.
     */
    private VpnNotificationSettingListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.android.mcafee.widget.TextView) bindings[3]
            , (com.android.mcafee.widget.TextView) bindings[4]
            , (com.android.mcafee.widget.LinearLayout) bindings[5]
            , (com.android.mcafee.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.android.mcafee.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.android.mcafee.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvVpnNotificationDesc.setTag(null);
        this.tvVpnNotificationText.setTag(null);
        this.vpnSettingTitle.setTag(null);
        setRootTag(root);
        // Called last so that the first pass binds the model state, even while the model is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        if (BR.itemModel == variableId) {
            setItemModel((com.zenrivio.vpn.ui.viewmodel.VpnNotificationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.zenrivio.vpn.ui.viewmodel.VpnNotificationModel ItemModel) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vpnNotificationTitle = null;
        java.lang.String vpnNotificationOptionTitle = null;
        java.lang.String vpnNotificationDesc = null;
        com.zenrivio.vpn.ui.viewmodel.VpnNotificationModel itemModel = mItemModel;
        android.graphics.drawable.Drawable vpnNotificationIcon = null;

        // Mask 0x3 covers both the itemModel bit and the invalidate-all bit. For example, flags
        // 0x2 after invalidateAll pass this check.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four locals stay null. The views are then set to a null
                // drawable and null text, which blanks the row.
                if (itemModel != null) {
                    // read itemModel.vpnNotificationTitle
                    vpnNotificationTitle = itemModel.getVpnNotificationTitle();
                    // read itemModel.vpnNotificationOptionTitle
                    vpnNotificationOptionTitle = itemModel.getVpnNotificationOptionTitle();
                    // read itemModel.vpnNotificationDesc
                    vpnNotificationDesc = itemModel.getVpnNotificationDesc();
                    // read itemModel.vpnNotificationIcon
                    vpnNotificationIcon = itemModel.getVpnNotificationIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, vpnNotificationIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVpnNotificationDesc, vpnNotificationDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVpnNotificationText, vpnNotificationOptionTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vpnSettingTitle, vpnNotificationTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for the Wi-Fi settings row. It locates six views, tracks pending work in a
 * two-bit dirty mask, and on rebind copies the model's two drawables and two strings into the
 * icon, secondary icon, title and subtitle. setWifiItemModel and invalidateAll set bits and
 * request a rebind. executeBindings later takes and clears the bits under the object's lock and
 * writes all four views in one pass. The switch is found by id only and is never written here.
 */
package com.zenrivio.safewifi.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrivio.safewifi.ui.BR;
import com.zenrivio.safewifi.ui.R;
import com.zenrivio.safewifi.ui.viewmodel.WifiSettingModel;

public class WifiSettingListItemBindingImpl extends WifiSettingListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the switch is located by its id, at slot 5; the other views are found through
        // binding tags in the layout.
        sViewsWithIds.put(R.id.autoOnOffSwitch, 5);
    }
    @NonNull
    private final com.android.mcafee.widget.CardView mboundView0;

    public WifiSettingListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the card root, 1 the icon, 2 the title, 3 the subtitle, 4 the secondary
        // icon, 5 the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WifiSettingListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.android.mcafee.widget.ImageView) bindings[1]
            , (com.android.mcafee.widget.ImageView) bindings[4]
            , (com.android.mcafee.widget.TextView) bindings[2]
            , (com.android.mcafee.widget.TextView) bindings[3]
            );
        this.imgCardIcon.setTag(null);
        this.imgCardSecIcon.setTag(null);
        this.itemTitle.setTag(null);
        this.itemsubText.setTag(null);
        this.mboundView0 = (com.android.mcafee.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs the first bind with flag 0x2, so the row is reset even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone already forces all four views to update, so
                // dropping a pending 0x1 loses nothing.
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
        // Returns false for any other variable id, so generic callers can tell it was not
        // accepted.
        if (BR.wifiItemModel == variableId) {
            setWifiItemModel((WifiSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWifiItemModel(@Nullable WifiSettingModel WifiItemModel) {
        this.mWifiItemModel = WifiItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.wifiItemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, changes made inside a model that is already set are not picked
        // up. The row refreshes only after setWifiItemModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a setter racing with the bind leaves
        // its bit for a later pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable wifiItemModelWifiSettingToggleIcon = null;
        java.lang.String wifiItemModelWifiSettingTitle = null;
        android.graphics.drawable.Drawable wifiItemModelWifiSettingIcon = null;
        java.lang.String wifiItemModelWifiSettingSubTitle = null;
        com.zenrivio.safewifi.ui.viewmodel.WifiSettingModel wifiItemModel = mWifiItemModel;

        // A new model (0x1) or a full refresh (0x2) both reread all four getters. For example, 0x2
        // & 0x3 = 0x2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all four values null, which blanks both images and both
                // texts.
                if (wifiItemModel != null) {
                    // read wifiItemModel.wifiSettingToggleIcon
                    wifiItemModelWifiSettingToggleIcon = wifiItemModel.getWifiSettingToggleIcon();
                    // read wifiItemModel.wifiSettingTitle
                    wifiItemModelWifiSettingTitle = wifiItemModel.getWifiSettingTitle();
                    // read wifiItemModel.wifiSettingIcon
                    wifiItemModelWifiSettingIcon = wifiItemModel.getWifiSettingIcon();
                    // read wifiItemModel.wifiSettingSubTitle
                    wifiItemModelWifiSettingSubTitle = wifiItemModel.getWifiSettingSubTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgCardIcon, wifiItemModelWifiSettingIcon);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgCardSecIcon, wifiItemModelWifiSettingToggleIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, wifiItemModelWifiSettingTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemsubText, wifiItemModelWifiSettingSubTitle);
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wifiItemModel
        flag 1 (0x2L): null
    flag mapping end*/
}

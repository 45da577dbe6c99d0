/*
 * Concrete binding for a trusted Wi-Fi list row. It finds the row's views, records pending work in
 * a two-bit dirty mask, and on rebind copies the model's two strings into the two text views.
 * setWifiItemModel and invalidateAll set a bit and request a rebind. executeBindings later takes
 * and clears the bits under the object's lock and writes the views. The icon is located by id only
 * and is never written here.
 */
package com.zenrivio.safewifi.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrivio.safewifi.ui.BR;
import com.zenrivio.safewifi.ui.R;
import com.zenrivio.safewifi.ui.viewmodel.TrustedWifiListModel;

public class TrustedWifiListItemBindingImpl extends TrustedWifiListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the icon is found by id, into slot 3; slots 0 to 2 are filled from binding tags in
        // the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_card_sec_icon, 3);
    }
    @NonNull
    private final com.android.mcafee.widget.CardView mboundView0;

    public TrustedWifiListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the card root, 1 and 2 are the text views, 3 is the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TrustedWifiListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.android.mcafee.widget.ImageView) bindings[3]
            , (com.android.mcafee.widget.TextView) bindings[1]
            , (com.android.mcafee.widget.TextView) bindings[2]
            );
        this.itemTitle.setTag(null);
        this.itemsubText.setTag(null);
        this.mboundView0 = (com.android.mcafee.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x2 alone already makes executeBindings update
                // every view.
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
        // Any other variable id is reported with false.
        if (BR.wifiItemModel == variableId) {
            setWifiItemModel((TrustedWifiListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWifiItemModel(@Nullable TrustedWifiListModel WifiItemModel) {
        this.mWifiItemModel = WifiItemModel;
        synchronized(this) {
            // After construction the mask is 0x2; this makes it 0x3, and one executeBindings pass
            // clears both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.wifiItemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so edits made inside a model that is already set go unseen; set the
        // model again to refresh the row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask in one locked step means a setter racing with the bind
        // leaves a fresh bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wifiItemModelTrustedItemTitle = null;
        com.zenrivio.safewifi.ui.viewmodel.TrustedWifiListModel wifiItemModel = mWifiItemModel;
        java.lang.String wifiItemModelTrustedItemSubTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null, which empties both text views.
                if (wifiItemModel != null) {
                    // read wifiItemModel.trustedItemTitle
                    wifiItemModelTrustedItemTitle = wifiItemModel.getTrustedItemTitle();
                    // read wifiItemModel.trustedItemSubTitle
                    wifiItemModelTrustedItemSubTitle = wifiItemModel.getTrustedItemSubTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, wifiItemModelTrustedItemSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemsubText, wifiItemModelTrustedItemTitle);
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll narrows the mask to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wifiItemModel
        flag 1 (0x2L): null
    flag mapping end*/
}

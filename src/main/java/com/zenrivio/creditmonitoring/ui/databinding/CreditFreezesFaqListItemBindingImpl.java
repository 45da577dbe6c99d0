/*
 * Concrete binding for the credit freeze FAQ row. Its constructor maps the inflated view tree into
 * a six-slot array, with slot 0 for the root and slots 1 to 5 for the IDs listed in sViewsWithIds.
 * It hands slots 1 to 5 to the abstract parent's fields and then marks the binding dirty. Setting
 * the item model only stores it, and executeBindings just clears the dirty flags, so no method
 * here writes to any view.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.BR;
import com.zenrivio.creditmonitoring.ui.R;
import com.zenrivio.creditmonitoring.ui.viewmodel.AccountFreezeViewModel;

public class CreditFreezesFaqListItemBindingImpl extends CreditFreezesFaqListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers feed the constructor's casts: R.id.bulletDesc maps to slot 4, so
        // bindings[4] becomes the first view argument, bulletDesc.
        sViewsWithIds.put(R.id.faqItemContainer, 1);
        sViewsWithIds.put(R.id.faqListTitle, 2);
        sViewsWithIds.put(R.id.faqArrow, 3);
        sViewsWithIds.put(R.id.bulletDesc, 4);
        sViewsWithIds.put(R.id.faqListDesc, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public CreditFreezesFaqListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus the five entries of sViewsWithIds. No included
        // layouts are mapped, since sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CreditFreezesFaqListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is kept as mboundView0 and its tag is cleared; setRootTag then ties this
        // binding to root so later bind calls on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a nonzero dirty value, so hasPendingBindings reports true until executeBindings
        // runs.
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
        // Only BR.itemModel is accepted. Any other ID returns false and changes nothing, while an
        // object of the wrong type under that ID throws ClassCastException.
        if (BR.itemModel == variableId) {
            setItemModel((AccountFreezeViewModel.IdentityCreditFreezeFAQITem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable AccountFreezeViewModel.IdentityCreditFreezeFAQITem ItemModel) {
        // Stores the reference without setting dirty flags or requesting a rebind.
        this.mItemModel = ItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no observable fields are tracked and
        // no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the same lock that hasPendingBindings reads makes it report
            // false from here on.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

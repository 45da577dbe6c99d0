/*
 * Concrete row binding that maps the inflated row's views into the parent class's fields and
 * tracks pending work in a dirty-flag word guarded by the instance lock. Construction collects
 * views by id into a six-slot array, then calls invalidateAll to mark work and request a rebind.
 * executeBindings later only clears the flags, since no expression writes into any view.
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
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditMonitoringFaqViewModel;

public class CreditMonitoringFaqListItemBindingImpl extends CreditMonitoringFaqListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each row view its slot in the bindings array. Slot 0 is kept for the root, which
        // is why six slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.faqItemContainer, 1);
        sViewsWithIds.put(R.id.faqListTitle, 2);
        sViewsWithIds.put(R.id.faqArrow, 3);
        sViewsWithIds.put(R.id.faqListDesc, 4);
        sViewsWithIds.put(R.id.bulletDesc, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public CreditMonitoringFaqListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CreditMonitoringFaqListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent constructor's parameter order, not slot order: slots 5, 3, 1, 4
        // and 2 become bulletDesc, faqArrow, faqItemContainer, faqListDesc and faqListTitle.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit 0x2, so
                // hasPendingBindings reports true until executeBindings runs.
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
        // Only the itemModel variable is accepted. Any other id returns false, so the caller knows
        // it was not applied.
        if (BR.itemModel == variableId) {
            setItemModel((CreditMonitoringFaqViewModel.CreditMonitoringFAQITem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable CreditMonitoringFaqViewModel.CreditMonitoringFAQITem ItemModel) {
        this.mItemModel = ItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

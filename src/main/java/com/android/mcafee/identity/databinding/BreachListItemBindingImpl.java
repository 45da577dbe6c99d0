/*
 * Concrete binding for breach_list_item that maps the layout's views into four fields in one pass
 * and stores the breach variable. executeBindings does not read mBreach, so storing a BreachInfo
 * does not change any view. It only clears the dirty flags.
 */
package com.android.mcafee.identity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.identity.BR;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.dws.einstein.data.breachhistory.BreachInfo;

public class BreachListItemBindingImpl extends BreachListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 hold the child views and slot 0 is the root, so mapBindings is asked for 5
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_site_logo, 1);
        sViewsWithIds.put(R.id.tv_site_name, 2);
        sViewsWithIds.put(R.id.tvPasswordBreachTag, 3);
        sViewsWithIds.put(R.id.tvAssetValue, 4);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public BreachListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BreachListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot numbers. For example,
        // tvAssetValue is slot 4 but the second view argument.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll sets the dirty flags to 0x2, and hasPendingBindings stays true
                // until executeBindings zeroes them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.breach is accepted. Any other ID returns false, telling the caller this layout
        // has no such variable.
        if (BR.breach == variableId) {
            // The cast throws ClassCastException if the value is not a BreachInfo, while null
            // passes through.
            setBreach((BreachInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBreach(@Nullable BreachInfo Breach) {
        // Only stores the value; it sets no dirty bit and does not call requestRebind.
        this.mBreach = Breach;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

/*
 * Concrete binding for the alert list item. It maps the layout's tagged views into a six-slot
 * array, passes them to the parent constructor, and keeps a dirty-flag word that decides whether
 * bindings are pending. setVariable routes the alert id to setAlert, which only stores the value.
 * executeBindings clears the flags and writes no view properties.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.data.Alerts;
import com.zenrivio.creditmonitoring.ui.BR;
import com.zenrivio.creditmonitoring.ui.R;

public class CreditAlertListItemBindingImpl extends CreditAlertListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array. Slot 0 belongs to the root
        // card, so these five ids take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentView, 1);
        sViewsWithIds.put(R.id.typeBureau, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.creationDate, 4);
        sViewsWithIds.put(R.id.alertType, 5);
    }

    @NonNull
    private final CardView mboundView0;
    /**
     * Starts at -1 so that every bit counts as dirty before invalidateAll runs. Every later read
     * and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public CreditAlertListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests six slots: the root plus the five ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CreditAlertListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // No observable fields are tracked, which is why the count is 0 and onFieldChange
            // returns false. The arguments pick slots to match sViewsWithIds, for example slot 5
            // for alertType and slot 1 for parentView.
            super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later lookup on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings resets
            // the flags to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings exist, so the flags alone decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the state unchanged. A non-Alerts object passed
        // with this id throws ClassCastException.
        if (BR.alert == variableId) {
            setAlert((Alerts) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlert(@Nullable Alerts Alert) {
        // Leaves mDirtyFlags alone and requests no rebind.
        this.mAlert = Alert;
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
}

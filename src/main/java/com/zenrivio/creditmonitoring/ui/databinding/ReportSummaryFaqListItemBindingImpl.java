/*
 * Binds one FAQ list item layout: the constructor maps the root and six id-tagged views into a
 * seven-slot array and hands them to the parent binding class, and an item model can be attached
 * through setVariable or setItemModel. A long of pending flags, read and written while
 * synchronized on this, links the calls: invalidateAll sets a flag and requests a rebind,
 * hasPendingBindings reports whether any flag is set, and executeBindings clears them. No view
 * content is written from the model here.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.widget.LinearLayout;
import com.zenrivio.creditmonitoring.ui.BR;

public class ReportSummaryFaqListItemBindingImpl extends ReportSummaryFaqListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot in the array built by mapBindings; the constructor casts by these
        // same indexes, so both must change together.
        sViewsWithIds.put(com.zenrivio.creditmonitoring.ui.R.id.reportSummaryFaqItemContainer, 1);
        sViewsWithIds.put(com.zenrivio.creditmonitoring.ui.R.id.reportSummaryFaqListTitle, 2);
        sViewsWithIds.put(com.zenrivio.creditmonitoring.ui.R.id.faqArrow, 3);
        sViewsWithIds.put(com.zenrivio.creditmonitoring.ui.R.id.faqDescContainer, 4);
        sViewsWithIds.put(com.zenrivio.creditmonitoring.ui.R.id.bulletDesc, 5);
        sViewsWithIds.put(com.zenrivio.creditmonitoring.ui.R.id.divider1, 6);
    }
    @NonNull
    private final LinearLayout rootContainer;
    /**
     * Starts with every bit set (-1), so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 2.
     */
    private long pendingBindings = -1L;

    public ReportSummaryFaqListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 for the root plus indexes 1 to 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReportSummaryFaqListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange returning
        // false for every change.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (com.android.mcafee.widget.View) bindings[6]
            , (com.android.mcafee.widget.ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (com.android.mcafee.widget.TextView) bindings[2]
            );
        this.rootContainer = (LinearLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag stores this binding on the same
        // view.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingBindings = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingBindings != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemModel == variableId) {
            setItemModel((com.zenrivio.creditmonitoring.ui.viewmodel.ReportSummaryFaqViewModel.ReportSummaryFAQITem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.zenrivio.creditmonitoring.ui.viewmodel.ReportSummaryFaqViewModel.ReportSummaryFAQITem ItemModel) {
        // Only stores the model; no pending flag is set and no rebind is requested here.
        this.mItemModel = ItemModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings return false; no view is updated.
            pendingBindings = 0;
        }
    }
}

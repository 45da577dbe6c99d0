/*
 * Concrete binding for the settings header row that copies the model's card title into the header
 * TextView. Two dirty bits drive it: 0x1 marks a new headerModel and 0x2 marks a full
 * invalidation. setHeaderModel and invalidateAll each set a bit and request a rebind.
 * executeBindings later takes a copy of the flags and clears them under the lock, then writes the
 * text if either bit was set.
 */
package com.android.mcafee.ui.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.mcafee.ui.dashboard.settings.SettingDataModel;
import com.android.mcafee.ui.framework.BR;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;

public class SettingItemHeaderViewBindingImpl extends SettingItemHeaderViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, both views are found through their binding tags, with the container
        // placed in slot 0 and the header text in slot 1.
        sViewsWithIds = null;
    }
    /**
     * All bits are set at construction, so the first hasPendingBindings check returns true.
     */
    private long mDirtyFlags = -1L;

    public SettingItemHeaderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SettingItemHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Both views were located by tag, so those tags are cleared after mapping.
        this.itemHeader.setTag(null);
        this.itemHeaderContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which executeBindings treats like a model
                // change because its mask is 0x3.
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
        // Accepts only BR.headerModel, and any other id returns false so the caller knows the
        // value was not applied. A value of another type fails the cast.
        boolean variableSet = true;
        if (BR.headerModel == variableId) {
            setHeaderModel((SettingDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHeaderModel(@Nullable SettingDataModel HeaderModel) {
        // The model is stored before the flag is raised, so a rebind triggered afterwards reads
        // the new value.
        this.mHeaderModel = HeaderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first, then requests a rebind that later runs
        // executeBindings.
        notifyPropertyChanged(BR.headerModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting the flags under the lock means a change made during binding sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingDataModel headerModel = mHeaderModel;
        String headerModelCardTitle = null;

        // For example, after setHeaderModel alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so
        // the title is read. With a null model, headerModelCardTitle stays null and the text is
        // set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (headerModel != null) {
                    // read headerModel.cardTitle
                    headerModelCardTitle = headerModel.getCardTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text matches what
            // it already shows.
            TextViewBindingAdapter.setText(this.itemHeader, headerModelCardTitle);
        }
    }
}

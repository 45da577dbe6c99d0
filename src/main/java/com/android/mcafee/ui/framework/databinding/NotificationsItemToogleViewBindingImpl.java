/*
 * Concrete binding for notifications_item_toogle_view. It maps the inflated tree into five slots
 * and hands them to the abstract holder; no variables or observed fields are bound. Its dirty-flag
 * state only records whether a rebind is pending, and executeBindings clears that state without
 * writing anything to the views.
 */
package com.android.mcafee.ui.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;

public class NotificationsItemToogleViewBindingImpl extends NotificationsItemToogleViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each child id to its slot in the bindings array. Slot 0 is left for the tagged root
        // container, which is why mapBindings is asked for 5 slots for these 4 ids.
        sViewsWithIds.put(R.id.img_item_icon, 1);
        sViewsWithIds.put(R.id.itemTitle, 2);
        sViewsWithIds.put(R.id.itemSubTitle, 3);
        sViewsWithIds.put(R.id.img_card_right_arrow, 4);
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x1. Zero
     * means nothing is pending. Reads and writes hold this instance's lock.
     */
    private long mDirtyFlags = -1L;

    public NotificationsItemToogleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotificationsItemToogleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable field is tracked. Each cast takes the slot
        // numbered above: 4 is the arrow, 1 the icon, 3 the subtitle, 2 the title and 0 the root.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // Clears the tag that mapBindings used to place the root at slot 0. setRootTag then stores
        // this binding on the root, so a later bind on the same view can find it.
        this.settingItemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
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
        // Stores nothing; any id and value are reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state; nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Implements the settings-screen binding. No expressions are bound, so it only locates views and
 * keeps the required dirty-flag bookkeeping. The constructor fills a 16-slot array through
 * mapBindings and wraps the toolbar and error banner in their own bindings. It then hands every
 * view to the superclass and marks the binding dirty. The one rebind pass that follows just clears
 * the flag, and hasPendingBindings then reports false.
 */
package com.zenrivio.vpn.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrivio.vpn.ui.R;

public class VpnNotificationsSettingsBindingImpl extends VpnNotificationsSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns fourteen view IDs to slots 2 to 15. Slot 0 is the root and slot 1 is a FrameLayout,
     * both stored only in this class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.alertContainer, 3);
        sViewsWithIds.put(R.id.vpn_Notifications_setting_list, 4);
        sViewsWithIds.put(R.id.vpn_notifications_layout, 5);
        sViewsWithIds.put(R.id.check_security_alerts, 6);
        sViewsWithIds.put(R.id.security_alerts, 7);
        sViewsWithIds.put(R.id.recommended, 8);
        sViewsWithIds.put(R.id.security_alerts_desc, 9);
        sViewsWithIds.put(R.id.check_recommendations, 10);
        sViewsWithIds.put(R.id.recommendations, 11);
        sViewsWithIds.put(R.id.recommendations_desc, 12);
        sViewsWithIds.put(R.id.check_connections, 13);
        sViewsWithIds.put(R.id.vpn_connections, 14);
        sViewsWithIds.put(R.id.vpn_connections_desc, 15);
    }
    // views
    @NonNull
    private final com.android.mcafee.widget.LinearLayout mboundView0;
    @NonNull
    private final com.android.mcafee.widget.FrameLayout mboundView1;

    public VpnNotificationsSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots are requested because the highest index in the table is 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private VpnNotificationsSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each included layout is wrapped only when its slot was filled, and is otherwise passed
        // as null.
        super(bindingComponent, root, 0
            , bindings[3] != null ? com.android.mcafee.framework.databinding.ErrorBannerLayoutBinding.bind((android.view.View) bindings[3]) : null
            , (CheckBox) bindings[13]
            , (CheckBox) bindings[10]
            , (CheckBox) bindings[6]
            , (com.android.mcafee.widget.TextView) bindings[11]
            , (com.android.mcafee.widget.TextView) bindings[12]
            , (com.android.mcafee.widget.TextView) bindings[8]
            , (com.android.mcafee.widget.TextView) bindings[7]
            , (com.android.mcafee.widget.TextView) bindings[9]
            , bindings[2] != null ? com.android.mcafee.framework.databinding.PpsToolbarBinding.bind((android.view.View) bindings[2]) : null
            , (com.android.mcafee.widget.TextView) bindings[14]
            , (com.android.mcafee.widget.TextView) bindings[15]
            , (com.android.mcafee.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (com.android.mcafee.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.android.mcafee.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets flag 0x1, so hasPendingBindings is true until the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

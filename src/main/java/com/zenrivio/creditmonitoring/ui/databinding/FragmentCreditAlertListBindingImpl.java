/*
 * Concrete binding for the credit alert list layout. A static table maps ten view ids to slots 3
 * to 12, and mapBindings walks the root to fill a 13-slot array. The private constructor casts
 * each slot into the base class fields and wraps the two included layouts in their own bindings.
 * The layout declares no variables or observed fields, so the dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings only sets and clears one bit.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenrivio.creditmonitoring.ui.R;

public class FragmentCreditAlertListBindingImpl extends FragmentCreditAlertListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 are absent from this table, because the root, the RelativeLayout and
        // topContainer are located by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingDataAnim, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar, 6);
        sViewsWithIds.put(R.id.imgAlertTitle, 7);
        sViewsWithIds.put(R.id.txtAlertDesc, 8);
        sViewsWithIds.put(R.id.tvUpdatedAt, 9);
        sViewsWithIds.put(R.id.tvFilterAlerts, 10);
        sViewsWithIds.put(R.id.mainContainer, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentCreditAlertListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 13 covers slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCreditAlertListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 hold include roots. Each is wrapped with its layout's bind only when
        // present; otherwise null is passed.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[5]
            , (CollapsingToolbarLayout) bindings[6]
            , (ImageView) bindings[7]
            , (bindings[3] != null) ? AnimationLayoutBinding.bind((View) bindings[3]) : null
            , (LinearLayout) bindings[11]
            , (CoordinatorLayout) bindings[0]
            , (bindings[4] != null) ? PpsToolbarBinding.bind((View) bindings[4]) : null
            , (LinearLayout) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (ViewPager2) bindings[12]
            );
        this.mboundView0 = (RelativeLayout) bindings[1];
        // The binding tags were only needed by mapBindings, so they are cleared once the views are
        // held.
        this.mboundView0.setTag(null);
        this.srl.setTag(null);
        this.topContainer.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else in this layout can become dirty.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // With no expressions to evaluate, executing bindings only marks them clean.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and each
     * executeBindings resets it to 0, which hasPendingBindings then reports as false.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

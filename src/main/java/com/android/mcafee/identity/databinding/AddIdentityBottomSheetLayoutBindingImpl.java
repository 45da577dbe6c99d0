/*
 * Concrete binding for the add-identity bottom sheet. A static table assigns each view id a slot
 * number. mapBindings walks the inflated tree into an array of 27 slots, and the private
 * constructor hands the slots to the superclass as typed views. The layout declares no variables
 * or observable fields. The dirty-flag methods therefore only track whether a rebind is pending,
 * and executeBindings has nothing to write to the views.
 */
package com.android.mcafee.identity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextInputLayout;
import com.android.mcafee.widget.TextView;

public class AddIdentityBottomSheetLayoutBindingImpl extends AddIdentityBottomSheetLayoutBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 26 are fixed here. Slot 0 is left for the root view, which mapBindings
        // fills without an entry in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vpn_horizontal_view, 1);
        sViewsWithIds.put(R.id.identity_title, 2);
        sViewsWithIds.put(R.id.identity_desc, 3);
        sViewsWithIds.put(R.id.privacy_notice, 4);
        sViewsWithIds.put(R.id.credit_card_group, 5);
        sViewsWithIds.put(R.id.american_express, 6);
        sViewsWithIds.put(R.id.master_card, 7);
        sViewsWithIds.put(R.id.visa, 8);
        sViewsWithIds.put(R.id.discover, 9);
        sViewsWithIds.put(R.id.asset_input, 10);
        sViewsWithIds.put(R.id.et_id, 11);
        sViewsWithIds.put(R.id.date_picker_input, 12);
        sViewsWithIds.put(R.id.et_dob, 13);
        sViewsWithIds.put(R.id.last_name_til, 14);
        sViewsWithIds.put(R.id.et_last_name, 15);
        sViewsWithIds.put(R.id.nick_name_til, 16);
        sViewsWithIds.put(R.id.et_nick_name, 17);
        sViewsWithIds.put(R.id.emailTIL, 18);
        sViewsWithIds.put(R.id.etEmail, 19);
        sViewsWithIds.put(R.id.error_msg, 20);
        sViewsWithIds.put(R.id.privacy_disclosure, 21);
        sViewsWithIds.put(R.id.check_older, 22);
        sViewsWithIds.put(R.id.older_message, 23);
        sViewsWithIds.put(R.id.progressBar, 24);
        sViewsWithIds.put(R.id.btnAdd, 25);
        sViewsWithIds.put(R.id.btnCancel, 26);
    }

    public AddIdentityBottomSheetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots means the root in slot 0 plus the 26 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private AddIdentityBottomSheetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast matches the slot of the view's id in the table. For example, slot 6 is
        // american_express and becomes the americanExpress parameter.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[6]
            , (TextInputLayout) bindings[10]
            , (MaterialButton) bindings[25]
            , (MaterialButton) bindings[26]
            , (CheckBox) bindings[22]
            , (RadioGroup) bindings[5]
            , (TextInputLayout) bindings[12]
            , (RadioButton) bindings[9]
            , (TextInputLayout) bindings[18]
            , (TextView) bindings[20]
            , (EditText) bindings[13]
            , (EditText) bindings[19]
            , (EditText) bindings[11]
            , (EditText) bindings[15]
            , (EditText) bindings[17]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextInputLayout) bindings[14]
            , (RadioButton) bindings[7]
            , (TextInputLayout) bindings[16]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[21]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[24]
            , (RadioButton) bindings[8]
            , (ImageView) bindings[1]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared after mapping so that only the
        // binding tag set next remains on it.
        this.parentView.setTag(null);
        // Records this binding on the root view so the framework can find it from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, because the layout has no variables that need their own
                // flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored, yet true is returned for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields, no change is ever reported and no rebind is triggered
        // by one.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work; no view properties are bound from this layout.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set before the constructor runs; invalidateAll() in the constructor
     * then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

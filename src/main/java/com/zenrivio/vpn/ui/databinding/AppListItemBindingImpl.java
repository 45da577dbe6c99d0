/*
 * Concrete binding for app_list_item with no variables and no observed fields. It finds the views
 * once and stores them, and its rebind cycle only clears a dirty flag. The public constructor
 * collects the views into an array indexed by the id table. The private constructor casts each
 * slot into its field, and invalidateAll then schedules a pass through executeBindings.
 */
package com.zenrivio.vpn.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

public class AppListItemBindingImpl extends AppListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps each child id to a slot in the bindings array. Slot 0 is kept for the root card, so
    // seven children need the eight slots requested below.
    sViewsWithIds.put(R.id.relative_layout, 1);
    sViewsWithIds.put(R.id.img_card_view, 2);
    sViewsWithIds.put(R.id.app_icon, 3);
    sViewsWithIds.put(R.id.app_name, 4);
    sViewsWithIds.put(R.id.icon_more_info, 5);
    sViewsWithIds.put(R.id.app_package, 6);
    sViewsWithIds.put(R.id.toggle_button, 7);
  }
  @NonNull
  private final CardView mboundView0;

  public AppListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AppListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers must match the id table. For example, app_icon was put at 3, so bindings[3]
    // becomes appIcon. A mismatch would cast the wrong view and throw ClassCastException.
    super(bindingComponent, root, 0
        , (com.android.mcafee.widget.ImageView) bindings[3]
        , (com.android.mcafee.widget.TextView) bindings[4]
        , (com.android.mcafee.widget.TextView) bindings[6]
        , (com.android.mcafee.widget.ImageView) bindings[5]
        , (com.android.mcafee.widget.CardView) bindings[2]
        , (com.android.mcafee.widget.RelativeLayout) bindings[1]
        , (com.android.mcafee.widget.ImageView) bindings[7]
        );
    this.mboundView0 = (com.android.mcafee.widget.CardView) bindings[0];
    // The root card's tag is cleared before setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because nothing is tracked individually. Any nonzero value makes
        // hasPendingBindings return true until executeBindings runs.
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
      // Returns true for any id without storing anything, because there are no variables to set.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, which matches the zero local field count passed to the superclass.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags, because no binding expressions exist to evaluate.
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows the value to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

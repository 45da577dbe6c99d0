/*
 * Fills an alert detail row from its AlertAdapterValue. setItemModel or invalidateAll records a
 * dirty bit and asks for a rebind. executeBindings later reads and clears those bits under the
 * same lock, then copies the key into txtKey and the value into txtValue. A value containing
 * "true" or "null" is shown as "Not Available" instead. mDirtyFlags is the state the setters and
 * executeBindings share: bit 0x1 means the model changed, and 0x2 means everything was
 * invalidated.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.BR;
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditAlertDetailViewModel;

public class AlertDetailItemsBindingImpl extends AlertDetailItemsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public AlertDetailItemsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // With sViewsWithIds null, mapBindings finds all three views by their binding tags: index 0 is
    // the root layout, 1 is txtKey and 2 is txtValue.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AlertDetailItemsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
    rootLayout = (LinearLayout) bindings[0];
    // The tags are only needed to locate the views, so they are cleared before the root tag is set
    // and the first full bind is scheduled.
    this.rootLayout.setTag(null);
    this.txtKey.setTag(null);
    this.txtValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.itemModel is accepted, and any other id returns false so the caller knows nothing
    // was set. A value of the wrong type fails the cast.
    if (BR.itemModel == variableId) {
      setItemModel((CreditAlertDetailViewModel.AlertAdapterValue) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemModel(@Nullable CreditAlertDetailViewModel.AlertAdapterValue ItemModel) {
    this.mItemModel = ItemModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemModelKey = null;
    boolean itemModelValueContains = false;
    CreditAlertDetailViewModel.AlertAdapterValue itemModel = mItemModel;
    String itemModelValue = null;
    String itemModelValueNotAvailable = null;
    boolean itemModelValueContainsNull = false;
    boolean itemModelValueContainsTrue = false;

    // Either dirty bit (0x3) triggers the work. The higher bits 0x4 to 0x20 are set only on the
    // local copy, to record which branch was taken.
    if ((dirtyFlags & 0x3L) != 0) {

        if (itemModel != null) {
          // read itemModel.value
          itemModelValue = itemModel.getValue();
          // read itemModel.key
          itemModelKey = itemModel.getKey();
        }

        // read itemModel.value.contains("true")
        itemModelValueContains = (itemModelValue) != null ? itemModelValue.contains("true") : false;
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemModelValueContains) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }
    }
    // read itemModel.value.contains("null")
    itemModelValueContainsNull = (((dirtyFlags & 0x10L) != 0)) ? ((itemModelValue) != null ? itemModelValue.contains("null") : false) : false;
    // value contains "true" or "null"
    itemModelValueContainsTrue = itemModelValueContainsNull||itemModelValueContains;
    if ((dirtyFlags & 0x3L) != 0) {
      if(itemModelValueContainsTrue) {
              dirtyFlags |= 0x8L;
      }
      else {
              dirtyFlags |= 0x4L;
      }
    }
    // "Not Available" replaces a value containing "true" or "null"
    itemModelValueNotAvailable = itemModelValueContainsTrue ? "Not Available" : itemModelValue;

    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.txtKey, itemModelKey);
      TextViewBindingAdapter.setText(this.txtValue, itemModelValueNotAvailable);
    }
  }
}

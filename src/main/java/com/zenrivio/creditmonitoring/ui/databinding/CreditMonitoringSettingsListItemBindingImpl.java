/*
 * Implements the row binding by keeping a bit mask of pending changes. Setting the model or
 * invalidating everything marks bits and requests a rebind. executeBindings then copies the
 * model's credit provider title into the title view. The mask is read and cleared under the
 * object's lock, so a change made during a binding pass stays marked for the next one.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.data.CMSettingsModel;
import com.zenrivio.creditmonitoring.ui.BR;
import com.zenrivio.creditmonitoring.ui.R;

public class CreditMonitoringSettingsListItemBindingImpl extends CreditMonitoringSettingsListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // mapBindings fills a three-slot array: slot 0 for the root layout, 1 for the title, 2 for the
    // arrow icon. Only the arrow is located by id here, while the root and title are found by
    // their binding tags, which the constructor clears afterwards.
    sViewsWithIds.put(R.id.img_card_right_arrow_icon, 2);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public CreditMonitoringSettingsListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the array size needed for slots 0 through 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CreditMonitoringSettingsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable fields are watched, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    this.itemCreditTitle.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Forces a first pass even if no model is ever set, so the title is written at least once with
    // whatever the model yields.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is flag 1. Because executeBindings tests the mask 0x3, this alone triggers the title
        // update: 0x2 & 0x3 = 2, which is not 0.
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
    boolean variableSet = true;
    // Ids other than itemModel return false, so the caller learns the variable does not belong to
    // this layout.
    if (BR.itemModel == variableId) {
      setItemModel((CMSettingsModel) variable);
    }
    else {
      variableSet = false;
    }
          return variableSet;
  }

  @Override
  public void setItemModel(@Nullable CMSettingsModel ItemModel) {
    this.mItemModel = ItemModel;
    synchronized(this) {
      // OR keeps any invalidate bit already pending rather than overwriting it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is taken and zeroed in one locked step, so the bits set by a concurrent
      // setItemModel are either handled in this pass or left for the next.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemModelCreditProviderTitle = null;
    CMSettingsModel itemModel = mItemModel;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model the title string stays null, and that null is what setText receives.
        if (itemModel != null) {
          // read itemModel.creditProviderTitle
          itemModelCreditProviderTitle = itemModel.getCreditProviderTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.itemCreditTitle, itemModelCreditProviderTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemModel
      flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for the list item, which keeps the current AboutUsDataModel plus a set of dirty
 * bits. executeBindings copies the model's card title and icon into the title TextView and the
 * pop-out ImageView. Setting the model or invalidating sets bits and requests a rebind.
 * executeBindings takes and clears the bits under the object's lock before touching any views.
 */
package com.android.mcafee.ui.framework.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.mcafee.ui.dashboard.settings.AboutUsDataModel;
import com.android.mcafee.ui.framework.BR;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public class AboutusListItemViewBindingImpl extends AboutusListItemViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bit 0x1 marks a model change and 0x2 marks everything invalid. Starting at -1 keeps every bit
   * set until the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public AboutusListItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects the layout's 3 views: index 0 is the root cell, 1 the image and 2 the
    // title, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AboutusListItemViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[2]
        );
    this.ivPopOutAboutUsItem.setTag(null);
    this.rlAboutUSCell.setTag(null);
    this.tvTitleAboutUsItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites instead of ORing, leaving only 0x2. executeBindings handles this like a model
        // change because both bits fall inside mask 0x3.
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
    // Only itemModel is recognized; any other variable ID returns false.
    if (BR.itemModel == variableId) {
      setItemModel((AboutUsDataModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemModel(@Nullable AboutUsDataModel ItemModel) {
    this.mItemModel = ItemModel;
    synchronized(this) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String filesmodelCardTitle = null;
    Drawable filesmodelCardIconId = null;
    AboutUsDataModel itemModel = mItemModel;

    // Mask 0x3 covers both bits; for example, flags are 0x2|0x1 = 0x3 after invalidateAll followed
    // by setItemModel, and with flags 0 nothing is read or written. A null model leaves the title
    // and drawable null, which clears both views.
    if ((dirtyFlags & 0x3L) != 0) {

        if (itemModel != null) {
          filesmodelCardTitle = itemModel.getCardTitle();
          filesmodelCardIconId = itemModel.getCardIconId();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.ivPopOutAboutUsItem, filesmodelCardIconId);
      TextViewBindingAdapter.setText(this.tvTitleAboutUsItem, filesmodelCardTitle);
    }
  }
}

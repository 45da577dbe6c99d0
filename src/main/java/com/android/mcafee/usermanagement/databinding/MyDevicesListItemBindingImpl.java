/*
 * Copies a MyDevicesDataModel into a device row's icon, name and details text. A single long,
 * mDirtyFlags, guarded by synchronizing on this, records what changed: bit 0x1 for a new item
 * model and bit 0x2 for invalidateAll. setItemModel and invalidateAll set bits and call
 * requestRebind. executeBindings later takes and clears the bits under the lock, reads the model's
 * getters, and pushes the values through the standard ImageView and TextView binding adapters.
 */
package com.android.mcafee.usermanagement.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.mcafee.usermanagement.BR;
import com.android.mcafee.usermanagement.R;
import com.android.mcafee.usermanagement.mydevices.MyDevicesDataModel;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public class MyDevicesListItemBindingImpl extends MyDevicesListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Lists the views that carry an id but no binding expression, with their slots in the bindings
    // array. Slots 0 to 3 hold the root and the three bound views, whose tags the constructor then
    // clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivNext, 4);
    sViewsWithIds.put(R.id.llDeviceDetails, 5);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true even before the constructor's
   * invalidateAll narrows the value to 0x2.
   */
  private long mDirtyFlags = -1L;

  public MyDevicesListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots, matching indices 0 to 5 in the private constructor's casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MyDevicesListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1], (ImageView) bindings[4], (LinearLayout) bindings[5]
        , (RelativeLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2]);
    // Clears the tags on the four bound views once mapping has located them.
    this.ivDeviceIcon.setTag(null);
    this.rlMyDevicesItem.setTag(null);
    this.tvDeviceDetails.setTag(null);
    this.tvDeviceName.setTag(null);
    setRootTag(root);
    // Ensures the row is bound once even if setItemModel is never called. With a null model, the
    // icon and name get null and the details string is formatted with null arguments.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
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
    // Only the itemModel variable is accepted, and any other id returns false. A non-null value of
    // the wrong type throws ClassCastException at the cast.
    if (BR.itemModel == variableId) {
      setItemModel((MyDevicesDataModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemModel(@Nullable MyDevicesDataModel ItemModel) {
    this.mItemModel = ItemModel;
    // Setting the bit under the lock pairs with executeBindings' take-and-clear, so a change made
    // after that snapshot keeps its bit for the next pass.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so field changes never
    // trigger a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot then reset. For example, after the constructor and a setItemModel, the flags are
    // 0x2 | 0x1 = 0x3; the snapshot is 3 and the field becomes 0.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // itemModel
    MyDevicesDataModel ItemModel = mItemModel;
    // itemModel.cardIcon
    Drawable ItemModelCardIcon = null;
    // itemModel.deviceType
    String ItemModelDeviceType = null;
    // itemModel.platformType
    String ItemModelPlatformType = null;
    // itemModel.deviceName
    String ItemModelDeviceName = null;
    // String.format(tvDeviceDetails.getResources().getString(R.string.device_details), itemModel.deviceType, itemModel.platformType)
    String ItemModelDeviceTypeItemModelPlatformTypeTvDeviceDetailsGetResourcesGetStringRStringDevice_details = null;
    // tvDeviceDetails.getResources()
    android.content.res.Resources tvDeviceDetailsGetResources = null;
    // tvDeviceDetails.getResources().getString(R.string.device_details)
    String tvDeviceDetailsGetResourcesGetStringRStringDevice_details = null;


    // Either bit triggers a full recompute, since every value depends on the model; 3 & 3, 1 & 3
    // and 2 & 3 are all non-zero.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model the four locals stay null. The resource string is still read, so the
        // details text is formatted with null arguments.
        if (ItemModel != null) {
          // read itemModel.cardIcon
          ItemModelCardIcon = ItemModel.getCardIcon();
          // read itemModel.deviceType
          ItemModelDeviceType = ItemModel.getDeviceType();
          // read itemModel.platformType
          ItemModelPlatformType = ItemModel.getPlatformType();
          // read itemModel.deviceName
          ItemModelDeviceName = ItemModel.getDeviceName();
        }


        // read tvDeviceDetails.getResources()
        tvDeviceDetailsGetResources = tvDeviceDetails.getResources();
        // read tvDeviceDetails.getResources().getString(R.string.device_details)
        tvDeviceDetailsGetResourcesGetStringRStringDevice_details = tvDeviceDetailsGetResources.getString(R.string.device_details);

      // read String.format(tvDeviceDetails.getResources().getString(R.string.device_details), itemModel.deviceType, itemModel.platformType)
      ItemModelDeviceTypeItemModelPlatformTypeTvDeviceDetailsGetResourcesGetStringRStringDevice_details = java.lang.String.format(tvDeviceDetailsGetResourcesGetStringRStringDevice_details, ItemModelDeviceType, ItemModelPlatformType);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // View updates run only under the same mask, so a pass with no bits set leaves the views
      // untouched.
      ImageViewBindingAdapter.setImageDrawable(this.ivDeviceIcon, ItemModelCardIcon);
      TextViewBindingAdapter.setText(this.tvDeviceDetails, ItemModelDeviceTypeItemModelPlatformTypeTvDeviceDetailsGetResourcesGetStringRStringDevice_details);
      TextViewBindingAdapter.setText(this.tvDeviceName, ItemModelDeviceName);
    }
  }
}

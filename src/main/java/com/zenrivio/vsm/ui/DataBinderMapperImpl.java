/*
 * Maps this module's layouts to their data binding classes for AndroidX data binding. A layout
 * resource id is first turned into a local number through layoutIds, and the view's tag must then
 * match the expected string before the binding is built. getLayoutId does the reverse lookup from
 * tag to layout id, convertBrIdToString turns BR ids into names, and collectDependencies lists the
 * other mappers to consult.
 */
package com.zenrivio.vsm.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrivio.vsm.ui.databinding.VsmItemHeaderViewBindingImpl;
import com.zenrivio.vsm.ui.databinding.VsmSettingItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds 1 and 2 for the two known layouts; SparseIntArray.get returns 0 for any other id, which
   * both getDataBinder methods treat as not handled.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.vsm_item_header_view, 1);
    layoutIds.put(R.layout.vsm_setting_item, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an unknown layout id yields 0, skips the whole block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view of a known layout that has no tag fails here instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only this exact tag string is accepted; any other tag on this layout throws below.
          if("layout/vsm_item_header_view_0".equals(tag)) {
            return new VsmItemHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vsm_item_header_view is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/vsm_setting_item_0".equals(tag)) {
            return new VsmSettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vsm_setting_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout this method still returns null after
      // checking the first view's tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Three mappers: the base adapters library's and those of two other modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenrivio.device.scan.DataBinderMapperImpl());
    result.add(new com.zenrivio.vsm.adapter.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0, 6 and 7 have names here; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(BR.headerModel, "headerModel");
      sKeys.put(BR.itemModel, "itemModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks, so a tag accepted there maps back
     * to its layout id here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/vsm_item_header_view_0", R.layout.vsm_item_header_view);
      sKeys.put("layout/vsm_setting_item_0", R.layout.vsm_setting_item);
    }
  }
}

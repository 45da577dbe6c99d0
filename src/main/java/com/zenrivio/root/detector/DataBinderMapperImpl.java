/*
 * Resolves layouts and property ids for data binding from tables that are almost empty. Both
 * getDataBinder overloads apply a tag check and then return null, getLayoutId gives 0 for any tag,
 * and convertBrIdToString knows only id 0. collectDependencies names the base-adapters mapper as
 * the one other mapper to consult.
 */
package com.zenrivio.root.detector;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds a positive value for each layout whose root view must carry a tag. With no entries, get
   * returns 0 for every layout, so the tag checks never throw.
   */
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int errorIndex = tagRequiredIds.get(layoutId);
    if (errorIndex > 0) {
      Object Tag = view.getTag();
      if (Tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty input returns before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int errorIndex = tagRequiredIds.get(layoutId);
    if (errorIndex > 0) {
      Object Tag = views[0].getTag();
      if (Tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids without an entry: 4 gives null, while 0 gives "_all".
    String id = BrIdNameMap.brIdNames.get(localId);
    return id;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class LayoutIdMap {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  private static class BrIdNameMap {
    static final SparseArray<String> brIdNames = new SparseArray<String>(1);
    static {
      BrIdNameMap.brIdNames.put(0, "_all");
    }
  }
}

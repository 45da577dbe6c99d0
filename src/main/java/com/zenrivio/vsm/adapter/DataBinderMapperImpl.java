/*
 * Maps layout ids and binding ids to names for data binding in this module. Its tag and layout
 * tables are empty, so it binds no layouts itself and hands the base adapters mapper to the
 * runtime as a dependency.
 */
package com.zenrivio.vsm.adapter;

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
   * Lists layout ids whose views must carry a tag. The table is empty, so get returns the default
   * 0 for every id and both getDataBinder overloads return null.
   */
  private static final SparseIntArray brTagRequired = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (brTagRequired.get(layoutId) > 0) {
      // Reached only for a layout listed in brTagRequired. A view without a tag then fails with a
      // RuntimeException instead of returning null.
      if (view.getTag() == null) {throw new RuntimeException("view must have a tag");}
    } else {
      return null;
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    if (brTagRequired.get(layoutId) > 0) {
        if (views[0].getTag() == null) {throw new RuntimeException("view must have a tag");}
    } else {
      return null;
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Registers the base adapters mapper so the data binding runtime can consult it as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 is registered, so any other id, including 1 to 9 from BR, gets null from the
    // SparseArray.
    return BrIdLookup.idToName.get(id);
  }

  private static class BrIdLookup {
    static final SparseArray<String> idToName = new SparseArray<String>(1);

    static {
      idToName.put(0, "_all");
    }
  }

  @Override
  public int getLayoutId(String label) {
    // Null labels and labels absent from the empty name table both map to 0.
    if (label == null) { return 0;}
    final Integer tmpVal = LayoutIdLookup.nameToLayoutId.get(label);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> nameToLayoutId = new HashMap<String, Integer>(0);
  }
}

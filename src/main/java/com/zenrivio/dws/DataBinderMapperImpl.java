/*
 * Maps data-binding layouts and variable ids for this module, but its tables are empty, so it
 * binds no layouts itself and lists the library's base-adapters mapper as its only dependency.
 */
package com.zenrivio.dws;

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
  private static final SparseIntArray tagRequirements;

  static {
    tagRequirements = new SparseIntArray(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for unknown ids and the table is empty, so no tag check runs and
    // the method returns null for every layout.
    if (tagRequirements.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Works like the single-view form, but checks only the first view's tag, and a null or empty
    // array skips the check.
    if (view != null && view.length != 0) {
      if (tagRequirements.get(layoutId) > 0) {
        if (view[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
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
  public String convertBrIdToString(int id) {
    // Only id 0 has a name; any other id gets null from the SparseArray.
    return BrIdLookup.brNames.get(id);
  }

  @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag maps to 0.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal =  LayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Nested holder classes delay building each table until first use, because a class is
   * initialized on first access.
   */
  private static class BrIdLookup {
    static final SparseArray<String> brNames;

    static {
      brNames = new SparseArray<String>(1);
      brNames.put(0, "_all");
    }
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIds;

    static {
      HashMap<String, Integer> table = new HashMap<String, Integer>(0);
      layoutIds = table;
    }
  }
}

/*
 * Maps layouts and variable ids for this module's data binding. Its own tables hold no layouts, so
 * both getDataBinder overloads return null after a tag check, and getLayoutId returns 0 for every
 * tag. collectDependencies lists two other mappers, the base adapters one and the user management
 * one. convertBrIdToString resolves names through a nested table that is built when it is first
 * used.
 */
package com.android.mcafee.activation;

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
   * Empty, so get returns its default of 0 for every layout id, and the tag checks below cannot
   * throw.
   */
  private static final SparseIntArray bindableIds = new SparseIntArray(0);
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (bindableIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks come first, so views[0] is never read from an empty or null
    // array; only the first view's tag is examined.
    if (views != null && views.length != 0 && bindableIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.android.mcafee.usermanagement.DataBinderMapperImpl());
    return arrayList;
  }
  
  @Override
  public String convertBrIdToString(int id) {
    // Returns null for ids not in the table, for example 2 through 6, 8 and 9 from BR.
    return BrIdStrings.names.get(id);
  }
  
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIdMap.ids.get(tag);
    // unknown tags map to 0
    return (layoutId != null) ? layoutId.intValue() : 0;
  }
  
  /**
   * Holds only ids 0, 1 and 7; any other id maps to no name.
   */
  private static class BrIdStrings {
    /**
     * The capacity of 2 is only a sizing hint; the static block adds three entries and the array
     * grows to fit them.
     */
    static final SparseArray<String> names = new SparseArray<>(2);
    
    static {
      names.put(0, "_all");
      names.put(1, "PdcAllBrokersSites");
      names.put(7, "itemModel");
    }
  }
  
  private static class LayoutIdMap {
    /**
     * Nothing is ever put into this map, so every lookup in getLayoutId misses.
     */
    static final HashMap<String, Integer> ids = new HashMap<>(0);
  }
}

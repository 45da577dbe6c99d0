/*
 * Data-binding mapper for this module. No layout ids, tags or tag rules are registered, so both
 * getDataBinder overloads return null and getLayoutId returns 0. collectDependencies adds the
 * AndroidX base-adapters mapper as a further mapper. convertBrIdToString knows only id 0.
 */
package com.zenrivio.vsm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding Mapper
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a flag saying the layout needs a tag. Nothing is ever put into it, and
   * SparseIntArray.get returns 0 for a missing key, so every lookup below reads 0.
   */
  private static final SparseIntArray tagRequirements = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A positive entry would demand a tag on the root view before binding. With the empty table
    // this branch is skipped for every layoutId, and the method falls through to return null.
    if(tagRequirements.get(layoutId) > 0) {
      // we don't expect particular tag patterns so check tag is not null for mapped IDs
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can occur.
    // After that, the method behaves like the single-view overload using the first view.
    if(views == null || views.length == 0) {
      return null;
    }
    if(tagRequirements.get(layoutId) > 0) {
      // we don't expect particular tag patterns so check tag is not null for mapped IDs
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The list has exactly one entry, the base-adapters mapper, so binding classes it knows about
    // can still be found alongside this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 is registered, so 0 gives "_all", while any other id, including BR ids 1 to 9,
    // gives null from SparseArray.get.
    return BrIdNames.brIdNames.get(id);
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // HashMap.get returns null for an unknown tag, and this check turns that into 0 instead of a
    // NullPointerException on unboxing. The map is empty, so every tag ends here as 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class BrIdNames {
    static final SparseArray<String> brIdNames = new SparseArray<String>(1);
    static  {
      brIdNames.put(0, "_all");
    }
  }

  private static class LayoutIds {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}

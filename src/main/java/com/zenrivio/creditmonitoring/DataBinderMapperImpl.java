/*
 * Maps layout ids and binding variable ids for data binding. Its tables are empty, so every binder
 * lookup returns null and every tag resolves to layout id 0. The base-adapters mapper it lists as
 * a dependency gives the framework another mapper to consult.
 */
package com.zenrivio.creditmonitoring;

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
   * This table is empty, so get returns the default 0 for any layout id and the tag checks below
   * do not throw.
   */
  private static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (tagRequiredLayouts.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    if (tagRequiredLayouts.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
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
  public String convertBrIdToString(int localizedId) {
    // SparseArray.get returns null for unknown ids; only id 0 has a name here.
    return IntegrityConstants.brNames.get(localizedId);
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both yield 0, the value used for no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = XorKeyTable.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class IntegrityConstants {
    static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, "_all");
    }
  }

  private static class XorKeyTable {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}

/*
 * Maps layout ids and tags to binding classes for this module, but its tables are empty. Both
 * getDataBinder overloads therefore return null, and getLayoutId returns 0 for every tag.
 * collectDependencies lists the androidx base adapters mapper as its one dependency.
 * convertBrIdToString reads names from a table holding only _all at id 0.
 */
package com.android.mcafee.feedback;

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
     * The table is empty, so get() yields 0 for any layout id and the tag checks below do not
     * throw.
     */
    private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View view, int layoutId) {
        if (tagRequiredIds.get(layoutId) > 0) {
            if(view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        // Returns null for a null or empty array before views[0] is touched.
        if(views == null || views.length == 0) {
                    return null;
                }
        if (tagRequiredIds.get(layoutId) > 0) {
            if(views[0].getTag() == null) {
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
        String id = null;
        // Bounds-checks the id against size(). The array holds only key 0, so size() is 1: id 0
        // gives "_all", and any other id, negative or not, gives null.
        if(localId >= 0 && localId < BrIdNames.brIdNames.size()) {
            id = BrIdNames.brIdNames.get(localId);
        }
        return id;
    }

    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    private static class BrIdNames {
        static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, "_all");
        }
    }

    private static class LayoutIds {
        static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }
}

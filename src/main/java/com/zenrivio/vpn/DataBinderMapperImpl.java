/*
 * Answers data-binding lookups for this module, but its tables hold no layouts: getDataBinder
 * returns null after a tag check, getLayoutId returns 0, and only binding id 0 has a name.
 * collectDependencies returns the library base-adapter mapper as its single dependency.
 */
package com.zenrivio.vpn;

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
    private static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // tagRequiredLayouts is created empty and never filled, so get returns the default 0 and
        // this check does not throw.
        if (tagRequiredLayouts.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first view's tag is checked; a null or empty array skips the check and falls
        // through to null.
        if (views != null && views.length != 0 && tagRequiredLayouts.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            Integer layoutId = (Integer)com.zenrivio.vpn.DataBinderMapperImpl.LayoutIdMap.layoutIds.get(tag);
            // An unknown tag yields 0, the same result as a null tag.
            return layoutId != null ? layoutId : 0;
        }
    }

    @Override
    public String convertBrIdToString(int brId) {
        // Only id 0 maps to "_all"; any other id, for example 4, gets null from SparseArray.get.
        return (String)com.zenrivio.vpn.DataBinderMapperImpl.BrIdNames.brIdNames.get(brId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    /**
     * A nested holder class, so the name table is built on first access rather than when the outer
     * class loads.
     */
    private static class BrIdNames {
        static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, "_all");
        }
    }

    /**
     * Also a lazy holder; its map starts empty and nothing adds to it, so every lookup misses.
     */
    private static class LayoutIdMap {
        static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }
}

/*
 * Maps the layout ids and view tags of two Wi-Fi list item layouts to their binding classes for
 * the data binding runtime. A layout id is first translated through layoutIdMap to a local
 * constant. The view's tag is then compared with the expected "layout/..._0" string, and only an
 * exact match builds a binding. Layouts not in the map give null, while collectDependencies()
 * names the two other mappers that cover the rest. getLayoutId() and convertBrIdToString() do the
 * reverse lookups, from tag strings and property ids.
 */
package com.zenrivio.safewifi.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrivio.safewifi.ui.databinding.TrustedWifiListItemBindingImpl;
import com.zenrivio.safewifi.ui.databinding.WifiSettingListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binder mapper class
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * can only mean "not handled here".
     */
    private static final int LAYOUT_TRUSTEDWIFILISTITEM = 1;
    private static final int LAYOUT_WIFISETTINGLISTITEM = 2;

    private static final SparseIntArray layoutIdMap = new SparseIntArray(2);

    static {
        layoutIdMap.put(R.layout.trusted_wifi_list_item, LAYOUT_TRUSTEDWIFILISTITEM);
        layoutIdMap.put(R.layout.wifi_setting_list_item, LAYOUT_WIFISETTINGLISTITEM);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,int layoutId) {
        // For example, R.layout.trusted_wifi_list_item maps to 1. Any layout not put in the static
        // block maps to 0 and falls through to the null return.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // A layout that is mapped but whose view has no tag is treated as an error rather than
            // passed on.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case LAYOUT_TRUSTEDWIFILISTITEM: {
                    // The tag must match exactly, including the _0 suffix. Any other tag, such as
                    // one from the other layout, throws IllegalArgumentException.
                    if("layout/trusted_wifi_list_item_0".equals(tag)) {
                        return new TrustedWifiListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for trusted_wifi_list_item is invalid. Received: " + tag);
                }
                case LAYOUT_WIFISETTINGLISTITEM: {
                    if("layout/wifi_setting_list_item_0".equals(tag)) {
                        return new WifiSettingListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wifi_setting_list_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,int layoutId) {
        // A null or empty array returns null before any lookup.
        if(view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // For a mapped layout only the first view's tag is checked. No binding is built from the
        // array here, so every call that does not throw returns null.
        if(localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zenrivio.wifi.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The result is null for any id not registered here. Only _all and wifiItemModel are
        // registered.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(BR.wifiItemModel, "wifiItemModel");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * The keys are the same tag strings getDataBinder compares against, so the two must be
         * changed together.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/trusted_wifi_list_item_0", R.layout.trusted_wifi_list_item);
            sKeys.put("layout/wifi_setting_list_item_0", R.layout.wifi_setting_list_item);
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, so 0 means "no layout known here".
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}

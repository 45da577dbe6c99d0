/*
 * Resolves four list-item layouts of this module to their binding classes for Android data
 * binding. A layout resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local code
 * from 1 to 4. The root view's tag must then match that layout's "_0" tag string before the
 * binding class is built. getLayoutId runs the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns BR ids back into names. Layouts it does not
 * know give null or 0.
 */
package com.zenrivio.pdc.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrivio.pdc.ui.databinding.PdcSettingItemBindingImpl;
import com.zenrivio.pdc.ui.databinding.PdcShowAllRiskSitesItemBindingImpl;
import com.zenrivio.pdc.ui.databinding.RiskSitesDetailsItemBindingImpl;
import com.zenrivio.pdc.ui.databinding.RiskSitesItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_PDCSETTINGITEM = 1;

  private static final int LAYOUT_PDCSHOWALLRISKSITESITEM = 2;

  private static final int LAYOUT_RISKSITESDETAILSITEM = 3;

  private static final int LAYOUT_RISKSITESITEM = 4;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local codes start at 1 and 0 means the
   * layout does not belong to this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrivio.pdc.ui.R.layout.pdc_setting_item, LAYOUT_PDCSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrivio.pdc.ui.R.layout.pdc_show_all_risk_sites_item, LAYOUT_PDCSHOWALLRISKSITESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrivio.pdc.ui.R.layout.risk_sites_details_item, LAYOUT_RISKSITESDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrivio.pdc.ui.R.layout.risk_sites_item, LAYOUT_RISKSITESITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.risk_sites_item gives 4 and reaches the last case, while a resource id
    // from any other module gives 0 and ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws here rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PDCSETTINGITEM: {
          // Only the exact tag string is accepted; a tagged view with any other tag throws
          // IllegalArgumentException, as in each case below.
          if ("layout/pdc_setting_item_0".equals(tag)) {
            return new PdcSettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdc_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PDCSHOWALLRISKSITESITEM: {
          if ("layout/pdc_show_all_risk_sites_item_0".equals(tag)) {
            return new PdcShowAllRiskSitesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdc_show_all_risk_sites_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RISKSITESDETAILSITEM: {
          if ("layout/risk_sites_details_item_0".equals(tag)) {
            return new RiskSitesDetailsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for risk_sites_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RISKSITESITEM: {
          if ("layout/risk_sites_item_0".equals(tag)) {
            return new RiskSitesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for risk_sites_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout with a tagged first view falls through to null
      // here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag missing from the map also returns 0: "layout/risk_sites_item_0" gives
    // R.layout.risk_sites_item, while any unlisted tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not listed in InnerBrLookup, including ids 4 to 6, 8 and 9 from BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Order matters: the base adapters mapper is consulted before the com.zenrivio.pdc mapper for
    // layouts this one does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenrivio.pdc.DataBinderMapperImpl());
    return result;
  }

  /**
   * Lists only ids 0 to 3 and 7; the other BR names have no string here.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(BR.PdcAllBrokersSites, "PdcAllBrokersSites");
      sKeys.put(BR.RiskDetailsSites, "RiskDetailsSites");
      sKeys.put(BR.RiskSites, "RiskSites");
      sKeys.put(BR.itemModel, "itemModel");
    }
  }

  /**
   * Each key must equal the tag string tested in the matching getDataBinder case, or getLayoutId
   * and getDataBinder would disagree about the same layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/pdc_setting_item_0", com.zenrivio.pdc.ui.R.layout.pdc_setting_item);
      sKeys.put("layout/pdc_show_all_risk_sites_item_0", com.zenrivio.pdc.ui.R.layout.pdc_show_all_risk_sites_item);
      sKeys.put("layout/risk_sites_details_item_0", com.zenrivio.pdc.ui.R.layout.risk_sites_details_item);
      sKeys.put("layout/risk_sites_item_0", com.zenrivio.pdc.ui.R.layout.risk_sites_item);
    }
  }
}

/*
 * Maps this module's data-binding layouts to their generated binding classes. A static
 * SparseIntArray turns each resource layout id into a small local constant, and getDataBinder
 * switches on that constant, checks the root view's tag against the expected "layout/<name>_0"
 * string and constructs the matching BindingImpl. getLayoutId performs the reverse lookup from tag
 * to resource id through InnerLayoutIdLookup, convertBrIdToString names BR ids through
 * InnerBrLookup, and collectDependencies lists the mappers of other modules. All lookup tables are
 * filled once in static initializers and only read afterwards.
 */
package com.zenrivio.creditmonitoring.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrivio.creditmonitoring.ui.databinding.AlertDetailItemsBindingImpl;
import com.zenrivio.creditmonitoring.ui.databinding.BottomsheetAlertTypeRowItemBindingImpl;
import com.zenrivio.creditmonitoring.ui.databinding.CreditAlertListItemBindingImpl;
import com.zenrivio.creditmonitoring.ui.databinding.CreditFreezesFaqListItemBindingImpl;
import com.zenrivio.creditmonitoring.ui.databinding.CreditMonitoringFaqListItemBindingImpl;
import com.zenrivio.creditmonitoring.ui.databinding.CreditMonitoringSettingsListItemBindingImpl;
import com.zenrivio.creditmonitoring.ui.databinding.CreditScoreFactorListItemBindingImpl;
import com.zenrivio.creditmonitoring.ui.databinding.FactorsListBindingImpl;
import com.zenrivio.creditmonitoring.ui.databinding.FragmentCreditAlertListBindingImpl;
import com.zenrivio.creditmonitoring.ui.databinding.ImprovedAccountItemsBindingImpl;
import com.zenrivio.creditmonitoring.ui.databinding.MajorDerogatoryItemsBindingImpl;
import com.zenrivio.creditmonitoring.ui.databinding.NewEmploymentItemsBindingImpl;
import com.zenrivio.creditmonitoring.ui.databinding.PublicRecordItemsBindingImpl;
import com.zenrivio.creditmonitoring.ui.databinding.ReportSummaryFaqListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats any result above 0 as a layout of this module, so none of these constants
   * may be 0.
   */
  private static final int LAYOUT_ALERTDETAILITEMS = 1;

  private static final int LAYOUT_BOTTOMSHEETALERTTYPEROWITEM = 2;

  private static final int LAYOUT_CREDITALERTLISTITEM = 3;

  private static final int LAYOUT_CREDITFREEZESFAQLISTITEM = 4;

  private static final int LAYOUT_CREDITMONITORINGFAQLISTITEM = 5;

  private static final int LAYOUT_CREDITMONITORINGSETTINGSLISTITEM = 6;

  private static final int LAYOUT_CREDITSCOREFACTORLISTITEM = 7;

  private static final int LAYOUT_FACTORSLIST = 8;

  private static final int LAYOUT_FRAGMENTCREDITALERTLIST = 9;

  private static final int LAYOUT_IMPROVEDACCOUNTITEMS = 10;

  private static final int LAYOUT_MAJORDEROGATORYITEMS = 11;

  private static final int LAYOUT_NEWEMPLOYMENTITEMS = 12;

  private static final int LAYOUT_PUBLICRECORDITEMS = 13;

  private static final int LAYOUT_REPORTSUMMARYFAQLISTITEM = 14;

  /**
   * Initial capacity 14 matches the fourteen layouts put below. Keys are R.layout ids and values
   * are the LAYOUT_ constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Every layout put here needs a matching case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. Without the case its binding request falls through to null, and without
    // the tag entry getLayoutId returns 0 for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_detail_items, LAYOUT_ALERTDETAILITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_alert_type_row_item, LAYOUT_BOTTOMSHEETALERTTYPEROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.credit_alert_list_item, LAYOUT_CREDITALERTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.credit_freezes_faq_list_item, LAYOUT_CREDITFREEZESFAQLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.credit_monitoring_faq_list_item, LAYOUT_CREDITMONITORINGFAQLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.credit_monitoring_settings_list_item, LAYOUT_CREDITMONITORINGSETTINGSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.credit_score_factor_list_item, LAYOUT_CREDITSCOREFACTORLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.factors_list, LAYOUT_FACTORSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_alert_list, LAYOUT_FRAGMENTCREDITALERTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.improved_account_items, LAYOUT_IMPROVEDACCOUNTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.major_derogatory_items, LAYOUT_MAJORDEROGATORYITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_employment_items, LAYOUT_NEWEMPLOYMENTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.public_record_items, LAYOUT_PUBLICRECORDITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_summary_faq_list_item, LAYOUT_REPORTSUMMARYFAQLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id, such as one from another module, yields 0 and skips straight to the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view. A null tag on a known layout throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact "_0" tag for its layout, and any other tag throws
      // IllegalArgumentException naming the layout and the received tag. For example,
      // R.layout.factors_list looks up to 8, and only the tag "layout/factors_list_0" produces a
      // FactorsListBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ALERTDETAILITEMS: {
          if ("layout/alert_detail_items_0".equals(tag)) {
            return new AlertDetailItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_detail_items is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETALERTTYPEROWITEM: {
          if ("layout/bottomsheet_alert_type_row_item_0".equals(tag)) {
            return new BottomsheetAlertTypeRowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_alert_type_row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CREDITALERTLISTITEM: {
          if ("layout/credit_alert_list_item_0".equals(tag)) {
            return new CreditAlertListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for credit_alert_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CREDITFREEZESFAQLISTITEM: {
          if ("layout/credit_freezes_faq_list_item_0".equals(tag)) {
            return new CreditFreezesFaqListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for credit_freezes_faq_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CREDITMONITORINGFAQLISTITEM: {
          if ("layout/credit_monitoring_faq_list_item_0".equals(tag)) {
            return new CreditMonitoringFaqListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for credit_monitoring_faq_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CREDITMONITORINGSETTINGSLISTITEM: {
          if ("layout/credit_monitoring_settings_list_item_0".equals(tag)) {
            return new CreditMonitoringSettingsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for credit_monitoring_settings_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CREDITSCOREFACTORLISTITEM: {
          if ("layout/credit_score_factor_list_item_0".equals(tag)) {
            return new CreditScoreFactorListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for credit_score_factor_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FACTORSLIST: {
          if ("layout/factors_list_0".equals(tag)) {
            return new FactorsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for factors_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITALERTLIST: {
          if ("layout/fragment_credit_alert_list_0".equals(tag)) {
            return new FragmentCreditAlertListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_alert_list is invalid. Received: " + tag);
        }
        case  LAYOUT_IMPROVEDACCOUNTITEMS: {
          if ("layout/improved_account_items_0".equals(tag)) {
            return new ImprovedAccountItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for improved_account_items is invalid. Received: " + tag);
        }
        case  LAYOUT_MAJORDEROGATORYITEMS: {
          if ("layout/major_derogatory_items_0".equals(tag)) {
            return new MajorDerogatoryItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for major_derogatory_items is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWEMPLOYMENTITEMS: {
          if ("layout/new_employment_items_0".equals(tag)) {
            return new NewEmploymentItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_employment_items is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLICRECORDITEMS: {
          if ("layout/public_record_items_0".equals(tag)) {
            return new PublicRecordItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for public_record_items is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTSUMMARYFAQLISTITEM: {
          if ("layout/report_summary_faq_list_item_0".equals(tag)) {
            return new ReportSummaryFaqListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_summary_faq_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known id
    // either returns a binding or throws in the switch above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked, and a null tag throws. No layout
    // here has a multi-view case, so this overload returns null whenever it does not throw.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for a tag this module does not know.
    if (tag == null) {
      return 0;
    }
    // The tag must match exactly. For example, "layout/factors_list_0" gives
    // R.layout.factors_list, while "layout/factors_list_1" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids absent from InnerBrLookup. Its keys are this module's BR constants.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // For example, BR.alert (4) gives "alert", but BR.breach (5) is not registered here and gives
    // null.
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added, and each call creates new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.mcafee.activation.DataBinderMapperImpl());
    result.add(new com.zenrivio.creditmonitoring.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds names for only three BR ids: _all, alert and itemModel. The other BR constants, such as
   * RiskSites or headerModel, have no entry here.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.alert, "alert");
      sKeys.put(BR.itemModel, "itemModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the exact view tag string and valued by the layout resource id. The fourteen
     * entries mirror INTERNAL_LAYOUT_ID_LOOKUP, so adding a layout means updating both tables.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/alert_detail_items_0", com.zenrivio.creditmonitoring.ui.R.layout.alert_detail_items);
      sKeys.put("layout/bottomsheet_alert_type_row_item_0", com.zenrivio.creditmonitoring.ui.R.layout.bottomsheet_alert_type_row_item);
      sKeys.put("layout/credit_alert_list_item_0", com.zenrivio.creditmonitoring.ui.R.layout.credit_alert_list_item);
      sKeys.put("layout/credit_freezes_faq_list_item_0", com.zenrivio.creditmonitoring.ui.R.layout.credit_freezes_faq_list_item);
      sKeys.put("layout/credit_monitoring_faq_list_item_0", com.zenrivio.creditmonitoring.ui.R.layout.credit_monitoring_faq_list_item);
      sKeys.put("layout/credit_monitoring_settings_list_item_0", com.zenrivio.creditmonitoring.ui.R.layout.credit_monitoring_settings_list_item);
      sKeys.put("layout/credit_score_factor_list_item_0", com.zenrivio.creditmonitoring.ui.R.layout.credit_score_factor_list_item);
      sKeys.put("layout/factors_list_0", com.zenrivio.creditmonitoring.ui.R.layout.factors_list);
      sKeys.put("layout/fragment_credit_alert_list_0", com.zenrivio.creditmonitoring.ui.R.layout.fragment_credit_alert_list);
      sKeys.put("layout/improved_account_items_0", com.zenrivio.creditmonitoring.ui.R.layout.improved_account_items);
      sKeys.put("layout/major_derogatory_items_0", com.zenrivio.creditmonitoring.ui.R.layout.major_derogatory_items);
      sKeys.put("layout/new_employment_items_0", com.zenrivio.creditmonitoring.ui.R.layout.new_employment_items);
      sKeys.put("layout/public_record_items_0", com.zenrivio.creditmonitoring.ui.R.layout.public_record_items);
      sKeys.put("layout/report_summary_faq_list_item_0", com.zenrivio.creditmonitoring.ui.R.layout.report_summary_faq_list_item);
    }
  }
}

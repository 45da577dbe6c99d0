/*
 * Maps this module's layout resources to their binding classes for the data-binding runtime. A
 * layout resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP.
 * That number picks the binding class, but only after the root view's tag matches the expected
 * "layout/<name>_0" string. Two lazily built tables go the other way: InnerLayoutIdLookup maps
 * those tag strings back to resource ids, and InnerBrLookup maps variable ids from BR to their
 * names. collectDependencies gives the runtime three further mappers to consult alongside this
 * one.
 */
package com.android.mcafee.identity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.identity.databinding.AddIdentityBottomSheetLayoutBindingImpl;
import com.android.mcafee.identity.databinding.AddPhoneNumberLayoutBindingImpl;
import com.android.mcafee.identity.databinding.AssetScanProgressBindingImpl;
import com.android.mcafee.identity.databinding.BreachListItemBindingImpl;
import com.android.mcafee.identity.databinding.BreachesEmailListCountItemBindingImpl;
import com.android.mcafee.identity.databinding.DwsThreatsListItemBindingImpl;
import com.android.mcafee.identity.databinding.FragmentPersonalInfoMonitorListBindingImpl;
import com.android.mcafee.identity.databinding.IdNotificationsSettingsBindingImpl;
import com.android.mcafee.identity.databinding.IdNotificationsToggleItemBindingImpl;
import com.android.mcafee.identity.databinding.IdentityItemHeaderViewBindingImpl;
import com.android.mcafee.identity.databinding.IdentityMoniterEmailItemBindingImpl;
import com.android.mcafee.identity.databinding.IdentitySettingItemBindingImpl;
import com.android.mcafee.identity.databinding.NoBreachFoundBindingImpl;
import com.android.mcafee.identity.databinding.NotificationsToggleItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 14 and 0 is left free, because SparseIntArray.get returns 0 for a
   * missing key; getDataBinder reads 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_ADDIDENTITYBOTTOMSHEETLAYOUT = 1;

  private static final int LAYOUT_ADDPHONENUMBERLAYOUT = 2;

  private static final int LAYOUT_ASSETSCANPROGRESS = 3;

  private static final int LAYOUT_BREACHLISTITEM = 4;

  private static final int LAYOUT_BREACHESEMAILLISTCOUNTITEM = 5;

  private static final int LAYOUT_DWSTHREATSLISTITEM = 6;

  private static final int LAYOUT_FRAGMENTPERSONALINFOMONITORLIST = 7;

  private static final int LAYOUT_IDNOTIFICATIONSSETTINGS = 8;

  private static final int LAYOUT_IDNOTIFICATIONSTOGGLEITEM = 9;

  private static final int LAYOUT_IDENTITYITEMHEADERVIEW = 10;

  private static final int LAYOUT_IDENTITYMONITEREMAILITEM = 11;

  private static final int LAYOUT_IDENTITYSETTINGITEM = 12;

  private static final int LAYOUT_NOBREACHFOUND = 13;

  private static final int LAYOUT_NOTIFICATIONSTOGGLEITEM = 14;

  /**
   * Resource id to local number, sized for the 14 entries the static block adds; class
   * initialisation fills it before any getDataBinder call can read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Every layout listed here needs a matching case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup, or the three lookups disagree about that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.mcafee.identity.R.layout.add_identity_bottom_sheet_layout, LAYOUT_ADDIDENTITYBOTTOMSHEETLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.mcafee.identity.R.layout.add_phone_number_layout, LAYOUT_ADDPHONENUMBERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.mcafee.identity.R.layout.asset_scan_progress, LAYOUT_ASSETSCANPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.mcafee.identity.R.layout.breach_list_item, LAYOUT_BREACHLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.mcafee.identity.R.layout.breaches_email_list_count_item, LAYOUT_BREACHESEMAILLISTCOUNTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.mcafee.identity.R.layout.dws_threats_list_item, LAYOUT_DWSTHREATSLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.mcafee.identity.R.layout.fragment_personal_info_monitor_list, LAYOUT_FRAGMENTPERSONALINFOMONITORLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.mcafee.identity.R.layout.id_notifications_settings, LAYOUT_IDNOTIFICATIONSSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.mcafee.identity.R.layout.id_notifications_toggle_item, LAYOUT_IDNOTIFICATIONSTOGGLEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.mcafee.identity.R.layout.identity_item_header_view, LAYOUT_IDENTITYITEMHEADERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.mcafee.identity.R.layout.identity_moniter_email_item, LAYOUT_IDENTITYMONITEREMAILITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.mcafee.identity.R.layout.identity_setting_item, LAYOUT_IDENTITYSETTINGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.mcafee.identity.R.layout.no_breach_found, LAYOUT_NOBREACHFOUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.mcafee.identity.R.layout.notifications_toggle_item, LAYOUT_NOTIFICATIONSTOGGLEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.breach_list_item gives 4, which selects the BreachListItemBindingImpl
    // case, while a layout id from another module gives 0 and goes straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag says which layout variant was inflated; with no tag the view cannot be
      // matched, so the call fails instead of guessing a binding class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its layout's single "_0" variant, compared with equals so any
      // non-String tag also fails; a mismatch throws IllegalArgumentException naming the layout
      // and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ADDIDENTITYBOTTOMSHEETLAYOUT: {
          if ("layout/add_identity_bottom_sheet_layout_0".equals(tag)) {
            return new AddIdentityBottomSheetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_identity_bottom_sheet_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDPHONENUMBERLAYOUT: {
          if ("layout/add_phone_number_layout_0".equals(tag)) {
            return new AddPhoneNumberLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_phone_number_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSETSCANPROGRESS: {
          if ("layout/asset_scan_progress_0".equals(tag)) {
            return new AssetScanProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for asset_scan_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_BREACHLISTITEM: {
          if ("layout/breach_list_item_0".equals(tag)) {
            return new BreachListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for breach_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BREACHESEMAILLISTCOUNTITEM: {
          if ("layout/breaches_email_list_count_item_0".equals(tag)) {
            return new BreachesEmailListCountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for breaches_email_list_count_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DWSTHREATSLISTITEM: {
          if ("layout/dws_threats_list_item_0".equals(tag)) {
            return new DwsThreatsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dws_threats_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALINFOMONITORLIST: {
          if ("layout/fragment_personal_info_monitor_list_0".equals(tag)) {
            return new FragmentPersonalInfoMonitorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_info_monitor_list is invalid. Received: " + tag);
        }
        case  LAYOUT_IDNOTIFICATIONSSETTINGS: {
          if ("layout/id_notifications_settings_0".equals(tag)) {
            return new IdNotificationsSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for id_notifications_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_IDNOTIFICATIONSTOGGLEITEM: {
          if ("layout/id_notifications_toggle_item_0".equals(tag)) {
            return new IdNotificationsToggleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for id_notifications_toggle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IDENTITYITEMHEADERVIEW: {
          if ("layout/identity_item_header_view_0".equals(tag)) {
            return new IdentityItemHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for identity_item_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_IDENTITYMONITEREMAILITEM: {
          if ("layout/identity_moniter_email_item_0".equals(tag)) {
            return new IdentityMoniterEmailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for identity_moniter_email_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IDENTITYSETTINGITEM: {
          if ("layout/identity_setting_item_0".equals(tag)) {
            return new IdentitySettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for identity_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOBREACHFOUND: {
          if ("layout/no_breach_found_0".equals(tag)) {
            return new NoBreachFoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_breach_found is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSTOGGLEITEM: {
          if ("layout/notifications_toggle_item_0".equals(tag)) {
            return new NotificationsToggleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notifications_toggle_item is invalid. Received: " + tag);
        }
      }
    }
    // Null means the id is not one of this module's layouts, so no binding is made here.
    return null;
  }

  /**
   * Variant for a layout whose inflation yields several root views; only views[0] is read for the
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input has no root to inspect, so it returns null before any lookup or tag
    // check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a case here, so once a known id passes the tag check the
      // method still returns null; a multi-root layout would need its own case added.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check: "layout/no_breach_found_0" gives R.layout.no_breach_found, while a
    // null or unknown tag gives 0, which is never a valid resource id.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key, and the ternary turns that into 0 so the
    // Integer is not unboxed from null, which would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only _all, breach, headerModel and itemModel are listed, so BR.breach (5) gives "breach"
    // while an unlisted id such as BR.alert (4) gets null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call; the capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The runtime consults these mappers as well as this one, so layouts handled by them resolve
    // even though this mapper returns null for their ids.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.mcafee.activation.DataBinderMapperImpl());
    result.add(new com.zenrivio.dws.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the id-to-name table is built only when convertBrIdToString first reads it,
   * not when the outer mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // 0 is BR._all, the id used for a change to every variable at once.
      sKeys.put(0, "_all");
      sKeys.put(BR.breach, "breach");
      sKeys.put(BR.headerModel, "headerModel");
      sKeys.put(BR.itemModel, "itemModel");
    }
  }

  /**
   * Holder class, so the tag table is built on the first getLayoutId call rather than at class
   * load.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys must be exactly the tag strings tested in getDataBinder; a typo in either place makes
     * getLayoutId return 0 for a layout that getDataBinder still accepts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/add_identity_bottom_sheet_layout_0", com.android.mcafee.identity.R.layout.add_identity_bottom_sheet_layout);
      sKeys.put("layout/add_phone_number_layout_0", com.android.mcafee.identity.R.layout.add_phone_number_layout);
      sKeys.put("layout/asset_scan_progress_0", com.android.mcafee.identity.R.layout.asset_scan_progress);
      sKeys.put("layout/breach_list_item_0", com.android.mcafee.identity.R.layout.breach_list_item);
      sKeys.put("layout/breaches_email_list_count_item_0", com.android.mcafee.identity.R.layout.breaches_email_list_count_item);
      sKeys.put("layout/dws_threats_list_item_0", com.android.mcafee.identity.R.layout.dws_threats_list_item);
      sKeys.put("layout/fragment_personal_info_monitor_list_0", com.android.mcafee.identity.R.layout.fragment_personal_info_monitor_list);
      sKeys.put("layout/id_notifications_settings_0", com.android.mcafee.identity.R.layout.id_notifications_settings);
      sKeys.put("layout/id_notifications_toggle_item_0", com.android.mcafee.identity.R.layout.id_notifications_toggle_item);
      sKeys.put("layout/identity_item_header_view_0", com.android.mcafee.identity.R.layout.identity_item_header_view);
      sKeys.put("layout/identity_moniter_email_item_0", com.android.mcafee.identity.R.layout.identity_moniter_email_item);
      sKeys.put("layout/identity_setting_item_0", com.android.mcafee.identity.R.layout.identity_setting_item);
      sKeys.put("layout/no_breach_found_0", com.android.mcafee.identity.R.layout.no_breach_found);
      sKeys.put("layout/notifications_toggle_item_0", com.android.mcafee.identity.R.layout.notifications_toggle_item);
    }
  }
}

/*
 * Maps layout resource ids to their binding classes for the data-binding library. A layout id is
 * first translated through INTERNAL_LAYOUT_ID_LOOKUP to a small local number. The root view's tag
 * must then equal the expected layout/<name>_0 string before the matching binding class is built.
 * getLayoutId turns a tag back into a layout id, convertBrIdToString turns a BR id into its
 * variable name, and collectDependencies returns the mappers of other modules. Layouts not owned
 * here yield null instead of an error.
 */
package com.android.mcafee.ui.framework;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.ui.framework.databinding.AboutusListItemViewBindingImpl;
import com.android.mcafee.ui.framework.databinding.MyNotificationsItemViewBindingImpl;
import com.android.mcafee.ui.framework.databinding.NotificationsItemToogleViewBindingImpl;
import com.android.mcafee.ui.framework.databinding.NotificationsToggleItemBindingImpl;
import com.android.mcafee.ui.framework.databinding.SettingItemHeaderViewBindingImpl;
import com.android.mcafee.ui.framework.databinding.SettingListItemViewBindingImpl;
import com.android.mcafee.ui.framework.databinding.SettingsMynotificationsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key. A result of 0
   * therefore means the layout is not handled by this mapper.
   */
  private static final int LAYOUT_ABOUTUSLISTITEMVIEW = 1;

  private static final int LAYOUT_MYNOTIFICATIONSITEMVIEW = 2;

  private static final int LAYOUT_NOTIFICATIONSITEMTOOGLEVIEW = 3;

  private static final int LAYOUT_NOTIFICATIONSTOGGLEITEM = 4;

  private static final int LAYOUT_SETTINGITEMHEADERVIEW = 5;

  private static final int LAYOUT_SETTINGLISTITEMVIEW = 6;

  private static final int LAYOUT_SETTINGSMYNOTIFICATIONS = 7;

  /**
   * The capacity of 7 matches the seven layouts registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aboutus_list_item_view, LAYOUT_ABOUTUSLISTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_notifications_item_view, LAYOUT_MYNOTIFICATIONSITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_item_toogle_view, LAYOUT_NOTIFICATIONSITEMTOOGLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_toggle_item, LAYOUT_NOTIFICATIONSTOGGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_item_header_view, LAYOUT_SETTINGITEMHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_list_item_view, LAYOUT_SETTINGLISTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_mynotifications, LAYOUT_SETTINGSMYNOTIFICATIONS);
  }

  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.setting_list_item_view maps to 6, passes the > 0 check and reaches the
    // LAYOUT_SETTINGLISTITEMVIEW case. An unregistered id maps to 0 and falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout registered here must carry a tag on its root view. A missing tag throws instead
      // of being treated as a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTUSLISTITEMVIEW: {
          // Only the _0 tag is accepted for this layout. Any other tag throws
          // IllegalArgumentException instead of returning null, and the same holds for every case
          // below.
          if ("layout/aboutus_list_item_view_0".equals(tag)) {
            return new AboutusListItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aboutus_list_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYNOTIFICATIONSITEMVIEW: {
          if ("layout/my_notifications_item_view_0".equals(tag)) {
            return new MyNotificationsItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_notifications_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSITEMTOOGLEVIEW: {
          if ("layout/notifications_item_toogle_view_0".equals(tag)) {
            return new NotificationsItemToogleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notifications_item_toogle_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSTOGGLEITEM: {
          if ("layout/notifications_toggle_item_0".equals(tag)) {
            return new NotificationsToggleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notifications_toggle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGITEMHEADERVIEW: {
          if ("layout/setting_item_header_view_0".equals(tag)) {
            return new SettingItemHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_item_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGLISTITEMVIEW: {
          if ("layout/setting_list_item_view_0".equals(tag)) {
            return new SettingListItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_list_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSMYNOTIFICATIONS: {
          if ("layout/settings_mynotifications_0".equals(tag)) {
            return new SettingsMynotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_mynotifications is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP. The null tells the
    // caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For a registered layout whose first view has a tag, this method
      // therefore returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/settings_mynotifications_0" returns R.layout.settings_mynotifications. Any
    // other string is absent from the map and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 9, since SparseArray.get gives null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 25 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(25);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.mcafee.activation.DataBinderMapperImpl());
    result.add(new com.android.mcafee.feedback.DataBinderMapperImpl());
    result.add(new com.android.mcafee.identity.DataBinderMapperImpl());
    result.add(new com.android.mcafee.usermanagement.DataBinderMapperImpl());
    result.add(new com.zenrivio.creditmonitoring.DataBinderMapperImpl());
    result.add(new com.zenrivio.creditmonitoring.ui.DataBinderMapperImpl());
    result.add(new com.zenrivio.device.scan.DataBinderMapperImpl());
    result.add(new com.zenrivio.dws.DataBinderMapperImpl());
    result.add(new com.zenrivio.financialtrasactionmonitoring.DataBinderMapperImpl());
    result.add(new com.zenrivio.financialtrasactionmonitoring.ui.DataBinderMapperImpl());
    result.add(new com.zenrivio.homeprotection.ui.DataBinderMapperImpl());
    result.add(new com.zenrivio.identityinsurancerestoration.DataBinderMapperImpl());
    result.add(new com.zenrivio.onboarding.scan.DataBinderMapperImpl());
    result.add(new com.zenrivio.parental.DataBinderMapperImpl());
    result.add(new com.zenrivio.pdc.DataBinderMapperImpl());
    result.add(new com.zenrivio.pdc.ui.DataBinderMapperImpl());
    result.add(new com.zenrivio.root.detector.DataBinderMapperImpl());
    result.add(new com.zenrivio.safewifi.ui.DataBinderMapperImpl());
    result.add(new com.zenrivio.vpn.DataBinderMapperImpl());
    result.add(new com.zenrivio.vpn.ui.DataBinderMapperImpl());
    result.add(new com.zenrivio.vsm.DataBinderMapperImpl());
    result.add(new com.zenrivio.vsm.adapter.DataBinderMapperImpl());
    result.add(new com.zenrivio.vsm.ui.DataBinderMapperImpl());
    result.add(new com.zenrivio.wifi.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Indexes match the BR constants one for one; for example, 5 is "breach". Changing BR without
     * this table would make the names disagree.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "PdcAllBrokersSites");
      sKeys.put(2, "RiskDetailsSites");
      sKeys.put(3, "RiskSites");
      sKeys.put(4, "alert");
      sKeys.put(5, "breach");
      sKeys.put(6, "headerModel");
      sKeys.put(7, "itemModel");
      sKeys.put(8, "vpnItemModel");
      sKeys.put(9, "wifiItemModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings checked in getDataBinder. A layout added there needs its
     * tag here too, or getLayoutId returns 0 for it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/aboutus_list_item_view_0", R.layout.aboutus_list_item_view);
      sKeys.put("layout/my_notifications_item_view_0", R.layout.my_notifications_item_view);
      sKeys.put("layout/notifications_item_toogle_view_0", R.layout.notifications_item_toogle_view);
      sKeys.put("layout/notifications_toggle_item_0", R.layout.notifications_toggle_item);
      sKeys.put("layout/setting_item_header_view_0", R.layout.setting_item_header_view);
      sKeys.put("layout/setting_list_item_view_0", R.layout.setting_list_item_view);
      sKeys.put("layout/settings_mynotifications_0", R.layout.settings_mynotifications);
    }
  }
}

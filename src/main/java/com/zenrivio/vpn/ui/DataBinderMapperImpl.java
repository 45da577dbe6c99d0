/*
 * Lets the data-binding library create binding objects for six layouts. getDataBinder turns the
 * given R.layout value into a small internal index through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks that the root view's tag is the expected "layout/<name>_0" string before building the
 * matching binding class. getLayoutId does the reverse lookup, from tag to R.layout value.
 * convertBrIdToString maps the few BR ids registered here to variable names, and
 * collectDependencies lists three further mappers. A layout not registered here yields null or 0
 * rather than an error.
 */
package com.zenrivio.vpn.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrivio.vpn.ui.databinding.AppListItemBindingImpl;
import com.zenrivio.vpn.ui.databinding.ToggleItemBindingImpl;
import com.zenrivio.vpn.ui.databinding.VpnNotificationSettingListItemBindingImpl;
import com.zenrivio.vpn.ui.databinding.VpnNotificationsSettingsBindingImpl;
import com.zenrivio.vpn.ui.databinding.VpnProtectMeSettingListItemBindingImpl;
import com.zenrivio.vpn.ui.databinding.VpnSettingListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not registered".
   */
  private static final int LAYOUT_APPLISTITEM = 1;

  private static final int LAYOUT_TOGGLEITEM = 2;

  private static final int LAYOUT_VPNNOTIFICATIONSETTINGLISTITEM = 3;

  private static final int LAYOUT_VPNNOTIFICATIONSSETTINGS = 4;

  private static final int LAYOUT_VPNPROTECTMESETTINGLISTITEM = 5;

  private static final int LAYOUT_VPNSETTINGLISTITEM = 6;

  /**
   * Keyed by R.layout value and holding one of the six indices above; filled once in the static
   * block when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_list_item, LAYOUT_APPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toggle_item, LAYOUT_TOGGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vpn_notification_setting_list_item, LAYOUT_VPNNOTIFICATIONSETTINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vpn_notifications_settings, LAYOUT_VPNNOTIFICATIONSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vpn_protect_me_setting_list_item, LAYOUT_VPNPROTECTMESETTINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vpn_setting_list_item, LAYOUT_VPNSETTINGLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, an unregistered layout id reads back as 0, skips this block and falls through
    // to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout inflated without its tag cannot be checked, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_APPLISTITEM: {
          // Each layout here accepts exactly one tag string, ending in _0; any other tag for a
          // matching id throws IllegalArgumentException with the received tag in the message.
          if ("layout/app_list_item_0".equals(tag)) {
            return new AppListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOGGLEITEM: {
          if ("layout/toggle_item_0".equals(tag)) {
            return new ToggleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toggle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VPNNOTIFICATIONSETTINGLISTITEM: {
          if ("layout/vpn_notification_setting_list_item_0".equals(tag)) {
            return new VpnNotificationSettingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vpn_notification_setting_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VPNNOTIFICATIONSSETTINGS: {
          if ("layout/vpn_notifications_settings_0".equals(tag)) {
            return new VpnNotificationsSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vpn_notifications_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_VPNPROTECTMESETTINGLISTITEM: {
          if ("layout/vpn_protect_me_setting_list_item_0".equals(tag)) {
            return new VpnProtectMeSettingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vpn_protect_me_setting_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VPNSETTINGLISTITEM: {
          if ("layout/vpn_setting_list_item_0".equals(tag)) {
            return new VpnSettingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vpn_setting_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not handle the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even for a registered layout, this overload only checks that the first view has a tag and
    // then returns null; none of the six bindings is built from a view array.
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
    // A null tag and an unknown tag both give 0: "layout/toggle_item_0" gives
    // R.layout.toggle_item, while "layout/other_0" gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids that are not registered here, such as 1 to 6 and 9 from BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below, in this fixed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.mcafee.activation.DataBinderMapperImpl());
    result.add(new com.zenrivio.vpn.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      // BR.itemModel is 7 and BR.vpnItemModel is 8, so convertBrIdToString(8) returns
      // "vpnItemModel".
      sKeys.put(BR.itemModel, "itemModel");
      sKeys.put(BR.vpnItemModel, "vpnItemModel");
    }
  }

  /**
   * Holds the same six layouts as INTERNAL_LAYOUT_ID_LOOKUP, but keyed by tag string and mapping
   * to the R.layout value. A layout added to one table needs an entry in the other for both
   * directions of lookup to agree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/app_list_item_0", R.layout.app_list_item);
      sKeys.put("layout/toggle_item_0", R.layout.toggle_item);
      sKeys.put("layout/vpn_notification_setting_list_item_0", R.layout.vpn_notification_setting_list_item);
      sKeys.put("layout/vpn_notifications_settings_0", R.layout.vpn_notifications_settings);
      sKeys.put("layout/vpn_protect_me_setting_list_item_0", R.layout.vpn_protect_me_setting_list_item);
      sKeys.put("layout/vpn_setting_list_item_0", R.layout.vpn_setting_list_item);
    }
  }
}

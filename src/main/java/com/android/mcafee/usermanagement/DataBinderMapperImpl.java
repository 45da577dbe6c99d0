/*
 * Maps Android layout resource ids to data-binding classes for five layouts. getDataBinder looks
 * the layout id up in layoutIdMap to get a small local code, then checks the root view's tag
 * against the expected "layout/<name>_0" string before it constructs the matching BindingImpl.
 * getLayoutId works in the reverse direction, from a tag string to a resource id, through a
 * HashMap that is built on first use. Unknown ids and tags yield null or 0, and
 * collectDependencies adds the androidx base adapters mapper as a dependency.
 */
package com.android.mcafee.usermanagement;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.usermanagement.databinding.IdpsSubscriptionPlanItemBindingImpl;
import com.android.mcafee.usermanagement.databinding.MyDevicesListItemBindingImpl;
import com.android.mcafee.usermanagement.databinding.MyaccountNotificationsToggleItemBindingImpl;
import com.android.mcafee.usermanagement.databinding.NotificationsToggleItemBindingImpl;
import com.android.mcafee.usermanagement.databinding.SettingsMyaccountNotificationsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder treats as not handled.
   */
  private static final int LAYOUT_IDPSSUBSCRIPTIONPLANITEM = 1;

  private static final int LAYOUT_MYDEVICESLISTITEM = 2;

  private static final int LAYOUT_MYACCOUNTNOTIFICATIONSTOGGLEITEM = 3;

  private static final int LAYOUT_NOTIFICATIONSTOGGLEITEM = 4;

  private static final int LAYOUT_SETTINGSMYACCOUNTNOTIFICATIONS = 5;

  /**
   * Capacity 5 matches the five puts below; the keys are R.layout ids and the values are the local
   * codes.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(5);

  static {
    layoutIdMap.put(R.layout.idps_subscription_plan_item, LAYOUT_IDPSSUBSCRIPTIONPLANITEM);
    layoutIdMap.put(R.layout.my_devices_list_item, LAYOUT_MYDEVICESLISTITEM);
    layoutIdMap.put(R.layout.myaccount_notifications_toggle_item, LAYOUT_MYACCOUNTNOTIFICATIONSTOGGLEITEM);
    layoutIdMap.put(R.layout.notifications_toggle_item, LAYOUT_NOTIFICATIONSTOGGLEITEM);
    layoutIdMap.put(R.layout.settings_myaccount_notifications, LAYOUT_SETTINGSMYACCOUNTNOTIFICATIONS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Example: R.layout.my_devices_list_item maps to 2, passes this check and selects the
    // MyDevicesListItemBindingImpl case; an unknown layout id gives 0 and falls through to return
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag cannot be matched to a binding variant, so
      // this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_IDPSSUBSCRIPTIONPLANITEM: {
          // The tag must equal this exact string; a tag for another layout or another suffix
          // throws IllegalArgumentException that includes the received value.
          if ("layout/idps_subscription_plan_item_0".equals(tag)) {
            return new IdpsSubscriptionPlanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for idps_subscription_plan_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYDEVICESLISTITEM: {
          if ("layout/my_devices_list_item_0".equals(tag)) {
            return new MyDevicesListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_devices_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYACCOUNTNOTIFICATIONSTOGGLEITEM: {
          if ("layout/myaccount_notifications_toggle_item_0".equals(tag)) {
            return new MyaccountNotificationsToggleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for myaccount_notifications_toggle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSTOGGLEITEM: {
          if ("layout/notifications_toggle_item_0".equals(tag)) {
            return new NotificationsToggleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notifications_toggle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSMYACCOUNTNOTIFICATIONS: {
          if ("layout/settings_myaccount_notifications_0".equals(tag)) {
            return new SettingsMyaccountNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_myaccount_notifications is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are absent from layoutIdMap, because every case above
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays return null before views[0] is read, since that read would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // This overload builds no binding for any id; for a known layout it only checks the first
    // view's tag, and a missing tag throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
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
  public String convertBrIdToString(int id) {
    // Only _all and itemModel are registered; other ids give null.
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both return 0, the same value getDataBinder uses for a layout it does
    // not handle.
    if (tag == null) {
      return 0;
    }
    // Unboxing happens only after the null check; returning a null Integer as int would throw
    // NullPointerException.
    Integer returnVal = InnerLayoutIdLookup.sKeys.get(tag);
    if (returnVal == null) {
      return 0;
    }
    return returnVal;
  }

  /**
   * As a nested holder class, InnerLayoutIdLookup builds sKeys on its first use rather than when
   * DataBinderMapperImpl loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/idps_subscription_plan_item_0", R.layout.idps_subscription_plan_item);
      sKeys.put("layout/my_devices_list_item_0", R.layout.my_devices_list_item);
      sKeys.put("layout/myaccount_notifications_toggle_item_0", R.layout.myaccount_notifications_toggle_item);
      sKeys.put("layout/notifications_toggle_item_0", R.layout.notifications_toggle_item);
      sKeys.put("layout/settings_myaccount_notifications_0", R.layout.settings_myaccount_notifications);
    }
  }

  private static class InnerBrLookup {
    /**
     * Capacity 2 covers the two entries below, which are built on the first convertBrIdToString
     * call.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(BR.itemModel, "itemModel");
    }
  }
}

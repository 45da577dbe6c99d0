/*
 * Declares how a NotificationsPermissionBottomSheet gets its dependencies under dagger-android. A
 * subcomponent is declared for the sheet. Its factory is bound into a multibound map, keyed by the
 * sheet's class. When a sheet is injected, its class is looked up in that map to find the factory.
 * The factory builds the subcomponent, and the subcomponent injects the sheet.
 */
package com.zenrivio.notification.dagger;

import com.zenrivio.notification.permissions.NotificationsPermissionBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = NotificationFragmentModule_ContributeNotificationPermissionBottomScreen.NotificationsPermissionBottomSheetSubcomponent.class
)
public abstract class NotificationFragmentModule_ContributeNotificationPermissionBottomScreen {
  private NotificationFragmentModule_ContributeNotificationPermissionBottomScreen() {}

  @Binds
  @IntoMap
  @ClassKey(NotificationsPermissionBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationsPermissionBottomSheetSubcomponent.Factory factory);

  @Subcomponent
  public interface NotificationsPermissionBottomSheetSubcomponent extends AndroidInjector<NotificationsPermissionBottomSheet> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationsPermissionBottomSheet> {}
  }
}

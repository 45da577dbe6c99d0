/*
 * Makes MyAccountNotificationsSettings injectable through Dagger's Android injector by declaring a
 * subcomponent for it and binding that subcomponent's factory into the map keyed by class.
 */
package com.android.mcafee.usermanagement.dagger;

import com.android.mcafee.usermanagement.notificationsSettings.MyAccountNotificationsSettings;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = UserManagementFragmentModule_ContributeMyAccountNotifications.MyAccountNotificationsSettingsSubcomponent.class
)
public abstract class UserManagementFragmentModule_ContributeMyAccountNotifications {
  /**
   * The private constructor keeps this module from ever being instantiated.
   */
  private UserManagementFragmentModule_ContributeMyAccountNotifications() {}

  /**
   * The map key is MyAccountNotificationsSettings.class, not the module's shorter name; injecting
   * that class looks up this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(MyAccountNotificationsSettings.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyAccountNotificationsSettingsSubcomponent.Factory factory);

  @Subcomponent
  public interface MyAccountNotificationsSettingsSubcomponent extends AndroidInjector<MyAccountNotificationsSettings> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyAccountNotificationsSettings> {}
  }
}

/*
 * Makes WifiNotificationSetting injectable with dagger.android. It declares the fragment's
 * subcomponent and binds that subcomponent's factory into the map of AndroidInjector factories
 * keyed by WifiNotificationSetting.class.
 */
package com.zenrivio.safewifi.ui.dagger;

import com.zenrivio.safewifi.ui.fragment.WifiNotificationSetting;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = WifiUIFragmentModule_ContributeWifiNotificationSettingScreen.WifiNotificationSettingSubcomponent.class
)
public abstract class WifiUIFragmentModule_ContributeWifiNotificationSettingScreen {
  private WifiUIFragmentModule_ContributeWifiNotificationSettingScreen() {}

  @Binds
  @IntoMap
  @ClassKey(WifiNotificationSetting.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WifiNotificationSettingSubcomponent.Factory factory);

  /**
   * The subcomponent lists no modules of its own, so it can only inject what its parent component
   * supplies.
   */
  @Subcomponent
  public interface WifiNotificationSettingSubcomponent extends AndroidInjector<WifiNotificationSetting> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<WifiNotificationSetting> {
    }
  }
}

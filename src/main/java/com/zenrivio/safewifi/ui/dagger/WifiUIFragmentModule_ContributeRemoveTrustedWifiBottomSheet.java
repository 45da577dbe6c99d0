/*
 * Gives RemoveTrustedWifiBottomSheet its own injection subcomponent and publishes that
 * subcomponent's factory in the map of AndroidInjector factories, keyed by the sheet's class. A
 * dispatching injector looks the class up, creates the subcomponent with the sheet instance, and
 * then injects the sheet's fields.
 */
package com.zenrivio.safewifi.ui.dagger;

import com.zenrivio.safewifi.ui.fragment.trustwifi.RemoveTrustedWifiBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = WifiUIFragmentModule_ContributeRemoveTrustedWifiBottomSheet.RemoveTrustedWifiBottomSheetSubcomponent.class
)
public abstract class WifiUIFragmentModule_ContributeRemoveTrustedWifiBottomSheet {
  private WifiUIFragmentModule_ContributeRemoveTrustedWifiBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(RemoveTrustedWifiBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RemoveTrustedWifiBottomSheetSubcomponent.Factory factory);

  /**
   * inject(T) is inherited from AndroidInjector, and this interface declares nothing else.
   */
  @Subcomponent
  public interface RemoveTrustedWifiBottomSheetSubcomponent extends AndroidInjector<RemoveTrustedWifiBottomSheet> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<RemoveTrustedWifiBottomSheet> {
    }
  }
}

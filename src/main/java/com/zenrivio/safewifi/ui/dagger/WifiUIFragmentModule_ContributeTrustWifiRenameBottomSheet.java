/*
 * Lets TrustWifiRenameBottomSheet receive dependencies through dagger.android. The module declares
 * a subcomponent typed to the sheet and binds that subcomponent's factory into the class-keyed
 * injector-factory map. A dispatching injector finds the factory there by the sheet's class.
 */
package com.zenrivio.safewifi.ui.dagger;

import com.zenrivio.safewifi.ui.fragment.trustwifi.TrustWifiRenameBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = WifiUIFragmentModule_ContributeTrustWifiRenameBottomSheet.TrustWifiRenameBottomSheetSubcomponent.class
)
public abstract class WifiUIFragmentModule_ContributeTrustWifiRenameBottomSheet {
  private WifiUIFragmentModule_ContributeTrustWifiRenameBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(TrustWifiRenameBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TrustWifiRenameBottomSheetSubcomponent.Factory factory);

  /**
   * Each injection creates a new subcomponent for the one sheet instance passed to the factory.
   */
  @Subcomponent
  public interface TrustWifiRenameBottomSheetSubcomponent extends AndroidInjector<TrustWifiRenameBottomSheet> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TrustWifiRenameBottomSheet> {
    }
  }
}

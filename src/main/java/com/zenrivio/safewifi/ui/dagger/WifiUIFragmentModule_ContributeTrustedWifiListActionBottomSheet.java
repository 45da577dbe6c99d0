/*
 * Makes TrustedWifiListActionBottomSheet injectable through dagger.android. A subcomponent typed
 * to the sheet is declared and attached through the Module annotation. The bind method registers
 * that subcomponent's factory in the injector-factory map under
 * TrustedWifiListActionBottomSheet.class, the key a dispatching injector uses for the sheet.
 */
package com.zenrivio.safewifi.ui.dagger;

import com.zenrivio.safewifi.ui.fragment.trustwifi.TrustedWifiListActionBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = WifiUIFragmentModule_ContributeTrustedWifiListActionBottomSheet.TrustedWifiListActionBottomSheetSubcomponent.class
)
public abstract class WifiUIFragmentModule_ContributeTrustedWifiListActionBottomSheet {
  private WifiUIFragmentModule_ContributeTrustedWifiListActionBottomSheet() {}

  @Binds
  @IntoMap
  @ClassKey(TrustedWifiListActionBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TrustedWifiListActionBottomSheetSubcomponent.Factory factory);

  @Subcomponent
  public interface TrustedWifiListActionBottomSheetSubcomponent extends AndroidInjector<TrustedWifiListActionBottomSheet> {
    /**
     * Nothing is declared here; creating the subcomponent with the sheet instance comes from
     * AndroidInjector.Factory.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TrustedWifiListActionBottomSheet> {
    }
  }
}

package com.zenrivio.safewifi.ui.dagger;

import com.zenrivio.safewifi.ui.fragment.trustwifi.TrustWifiRenameBottomSheet;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects TrustWifiRenameBottomSheet; the module must be installed
 * for that bottom sheet to be injected.
 */
@Module(
    subcomponents = WifiUIFragmentModule_ContributeTrustWifiRenameBottomSheet.TrustWifiRenameBottomSheetSubcomponent.class
)
public abstract class WifiUIFragmentModule_ContributeTrustWifiRenameBottomSheet {
  /**
   * Private constructor: this class only holds the subcomponent declaration.
   */
  private WifiUIFragmentModule_ContributeTrustWifiRenameBottomSheet() {}

  @Subcomponent
  public interface TrustWifiRenameBottomSheetSubcomponent extends AndroidInjector<TrustWifiRenameBottomSheet> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TrustWifiRenameBottomSheet> {
    }
  }
}

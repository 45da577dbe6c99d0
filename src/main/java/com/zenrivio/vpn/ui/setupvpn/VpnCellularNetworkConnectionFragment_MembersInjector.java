/*
 * Injects a VpnCellularNetworkConnectionFragment with a ViewModel factory, an AppStateManager and
 * a ProductSettings. The constructor only stores the three providers. injectMembers later pulls
 * one value from each and passes it to a static setter that assigns the matching field. Because
 * the setters are static and take plain values, a single field can be filled without building the
 * whole injector.
 */
package com.zenrivio.vpn.ui.setupvpn;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VpnCellularNetworkConnectionFragment_MembersInjector implements MembersInjector<VpnCellularNetworkConnectionFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * The ProductSettings dependency appears in this injector but not in the other injectors here.
   */
  private final Provider<ProductSettings> productSettingsProvider;

  public VpnCellularNetworkConnectionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  public static MembersInjector<VpnCellularNetworkConnectionFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new VpnCellularNetworkConnectionFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider, productSettingsProvider);
  }

  @Override
  public void injectMembers(VpnCellularNetworkConnectionFragment instance) {
    // The fields are filled in the order factory, state manager, product settings. An exception
    // from a provider stops the sequence at that point, and the fields already set are kept.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMProductSettings(instance, productSettingsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.VpnCellularNetworkConnectionFragment.viewModelFactory")
  public static void injectViewModelFactory(VpnCellularNetworkConnectionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.VpnCellularNetworkConnectionFragment.mAppStateManager")
  public static void injectMAppStateManager(VpnCellularNetworkConnectionFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.VpnCellularNetworkConnectionFragment.mProductSettings")
  public static void injectMProductSettings(VpnCellularNetworkConnectionFragment instance,
      ProductSettings mProductSettings) {
    // The value goes straight into the fragment's mProductSettings, which must be visible within
    // this package. No null check is made.
    instance.mProductSettings = mProductSettings;
  }
}

/*
 * Builds a VpnOverViewViewModel in two steps. First newInstance passes the application, app state
 * manager, VPN data manager and product settings to the constructor. Then the feature manager is
 * stored as a field through VpnOverViewViewModel_MembersInjector. get performs both steps on every
 * call, so each call yields a separate view model with its own field injection. create only wraps
 * the five Providers and fetches nothing.
 */
package com.zenrivio.vpn.ui.home;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.vpn.data.VpnDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VpnOverViewViewModel_Factory implements Factory<VpnOverViewViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<VpnDataManager> vpnDataManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public VpnOverViewViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<VpnDataManager> vpnDataManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.vpnDataManagerProvider = vpnDataManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public VpnOverViewViewModel get() {
    // The field can only be set after the object exists. During the constructor mFeatureManager
    // has not yet been written by this factory, so constructor code cannot count on it.
    VpnOverViewViewModel instance = newInstance(applicationProvider.get(), appStateManagerProvider.get(), vpnDataManagerProvider.get(), productSettingsProvider.get());
    VpnOverViewViewModel_MembersInjector.injectMFeatureManager(instance, featureManagerProvider.get());
    return instance;
  }

  public static VpnOverViewViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<VpnDataManager> vpnDataManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new VpnOverViewViewModel_Factory(applicationProvider, appStateManagerProvider, vpnDataManagerProvider, productSettingsProvider, featureManagerProvider);
  }

  // This method lets a caller holding plain values build the view model. It performs no field
  // injection, so mFeatureManager is not set here.
  public static VpnOverViewViewModel newInstance(Application application,
      AppStateManager appStateManager, VpnDataManager vpnDataManager,
      ProductSettings productSettings) {
    return new VpnOverViewViewModel(application, appStateManager, vpnDataManager, productSettings);
  }
}

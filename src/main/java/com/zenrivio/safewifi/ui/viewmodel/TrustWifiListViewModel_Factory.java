/*
 * Creates TrustWifiListViewModel objects for a dependency-injection graph. Each time get() runs,
 * it resolves an Application, an AppStateManager and a TrustedWifiDBManager from stored providers.
 * The providers are fixed at construction, so every view model one factory builds draws on the
 * same sources. Whether each view model receives shared or fresh dependencies is up to those
 * providers.
 */
package com.zenrivio.safewifi.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiDBManager;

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
public final class TrustWifiListViewModel_Factory implements Factory<TrustWifiListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider;

  public TrustWifiListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.trustedWifiDBManagerProvider = trustedWifiDBManagerProvider;
  }

  @Override
  public TrustWifiListViewModel get() {
    // Each call resolves all three providers and returns a new view model, never a cached one.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), trustedWifiDBManagerProvider.get());
  }

  public static TrustWifiListViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider) {
    return new TrustWifiListViewModel_Factory(applicationProvider, appStateManagerProvider, trustedWifiDBManagerProvider);
  }

  // Skips the providers entirely for callers that already hold the dependencies; the arguments go
  // to the constructor in the same order.
  public static TrustWifiListViewModel newInstance(Application application,
      AppStateManager appStateManager, TrustedWifiDBManager trustedWifiDBManager) {
    return new TrustWifiListViewModel(application, appStateManager, trustedWifiDBManager);
  }
}

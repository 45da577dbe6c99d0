/*
 * Builds VpnSettingsViewModel objects for Dagger from three providers held at construction: an
 * Application, an AppStateManager and ProductSettings. get() takes one value from each provider
 * and passes them, in that order, to newInstance, which calls the view-model constructor directly.
 * create is the static entry point that wraps the providers in a factory. Nothing is cached, so
 * each get() call queries every provider again and returns a new view model.
 */
package com.zenrivio.vpn.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VpnSettingsViewModel_Factory implements Factory<VpnSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  public VpnSettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  @Override
  public VpnSettingsViewModel get() {
    // Argument order must match the VpnSettingsViewModel constructor: application, app state
    // manager, then product settings.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), productSettingsProvider.get());
  }

  public static VpnSettingsViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new VpnSettingsViewModel_Factory(applicationProvider, appStateManagerProvider, productSettingsProvider);
  }

  public static VpnSettingsViewModel newInstance(Application application,
      AppStateManager appStateManager, ProductSettings productSettings) {
    return new VpnSettingsViewModel(application, appStateManager, productSettings);
  }
}

/*
 * Supplies VpnProtectFeatureViewSheetModel instances built from an Application and an
 * AppStateManager. The Providers are stored at construction and read only inside get, which hands
 * the two results to newInstance. The view model receives everything through its constructor, with
 * no later field writes.
 */
package com.zenrivio.vpn.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VpnProtectFeatureViewSheetModel_Factory implements Factory<VpnProtectFeatureViewSheetModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public VpnProtectFeatureViewSheetModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public VpnProtectFeatureViewSheetModel get() {
    // Fetches the Application before AppStateManager on each call, so if either Provider throws,
    // the call fails before any view model is created.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static VpnProtectFeatureViewSheetModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new VpnProtectFeatureViewSheetModel_Factory(applicationProvider, appStateManagerProvider);
  }

  public static VpnProtectFeatureViewSheetModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new VpnProtectFeatureViewSheetModel(application, appStateManager);
  }
}

/*
 * Makes VpnLocationInfoViewModel objects from an Application and an AppStateManager, each taken
 * from its own Provider. get resolves both and forwards them to newInstance, which calls the
 * two-argument constructor. No fields are injected after construction, so the view model is
 * complete when the constructor returns.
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
public final class VpnLocationInfoViewModel_Factory implements Factory<VpnLocationInfoViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public VpnLocationInfoViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public VpnLocationInfoViewModel get() {
    // A new view model comes back on every call; both Providers are queried each time, the
    // Application first.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static VpnLocationInfoViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new VpnLocationInfoViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  public static VpnLocationInfoViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new VpnLocationInfoViewModel(application, appStateManager);
  }
}

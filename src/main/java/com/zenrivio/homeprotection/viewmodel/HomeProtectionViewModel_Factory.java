/*
 * Produces HomeProtectionViewModel instances for Dagger. The factory keeps providers for the
 * application, the AppStateManager and the ShpManager; get resolves each of them and passes the
 * results to newInstance, which only invokes the view model's constructor, so the same
 * construction path also serves callers that already have the three objects.
 */
package com.zenrivio.homeprotection.viewmodel;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.homeprotection.ShpManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeProtectionViewModel_Factory implements Factory<HomeProtectionViewModel> {
  /**
   * Held unresolved so each dependency is obtained only when get is invoked.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ShpManager> shpManagerProvider;

  public HomeProtectionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<ShpManager> shpManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.shpManagerProvider = shpManagerProvider;
  }

  @Override
  public HomeProtectionViewModel get() {
    // Each call creates a separate view model; the arguments go to the constructor in the order
    // application, state manager, ShpManager.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), shpManagerProvider.get());
  }

  public static HomeProtectionViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<ShpManager> shpManagerProvider) {
    return new HomeProtectionViewModel_Factory(applicationProvider, appStateManagerProvider, shpManagerProvider);
  }

  public static HomeProtectionViewModel newInstance(Application application,
      AppStateManager appStateManager, ShpManager shpManager) {
    return new HomeProtectionViewModel(application, appStateManager, shpManager);
  }
}

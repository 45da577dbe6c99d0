/*
 * Creates EditDeviceViewModel objects for Dagger from three injected providers. create wraps them
 * in a factory, and get reads one value from each provider and delegates to newInstance, which is
 * a plain constructor call that tests or manual wiring can also use with ready-made application,
 * AppStateManager and ShpManager values.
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
public final class EditDeviceViewModel_Factory implements Factory<EditDeviceViewModel> {
  /**
   * Stored unresolved; nothing is fetched until get runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ShpManager> shpManagerProvider;

  public EditDeviceViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<ShpManager> shpManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.shpManagerProvider = shpManagerProvider;
  }

  @Override
  public EditDeviceViewModel get() {
    // Each call resolves all three providers in constructor order and returns a new view model
    // instead of a cached one.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), shpManagerProvider.get());
  }

  public static EditDeviceViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<ShpManager> shpManagerProvider) {
    return new EditDeviceViewModel_Factory(applicationProvider, appStateManagerProvider, shpManagerProvider);
  }

  public static EditDeviceViewModel newInstance(Application application,
      AppStateManager appStateManager, ShpManager shpManager) {
    return new EditDeviceViewModel(application, appStateManager, shpManager);
  }
}

/*
 * Builds a ShpManager from four dependencies: the Application, an AppStateManager, a
 * HomeProtectionSDKManager and a ConfigProvider. Each has its own provider fixed at construction.
 * get() pulls all four and passes them, in that order, through the static getShpManager to the
 * module's getShpManager, whose result must not be null.
 */
package com.zenrivio.homeprotection.dagger;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.homeprotection.ShpManager;
import com.zenrivio.homeprotection.provider.ConfigProvider;
import com.zenrivio.sdk.hp.hpsdk.HomeProtectionSDKManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShpModule_GetShpManagerFactory implements Factory<ShpManager> {
  private final ShpModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * The provider for the SDK manager argument passed into the module method.
   */
  private final Provider<HomeProtectionSDKManager> homeProtectionSDKManagerProvider;

  /**
   * This field holds a Provider of ConfigProvider, not a ConfigProvider itself.
   */
  private final Provider<ConfigProvider> configProvider;

  public ShpModule_GetShpManagerFactory(ShpModule module,
      Provider<Application> applicationProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<HomeProtectionSDKManager> homeProtectionSDKManagerProvider,
      Provider<ConfigProvider> configProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.homeProtectionSDKManagerProvider = homeProtectionSDKManagerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ShpManager get() {
    // The four providers are resolved left to right on every call. Any failure inside one of them
    // stops construction before the module method runs.
    return getShpManager(
        module,
        applicationProvider.get(),
        appStateManagerProvider.get(),
        homeProtectionSDKManagerProvider.get(),
        configProvider.get());
  }

  /**
   * The arguments must follow the same order as the constructor. Because three providers share
   * parameter slots with similar names, swapping two of them would mis-wire the manager.
   */
  public static ShpModule_GetShpManagerFactory create(ShpModule module,
      Provider<Application> applicationProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<HomeProtectionSDKManager> homeProtectionSDKManagerProvider,
      Provider<ConfigProvider> configProvider) {
    return new ShpModule_GetShpManagerFactory(module, applicationProvider, appStateManagerProvider, homeProtectionSDKManagerProvider, configProvider);
  }

  /** Proxies {@link ShpModule#getShpManager(Application, AppStateManager, HomeProtectionSDKManager, ConfigProvider)}. */
  public static ShpManager getShpManager(ShpModule instance, Application application,
      AppStateManager appStateManager, HomeProtectionSDKManager sdkManager,
      ConfigProvider configProvider) {
    // Rejects a null ShpManager from the module with an exception instead of returning it.
    return Preconditions.checkNotNullFromProvides(
        instance.getShpManager(application, appStateManager, sdkManager, configProvider));
  }
}

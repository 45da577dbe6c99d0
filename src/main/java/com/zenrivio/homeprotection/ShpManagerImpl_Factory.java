/*
 * Constructs ShpManagerImpl by constructor injection from four dependencies: the Android
 * Application, an AppStateManager, a HomeProtectionSDKManager and a ConfigProvider. The factory
 * holds one Provider for each. get() pulls one value from every provider in that order and
 * forwards them to newInstance, which calls the constructor. The binding is unscoped and nothing
 * is cached here, so each get() creates a separate ShpManagerImpl.
 */
package com.zenrivio.homeprotection;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.homeprotection.provider.ConfigProvider;
import com.zenrivio.sdk.hp.hpsdk.HomeProtectionSDKManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShpManagerImpl_Factory implements Factory<ShpManagerImpl> {
  /**
   * The four provider fields are final and set once in the constructor. Their order follows the
   * constructor parameters of ShpManagerImpl.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<HomeProtectionSDKManager> homeProtectionSDKManagerProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  public ShpManagerImpl_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<HomeProtectionSDKManager> homeProtectionSDKManagerProvider,
      Provider<ConfigProvider> configProviderProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.homeProtectionSDKManagerProvider = homeProtectionSDKManagerProvider;
    this.configProviderProvider = configProviderProvider;
  }

  @Override
  public ShpManagerImpl get() {
    // Arguments are evaluated left to right, so the Application is resolved first and the
    // ConfigProvider last. All four providers are queried again on every call.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), homeProtectionSDKManagerProvider.get(), configProviderProvider.get());
  }

  public static ShpManagerImpl_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<HomeProtectionSDKManager> homeProtectionSDKManagerProvider,
      Provider<ConfigProvider> configProviderProvider) {
    return new ShpManagerImpl_Factory(applicationProvider, appStateManagerProvider, homeProtectionSDKManagerProvider, configProviderProvider);
  }

  public static ShpManagerImpl newInstance(Application application,
      AppStateManager appStateManager, HomeProtectionSDKManager homeProtectionSDKManager,
      ConfigProvider configProvider) {
    // Because it is static, a caller can build the manager from ready-made dependencies without
    // going through providers. No null check is needed on a constructor result.
    return new ShpManagerImpl(application, appStateManager, homeProtectionSDKManager, configProvider);
  }
}

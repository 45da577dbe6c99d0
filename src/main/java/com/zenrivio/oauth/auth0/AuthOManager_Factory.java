/*
 * Builds AuthOManager objects for Dagger by pulling one ConfigManager, AuthOStorage,
 * UserInfoProvider and AppStateManager from the stored providers and passing them to the
 * constructor. The graph calls create once with the four providers and then calls get whenever it
 * needs an instance. newInstance is the plain construction step, and get goes through it.
 */
package com.zenrivio.oauth.auth0;

import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded here only as metadata. This class keeps no instance between
 * calls, so each direct get returns a new AuthOManager unless whatever holds the factory caches
 * the result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthOManager_Factory implements Factory<AuthOManager> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<AuthOStorage> authOStorageProvider;

  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public AuthOManager_Factory(Provider<ConfigManager> configManagerProvider,
      Provider<AuthOStorage> authOStorageProvider, Provider<UserInfoProvider> userInfoProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.authOStorageProvider = authOStorageProvider;
    this.userInfoProvider = userInfoProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public AuthOManager get() {
    // Java evaluates these arguments left to right. If a provider throws, construction stops
    // before the later providers are asked.
    return newInstance(configManagerProvider.get(), authOStorageProvider.get(), userInfoProvider.get(), appStateManagerProvider.get());
  }

  public static AuthOManager_Factory create(Provider<ConfigManager> configManagerProvider,
      Provider<AuthOStorage> authOStorageProvider, Provider<UserInfoProvider> userInfoProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new AuthOManager_Factory(configManagerProvider, authOStorageProvider, userInfoProvider, appStateManagerProvider);
  }

  public static AuthOManager newInstance(ConfigManager configManager, AuthOStorage authOStorage,
      UserInfoProvider userInfo, AppStateManager appStateManager) {
    return new AuthOManager(configManager, authOStorage, userInfo, appStateManager);
  }
}

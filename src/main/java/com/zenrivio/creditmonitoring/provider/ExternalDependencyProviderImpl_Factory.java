/*
 * Supplies ExternalDependencyProviderImpl instances to Dagger. The factory stores three Providers
 * rather than resolved objects, and each get() call asks every Provider for a current
 * AppStateManager, ConfigManager and UserInfoProvider, then hands them to newInstance, which calls
 * the constructor directly. create builds a factory from Providers, and newInstance lets callers
 * construct the object from values they already hold.
 */
package com.zenrivio.creditmonitoring.provider;

import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;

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
public final class ExternalDependencyProviderImpl_Factory implements Factory<ExternalDependencyProviderImpl> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  public ExternalDependencyProviderImpl_Factory(Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
  }

  @Override
  public ExternalDependencyProviderImpl get() {
    // Providers are resolved in constructor order: app state, then config, then user info. Each
    // call builds a new instance, so any sharing depends on what the Providers themselves return.
    return newInstance(appStateManagerProvider.get(), configManagerProvider.get(), userInfoProviderProvider.get());
  }

  public static ExternalDependencyProviderImpl_Factory create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    return new ExternalDependencyProviderImpl_Factory(appStateManagerProvider, configManagerProvider, userInfoProviderProvider);
  }

  public static ExternalDependencyProviderImpl newInstance(AppStateManager appStateManager,
      ConfigManager configManager, UserInfoProvider userInfoProvider) {
    return new ExternalDependencyProviderImpl(appStateManager, configManager, userInfoProvider);
  }
}

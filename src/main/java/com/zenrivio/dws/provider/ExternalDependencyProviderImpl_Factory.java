/*
 * Builds ExternalDependencyProviderImpl objects for dependency injection. create wraps three
 * providers, and each get() call pulls an app state manager, a config manager and a user info
 * provider from them and hands all three to newInstance, which calls the constructor directly.
 * Because newInstance always runs the constructor, every get() yields a new object, and any
 * sharing must come from how the caller scopes this binding.
 */
package com.zenrivio.dws.provider;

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
public final class ExternalDependencyProviderImpl_Factory implements Factory<ExternalDependencyProviderImpl> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  public ExternalDependencyProviderImpl_Factory(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
  }

  @Override
  public ExternalDependencyProviderImpl get() {
    // The providers are resolved in constructor-argument order, once per get() call, so a failing
    // provider surfaces here rather than when the factory is created.
    return newInstance(appStateManagerProvider.get(), configManagerProvider.get(), userInfoProviderProvider.get());
  }

  public static ExternalDependencyProviderImpl_Factory create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    return new ExternalDependencyProviderImpl_Factory(appStateManagerProvider, configManagerProvider, userInfoProviderProvider);
  }

  /**
   * Lets generated code build the object from instances it already holds, without going through
   * any provider.
   */
  public static ExternalDependencyProviderImpl newInstance(AppStateManager appStateManager,
      ConfigManager configManager, UserInfoProvider userInfoProvider) {
    return new ExternalDependencyProviderImpl(appStateManager, configManager, userInfoProvider);
  }
}

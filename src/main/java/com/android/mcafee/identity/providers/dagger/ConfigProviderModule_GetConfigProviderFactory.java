/*
 * Exposes the ConfigProvider made by ConfigProviderModule.getConfigProvider as an injectable
 * binding. get fetches a ConfigManager from the provider and hands it, with the stored module, to
 * the static getConfigProvider. That method calls the module method and passes the result through
 * Preconditions.checkNotNullFromProvides. If the module returns null, the request therefore fails
 * here with an exception instead of handing null to whatever asked for a ConfigProvider.
 */
package com.android.mcafee.identity.providers.dagger;

import com.android.mcafee.identity.providers.ConfigProvider;
import com.android.mcafee.providers.ConfigManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigProviderModule_GetConfigProviderFactory implements Factory<ConfigProvider> {
  /**
   * Held directly, not behind a Provider, because the value comes from calling an instance method
   * on this module.
   */
  private final ConfigProviderModule configProviderModule;

  private final Provider<ConfigManager> configManagerProvider;

  public ConfigProviderModule_GetConfigProviderFactory(ConfigProviderModule configProviderModule,
      Provider<ConfigManager> configManagerProvider) {
    this.configProviderModule = configProviderModule;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public ConfigProvider get() {
    return getConfigProvider(configProviderModule, configManagerProvider.get());
  }

  public static ConfigProviderModule_GetConfigProviderFactory create(
      ConfigProviderModule configProviderModule,
      Provider<ConfigManager> configManagerProvider) {
    return new ConfigProviderModule_GetConfigProviderFactory(configProviderModule, configManagerProvider);
  }

  public static ConfigProvider getConfigProvider(ConfigProviderModule configProviderModule,
      ConfigManager configManager) {
    return Preconditions.checkNotNullFromProvides(configProviderModule.getConfigProvider(configManager));
  }
}

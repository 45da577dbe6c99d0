/*
 * Supplies a ConfigProvider to the dependency graph by calling
 * ConfigProviderModule.getConfigManager with a ConfigManager taken from its provider. get()
 * resolves that dependency on each call and routes through the static getConfigManager, which
 * rejects a null result.
 */
package com.android.mcafee.pscore.msging.providers.dagger;

import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.pscore.msging.providers.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope is recorded only as metadata, and the factory holds no cached instance, so each get()
 * call builds a fresh result from the module.
 */
@ScopeMetadata("com.android.mcafee.pscore.dagger.PScoreMessagingScope")
@QualifierMetadata
@DaggerGenerated
public final class ConfigProviderModule_GetConfigManagerFactory implements Factory<ConfigProvider> {
  private final ConfigProviderModule module;

  private final Provider<ConfigManager> configManagerProvider;

  public ConfigProviderModule_GetConfigManagerFactory(ConfigProviderModule module,
      Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public ConfigProvider get() {
    // configManagerProvider.get() is called on every invocation, so whether the ConfigManager is
    // shared depends on how that provider is scoped.
    return getConfigManager(module, configManagerProvider.get());
  }

  public static ConfigProviderModule_GetConfigManagerFactory create(ConfigProviderModule module,
      Provider<ConfigManager> configManagerProvider) {
    return new ConfigProviderModule_GetConfigManagerFactory(module, configManagerProvider);
  }

  public static ConfigProvider getConfigManager(ConfigProviderModule instance,
      ConfigManager configManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so no injection site ever receives a null ConfigProvider.
    return Preconditions.checkNotNullFromProvides(instance.getConfigManager(configManager));
  }
}

/*
 * Supplies the ConfigProvider interface by passing a ConfigManager to
 * ConfigProviderModule.getConfigProvider. Consumers therefore depend only on the interface, while
 * the module chooses what to return. get resolves the manager on each call and forwards it with
 * the module instance to the static helper.
 */
package com.zenrivio.financialtrasactionmonitoring.provider.dagger;

import com.android.mcafee.providers.ConfigManager;
import com.zenrivio.financialtrasactionmonitoring.provider.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The FTMScope metadata matches the Retrofit.Builder binding, but get itself still calls the
 * module on every invocation.
 */
@ScopeMetadata("com.zenrivio.financialtrasactionmonitoring.dagger.FTMScope")
@QualifierMetadata
@DaggerGenerated
public final class ConfigProviderModule_GetConfigProviderFactory
    implements Factory<ConfigProvider> {
  private final ConfigProviderModule module;

  private final Provider<ConfigManager> configManagerProvider;

  public ConfigProviderModule_GetConfigProviderFactory(
      ConfigProviderModule module, Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public ConfigProvider get() {
    return getConfigProvider(module, configManagerProvider.get());
  }

  public static ConfigProviderModule_GetConfigProviderFactory create(
      ConfigProviderModule module, Provider<ConfigManager> configManagerProvider) {
    return new ConfigProviderModule_GetConfigProviderFactory(module, configManagerProvider);
  }

  public static ConfigProvider getConfigProvider(
      ConfigProviderModule instance, ConfigManager configManager) {
    // If the module returns null, this throws a NullPointerException, so a null ConfigProvider
    // never reaches consumers.
    return Preconditions.checkNotNullFromProvides(
        instance.getConfigProvider(configManager));
  }
}

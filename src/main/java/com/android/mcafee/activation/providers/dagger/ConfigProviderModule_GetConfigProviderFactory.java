/*
 * Wraps the ConfigProviderModule's getConfigProvider method as a Dagger Factory for the
 * ConfigProvider interface. get() fetches a ConfigManager and delegates to the static
 * getConfigProvider, which calls the module instance and rejects a null result. The ScopeMetadata
 * records ActivationScope, but this class holds no cached value itself.
 */
package com.android.mcafee.activation.providers.dagger;

import com.android.mcafee.activation.providers.ConfigProvider;
import com.android.mcafee.providers.ConfigManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.android.mcafee.activation.dagger.ActivationScope")
@QualifierMetadata
@DaggerGenerated
public final class ConfigProviderModule_GetConfigProviderFactory implements Factory<ConfigProvider> {
  private final ConfigProviderModule module;

  private final Provider<ConfigManager> configManagerProvider;

  public ConfigProviderModule_GetConfigProviderFactory(ConfigProviderModule module,
      Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public ConfigProvider get() {
    return getConfigProvider(module, configManagerProvider.get());
  }

  public static ConfigProviderModule_GetConfigProviderFactory create(ConfigProviderModule module,
      Provider<ConfigManager> configManagerProvider) {
    return new ConfigProviderModule_GetConfigProviderFactory(module, configManagerProvider);
  }

  public static ConfigProvider getConfigProvider(ConfigProviderModule instance,
      ConfigManager configManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // this binding can never resolve to null.
    return Preconditions.checkNotNullFromProvides(instance.getConfigProvider(configManager));
  }
}

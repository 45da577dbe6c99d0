/*
 * Supplies a ConfigProvider to Dagger by passing a ConfigManager, taken from the injected provider
 * on each request, into ConfigProviderModule.getConfigManager. The factory keeps no built
 * instance, so every get() call runs the module method again. Any scoping named in the metadata is
 * applied by the component that uses this factory.
 */
package com.android.mcafee.ngm.msging.providers.dagger;

import com.android.mcafee.ngm.msging.providers.ConfigProvider;
import com.android.mcafee.providers.ConfigManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.android.mcafee.ngm.dagger.NGMMessagingScope")
@QualifierMetadata
@DaggerGenerated
public final class ConfigProviderModule_GetConfigManagerFactory implements Factory<ConfigProvider> {
  private final ConfigProviderModule module;

  /**
   * Held as a Provider and not as a value, so the ConfigManager is not resolved when the factory
   * is built, only when get() runs.
   */
  private final Provider<ConfigManager> configManagerProvider;

  public ConfigProviderModule_GetConfigManagerFactory(ConfigProviderModule module,
      Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public ConfigProvider get() {
    return getConfigManager(module, configManagerProvider.get());
  }

  public static ConfigProviderModule_GetConfigManagerFactory create(ConfigProviderModule module,
      Provider<ConfigManager> configManagerProvider) {
    return new ConfigProviderModule_GetConfigManagerFactory(module, configManagerProvider);
  }

  public static ConfigProvider getConfigManager(ConfigProviderModule instance,
      ConfigManager configManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null ConfigProvider never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(instance.getConfigManager(configManager));
  }
}

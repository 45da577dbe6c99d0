/*
 * Supplies a ConfigProvider by calling getConfigProvider on a ConfigProviderModule instance, with
 * a ConfigManager taken from a provider. get() resolves the ConfigManager on each call and
 * delegates to the static getConfigProvider. That method lets the module choose the implementation
 * and rejects a null result before it reaches any injection target.
 */
package com.android.mcafee.usermanagement.providers.dagger;

import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.usermanagement.providers.ConfigProvider;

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
   * The module object whose getConfigProvider method decides which ConfigProvider is returned.
   */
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
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.getConfigProvider(configManager));
  }
}

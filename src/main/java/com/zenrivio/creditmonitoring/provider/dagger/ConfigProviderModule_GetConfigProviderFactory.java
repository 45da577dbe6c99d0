/*
 * Adapts the module's getConfigProvider method to Dagger's Factory interface: get() resolves a
 * ConfigManager from its Provider and delegates to the static getConfigProvider, which calls the
 * module instance. The ScopeMetadata string only records the scope name; this class itself calls
 * the module again on every get().
 */
package com.zenrivio.creditmonitoring.provider.dagger;

import com.android.mcafee.providers.ConfigManager;
import com.zenrivio.creditmonitoring.provider.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.zenrivio.creditmonitoring.dagger.CMScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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

  public static ConfigProviderModule_GetConfigProviderFactory create(
      ConfigProviderModule module, Provider<ConfigManager> configManagerProvider) {
    return new ConfigProviderModule_GetConfigProviderFactory(module, configManagerProvider);
  }

  public static ConfigProvider getConfigProvider(ConfigProviderModule instance,
      ConfigManager configManager) {
    // checkNotNullFromProvides throws if the module method returns null, so a ConfigProvider is
    // never handed out as null.
    return Preconditions.checkNotNullFromProvides(instance.getConfigProvider(configManager));
  }
}

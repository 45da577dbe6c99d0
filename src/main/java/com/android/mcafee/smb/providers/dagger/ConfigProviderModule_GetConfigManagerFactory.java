/*
 * Supplies the ConfigProvider binding by delegating to ConfigProviderModule.getConfigManager.
 * get() resolves a ConfigManager from its Provider and passes it, with the stored module instance,
 * to the static getConfigManager. The result is checked for null before being returned, so the
 * module method cannot put a null ConfigProvider into the graph.
 */
package com.android.mcafee.smb.providers.dagger;

import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.smb.providers.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.android.mcafee.smb.dagger.SMBScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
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
    return getConfigManager(module, configManagerProvider.get());
  }

  public static ConfigProviderModule_GetConfigManagerFactory create(ConfigProviderModule module,
      Provider<ConfigManager> configManagerProvider) {
    return new ConfigProviderModule_GetConfigManagerFactory(module, configManagerProvider);
  }

  public static ConfigProvider getConfigManager(ConfigProviderModule instance,
      ConfigManager configManager) {
    // checkNotNullFromProvides returns its argument unchanged when it is non-null and throws
    // NullPointerException otherwise, so a null from the module surfaces here at resolution time.
    return Preconditions.checkNotNullFromProvides(instance.getConfigManager(configManager));
  }
}

/*
 * Supplies a ConfigProvider to the Dagger graph by asking a ConfigProviderModule to build it.
 * create stores the module and a ConfigManager provider. Each get call takes a ConfigManager from
 * the provider and passes it to the static getConfigManager, which calls the module method of that
 * name. The PushNotificationScope named in the annotation is only metadata, because this class
 * keeps no instance between calls.
 */
package com.zenrivio.pps.push_notification.providers.dagger;

import com.android.mcafee.providers.ConfigManager;
import com.zenrivio.pps.push_notification.providers.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.zenrivio.pps.push_notification.dagger.PushNotificationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigProviderModule_GetConfigManagerFactory implements Factory<ConfigProvider> {
  // This is the module instance whose getConfigManager method builds the value; it is kept so that
  // every get call goes through the same module.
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
    // checkNotNullFromProvides throws if the module method returns null, so a null fails here at
    // injection time and never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(instance.getConfigManager(configManager));
  }
}

/*
 * Produces a ConfigProvider by calling ShpModule.getConfigProvider on the held module with a
 * ConfigManager taken from its provider. get() resolves the ConfigManager on every call and
 * delegates to the static getConfigProvider, which rejects a null result. The static create and
 * getConfigProvider methods let callers build the factory or invoke the module method directly.
 */
package com.zenrivio.homeprotection.dagger;

import com.android.mcafee.providers.ConfigManager;
import com.zenrivio.homeprotection.provider.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShpModule_GetConfigProviderFactory implements Factory<ConfigProvider> {
  private final ShpModule module;

  private final Provider<ConfigManager> configManagerProvider;

  public ShpModule_GetConfigProviderFactory(ShpModule module,
      Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public ConfigProvider get() {
    // No result is cached here. Each call fetches a ConfigManager and runs the module method
    // again.
    return getConfigProvider(module, configManagerProvider.get());
  }

  public static ShpModule_GetConfigProviderFactory create(ShpModule module,
      Provider<ConfigManager> configManagerProvider) {
    return new ShpModule_GetConfigProviderFactory(module, configManagerProvider);
  }

  /** Proxies {@link ShpModule#getConfigProvider(ConfigManager)}. */
  public static ConfigProvider getConfigProvider(ShpModule instance,
      ConfigManager configManager) {
    // checkNotNullFromProvides throws if the module method returns null, so a null ConfigProvider
    // never reaches consumers.
    return Preconditions.checkNotNullFromProvides(instance.getConfigProvider(configManager));
  }
}

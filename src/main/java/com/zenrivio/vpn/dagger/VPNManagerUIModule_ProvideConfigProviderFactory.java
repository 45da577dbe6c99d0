/*
 * Produces the ConfigProvider by handing a ConfigManager to the module's provideConfigProvider.
 * get pulls the ConfigManager from its provider on each call and goes through the static method,
 * which the caller can also use directly when it already has a module and a ConfigManager. The
 * result is checked so a null never leaves this factory.
 */
package com.zenrivio.vpn.dagger;

import com.android.mcafee.providers.ConfigManager;
import com.zenrivio.vpn.provider.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is declared, but this class holds no cached value; any single shared
 * ConfigProvider relies on caching applied around the factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VPNManagerUIModule_ProvideConfigProviderFactory implements Factory<ConfigProvider> {
  private final VPNManagerUIModule module;

  private final Provider<ConfigManager> configManagerProvider;

  public VPNManagerUIModule_ProvideConfigProviderFactory(VPNManagerUIModule module,
      Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public ConfigProvider get() {
    // Each call asks the ConfigManager provider again before invoking the module.
    return provideConfigProvider(module, configManagerProvider.get());
  }

  public static VPNManagerUIModule_ProvideConfigProviderFactory create(VPNManagerUIModule module,
      Provider<ConfigManager> configManagerProvider) {
    return new VPNManagerUIModule_ProvideConfigProviderFactory(module, configManagerProvider);
  }

  public static ConfigProvider provideConfigProvider(VPNManagerUIModule instance,
      ConfigManager configManager) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigProvider(configManager));
  }
}

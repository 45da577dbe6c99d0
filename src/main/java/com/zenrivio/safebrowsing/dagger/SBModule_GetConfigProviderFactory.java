/*
 * Builds a ConfigProvider for Dagger by passing a ConfigManager and an AppStateManager to
 * SBModule.getConfigProvider. The component creates the factory through create. Each get call then
 * pulls values from both providers and calls the static getConfigProvider, which rejects a null
 * result.
 */
package com.zenrivio.safebrowsing.dagger;

import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.safebrowsing.provider.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata(value = "com.zenrivio.safebrowsing.dagger.SBScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SBModule_GetConfigProviderFactory implements Factory<ConfigProvider> {
  // Module instance whose getConfigProvider method does the actual construction; every get call
  // goes to this same module.
  private final SBModule module;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public SBModule_GetConfigProviderFactory(SBModule module,
      Provider<ConfigManager> configManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.module = module;
    this.configManagerProvider = configManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public ConfigProvider get() {
    // Both providers are asked on every call, configManagerProvider first, and this factory itself
    // caches nothing.
    return getConfigProvider(module, configManagerProvider.get(), appStateManagerProvider.get());
  }

  public static SBModule_GetConfigProviderFactory create(SBModule module,
      Provider<ConfigManager> configManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new SBModule_GetConfigProviderFactory(module, configManagerProvider, appStateManagerProvider);
  }

  public static ConfigProvider getConfigProvider(SBModule instance,
      ConfigManager configManager, AppStateManager appStateManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.getConfigProvider(configManager, appStateManager));
  }
}

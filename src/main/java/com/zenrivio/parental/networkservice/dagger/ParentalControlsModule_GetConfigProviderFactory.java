/*
 * Supplies a ConfigProvider by calling a method on a ParentalControlsModule instance with a
 * ConfigManager taken from a provider. get() fetches the manager and goes through the static
 * getConfigProvider, so both entry points share the same null check.
 */
package com.zenrivio.parental.networkservice.dagger;

import com.android.mcafee.providers.ConfigManager;
import com.zenrivio.parental.networkservice.provider.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ParentalControlsModule_GetConfigProviderFactory implements Factory<ConfigProvider> {
  private final ParentalControlsModule module;

  private final Provider<ConfigManager> configManagerProvider;

  public ParentalControlsModule_GetConfigProviderFactory(ParentalControlsModule module,
      Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public ConfigProvider get() {
    return getConfigProvider(module, configManagerProvider.get());
  }

  public static ParentalControlsModule_GetConfigProviderFactory create(
      ParentalControlsModule module, Provider<ConfigManager> configManagerProvider) {
    return new ParentalControlsModule_GetConfigProviderFactory(module, configManagerProvider);
  }

  public static ConfigProvider getConfigProvider(ParentalControlsModule instance,
      ConfigManager configManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches a consumer. Any non-null value passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.getConfigProvider(configManager));
  }
}

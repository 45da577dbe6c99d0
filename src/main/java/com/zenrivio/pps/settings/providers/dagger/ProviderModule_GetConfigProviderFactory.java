/*
 * Supplies a ConfigProvider to the Dagger graph by delegating to ProviderModule.getConfigProvider.
 * Each get() pulls a ConfigManager from its provider, passes it to the module method and rejects a
 * null result, so nothing is cached in this class.
 */
package com.zenrivio.pps.settings.providers.dagger;

import com.android.mcafee.providers.ConfigManager;
import com.zenrivio.pps.settings.providers.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProviderModule_GetConfigProviderFactory implements Factory<ConfigProvider> {
    /**
     * Module instance whose provider method builds the result; it is shared by every get() call.
     */
    private final ProviderModule module;

    private final Provider<ConfigManager> configManagerProvider;

    public ProviderModule_GetConfigProviderFactory(ProviderModule module,
            Provider<ConfigManager> configManagerProvider) {
        this.module = module;

        this.configManagerProvider = configManagerProvider;
    }

    @Override
    public ConfigProvider get() {
      return getConfigProvider(module, configManagerProvider.get());
    }

    public static ProviderModule_GetConfigProviderFactory create(ProviderModule module,
            Provider<ConfigManager> configManagerProvider) {
      return new ProviderModule_GetConfigProviderFactory(module, configManagerProvider);
    }

    /**
     * Static entry point that works without a factory instance; checkNotNullFromProvides throws if
     * the module returns null.
     */
    public static ConfigProvider getConfigProvider(ProviderModule instance,
            ConfigManager configManager) {
      return Preconditions.checkNotNullFromProvides(instance.getConfigProvider(configManager));
    }
}

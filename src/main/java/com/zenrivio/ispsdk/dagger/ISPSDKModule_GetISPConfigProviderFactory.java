/*
 * Supplies the Config binding by passing an ExternalDependencyProvider into
 * ISPSDKModule.getISPConfigProvider. No scope is recorded and nothing here retains the result.
 * Each get resolves the dependency provider again and calls the module anew.
 */
package com.zenrivio.ispsdk.dagger;

import com.zenrivio.ispsdk.config.Config;
import com.zenrivio.ispsdk.provider.ExternalDependencyProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ISPSDKModule_GetISPConfigProviderFactory implements Factory<Config> {
  private final ISPSDKModule module;

  private final Provider<ExternalDependencyProvider> externalDependencyProviderProvider;

  public ISPSDKModule_GetISPConfigProviderFactory(ISPSDKModule module,
      Provider<ExternalDependencyProvider> externalDependencyProviderProvider) {
    this.module = module;
    this.externalDependencyProviderProvider = externalDependencyProviderProvider;
  }

  @Override
  public Config get() {
    // The dependency is pulled first, so if its provider fails, the module method is never
    // reached.
    return getISPConfigProvider(module, externalDependencyProviderProvider.get());
  }

  public static ISPSDKModule_GetISPConfigProviderFactory create(ISPSDKModule module,
      Provider<ExternalDependencyProvider> externalDependencyProviderProvider) {
    return new ISPSDKModule_GetISPConfigProviderFactory(module, externalDependencyProviderProvider);
  }

  // This method is static, so a caller holding a ready ExternalDependencyProvider can get a Config
  // without a provider. A null from the module becomes a NullPointerException.
  public static Config getISPConfigProvider(ISPSDKModule instance,
      ExternalDependencyProvider externalDependencyProvider) {
    return Preconditions.checkNotNullFromProvides(instance.getISPConfigProvider(externalDependencyProvider));
  }
}

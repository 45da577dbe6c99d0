/*
 * Supplies an ExternalDataProvider by fetching an AppStateManager and a ConfigManager from their
 * providers and handing both to the CSPManagerModule method. The static create builds the factory,
 * and the static provideExternalDataProvider makes the module call that get() delegates to. No
 * result is stored, so each get() yields whatever the module returns for that call.
 */
package com.zenrivio.csp.services.dagger;

import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.csp.data.ExternalDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CSPManagerModule_ProvideExternalDataProviderFactory implements Factory<ExternalDataProvider> {
  private final CSPManagerModule module;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public CSPManagerModule_ProvideExternalDataProviderFactory(CSPManagerModule module,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.appStateManagerProvider = appStateManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public ExternalDataProvider get() {
    // The AppStateManager provider is asked before the ConfigManager one, because Java evaluates
    // arguments left to right, and both are asked again on every get().
    return provideExternalDataProvider(module, appStateManagerProvider.get(), configManagerProvider.get());
  }

  public static CSPManagerModule_ProvideExternalDataProviderFactory create(CSPManagerModule module,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new CSPManagerModule_ProvideExternalDataProviderFactory(module, appStateManagerProvider, configManagerProvider);
  }

  public static ExternalDataProvider provideExternalDataProvider(CSPManagerModule module,
      AppStateManager appStateManager, ConfigManager configManager) {
    // A null return from the module becomes a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.provideExternalDataProvider(appStateManager, configManager));
  }
}

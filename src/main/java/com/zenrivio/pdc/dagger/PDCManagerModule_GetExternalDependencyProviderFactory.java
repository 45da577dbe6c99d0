/*
 * Supplies an ExternalDependencyProvider that PDCManagerModule builds from an AppStateManager and
 * a ConfigManager. get() asks each of the two providers for a value, left to right, and passes
 * both with the module to the static getExternalDependencyProvider, which calls the module method
 * and rejects a null result. create and the constructor only store their arguments, and nothing is
 * cached, so each get() call runs the module method again.
 */
package com.zenrivio.pdc.dagger;

import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.pdc.impl.provider.ExternalDependencyProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PDCManagerModule_GetExternalDependencyProviderFactory implements Factory<ExternalDependencyProvider> {
  private final PDCManagerModule module;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public PDCManagerModule_GetExternalDependencyProviderFactory(PDCManagerModule module,
      Provider<AppStateManager> appStateManagerProvider, Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.appStateManagerProvider = appStateManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public ExternalDependencyProvider get() {
    return getExternalDependencyProvider(module, appStateManagerProvider.get(), configManagerProvider.get());
  }

  public static PDCManagerModule_GetExternalDependencyProviderFactory create(PDCManagerModule module,
      Provider<AppStateManager> appStateManagerProvider, Provider<ConfigManager> configManagerProvider) {
    return new PDCManagerModule_GetExternalDependencyProviderFactory(module, appStateManagerProvider, configManagerProvider);
  }

  public static ExternalDependencyProvider getExternalDependencyProvider(PDCManagerModule instance,
      AppStateManager appStateManager, ConfigManager configManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // provider never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.getExternalDependencyProvider(appStateManager, configManager));
  }
}

/*
 * Supplies an ExternalDependencyProvider to Dagger by passing an AppStateManager, resolved from
 * its provider on each get call, to the module's provideExternalProvider. The static
 * provideExternalProvider wraps that module call in checkNotNullFromProvides, so a null result
 * throws instead of reaching an injection site.
 */
package com.android.mcafee.upgrade.dagger;

import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.upgrade.provider.ExternalDependencyProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UpgradeModule_ProvideExternalProviderFactory implements Factory<ExternalDependencyProvider> {
  private final UpgradeModule module;

  private final Provider<AppStateManager> appStateManagerProvider;

  public UpgradeModule_ProvideExternalProviderFactory(UpgradeModule module,
      Provider<AppStateManager> appStateManagerProvider) {
    this.module = module;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  /**
   * Resolves AppStateManager each time get runs; the factory itself stores no built instance.
   */
  @Override
  public ExternalDependencyProvider get() {
    return provideExternalProvider(module, appStateManagerProvider.get());
  }

  public static UpgradeModule_ProvideExternalProviderFactory create(UpgradeModule module,
      Provider<AppStateManager> appStateManagerProvider) {
    return new UpgradeModule_ProvideExternalProviderFactory(module, appStateManagerProvider);
  }

  /**
   * Static entry point for a caller that already holds a resolved AppStateManager.
   */
  public static ExternalDependencyProvider provideExternalProvider(UpgradeModule instance,
      AppStateManager appStateManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideExternalProvider(appStateManager));
  }
}

/*
 * Builds the UpgradeManager binding. get resolves the Application, an ExternalDependencyProvider
 * and a LegacyDataProvider from their providers, in that order, and hands them to the module's
 * provideUpgradeManager. The static provideUpgradeManager performs the module call and passes the
 * result through checkNotNullFromProvides, so a null manager throws when it is provided. The
 * factory holds only the module and the three providers and keeps no built manager.
 */
package com.android.mcafee.upgrade.dagger;

import android.app.Application;

import com.android.mcafee.upgrade.provider.ExternalDependencyProvider;
import com.android.mcafee.upgrade.provider.LegacyDataProvider;
import com.android.mcafee.upgrade.repository.UpgradeManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UpgradeModule_ProvideUpgradeManagerFactory implements Factory<UpgradeManager> {
  private final UpgradeModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ExternalDependencyProvider> externalProviderProvider;

  private final Provider<LegacyDataProvider> legacyProviderProvider;

  public UpgradeModule_ProvideUpgradeManagerFactory(UpgradeModule module,
      Provider<Application> applicationProvider,
      Provider<ExternalDependencyProvider> externalProviderProvider,
      Provider<LegacyDataProvider> legacyProviderProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.externalProviderProvider = externalProviderProvider;
    this.legacyProviderProvider = legacyProviderProvider;
  }

  /**
   * Every dependency is resolved inside get, so a failure in any upstream provider surfaces here,
   * before the module method runs.
   */
  @Override
  public UpgradeManager get() {
    return provideUpgradeManager(module, applicationProvider.get(), externalProviderProvider.get(), legacyProviderProvider.get());
  }

  public static UpgradeModule_ProvideUpgradeManagerFactory create(UpgradeModule module,
      Provider<Application> applicationProvider,
      Provider<ExternalDependencyProvider> externalProviderProvider,
      Provider<LegacyDataProvider> legacyProviderProvider) {
    return new UpgradeModule_ProvideUpgradeManagerFactory(module, applicationProvider, externalProviderProvider, legacyProviderProvider);
  }

  /**
   * Static form for callers that already hold all three resolved dependencies.
   */
  public static UpgradeManager provideUpgradeManager(UpgradeModule instance,
      Application application, ExternalDependencyProvider externalProvider,
      LegacyDataProvider legacyProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpgradeManager(application, externalProvider, legacyProvider));
  }
}

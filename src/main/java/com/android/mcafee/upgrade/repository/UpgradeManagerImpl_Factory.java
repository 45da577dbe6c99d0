/*
 * Builds UpgradeManagerImpl through its constructor from an Application, an
 * ExternalDependencyProvider and a LegacyDataProvider, each resolved from its provider when get
 * runs. Its scope metadata carries no scope, and each get builds a new instance. Unlike the
 * module-based UpgradeManager factory it has no null check, since a constructor result is never
 * null.
 */
package com.android.mcafee.upgrade.repository;

import android.app.Application;

import com.android.mcafee.upgrade.provider.ExternalDependencyProvider;
import com.android.mcafee.upgrade.provider.LegacyDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpgradeManagerImpl_Factory implements Factory<UpgradeManagerImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<ExternalDependencyProvider> externalProviderProvider;

  private final Provider<LegacyDataProvider> legacyProviderProvider;

  public UpgradeManagerImpl_Factory(Provider<Application> applicationProvider,
      Provider<ExternalDependencyProvider> externalProviderProvider,
      Provider<LegacyDataProvider> legacyProviderProvider) {
    this.applicationProvider = applicationProvider;
    this.externalProviderProvider = externalProviderProvider;
    this.legacyProviderProvider = legacyProviderProvider;
  }

  @Override
  public UpgradeManagerImpl get() {
    // The argument order must match the UpgradeManagerImpl constructor: application, then the
    // external provider, then the legacy provider.
    return newInstance(applicationProvider.get(), externalProviderProvider.get(), legacyProviderProvider.get());
  }

  public static UpgradeManagerImpl_Factory create(Provider<Application> applicationProvider,
      Provider<ExternalDependencyProvider> externalProviderProvider,
      Provider<LegacyDataProvider> legacyProviderProvider) {
    return new UpgradeManagerImpl_Factory(applicationProvider, externalProviderProvider, legacyProviderProvider);
  }

  /**
   * Static path that constructs directly from already-resolved dependencies and bypasses the
   * providers.
   */
  public static UpgradeManagerImpl newInstance(Application application,
      ExternalDependencyProvider externalProvider, LegacyDataProvider legacyProvider) {
    return new UpgradeManagerImpl(application, externalProvider, legacyProvider);
  }
}

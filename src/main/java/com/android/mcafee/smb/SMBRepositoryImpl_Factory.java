/*
 * Builds an SMBRepositoryImpl from four dependencies. get() asks each provider for a value in this
 * order: module state manager, external data provider, SMB service, app state manager. It passes
 * them to newInstance, which calls the constructor. The empty scope metadata matches the code:
 * nothing is cached, so each get() returns a new repository object.
 */
package com.android.mcafee.smb;

import com.android.mcafee.smb.cloudservice.SMBService;
import com.android.mcafee.smb.providers.ExternalDataProvider;
import com.android.mcafee.smb.storage.ModuleStateManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SMBRepositoryImpl_Factory implements Factory<SMBRepositoryImpl> {
  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  private final Provider<SMBService> smbServiceProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public SMBRepositoryImpl_Factory(
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<SMBService> smbServiceProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.moduleStateManagerProvider = moduleStateManagerProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
    this.smbServiceProvider = smbServiceProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public SMBRepositoryImpl get() {
    // The provider calls run left to right, as Java evaluates arguments. If the third get()
    // throws, the first two values have already been fetched and are discarded.
    return newInstance(moduleStateManagerProvider.get(), externalDataProviderProvider.get(), smbServiceProvider.get(), appStateManagerProvider.get());
  }

  public static SMBRepositoryImpl_Factory create(
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<SMBService> smbServiceProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new SMBRepositoryImpl_Factory(moduleStateManagerProvider, externalDataProviderProvider, smbServiceProvider, appStateManagerProvider);
  }

  // Usable without providers when the caller already holds all four values. The constructor
  // receives them in exactly this order, and no null check is made here.
  public static SMBRepositoryImpl newInstance(ModuleStateManager moduleStateManager,
      ExternalDataProvider externalDataProvider, SMBService smbService,
      AppStateManager appStateManager) {
    return new SMBRepositoryImpl(moduleStateManager, externalDataProvider, smbService, appStateManager);
  }
}

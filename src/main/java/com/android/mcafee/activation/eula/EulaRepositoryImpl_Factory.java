/*
 * Builds EulaRepositoryImpl instances for dependency injection by pulling one
 * ExternalDataProvider, one ModuleStateManager and one EulaGetLinkService from the held providers
 * and passing them to the repository constructor. create wraps three providers in a factory, get
 * resolves them on each call, and newInstance lets a caller that already holds resolved
 * dependencies skip the providers.
 */
package com.android.mcafee.activation.eula;

import com.android.mcafee.activation.eula.cloudserviceeulalink.EulaGetLinkService;
import com.android.mcafee.activation.providers.ExternalDataProvider;
import com.android.mcafee.activation.storage.ModuleStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EulaRepositoryImpl_Factory implements Factory<EulaRepositoryImpl> {
  private final Provider<ExternalDataProvider> externalDataProvider;

  private final Provider<ModuleStateManager> moduleStateManager;

  private final Provider<EulaGetLinkService> eulaGetLinkService;

  public EulaRepositoryImpl_Factory(Provider<ExternalDataProvider> externalDataProvider,
      Provider<ModuleStateManager> moduleStateManager,
      Provider<EulaGetLinkService> eulaGetLinkService) {
    this.externalDataProvider = externalDataProvider;
    this.moduleStateManager = moduleStateManager;
    this.eulaGetLinkService = eulaGetLinkService;
  }

  @Override
  public EulaRepositoryImpl get() {
    // Each call asks every provider again, so whether the repository shares its collaborators with
    // other objects depends on how those providers are scoped; the argument order must match the
    // EulaRepositoryImpl constructor.
    return newInstance(externalDataProvider.get(), moduleStateManager.get(), eulaGetLinkService.get());
  }

  public static EulaRepositoryImpl_Factory create(
      Provider<ExternalDataProvider> externalDataProvider,
      Provider<ModuleStateManager> moduleStateManager,
      Provider<EulaGetLinkService> eulaGetLinkService) {
    return new EulaRepositoryImpl_Factory(externalDataProvider, moduleStateManager, eulaGetLinkService);
  }

  public static EulaRepositoryImpl newInstance(ExternalDataProvider externalDataProvider,
      ModuleStateManager moduleStateManager, EulaGetLinkService eulaGetLinkService) {
    return new EulaRepositoryImpl(externalDataProvider, moduleStateManager, eulaGetLinkService);
  }
}

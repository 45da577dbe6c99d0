/*
 * Constructs NGMRepositoryImpl from three collaborators: a ModuleStateManager, an
 * ExternalDataProvider and a GetCardDetailListService. The factory holds only providers for them.
 * get resolves each provider in that order and passes the values to newInstance, which calls the
 * constructor. Nothing here caches the result, so every get call builds a new repository.
 */
package com.android.mcafee.ngm.msging;

import com.android.mcafee.ngm.msging.cloudservice.GetCardDetailListService;
import com.android.mcafee.ngm.msging.providers.ExternalDataProvider;
import com.android.mcafee.ngm.msging.storage.ModuleStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NGMRepositoryImpl_Factory implements Factory<NGMRepositoryImpl> {
  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  private final Provider<GetCardDetailListService> getCardDetailListServiceProvider;

  public NGMRepositoryImpl_Factory(Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<GetCardDetailListService> getCardDetailListServiceProvider) {
    this.moduleStateManagerProvider = moduleStateManagerProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
    this.getCardDetailListServiceProvider = getCardDetailListServiceProvider;
  }

  @Override
  public NGMRepositoryImpl get() {
    // Arguments are evaluated left to right, so the three providers are invoked in declaration
    // order, and a failure in an earlier provider stops the later ones from being called.
    return newInstance(moduleStateManagerProvider.get(), externalDataProviderProvider.get(), getCardDetailListServiceProvider.get());
  }

  public static NGMRepositoryImpl_Factory create(
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<GetCardDetailListService> getCardDetailListServiceProvider) {
    return new NGMRepositoryImpl_Factory(moduleStateManagerProvider, externalDataProviderProvider, getCardDetailListServiceProvider);
  }

  /**
   * This method is static so callers that already hold the three collaborators can build a
   * repository without going through the providers.
   */
  public static NGMRepositoryImpl newInstance(ModuleStateManager moduleStateManager,
      ExternalDataProvider externalDataProvider,
      GetCardDetailListService getCardDetailListService) {
    return new NGMRepositoryImpl(moduleStateManager, externalDataProvider, getCardDetailListService);
  }
}

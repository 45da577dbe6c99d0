/*
 * Builds the card-detail list service by pulling an Application, the card-detail list API and an
 * ExternalDataProvider from their providers and handing all three to the module's
 * getCardDetailListService method. The create method and the constructor only store the module and
 * the providers. Nothing is resolved until get runs, and each get call asks every provider again
 * and calls the module method again. The static getCardDetailListService helper lets the same
 * module call be made with ready objects instead of providers, and it applies the same non-null
 * check either way.
 */
package com.android.mcafee.ngm.msging.cloudservice.dagger;

import android.app.Application;

import com.android.mcafee.ngm.msging.cloudservice.GetCardDetailListApi;
import com.android.mcafee.ngm.msging.cloudservice.GetCardDetailListService;
import com.android.mcafee.ngm.msging.providers.ExternalDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.android.mcafee.ngm.dagger.NGMMessagingScope")
@QualifierMetadata
@DaggerGenerated
public final class GetCardDetailLinkServiceImplModule_GetCardDetailListServiceFactory
    implements Factory<GetCardDetailListService> {
  private final GetCardDetailLinkServiceImplModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The API comes from its own provider, so this factory never builds the API object itself.
   */
  private final Provider<GetCardDetailListApi> apiProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  public GetCardDetailLinkServiceImplModule_GetCardDetailListServiceFactory(
      GetCardDetailLinkServiceImplModule module,
      Provider<Application> applicationProvider,
      Provider<GetCardDetailListApi> apiProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiProvider = apiProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
  }

  @Override
  public GetCardDetailListService get() {
    // The three providers are resolved in argument order on every call: application, API, then
    // external data provider.
    return getCardDetailListService(
        module, applicationProvider.get(), apiProvider.get(), externalDataProviderProvider.get());
  }

  public static GetCardDetailLinkServiceImplModule_GetCardDetailListServiceFactory create(
      GetCardDetailLinkServiceImplModule module,
      Provider<Application> applicationProvider,
      Provider<GetCardDetailListApi> apiProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    return new GetCardDetailLinkServiceImplModule_GetCardDetailListServiceFactory(
        module, applicationProvider, apiProvider, externalDataProviderProvider);
  }

  public static GetCardDetailListService getCardDetailListService(
      GetCardDetailLinkServiceImplModule instance,
      Application application,
      GetCardDetailListApi api,
      ExternalDataProvider externalDataProvider) {
    // If the module returns null, a NullPointerException is thrown here rather than a null service
    // being injected.
    return Preconditions.checkNotNullFromProvides(
        instance.getCardDetailListService(application, api, externalDataProvider));
  }
}

/*
 * Supplies the ProtectionScoreService interface by asking the module's getPScoreService to build
 * it from an Application, a ProtectionScoreApi and an ExternalDataProvider. This is separate from
 * the concrete ProtectionScoreServiceImpl_Factory path. get() pulls the three dependencies from
 * providers in that order and passes them, with the module, to the static getPScoreService, which
 * checks the result for null. Like the API factory, it is tagged with PScoreMessagingScope but
 * holds no state beyond its module and providers.
 */
package com.android.mcafee.pscore.msging.cloudservice.dagger;

import android.app.Application;

import com.android.mcafee.pscore.msging.cloudservice.ProtectionScoreApi;
import com.android.mcafee.pscore.msging.cloudservice.ProtectionScoreService;
import com.android.mcafee.pscore.msging.providers.ExternalDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.android.mcafee.pscore.dagger.PScoreMessagingScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProtectionScoreServiceImplModule_GetPScoreServiceFactory implements Factory<ProtectionScoreService> {
  // The module whose getPScoreService decides which implementation is returned; every call of this
  // factory uses this same module.
  private final ProtectionScoreServiceImplModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ProtectionScoreApi> apiProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  public ProtectionScoreServiceImplModule_GetPScoreServiceFactory(
      ProtectionScoreServiceImplModule module, Provider<Application> applicationProvider,
      Provider<ProtectionScoreApi> apiProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiProvider = apiProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
  }

  @Override
  public ProtectionScoreService get() {
    return getPScoreService(module, applicationProvider.get(), apiProvider.get(), externalDataProviderProvider.get());
  }

  public static ProtectionScoreServiceImplModule_GetPScoreServiceFactory create(
      ProtectionScoreServiceImplModule module, Provider<Application> applicationProvider,
      Provider<ProtectionScoreApi> apiProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    return new ProtectionScoreServiceImplModule_GetPScoreServiceFactory(module, applicationProvider, apiProvider, externalDataProviderProvider);
  }

  // A null from the module method makes checkNotNullFromProvides throw NullPointerException
  // instead of returning null.
  public static ProtectionScoreService getPScoreService(ProtectionScoreServiceImplModule instance,
      Application application, ProtectionScoreApi api,
      ExternalDataProvider externalDataProvider) {
    return Preconditions.checkNotNullFromProvides(instance.getPScoreService(application, api, externalDataProvider));
  }
}

/*
 * Builds the CMRepository from six dependencies and the module. The dependencies are the
 * Application, the app state manager, the user info provider, the CreditMonitoringApi, the
 * BureauAPI and a CoroutineScope. get() resolves each provider and passes the values to
 * CMModule.getCMRepository. Because the CreditMonitoringApi provider sits at the end of a chain,
 * the repository depends on the whole Retrofit and OkHttp graph: OkHttp builder, client, Retrofit
 * builder, Retrofit, then the API. The binding is recorded under CMScope.
 */
package com.zenrivio.creditmonitoring.dagger;

import android.app.Application;

import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.creditmonitoring.CMRepository;
import com.zenrivio.creditmonitoring.cloudservice.BureauAPI;
import com.zenrivio.creditmonitoring.cloudservice.CreditMonitoringApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("com.zenrivio.creditmonitoring.dagger.CMScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CMModule_GetCMRepositoryFactory implements Factory<CMRepository> {
  /**
   * This is the module whose getCMRepository performs the actual construction.
   */
  private final CMModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  /**
   * Resolving this provider triggers the Retrofit chain if it has not yet been built.
   */
  private final Provider<CreditMonitoringApi> creditMonitoringApiProvider;

  private final Provider<BureauAPI> bureauApiProvider;

  /**
   * The CoroutineScope binding is distinguished by a javax.inject.Named qualifier, so the
   * component decides which of the two scopes arrives here.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public CMModule_GetCMRepositoryFactory(CMModule module,
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<CreditMonitoringApi> creditMonitoringApiProvider,
      Provider<BureauAPI> bureauApiProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
    this.creditMonitoringApiProvider = creditMonitoringApiProvider;
    this.bureauApiProvider = bureauApiProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public CMRepository get() {
    // Every provider is resolved on each call, in argument order. A failure in any one of them,
    // for example a null from a provides method, stops construction before the module is reached.
    return getCMRepository(module, applicationProvider.get(), appStateManagerProvider.get(), userInfoProviderProvider.get(), creditMonitoringApiProvider.get(), bureauApiProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Offers the same construction as the constructor, for callers that prefer a static entry point.
   */
  public static CMModule_GetCMRepositoryFactory create(CMModule module,
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<CreditMonitoringApi> creditMonitoringApiProvider,
      Provider<BureauAPI> bureauApiProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new CMModule_GetCMRepositoryFactory(module, applicationProvider, appStateManagerProvider, userInfoProviderProvider, creditMonitoringApiProvider, bureauApiProvider, coroutineScopeProvider);
  }

  public static CMRepository getCMRepository(CMModule instance, Application application,
      AppStateManager appStateManager, UserInfoProvider userInfoProvider,
      CreditMonitoringApi creditMonitoringApi, BureauAPI bureauApi,
      CoroutineScope coroutineScope) {
    // Rejects a null repository with NullPointerException, so consumers never see null.
    return Preconditions.checkNotNullFromProvides(instance.getCMRepository(application, appStateManager, userInfoProvider, creditMonitoringApi, bureauApi, coroutineScope));
  }
}

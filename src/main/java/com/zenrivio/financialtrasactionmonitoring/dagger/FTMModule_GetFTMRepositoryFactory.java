/*
 * Creates the FTMRepository through FTMModule.getFTMRepository, feeding it an AppStateManager, a
 * UserInfoProvider, the FinancialTransactionMonitoringApi and a CoroutineScope. Each get resolves
 * those four providers in that order. The static helper then calls the module and throws a
 * NullPointerException if the module returns null. A repository can only be built when the API and
 * scope bindings are both resolvable in the graph.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.financialtrasactionmonitoring.FTMRepository;
import com.zenrivio.financialtrasactionmonitoring.cloudservice.FinancialTransactionMonitoringApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("com.zenrivio.financialtrasactionmonitoring.dagger.FTMScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FTMModule_GetFTMRepositoryFactory implements Factory<FTMRepository> {
  private final FTMModule module;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<FinancialTransactionMonitoringApi> apiProvider;

  /**
   * This class cannot tell which CoroutineScope binding feeds this provider; that choice is made
   * where the component wires the factory.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public FTMModule_GetFTMRepositoryFactory(FTMModule module,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProvider,
      Provider<FinancialTransactionMonitoringApi> apiProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.appStateManagerProvider = appStateManagerProvider;
    this.userInfoProvider = userInfoProvider;
    this.apiProvider = apiProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  /**
   * With FTMScope on the binding, the component can reuse one repository within the scope. This
   * method itself builds a new one on every call.
   */
  @Override
  public FTMRepository get() {
    return getFTMRepository(module, appStateManagerProvider.get(), userInfoProvider.get(), apiProvider.get(), coroutineScopeProvider.get());
  }

  public static FTMModule_GetFTMRepositoryFactory create(FTMModule module,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProvider,
      Provider<FinancialTransactionMonitoringApi> apiProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new FTMModule_GetFTMRepositoryFactory(module, appStateManagerProvider, userInfoProvider, apiProvider, coroutineScopeProvider);
  }

  /**
   * Static form of get for callers that already hold all four arguments. The module's return value
   * must not be null.
   */
  public static FTMRepository getFTMRepository(FTMModule instance, AppStateManager appStateManager,
      UserInfoProvider userInfoProvider, FinancialTransactionMonitoringApi api,
      CoroutineScope coroutineScope) {
    return Preconditions.checkNotNullFromProvides(instance.getFTMRepository(appStateManager, userInfoProvider, api, coroutineScope));
  }
}

/*
 * Produces UserActionRepositoryImpl objects from a ModuleStateManager, an ExternalDataProvider and
 * a ProtectionScoreService, each held as a Provider. Its shape matches the recommendation
 * repository factory: three providers, no Application. get() resolves the providers and hands the
 * results to the static newInstance, which runs the constructor. create wraps the constructor, and
 * newInstance can build a repository from dependencies the caller already has.
 */
package com.android.mcafee.pscore.msging;

import com.android.mcafee.pscore.msging.cloudservice.ProtectionScoreService;
import com.android.mcafee.pscore.msging.providers.ExternalDataProvider;
import com.android.mcafee.pscore.msging.storage.ModuleStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserActionRepositoryImpl_Factory implements Factory<UserActionRepositoryImpl> {
  /**
   * Building the factory only stores the three providers, so any cost or failure of creating the
   * dependencies is deferred to get().
   */
  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  private final Provider<ProtectionScoreService> protectionScoreServiceProvider;

  public UserActionRepositoryImpl_Factory(Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<ProtectionScoreService> protectionScoreServiceProvider) {
    this.moduleStateManagerProvider = moduleStateManagerProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
    this.protectionScoreServiceProvider = protectionScoreServiceProvider;
  }

  @Override
  public UserActionRepositoryImpl get() {
    // Providers are resolved left to right in constructor order; the first one to throw aborts the
    // call with no repository created. Otherwise each call returns a new UserActionRepositoryImpl.
    return newInstance(moduleStateManagerProvider.get(), externalDataProviderProvider.get(), protectionScoreServiceProvider.get());
  }

  public static UserActionRepositoryImpl_Factory create(
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<ProtectionScoreService> protectionScoreServiceProvider) {
    return new UserActionRepositoryImpl_Factory(moduleStateManagerProvider, externalDataProviderProvider, protectionScoreServiceProvider);
  }

  public static UserActionRepositoryImpl newInstance(ModuleStateManager moduleStateManager,
      ExternalDataProvider externalDataProvider,
      ProtectionScoreService protectionScoreService) {
    // The arguments follow the UserActionRepositoryImpl constructor order, and the three distinct
    // types stop a swapped order from compiling.
    return new UserActionRepositoryImpl(moduleStateManager, externalDataProvider, protectionScoreService);
  }
}

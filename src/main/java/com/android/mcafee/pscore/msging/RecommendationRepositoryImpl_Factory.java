/*
 * Creates RecommendationRepositoryImpl objects from three dependencies held as Providers: a
 * ModuleStateManager, an ExternalDataProvider and a ProtectionScoreService. No Application is
 * needed, unlike the score repository factory in this package. get() fetches one value from each
 * provider and hands them to the static newInstance, which runs the constructor. create is a
 * static alias for the constructor, and newInstance can be called on its own when the dependencies
 * are already available.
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
public final class RecommendationRepositoryImpl_Factory implements Factory<RecommendationRepositoryImpl> {
  /**
   * Providers are stored unresolved, so building this factory does no work until get() is called.
   */
  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  private final Provider<ProtectionScoreService> protectionScoreServiceProvider;

  public RecommendationRepositoryImpl_Factory(
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<ProtectionScoreService> protectionScoreServiceProvider) {
    this.moduleStateManagerProvider = moduleStateManagerProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
    this.protectionScoreServiceProvider = protectionScoreServiceProvider;
  }

  @Override
  public RecommendationRepositoryImpl get() {
    // Providers are called left to right. An exception from any of them stops the call before a
    // repository is built, and each successful call returns a newly constructed object.
    return newInstance(moduleStateManagerProvider.get(), externalDataProviderProvider.get(), protectionScoreServiceProvider.get());
  }

  public static RecommendationRepositoryImpl_Factory create(
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<ProtectionScoreService> protectionScoreServiceProvider) {
    return new RecommendationRepositoryImpl_Factory(moduleStateManagerProvider, externalDataProviderProvider, protectionScoreServiceProvider);
  }

  public static RecommendationRepositoryImpl newInstance(ModuleStateManager moduleStateManager,
      ExternalDataProvider externalDataProvider,
      ProtectionScoreService protectionScoreService) {
    // The parameter order mirrors the RecommendationRepositoryImpl constructor, and the differing
    // types keep a reordering from compiling.
    return new RecommendationRepositoryImpl(moduleStateManager, externalDataProvider, protectionScoreService);
  }
}

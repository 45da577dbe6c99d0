/*
 * Builds PScoreRepositoryImpl objects from four dependencies, each held as a Provider: the
 * Application, a ModuleStateManager, an ExternalDataProvider and a ProtectionScoreService. get()
 * resolves all four providers and passes the results to newInstance, which calls the constructor.
 * create and the public constructor both give a factory over the same providers. The static
 * newInstance lets a caller that already holds the four objects build a repository without any
 * providers.
 */
package com.android.mcafee.pscore.msging;

import android.app.Application;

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
public final class PScoreRepositoryImpl_Factory implements Factory<PScoreRepositoryImpl> {
  /**
   * None of the four providers is called at construction, so building this factory creates no
   * dependencies; they are fetched only inside get().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  private final Provider<ProtectionScoreService> protectionScoreServiceProvider;

  public PScoreRepositoryImpl_Factory(Provider<Application> applicationProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<ProtectionScoreService> protectionScoreServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
    this.protectionScoreServiceProvider = protectionScoreServiceProvider;
  }

  @Override
  public PScoreRepositoryImpl get() {
    // Arguments are evaluated left to right, so the providers run in the order application, module
    // state manager, external data, score service. If any of them throws, the later ones are not
    // asked and no repository is built. Each call constructs a new PScoreRepositoryImpl through
    // newInstance.
    return newInstance(applicationProvider.get(), moduleStateManagerProvider.get(), externalDataProviderProvider.get(), protectionScoreServiceProvider.get());
  }

  public static PScoreRepositoryImpl_Factory create(Provider<Application> applicationProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<ProtectionScoreService> protectionScoreServiceProvider) {
    return new PScoreRepositoryImpl_Factory(applicationProvider, moduleStateManagerProvider, externalDataProviderProvider, protectionScoreServiceProvider);
  }

  /**
   * Argument order here must match the PScoreRepositoryImpl constructor; because the four types
   * differ, a swapped order fails to compile rather than mixing values up.
   */
  public static PScoreRepositoryImpl newInstance(Application application,
      ModuleStateManager moduleStateManager, ExternalDataProvider externalDataProvider,
      ProtectionScoreService protectionScoreService) {
    return new PScoreRepositoryImpl(application, moduleStateManager, externalDataProvider, protectionScoreService);
  }
}

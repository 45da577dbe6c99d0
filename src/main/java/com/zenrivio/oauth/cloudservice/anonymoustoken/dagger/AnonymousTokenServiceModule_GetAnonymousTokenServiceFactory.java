/*
 * Produces AnonymousTokenService for Dagger by resolving the Application, AnonymousTokenApi and
 * AppStateManager and passing them to the module's getAnonymousTokenService method. The module
 * object is held directly rather than through a provider because it is the fixed receiver of that
 * call. The metadata names OauthScope as the scope, but this class keeps nothing between calls.
 * Holding one service per scope therefore depends on a caching wrapper around the factory.
 */
package com.zenrivio.oauth.cloudservice.anonymoustoken.dagger;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.oauth.cloudservice.anonymoustoken.AnonymousTokenApi;
import com.zenrivio.oauth.cloudservice.anonymoustoken.AnonymousTokenService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.zenrivio.oauth.dagger.OauthScope")
@QualifierMetadata
@DaggerGenerated
public final class AnonymousTokenServiceModule_GetAnonymousTokenServiceFactory implements Factory<AnonymousTokenService> {
  private final AnonymousTokenServiceModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AnonymousTokenApi> anonymousTokenApiProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public AnonymousTokenServiceModule_GetAnonymousTokenServiceFactory(
      AnonymousTokenServiceModule module, Provider<Application> applicationProvider,
      Provider<AnonymousTokenApi> anonymousTokenApiProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.anonymousTokenApiProvider = anonymousTokenApiProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public AnonymousTokenService get() {
    // Dependencies are fetched in argument order, starting with the Application. They are fetched
    // again on every call, so unscoped ones are rebuilt each time.
    return getAnonymousTokenService(module, applicationProvider.get(), anonymousTokenApiProvider.get(), appStateManagerProvider.get());
  }

  public static AnonymousTokenServiceModule_GetAnonymousTokenServiceFactory create(
      AnonymousTokenServiceModule module, Provider<Application> applicationProvider,
      Provider<AnonymousTokenApi> anonymousTokenApiProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new AnonymousTokenServiceModule_GetAnonymousTokenServiceFactory(module, applicationProvider, anonymousTokenApiProvider, appStateManagerProvider);
  }

  public static AnonymousTokenService getAnonymousTokenService(AnonymousTokenServiceModule instance,
      Application application, AnonymousTokenApi anonymousTokenApi,
      AppStateManager appStateManager) {
    // A null return from the module method raises a NullPointerException here, so a null service
    // is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.getAnonymousTokenService(application, anonymousTokenApi, appStateManager));
  }
}

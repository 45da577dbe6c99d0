/*
 * Supplies an okhttp3 Interceptor to Dagger by handing AuthOManager and AppStateManager to the
 * module's getTokenInterceptor method. get fetches both dependencies on each call and passes them,
 * with the module, to the static getTokenInterceptor. That method turns a null result into a
 * NullPointerException. Because no scope is recorded, each get yields a new interceptor and asks
 * the AuthOManager provider again.
 */
package com.zenrivio.oauth.cloudservice.auth0customclaims.dagger;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.oauth.auth0.AuthOManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class Auth0CustomClaimsModule_GetTokenInterceptorFactory implements Factory<Interceptor> {
  /**
   * Held directly, not through a provider, because the module instance is the fixed receiver of
   * getTokenInterceptor.
   */
  private final Auth0CustomClaimsModule module;

  private final Provider<AuthOManager> authOManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public Auth0CustomClaimsModule_GetTokenInterceptorFactory(Auth0CustomClaimsModule module,
      Provider<AuthOManager> authOManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.module = module;
    this.authOManagerProvider = authOManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public Interceptor get() {
    // AuthOManager is resolved before AppStateManager. If either provider throws, the module
    // method is never called.
    return getTokenInterceptor(module, authOManagerProvider.get(), appStateManagerProvider.get());
  }

  public static Auth0CustomClaimsModule_GetTokenInterceptorFactory create(
      Auth0CustomClaimsModule module, Provider<AuthOManager> authOManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new Auth0CustomClaimsModule_GetTokenInterceptorFactory(module, authOManagerProvider, appStateManagerProvider);
  }

  public static Interceptor getTokenInterceptor(Auth0CustomClaimsModule instance,
      AuthOManager authOManager, AppStateManager appStateManager) {
    return Preconditions.checkNotNullFromProvides(instance.getTokenInterceptor(authOManager, appStateManager));
  }
}

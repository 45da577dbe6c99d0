/*
 * Supplies an OkHttpClient by passing an Application, an OkHttpConnections, an
 * AccessTokenInterceptor and an AccessTokenAuthenticator to the module's provideOkHttpClient. The
 * module decides how the interceptor and authenticator are attached to the client; this class only
 * gathers the four inputs from their providers and null-checks the result. No scope is recorded
 * and no client is cached here, so each get() call requests the inputs again and reruns the module
 * method.
 */
package com.android.mcafee.pscore.msging.cloudservice.dagger;

import android.app.Application;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator;
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProtectionScoreServiceImplModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ProtectionScoreServiceImplModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpConnections> connectionsProvider;

  // Source of the AccessTokenInterceptor; it is resolved only when get() runs, not when the
  // factory is constructed.
  private final Provider<AccessTokenInterceptor> interceptorProvider;

  private final Provider<AccessTokenAuthenticator> authenticatorProvider;

  public ProtectionScoreServiceImplModule_ProvideOkHttpClientFactory(
      ProtectionScoreServiceImplModule module, Provider<Application> applicationProvider,
      Provider<OkHttpConnections> connectionsProvider,
      Provider<AccessTokenInterceptor> interceptorProvider,
      Provider<AccessTokenAuthenticator> authenticatorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.connectionsProvider = connectionsProvider;
    this.interceptorProvider = interceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The four providers are called in argument order, so an exception from the connections
    // provider stops the call before the interceptor or authenticator is requested.
    return provideOkHttpClient(module, applicationProvider.get(), connectionsProvider.get(), interceptorProvider.get(), authenticatorProvider.get());
  }

  public static ProtectionScoreServiceImplModule_ProvideOkHttpClientFactory create(
      ProtectionScoreServiceImplModule module, Provider<Application> applicationProvider,
      Provider<OkHttpConnections> connectionsProvider,
      Provider<AccessTokenInterceptor> interceptorProvider,
      Provider<AccessTokenAuthenticator> authenticatorProvider) {
    return new ProtectionScoreServiceImplModule_ProvideOkHttpClientFactory(module, applicationProvider, connectionsProvider, interceptorProvider, authenticatorProvider);
  }

  // Static path that bypasses the providers; a null client from the module ends in
  // NullPointerException.
  public static OkHttpClient provideOkHttpClient(ProtectionScoreServiceImplModule instance,
      Application application, OkHttpConnections connections,
      AccessTokenInterceptor interceptor, AccessTokenAuthenticator authenticator) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(application, connections, interceptor, authenticator));
  }
}

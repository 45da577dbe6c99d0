/*
 * Supplies an OkHttpClient, carrying a javax.inject.Named qualifier, built by
 * EntitlementSyncModule.provideOkhttpClient$d3_activation_release from the Application,
 * OkHttpConnections, an AccessTokenInterceptor and an AccessTokenAuthenticator. Four providers are
 * stored at construction and read only inside get. Their values then pass through the static
 * provideOkhttpClient$d3_activation_release, which rejects a null client with
 * NullPointerException.
 */
package com.android.mcafee.activation.entitlement.dagger;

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
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class EntitlementSyncModule_ProvideOkhttpClient$d3_activation_releaseFactory implements Factory<OkHttpClient> {
  private final EntitlementSyncModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  // Passed to the module method unchanged; how it is attached to the client is decided there.
  private final Provider<AccessTokenInterceptor> accessTokenInterceptorProvider;

  // Like the interceptor, it is handed over as is, and the module method decides its use.
  private final Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider;

  public EntitlementSyncModule_ProvideOkhttpClient$d3_activation_releaseFactory(
      EntitlementSyncModule module, Provider<Application> applicationProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.accessTokenInterceptorProvider = accessTokenInterceptorProvider;
    this.accessTokenAuthenticatorProvider = accessTokenAuthenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The four providers are read in argument order. If one throws, the later ones are not read
    // and no client is built.
    return provideOkhttpClient$d3_activation_release(module, applicationProvider.get(), okHttpConnectionsProvider.get(), accessTokenInterceptorProvider.get(), accessTokenAuthenticatorProvider.get());
  }

  public static EntitlementSyncModule_ProvideOkhttpClient$d3_activation_releaseFactory create(
      EntitlementSyncModule module, Provider<Application> applicationProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider) {
    // The static create and the constructor take the same arguments in the same order, so they can
    // be used interchangeably.
    return new EntitlementSyncModule_ProvideOkhttpClient$d3_activation_releaseFactory(module, applicationProvider, okHttpConnectionsProvider, accessTokenInterceptorProvider, accessTokenAuthenticatorProvider);
  }

  public static OkHttpClient provideOkhttpClient$d3_activation_release(EntitlementSyncModule instance,
      Application application, OkHttpConnections okHttpConnections,
      AccessTokenInterceptor accessTokenInterceptor,
      AccessTokenAuthenticator accessTokenAuthenticator) {
    // Any caller of this static method gets the same null check as a caller of get.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient$d3_activation_release(application, okHttpConnections, accessTokenInterceptor, accessTokenAuthenticator));
  }
}

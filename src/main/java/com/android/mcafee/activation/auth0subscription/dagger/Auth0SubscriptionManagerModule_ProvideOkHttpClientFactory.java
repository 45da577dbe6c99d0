/*
 * Builds the OkHttpClient by handing the module a builder, an AccessTokenInterceptor and an
 * AccessTokenAuthenticator. It takes the builder type the builder factory here produces and yields
 * the client type the Retrofit factory takes, so it sits in the middle of that chain. How the
 * interceptor and authenticator are attached is up to the module's provideOkHttpClient.
 */
package com.android.mcafee.activation.auth0subscription.dagger;

import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator;
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Auth0SubscriptionManagerModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Auth0SubscriptionManagerModule module;

  // Because get() asks this provider each time, whether two clients share one builder depends on
  // how the builder is bound.
  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<AccessTokenInterceptor> interceptorProvider;

  private final Provider<AccessTokenAuthenticator> authenticatorProvider;

  public Auth0SubscriptionManagerModule_ProvideOkHttpClientFactory(
      Auth0SubscriptionManagerModule module, Provider<OkHttpClient.Builder> builderProvider,
      Provider<AccessTokenInterceptor> interceptorProvider,
      Provider<AccessTokenAuthenticator> authenticatorProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.interceptorProvider = interceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Four steps in order: builder, interceptor, authenticator, then the module call; a failure in
    // any earlier get() stops the later ones.
    return provideOkHttpClient(module, builderProvider.get(), interceptorProvider.get(), authenticatorProvider.get());
  }

  public static Auth0SubscriptionManagerModule_ProvideOkHttpClientFactory create(
      Auth0SubscriptionManagerModule module, Provider<OkHttpClient.Builder> builderProvider,
      Provider<AccessTokenInterceptor> interceptorProvider,
      Provider<AccessTokenAuthenticator> authenticatorProvider) {
    return new Auth0SubscriptionManagerModule_ProvideOkHttpClientFactory(module, builderProvider, interceptorProvider, authenticatorProvider);
  }

  public static OkHttpClient provideOkHttpClient(Auth0SubscriptionManagerModule instance,
      OkHttpClient.Builder builder, AccessTokenInterceptor interceptor,
      AccessTokenAuthenticator authenticator) {
    // Wraps the result in a not-null check, so the module must return a client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(builder, interceptor, authenticator));
  }
}

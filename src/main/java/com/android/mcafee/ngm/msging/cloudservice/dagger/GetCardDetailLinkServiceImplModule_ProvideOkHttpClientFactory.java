/*
 * Produces the OkHttpClient for the card-detail calls from three pieces: an OkHttpConnections
 * object, an access-token interceptor and an access-token authenticator, all passed to the
 * module's provideOkHttpClient method. The constructor and create only hold the module and the
 * providers. get resolves all three providers at call time and sends them to the static helper.
 * That helper is also usable directly when the caller already has the objects. How the interceptor
 * and authenticator are attached to the client is decided inside the module method.
 */
package com.android.mcafee.ngm.msging.cloudservice.dagger;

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
public final class GetCardDetailLinkServiceImplModule_ProvideOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final GetCardDetailLinkServiceImplModule module;

  private final Provider<OkHttpConnections> connectionsProvider;

  private final Provider<AccessTokenInterceptor> interceptorProvider;

  private final Provider<AccessTokenAuthenticator> authenticatorProvider;

  public GetCardDetailLinkServiceImplModule_ProvideOkHttpClientFactory(
      GetCardDetailLinkServiceImplModule module,
      Provider<OkHttpConnections> connectionsProvider,
      Provider<AccessTokenInterceptor> interceptorProvider,
      Provider<AccessTokenAuthenticator> authenticatorProvider) {
    this.module = module;
    this.connectionsProvider = connectionsProvider;
    this.interceptorProvider = interceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are resolved left to right, connections, interceptor, authenticator, on every
    // call, so each call can produce a new client.
    return provideOkHttpClient(
        module, connectionsProvider.get(), interceptorProvider.get(), authenticatorProvider.get());
  }

  public static GetCardDetailLinkServiceImplModule_ProvideOkHttpClientFactory create(
      GetCardDetailLinkServiceImplModule module,
      Provider<OkHttpConnections> connectionsProvider,
      Provider<AccessTokenInterceptor> interceptorProvider,
      Provider<AccessTokenAuthenticator> authenticatorProvider) {
    return new GetCardDetailLinkServiceImplModule_ProvideOkHttpClientFactory(
        module, connectionsProvider, interceptorProvider, authenticatorProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      GetCardDetailLinkServiceImplModule instance,
      OkHttpConnections connections,
      AccessTokenInterceptor interceptor,
      AccessTokenAuthenticator authenticator) {
    // A null client from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideOkHttpClient(connections, interceptor, authenticator));
  }
}

/*
 * Produces the OkHttpClient by handing the module's provideOkHttpClient three collaborators: an
 * OkHttpConnections, an AccessTokenInterceptor and an AccessTokenAuthenticator. On each get the
 * three providers are resolved in that order, and their values are passed straight through. The
 * static provideOkHttpClient then rejects a null client. All building of the client happens in the
 * module method and the objects passed to it, not in this factory.
 */
package com.android.mcafee.smb.cloudservice.dagger;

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
public final class SMBServiceImplModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final SMBServiceImplModule module;

  private final Provider<OkHttpConnections> connectionsProvider;

  private final Provider<AccessTokenInterceptor> interceptorProvider;

  // Resolved only at get time, together with the interceptor, so both are fetched again for each
  // client built.
  private final Provider<AccessTokenAuthenticator> authenticatorProvider;

  public SMBServiceImplModule_ProvideOkHttpClientFactory(SMBServiceImplModule module,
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
    return provideOkHttpClient(module, connectionsProvider.get(), interceptorProvider.get(), authenticatorProvider.get());
  }

  public static SMBServiceImplModule_ProvideOkHttpClientFactory create(SMBServiceImplModule module,
      Provider<OkHttpConnections> connectionsProvider,
      Provider<AccessTokenInterceptor> interceptorProvider,
      Provider<AccessTokenAuthenticator> authenticatorProvider) {
    return new SMBServiceImplModule_ProvideOkHttpClientFactory(module, connectionsProvider, interceptorProvider, authenticatorProvider);
  }

  public static OkHttpClient provideOkHttpClient(SMBServiceImplModule instance,
      OkHttpConnections connections, AccessTokenInterceptor interceptor,
      AccessTokenAuthenticator authenticator) {
    // Throws rather than return null when the module produces no client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(connections, interceptor, authenticator));
  }
}

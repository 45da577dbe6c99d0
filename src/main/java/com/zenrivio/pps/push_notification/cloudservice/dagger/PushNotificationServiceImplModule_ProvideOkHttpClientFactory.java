/*
 * Builds the OkHttpClient by taking an AppStateManager, an OkHttpConnections, an
 * AccessTokenInterceptor and an AccessTokenAuthenticator from providers and handing them to
 * PushNotificationServiceImplModule.provideOkHttpClient. That method decides how they are
 * combined. This factory only gathers the inputs, forwards them and rejects a null client. The
 * ScopeMetadata is empty, so every get() reads all four providers again and asks the module for
 * another client.
 */
package com.zenrivio.pps.push_notification.cloudservice.dagger;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.android.mcafee.storage.AppStateManager;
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
public final class PushNotificationServiceImplModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  // Held for the factory's lifetime, so every call goes through this one module object.
  private final PushNotificationServiceImplModule module;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  private final Provider<AccessTokenInterceptor> accessTokenInterceptorProvider;

  private final Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider;

  @Override
  public OkHttpClient get() {
    // The arguments are fetched in the order they are declared. An exception from any provider
    // stops the call before the module method runs.
    return provideOkHttpClient(module, appStateManagerProvider.get(), okHttpConnectionsProvider.get(), accessTokenInterceptorProvider.get(), accessTokenAuthenticatorProvider.get());
  }

  public PushNotificationServiceImplModule_ProvideOkHttpClientFactory(
      PushNotificationServiceImplModule module,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider) {
    this.module = module;
    this.appStateManagerProvider = appStateManagerProvider;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.accessTokenInterceptorProvider = accessTokenInterceptorProvider;
    this.accessTokenAuthenticatorProvider = accessTokenAuthenticatorProvider;
  }

  // create only stores the providers and calls none of them. A dependency that cannot be built
  // therefore fails at the first get(), not when the factory is wired.
  public static PushNotificationServiceImplModule_ProvideOkHttpClientFactory create(
      PushNotificationServiceImplModule module,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider) {
    return new PushNotificationServiceImplModule_ProvideOkHttpClientFactory(module, appStateManagerProvider, okHttpConnectionsProvider, accessTokenInterceptorProvider, accessTokenAuthenticatorProvider);
  }

  public static OkHttpClient provideOkHttpClient(PushNotificationServiceImplModule instance,
      AppStateManager appStateManager, OkHttpConnections okHttpConnections,
      AccessTokenInterceptor accessTokenInterceptor,
      AccessTokenAuthenticator accessTokenAuthenticator) {
    // checkNotNullFromProvides turns a null client from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(appStateManager, okHttpConnections, accessTokenInterceptor, accessTokenAuthenticator));
  }
}

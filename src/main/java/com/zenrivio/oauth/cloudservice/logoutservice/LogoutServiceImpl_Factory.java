/*
 * Creates LogoutServiceImpl instances from five injected dependencies: the Android Application, an
 * OkHttpConnections helper, an OkHttpClient, the OAuth config provider and the external data
 * providers. The constructor only stores the five providers, and nothing is resolved until get
 * runs. get calls each provider once, in constructor order, and hands the results to newInstance.
 * No scope or qualifier is recorded for this binding, so the factory holds no built service
 * between calls.
 */
package com.zenrivio.oauth.cloudservice.logoutservice;

import android.app.Application;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.zenrivio.oauth.providers.ExternalDataProviders;
import com.zenrivio.oauth.providers.OauthConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class LogoutServiceImpl_Factory implements Factory<LogoutServiceImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpConnections> connectionsProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<OauthConfigProvider> configProvider;

  private final Provider<ExternalDataProviders> dataProvidersProvider;

  public LogoutServiceImpl_Factory(Provider<Application> applicationProvider,
      Provider<OkHttpConnections> connectionsProvider, Provider<OkHttpClient> clientProvider,
      Provider<OauthConfigProvider> configProvider,
      Provider<ExternalDataProviders> dataProvidersProvider) {
    this.applicationProvider = applicationProvider;
    this.connectionsProvider = connectionsProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.dataProvidersProvider = dataProvidersProvider;
  }

  @Override
  public LogoutServiceImpl get() {
    // All five providers are resolved again on every call, so any dependency without a scope of
    // its own is rebuilt for each new service.
    return newInstance(applicationProvider.get(), connectionsProvider.get(), clientProvider.get(), configProvider.get(), dataProvidersProvider.get());
  }

  public static LogoutServiceImpl_Factory create(Provider<Application> applicationProvider,
      Provider<OkHttpConnections> connectionsProvider, Provider<OkHttpClient> clientProvider,
      Provider<OauthConfigProvider> configProvider,
      Provider<ExternalDataProviders> dataProvidersProvider) {
    return new LogoutServiceImpl_Factory(applicationProvider, connectionsProvider, clientProvider, configProvider, dataProvidersProvider);
  }

  // Static entry point that lets callers holding already-resolved objects build the service
  // directly, with the arguments in the same order as the LogoutServiceImpl constructor.
  public static LogoutServiceImpl newInstance(Application application,
      OkHttpConnections connections, OkHttpClient client, OauthConfigProvider configProvider,
      ExternalDataProviders dataProviders) {
    return new LogoutServiceImpl(application, connections, client, configProvider, dataProviders);
  }
}

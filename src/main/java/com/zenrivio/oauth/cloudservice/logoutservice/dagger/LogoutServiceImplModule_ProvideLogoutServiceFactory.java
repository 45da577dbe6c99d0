/*
 * Supplies the LogoutService binding by delegating to LogoutServiceImplModule.provideLogoutService
 * rather than calling a constructor, so the module decides which implementation is returned. get
 * resolves the Application, OkHttpConnections, OkHttpClient, OauthConfigProvider and
 * ExternalDataProviders providers. It then passes them, with the held module instance, to the
 * static provideLogoutService, which rejects a null result. The module object is supplied once at
 * creation and is shared by every get call.
 */
package com.zenrivio.oauth.cloudservice.logoutservice.dagger;

import android.app.Application;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.zenrivio.oauth.cloudservice.logoutservice.LogoutService;
import com.zenrivio.oauth.providers.ExternalDataProviders;
import com.zenrivio.oauth.providers.OauthConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * OauthScope is recorded here, but get itself builds a new result on each call. The
 * one-instance-per-scope caching is applied by whatever wraps this factory in the component.
 */
@ScopeMetadata("com.zenrivio.oauth.dagger.OauthScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogoutServiceImplModule_ProvideLogoutServiceFactory implements Factory<LogoutService> {
  private final LogoutServiceImplModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpConnections> connectionsProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<OauthConfigProvider> configProvider;

  private final Provider<ExternalDataProviders> dataProvidersProvider;

  public LogoutServiceImplModule_ProvideLogoutServiceFactory(LogoutServiceImplModule module,
      Provider<Application> applicationProvider,
      Provider<OkHttpConnections> connectionsProvider, Provider<OkHttpClient> clientProvider,
      Provider<OauthConfigProvider> configProvider,
      Provider<ExternalDataProviders> dataProvidersProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.connectionsProvider = connectionsProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.dataProvidersProvider = dataProvidersProvider;
  }

  @Override
  public LogoutService get() {
    // The module instance goes first because provideLogoutService is an instance method on
    // LogoutServiceImplModule. The five resolved values follow in the module method's parameter
    // order.
    return provideLogoutService(module, applicationProvider.get(), connectionsProvider.get(), clientProvider.get(), configProvider.get(), dataProvidersProvider.get());
  }

  public static LogoutServiceImplModule_ProvideLogoutServiceFactory create(
      LogoutServiceImplModule module, Provider<Application> applicationProvider,
      Provider<OkHttpConnections> connectionsProvider, Provider<OkHttpClient> clientProvider,
      Provider<OauthConfigProvider> configProvider,
      Provider<ExternalDataProviders> dataProvidersProvider) {
    return new LogoutServiceImplModule_ProvideLogoutServiceFactory(module, applicationProvider, connectionsProvider, clientProvider, configProvider, dataProvidersProvider);
  }

  public static LogoutService provideLogoutService(LogoutServiceImplModule instance,
      Application application, OkHttpConnections connections, OkHttpClient client,
      OauthConfigProvider configProvider, ExternalDataProviders dataProviders) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // null LogoutService therefore fails here, at injection time, rather than later at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutService(application, connections, client, configProvider, dataProviders));
  }
}

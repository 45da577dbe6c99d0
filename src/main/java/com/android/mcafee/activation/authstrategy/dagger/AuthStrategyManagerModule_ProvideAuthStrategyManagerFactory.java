/*
 * Builds an AuthStrategyManager for Dagger by delegating to
 * AuthStrategyManagerModule.provideAuthStrategyManager. The factory holds the module and six
 * providers. get() resolves each provider once, in parameter order, and passes the results to the
 * static provideAuthStrategyManager, which rejects a null result. create() does the same work as
 * the constructor, and the static provide method lets a caller supply concrete dependencies
 * without any providers.
 */
package com.android.mcafee.activation.authstrategy.dagger;

import android.app.Application;

import com.android.mcafee.activation.authstrategy.cloudservice.AuthStrategyManager;
import com.android.mcafee.activation.providers.ConfigProvider;
import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.oauth.auth0.AuthOManager;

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
    "rawtypes"
})
public final class AuthStrategyManagerModule_ProvideAuthStrategyManagerFactory implements Factory<AuthStrategyManager> {
  // Module instance whose provideAuthStrategyManager does the real construction; the static helper
  // below receives it as an explicit parameter because it has no instance of its own.
  private final AuthStrategyManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpConnections> connectionsProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<AuthOManager> authOManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public AuthStrategyManagerModule_ProvideAuthStrategyManagerFactory(AuthStrategyManagerModule module,
      Provider<Application> applicationProvider, Provider<OkHttpConnections> connectionsProvider,
      Provider<OkHttpClient> clientProvider, Provider<ConfigProvider> configProvider,
      Provider<AuthOManager> authOManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.connectionsProvider = connectionsProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.authOManagerProvider = authOManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public AuthStrategyManager get() {
    // Every call queries all six providers again, so an unscoped provider may yield a fresh
    // dependency each time. If any provider throws, the build stops before the module method is
    // reached.
    return provideAuthStrategyManager(module, applicationProvider.get(), connectionsProvider.get(), clientProvider.get(), configProvider.get(), authOManagerProvider.get(), appStateManagerProvider.get());
  }

  public static AuthStrategyManagerModule_ProvideAuthStrategyManagerFactory create(
      AuthStrategyManagerModule module, Provider<Application> applicationProvider,
      Provider<OkHttpConnections> connectionsProvider,
      Provider<OkHttpClient> clientProvider, Provider<ConfigProvider> configProvider,
      Provider<AuthOManager> authOManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new AuthStrategyManagerModule_ProvideAuthStrategyManagerFactory(module, applicationProvider, connectionsProvider, clientProvider, configProvider, authOManagerProvider, appStateManagerProvider);
  }

  public static AuthStrategyManager provideAuthStrategyManager(AuthStrategyManagerModule instance,
      Application application, OkHttpConnections connections, OkHttpClient client,
      ConfigProvider configProvider, AuthOManager authOManager, AppStateManager appStateManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller never receives a null AuthStrategyManager from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthStrategyManager(application, connections, client, configProvider, authOManager, appStateManager));
  }
}

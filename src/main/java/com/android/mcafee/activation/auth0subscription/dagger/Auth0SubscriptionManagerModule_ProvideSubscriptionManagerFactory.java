/*
 * Creates an Auth0SubscriptionManager, the type each action injector here requests, by resolving
 * the application, the Auth0SubscriptionApi, an ExternalDataProvider and the AppStateManager and
 * passing them to the module's provideSubscriptionManager. Unlike the other factories here it
 * carries no @Named qualifier metadata, so it is matched by type alone. Each get() resolves all
 * four inputs again and makes a new module call, so this factory by itself gives no sharing of one
 * manager across actions.
 */
package com.android.mcafee.activation.auth0subscription.dagger;

import android.app.Application;

import com.android.mcafee.activation.auth0subscription.Auth0SubscriptionManager;
import com.android.mcafee.activation.auth0subscription.cloudservice.Auth0SubscriptionApi;
import com.android.mcafee.activation.providers.ExternalDataProvider;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Auth0SubscriptionManagerModule_ProvideSubscriptionManagerFactory implements Factory<Auth0SubscriptionManager> {
  private final Auth0SubscriptionManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Auth0SubscriptionApi> apiProvider;

  // Holds a Provider<ExternalDataProvider>; the name drops the Provider suffix the other fields
  // carry.
  private final Provider<ExternalDataProvider> externalDataProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public Auth0SubscriptionManagerModule_ProvideSubscriptionManagerFactory(
      Auth0SubscriptionManagerModule module, Provider<Application> applicationProvider,
      Provider<Auth0SubscriptionApi> apiProvider,
      Provider<ExternalDataProvider> externalDataProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiProvider = apiProvider;
    this.externalDataProvider = externalDataProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public Auth0SubscriptionManager get() {
    // Inputs resolve in the order application, api, external data, app state; an exception from
    // any get() stops the rest and no manager is made.
    return provideSubscriptionManager(module, applicationProvider.get(), apiProvider.get(), externalDataProvider.get(), appStateManagerProvider.get());
  }

  public static Auth0SubscriptionManagerModule_ProvideSubscriptionManagerFactory create(
      Auth0SubscriptionManagerModule module, Provider<Application> applicationProvider,
      Provider<Auth0SubscriptionApi> apiProvider,
      Provider<ExternalDataProvider> externalDataProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new Auth0SubscriptionManagerModule_ProvideSubscriptionManagerFactory(module, applicationProvider, apiProvider, externalDataProvider, appStateManagerProvider);
  }

  public static Auth0SubscriptionManager provideSubscriptionManager(
      Auth0SubscriptionManagerModule instance, Application application,
      Auth0SubscriptionApi api, ExternalDataProvider externalDataProvider,
      AppStateManager appStateManager) {
    // Null from the module fails here with NullPointerException, so injected actions never receive
    // a null manager from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionManager(application, api, externalDataProvider, appStateManager));
  }
}

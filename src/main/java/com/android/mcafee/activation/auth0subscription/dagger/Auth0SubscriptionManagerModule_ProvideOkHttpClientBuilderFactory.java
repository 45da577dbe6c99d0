/*
 * Produces an OkHttpClient.Builder by passing the application and an OkHttpConnections instance to
 * the module's provideOkHttpClientBuilder. Its output matches the builder type that the client
 * factory in this package takes.
 */
package com.android.mcafee.activation.auth0subscription.dagger;

import android.app.Application;

import com.android.mcafee.network.okhttp.OkHttpConnections;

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
public final class Auth0SubscriptionManagerModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  // The module instance is held and reused for every get(), so any state it keeps is shared across
  // calls.
  private final Auth0SubscriptionManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpConnections> connectionsProvider;

  public Auth0SubscriptionManagerModule_ProvideOkHttpClientBuilderFactory(
      Auth0SubscriptionManagerModule module, Provider<Application> applicationProvider,
      Provider<OkHttpConnections> connectionsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.connectionsProvider = connectionsProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Both inputs are resolved on each call, application first, then connections, before the
    // module method runs.
    return provideOkHttpClientBuilder(module, applicationProvider.get(), connectionsProvider.get());
  }

  public static Auth0SubscriptionManagerModule_ProvideOkHttpClientBuilderFactory create(
      Auth0SubscriptionManagerModule module, Provider<Application> applicationProvider,
      Provider<OkHttpConnections> connectionsProvider) {
    return new Auth0SubscriptionManagerModule_ProvideOkHttpClientBuilderFactory(module, applicationProvider, connectionsProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder(
      Auth0SubscriptionManagerModule instance, Application application,
      OkHttpConnections connections) {
    // A null builder from the module ends here in a NullPointerException instead of reaching the
    // client factory.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientBuilder(application, connections));
  }
}

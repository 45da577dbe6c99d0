/*
 * Yields the Auth0SubscriptionApi by resolving a Retrofit instance and handing it to the module's
 * getAuth0SubscriptionApi method. Nothing is cached here: each get() resolves Retrofit again and
 * calls the module again.
 */
package com.android.mcafee.activation.auth0subscription.dagger;

import com.android.mcafee.activation.auth0subscription.cloudservice.Auth0SubscriptionApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Auth0SubscriptionManagerModule_GetAuth0SubscriptionApiFactory implements Factory<Auth0SubscriptionApi> {
  private final Auth0SubscriptionManagerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public Auth0SubscriptionManagerModule_GetAuth0SubscriptionApiFactory(
      Auth0SubscriptionManagerModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Auth0SubscriptionApi get() {
    return getAuth0SubscriptionApi(module, retrofitProvider.get());
  }

  public static Auth0SubscriptionManagerModule_GetAuth0SubscriptionApiFactory create(
      Auth0SubscriptionManagerModule module, Provider<Retrofit> retrofitProvider) {
    return new Auth0SubscriptionManagerModule_GetAuth0SubscriptionApiFactory(module, retrofitProvider);
  }

  // Static so a component can call the module method directly with a Retrofit it already holds,
  // without building this factory.
  public static Auth0SubscriptionApi getAuth0SubscriptionApi(Auth0SubscriptionManagerModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException if the module returns null, since a provided binding may not be
    // null unless marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.getAuth0SubscriptionApi(retrofit));
  }
}

/*
 * Builds the SubscriptionManager binding. get() takes one value from each of six providers
 * (application, subscription API, external data, subscription, ledger and network cache) and
 * passes them in that order to the module's provideSubscriptionManager. The factory stores no
 * result, so every get() calls the module again. Any reuse of a single manager is decided by
 * scoping outside this class, and a null result from the module is turned into an exception.
 */
package com.android.mcafee.activation.subscription.dagger;

import android.app.Application;

import com.android.mcafee.activation.providers.ExternalDataProvider;
import com.android.mcafee.activation.subscription.SubscriptionManager;
import com.android.mcafee.activation.subscription.cloudservice.SubscriptionApi;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.network.NetworkCache;
import com.android.mcafee.subscription.Subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionManagerModule_ProvideSubscriptionManagerFactory implements Factory<SubscriptionManager> {
  /**
   * The module instance whose provideSubscriptionManager actually creates the manager. It is held
   * so that get() can call it, and it is never replaced after construction.
   */
  private final SubscriptionManagerModule module;

  /**
   * Each of these six providers supplies one constructor argument of the manager. Their order in
   * the fields mirrors the argument order used in get() and in the static method.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SubscriptionApi> subscriptionApiProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<NetworkCache> networkCacheProvider;

  /**
   * The constructor only stores references. No provider is called until get(), so building this
   * factory never creates any dependency.
   */
  public SubscriptionManagerModule_ProvideSubscriptionManagerFactory(
      SubscriptionManagerModule module, Provider<Application> applicationProvider,
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<Subscription> subscriptionProvider, Provider<LedgerManager> ledgerManagerProvider,
      Provider<NetworkCache> networkCacheProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.subscriptionApiProvider = subscriptionApiProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.networkCacheProvider = networkCacheProvider;
  }

  @Override
  public SubscriptionManager get() {
    // The providers are called left to right in argument order. If one of them throws, the later
    // ones are not asked and no manager is built.
    return provideSubscriptionManager(module, applicationProvider.get(), subscriptionApiProvider.get(), externalDataProviderProvider.get(), subscriptionProvider.get(), ledgerManagerProvider.get(), networkCacheProvider.get());
  }

  /**
   * create is a thin wrapper around the constructor. Callers must pass the providers in exactly
   * the parameter order, because every parameter except the first is a Provider, and a swap
   * between two providers with matching types would compile without error.
   */
  public static SubscriptionManagerModule_ProvideSubscriptionManagerFactory create(
      SubscriptionManagerModule module, Provider<Application> applicationProvider,
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<Subscription> subscriptionProvider, Provider<LedgerManager> ledgerManagerProvider,
      Provider<NetworkCache> networkCacheProvider) {
    return new SubscriptionManagerModule_ProvideSubscriptionManagerFactory(module, applicationProvider, subscriptionApiProvider, externalDataProviderProvider, subscriptionProvider, ledgerManagerProvider, networkCacheProvider);
  }

  public static SubscriptionManager provideSubscriptionManager(SubscriptionManagerModule instance,
      Application application, SubscriptionApi subscriptionApi,
      ExternalDataProvider externalDataProvider, Subscription subscription,
      LedgerManager ledgerManager, NetworkCache networkCache) {
    // The static form runs the module method on values the caller has already resolved. A null
    // return raises an exception here instead of spreading into code that uses the manager.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionManager(application, subscriptionApi, externalDataProvider, subscription, ledgerManager, networkCache));
  }
}

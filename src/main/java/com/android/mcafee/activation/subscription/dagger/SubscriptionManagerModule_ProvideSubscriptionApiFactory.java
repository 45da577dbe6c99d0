/*
 * Supplies the SubscriptionApi binding. It takes a Retrofit from its provider and hands it to the
 * module's provideSubscriptionApi method. get() is the path the dependency graph uses, and the
 * static provideSubscriptionApi runs the same module call with a Retrofit the caller already has.
 */
package com.android.mcafee.activation.subscription.dagger;

import com.android.mcafee.activation.subscription.cloudservice.SubscriptionApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SubscriptionManagerModule_ProvideSubscriptionApiFactory implements Factory<SubscriptionApi> {
  private final SubscriptionManagerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SubscriptionManagerModule_ProvideSubscriptionApiFactory(
      SubscriptionManagerModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionApi get() {
    // Retrofit is fetched on each call and no SubscriptionApi is cached here, so each get()
    // reaches the module method again.
    return provideSubscriptionApi(module, retrofitProvider.get());
  }

  public static SubscriptionManagerModule_ProvideSubscriptionApiFactory create(
      SubscriptionManagerModule module, Provider<Retrofit> retrofitProvider) {
    return new SubscriptionManagerModule_ProvideSubscriptionApiFactory(module, retrofitProvider);
  }

  public static SubscriptionApi provideSubscriptionApi(SubscriptionManagerModule instance,
      Retrofit retrofit) {
    // If the module method returns null, an exception is thrown here, so a null SubscriptionApi is
    // never handed on to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionApi(retrofit));
  }
}

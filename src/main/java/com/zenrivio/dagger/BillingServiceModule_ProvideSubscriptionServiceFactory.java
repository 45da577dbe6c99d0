/*
 * Supplies the ISubscription service, the second input of the Billing factory, from the same kind
 * of PaymentType that drives the payment service. get() pulls a PaymentType from its provider and
 * forwards it to the static provideSubscriptionService, which calls the module and refuses a null
 * result. The BillingScope in ScopeMetadata is recorded for the component, and this class stores
 * nothing between calls.
 */
package com.zenrivio.dagger;

import com.zenrivio.billing.factory.ISubscription;
import com.zenrivio.sdk.billing.PaymentType;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.zenrivio.dagger.BillingScope")
@QualifierMetadata
@DaggerGenerated
public final class BillingServiceModule_ProvideSubscriptionServiceFactory implements Factory<ISubscription> {
  private final BillingServiceModule module;

  private final Provider<PaymentType> paymentTypeProvider;

  public BillingServiceModule_ProvideSubscriptionServiceFactory(BillingServiceModule module,
      Provider<PaymentType> paymentTypeProvider) {
    this.module = module;
    this.paymentTypeProvider = paymentTypeProvider;
  }

  @Override
  public ISubscription get() {
    // The PaymentType is fetched again on every call, not held from construction.
    return provideSubscriptionService(module, paymentTypeProvider.get());
  }

  public static BillingServiceModule_ProvideSubscriptionServiceFactory create(
      BillingServiceModule module, Provider<PaymentType> paymentTypeProvider) {
    return new BillingServiceModule_ProvideSubscriptionServiceFactory(module, paymentTypeProvider);
  }

  public static ISubscription provideSubscriptionService(BillingServiceModule module,
      PaymentType type) {
    return Preconditions.checkNotNullFromProvides(module.provideSubscriptionService(type));
  }
}

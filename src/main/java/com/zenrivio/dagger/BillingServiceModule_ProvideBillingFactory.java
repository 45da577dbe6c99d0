/*
 * Builds the Billing object from two services, an IPayment and an ISubscription, each drawn from
 * its own provider and passed to the BillingServiceModule method. The BillingScope named in
 * ScopeMetadata is recorded for the component. This factory itself keeps no instance and calls the
 * module on every get().
 */
package com.zenrivio.dagger;

import com.zenrivio.billing.factory.IPayment;
import com.zenrivio.billing.factory.ISubscription;
import com.zenrivio.sdk.billing.Billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.zenrivio.dagger.BillingScope")
@QualifierMetadata
@DaggerGenerated
public final class BillingServiceModule_ProvideBillingFactory implements Factory<Billing> {
  private final BillingServiceModule module;

  private final Provider<IPayment> paymentProvider;

  private final Provider<ISubscription> subscriptionProvider;

  public BillingServiceModule_ProvideBillingFactory(BillingServiceModule module,
      Provider<IPayment> paymentProvider, Provider<ISubscription> subscriptionProvider) {
    this.module = module;
    this.paymentProvider = paymentProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public Billing get() {
    // The payment is requested before the subscription, and both providers are consulted on each
    // call.
    return provideBilling(module, paymentProvider.get(), subscriptionProvider.get());
  }

  public static BillingServiceModule_ProvideBillingFactory create(BillingServiceModule module,
      Provider<IPayment> paymentProvider, Provider<ISubscription> subscriptionProvider) {
    return new BillingServiceModule_ProvideBillingFactory(module, paymentProvider, subscriptionProvider);
  }

  public static Billing provideBilling(BillingServiceModule module, IPayment payment,
      ISubscription subscription) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideBilling(payment, subscription));
  }
}

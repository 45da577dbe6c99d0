/*
 * Supplies the IPayment service by passing the PaymentType from its provider into the
 * BillingServiceModule method, and the Billing factory consumes the IPayment it yields. Each get()
 * fetches a PaymentType and calls the module again, because this class keeps no instance despite
 * the BillingScope recorded in ScopeMetadata.
 */
package com.zenrivio.dagger;

import com.zenrivio.billing.factory.IPayment;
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
public final class BillingServiceModule_ProvidePurchaseServiceFactory implements Factory<IPayment> {
  private final BillingServiceModule module;

  private final Provider<PaymentType> paymentTypeProvider;

  public BillingServiceModule_ProvidePurchaseServiceFactory(BillingServiceModule module,
      Provider<PaymentType> paymentTypeProvider) {
    this.module = module;
    this.paymentTypeProvider = paymentTypeProvider;
  }

  @Override
  public IPayment get() {
    return providePurchaseService(module, paymentTypeProvider.get());
  }

  public static BillingServiceModule_ProvidePurchaseServiceFactory create(
      BillingServiceModule module, Provider<PaymentType> paymentTypeProvider) {
    return new BillingServiceModule_ProvidePurchaseServiceFactory(module, paymentTypeProvider);
  }

  public static IPayment providePurchaseService(BillingServiceModule module, PaymentType type) {
    // A null from the module is rejected with a NullPointerException rather than passed on.
    return Preconditions.checkNotNullFromProvides(module.providePurchaseService(type));
  }
}

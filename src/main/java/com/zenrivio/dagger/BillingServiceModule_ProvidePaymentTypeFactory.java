/*
 * Supplies the PaymentType that the purchase and subscription factories in this package read
 * through their providers. It has no dependencies of its own: get() calls the module's no-argument
 * method, and checkNotNullFromProvides turns a null result into a NullPointerException.
 */
package com.zenrivio.dagger;

import com.zenrivio.sdk.billing.PaymentType;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BillingServiceModule_ProvidePaymentTypeFactory implements Factory<PaymentType> {
  private final BillingServiceModule module;

  public BillingServiceModule_ProvidePaymentTypeFactory(BillingServiceModule module) {
    this.module = module;
  }

  @Override
  public PaymentType get() {
    return providePaymentType(module);
  }

  public static BillingServiceModule_ProvidePaymentTypeFactory create(
      BillingServiceModule module) {
    return new BillingServiceModule_ProvidePaymentTypeFactory(module);
  }

  public static PaymentType providePaymentType(BillingServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentType());
  }
}

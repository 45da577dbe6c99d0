/*
 * Sets the single billing field of an ActionGetSubscriptions: injectMembers asks the one stored
 * provider for a Billing and passes it to injectBilling, which assigns it directly.
 */
package com.zenrivio.sdk.billing.action;

import com.zenrivio.sdk.billing.Billing;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionGetSubscriptions_MembersInjector implements MembersInjector<ActionGetSubscriptions> {
  private final Provider<Billing> billingProvider;

  public ActionGetSubscriptions_MembersInjector(Provider<Billing> billingProvider) {
    this.billingProvider = billingProvider;
  }

  public static MembersInjector<ActionGetSubscriptions> create(Provider<Billing> billingProvider) {
    return new ActionGetSubscriptions_MembersInjector(billingProvider);
  }

  @Override
  public void injectMembers(ActionGetSubscriptions instance) {
    // One get() per call, so injecting two instances queries the provider twice.
    injectBilling(instance, billingProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.sdk.billing.action.ActionGetSubscriptions.billing")
  public static void injectBilling(ActionGetSubscriptions instance, Billing billing) {
    // No null check here; whatever the provider returns, null included, is stored.
    instance.billing = billing;
  }
}

/*
 * Writes the billing and app state manager fields of an ActionDebugGCOPurchase. Each injectMembers
 * call takes one value from each provider held by this injector and passes it through the static
 * setters, which can also be used on their own.
 */
package com.zenrivio.sdk.billing.action;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.sdk.billing.Billing;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionDebugGCOPurchase_MembersInjector implements MembersInjector<ActionDebugGCOPurchase> {
  private final Provider<Billing> billingProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ActionDebugGCOPurchase_MembersInjector(Provider<Billing> billingProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.billingProvider = billingProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  /**
   * A static factory equivalent to the constructor; no provider is called until injectMembers
   * runs.
   */
  public static MembersInjector<ActionDebugGCOPurchase> create(Provider<Billing> billingProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ActionDebugGCOPurchase_MembersInjector(billingProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionDebugGCOPurchase instance) {
    // The order matters only on failure: if the second provider throws, billing has already been
    // assigned.
    injectBilling(instance, billingProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.sdk.billing.action.ActionDebugGCOPurchase.billing")
  public static void injectBilling(ActionDebugGCOPurchase instance, Billing billing) {
    // This direct assignment needs the field to be reachable from this package, so the field
    // cannot be private.
    instance.billing = billing;
  }

  @InjectedFieldSignature("com.zenrivio.sdk.billing.action.ActionDebugGCOPurchase.appStateManager")
  public static void injectAppStateManager(ActionDebugGCOPurchase instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }
}

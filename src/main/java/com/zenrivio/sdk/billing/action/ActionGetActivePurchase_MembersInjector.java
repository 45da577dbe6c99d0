/*
 * Populates an ActionGetActivePurchase with a Billing and an AppStateManager. injectMembers reads
 * one value from each provider and forwards it to the matching static setter, billing first.
 * Calling injectMembers again on the same instance queries both providers again and overwrites
 * both fields.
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
public final class ActionGetActivePurchase_MembersInjector implements MembersInjector<ActionGetActivePurchase> {
  /**
   * Not called at construction; get() runs inside each injectMembers call.
   */
  private final Provider<Billing> billingProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ActionGetActivePurchase_MembersInjector(Provider<Billing> billingProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.billingProvider = billingProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ActionGetActivePurchase> create(Provider<Billing> billingProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ActionGetActivePurchase_MembersInjector(billingProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionGetActivePurchase instance) {
    injectBilling(instance, billingProvider.get());
    // Runs after billing is set, so an exception here leaves the instance half populated.
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.sdk.billing.action.ActionGetActivePurchase.billing")
  public static void injectBilling(ActionGetActivePurchase instance, Billing billing) {
    instance.billing = billing;
  }

  /**
   * The annotation records the full name of the field that this method writes.
   */
  @InjectedFieldSignature("com.zenrivio.sdk.billing.action.ActionGetActivePurchase.appStateManager")
  public static void injectAppStateManager(ActionGetActivePurchase instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }
}

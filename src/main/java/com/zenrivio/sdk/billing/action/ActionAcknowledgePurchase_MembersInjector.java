/*
 * Sets the billing and app state manager fields of an ActionAcknowledgePurchase. injectMembers
 * pulls one value from each stored provider and passes it to the matching static setter, which
 * assigns the field directly, billing first.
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
public final class ActionAcknowledgePurchase_MembersInjector implements MembersInjector<ActionAcknowledgePurchase> {
  /**
   * Queried again on every injectMembers call; whether that yields a shared or a fresh Billing
   * depends on the provider.
   */
  private final Provider<Billing> billingProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ActionAcknowledgePurchase_MembersInjector(Provider<Billing> billingProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.billingProvider = billingProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ActionAcknowledgePurchase> create(
      Provider<Billing> billingProvider, Provider<AppStateManager> appStateManagerProvider) {
    return new ActionAcknowledgePurchase_MembersInjector(billingProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionAcknowledgePurchase instance) {
    // If the app state manager provider on the next line fails, billing is left already set on the
    // instance.
    injectBilling(instance, billingProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.sdk.billing.action.ActionAcknowledgePurchase.billing")
  public static void injectBilling(ActionAcknowledgePurchase instance, Billing billing) {
    instance.billing = billing;
  }

  @InjectedFieldSignature("com.zenrivio.sdk.billing.action.ActionAcknowledgePurchase.appStateManager")
  public static void injectAppStateManager(ActionAcknowledgePurchase instance,
      AppStateManager appStateManager) {
    // Assigns without checks, so passing null overwrites any existing value with null.
    instance.appStateManager = appStateManager;
  }
}

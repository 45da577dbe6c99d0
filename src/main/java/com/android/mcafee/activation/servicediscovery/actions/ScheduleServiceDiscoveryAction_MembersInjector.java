/*
 * Sets the service discovery and ledger manager fields of a ScheduleServiceDiscoveryAction object.
 * The injector keeps both providers and, on each injectMembers call, takes one value from each in
 * that order. Each value is written straight into the matching field through a static setter,
 * which can also be used on its own.
 */
package com.android.mcafee.activation.servicediscovery.actions;

import com.android.mcafee.activation.servicediscovery.ServiceDiscoveryManager;
import com.android.mcafee.ledger.LedgerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ScheduleServiceDiscoveryAction_MembersInjector implements MembersInjector<ScheduleServiceDiscoveryAction> {
  /**
   * Kept as a provider, so no service discovery manager is obtained until an instance is injected.
   */
  private final Provider<ServiceDiscoveryManager> serviceDiscoveryManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  public ScheduleServiceDiscoveryAction_MembersInjector(
      Provider<ServiceDiscoveryManager> serviceDiscoveryManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    this.serviceDiscoveryManagerProvider = serviceDiscoveryManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  public static MembersInjector<ScheduleServiceDiscoveryAction> create(
      Provider<ServiceDiscoveryManager> serviceDiscoveryManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    // Returns the injector as its interface. No provider is called here.
    return new ScheduleServiceDiscoveryAction_MembersInjector(serviceDiscoveryManagerProvider, ledgerManagerProvider);
  }

  @Override
  public void injectMembers(ScheduleServiceDiscoveryAction instance) {
    // Service discovery is set before ledger, so if the ledger provider throws, the service
    // discovery field is already filled.
    injectMServiceDiscoveryManager(instance, serviceDiscoveryManagerProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.servicediscovery.actions.ScheduleServiceDiscoveryAction.mServiceDiscoveryManager")
  public static void injectMServiceDiscoveryManager(ScheduleServiceDiscoveryAction instance,
      ServiceDiscoveryManager mServiceDiscoveryManager) {
    instance.mServiceDiscoveryManager = mServiceDiscoveryManager;
  }

  /**
   * Assigns without checks, so a null ledger manager is stored as given.
   */
  @InjectedFieldSignature("com.android.mcafee.activation.servicediscovery.actions.ScheduleServiceDiscoveryAction.mLedgerManager")
  public static void injectMLedgerManager(ScheduleServiceDiscoveryAction instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }
}

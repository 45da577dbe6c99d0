/*
 * Gives a SyncServiceDiscoveryAction its service discovery and ledger manager fields, following
 * the same flow as the scheduling action's injector. Providers are stored at construction, both
 * values are fetched only in injectMembers, and each is written through its own static setter.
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
public final class SyncServiceDiscoveryAction_MembersInjector implements MembersInjector<SyncServiceDiscoveryAction> {
  /**
   * Kept as a provider so each injectMembers call gets a value at that time, rather than one fixed
   * when the injector was built.
   */
  private final Provider<ServiceDiscoveryManager> serviceDiscoveryManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  public SyncServiceDiscoveryAction_MembersInjector(
      Provider<ServiceDiscoveryManager> serviceDiscoveryManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    this.serviceDiscoveryManagerProvider = serviceDiscoveryManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  public static MembersInjector<SyncServiceDiscoveryAction> create(
      Provider<ServiceDiscoveryManager> serviceDiscoveryManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    return new SyncServiceDiscoveryAction_MembersInjector(serviceDiscoveryManagerProvider, ledgerManagerProvider);
  }

  @Override
  public void injectMembers(SyncServiceDiscoveryAction instance) {
    // Both get calls happen once per injected instance, so injecting two actions calls each
    // provider twice.
    injectMServiceDiscoveryManager(instance, serviceDiscoveryManagerProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.servicediscovery.actions.SyncServiceDiscoveryAction.mServiceDiscoveryManager")
  public static void injectMServiceDiscoveryManager(SyncServiceDiscoveryAction instance,
      ServiceDiscoveryManager mServiceDiscoveryManager) {
    instance.mServiceDiscoveryManager = mServiceDiscoveryManager;
  }

  /**
   * Direct field write with no null check. The field must not be private for this assignment to
   * compile.
   */
  @InjectedFieldSignature("com.android.mcafee.activation.servicediscovery.actions.SyncServiceDiscoveryAction.mLedgerManager")
  public static void injectMLedgerManager(SyncServiceDiscoveryAction instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }
}
